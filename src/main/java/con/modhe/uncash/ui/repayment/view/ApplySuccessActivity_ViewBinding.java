/*
 * Binds the back icon, title text and next button of ApplySuccessActivity to its fields. The back
 * icon and the next button get debouncing listeners that call the activity's onViewClicked, and
 * both views are also held here so unbind can detach those listeners. unbind clears the activity
 * fields and the target, and it throws if it is called again.
 */
package con.modhe.uncash.ui.repayment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ApplySuccessActivity_ViewBinding implements Unbinder {
  public ApplySuccessActivity target;

  public View imgBackView;

  public View tvNextView;

  @UiThread
  public ApplySuccessActivity_ViewBinding(ApplySuccessActivity target) {
    // The decor view is searched, so setContentView must already have run in the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySuccessActivity_ViewBinding(final ApplySuccessActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws using this description.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debouncing keeps a rapid double tap from calling onViewClicked, and thus onBackPressed,
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplySuccessActivity target = this.target;
    // A second call lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tbTvTitile = null;
    target.tvNext = null;

    // Detaching the listeners drops their captured reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
