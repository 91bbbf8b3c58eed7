/*
 * Finds the back icon, title, card RecyclerView and refresh layout of BankCardListActivity under
 * the given root and assigns them to the activity's fields. Only the back icon gets a listener, a
 * debouncing one that forwards to onViewClicked. unbind nulls those fields and the target, removes
 * the back icon's listener, and throws if the bindings were already cleared.
 */
package con.modhe.uncash.ui.repayment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class BankCardListActivity_ViewBinding implements Unbinder {
  public BankCardListActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  public View imgBackView;

  @UiThread
  public BankCardListActivity_ViewBinding(BankCardListActivity target) {
    // The decor view is the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    // findRequiredViewAsType finds and casts in one step, and it fails with the field description
    // if the view is missing or of another type.
    target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rvCardList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardListActivity target = this.target;
    // Reached on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tbTvTitile = null;
    target.rvCardList = null;
    target.refreshLayout = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
