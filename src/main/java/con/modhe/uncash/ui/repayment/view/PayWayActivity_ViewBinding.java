/*
 * Binds PayWayActivity's six view fields from its window and sends clicks on the back button and
 * Next to onViewClicked; unbind clears the fields and both listeners. The two clickable views are
 * kept here so their listeners can be removed after the activity's fields are set to null. A
 * second unbind throws because target is already null.
 */
package con.modhe.uncash.ui.repayment.view;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import con.modhe.uncash.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PayWayActivity_ViewBinding implements Unbinder {
  public PayWayActivity target;

  public View viewImgBack;

  public View viewTvNext;

  /**
   * setContentView must have run first, since every lookup starts from the decor view.
   */
  @UiThread
  public PayWayActivity_ViewBinding(PayWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWayActivity_ViewBinding(final PayWayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Debouncing drops any click that arrives before the main thread has run the reset posted
    // after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    // The tab layout and the grid are cast to their own types; a view of another type under these
    // ids makes the cast throw.
    target.layoutTabCom = Utils.findRequiredViewAsType(source, R.id.layout_tab_com, "field 'layoutTabCom'", CommonTabLayout.class);
    target.gridPayWay = Utils.findRequiredViewAsType(source, R.id.grid_pay_way, "field 'gridPayWay'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // Next is debounced in the same way as the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtTransactionAmount = Utils.findRequiredViewAsType(source, R.id.txt_transaction_amount, "field 'txtTransactionAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWayActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tbTvTitile = null;
    target.layoutTabCom = null;
    target.gridPayWay = null;
    target.tvNext = null;
    target.txtTransactionAmount = null;

    // Listeners are removed through the saved views, because the activity's fields are already
    // null at this point.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
