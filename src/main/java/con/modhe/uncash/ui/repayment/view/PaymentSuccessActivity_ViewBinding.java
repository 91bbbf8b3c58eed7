/*
 * Connects PaymentSuccessActivity's four annotated fields to views by id and sends taps on
 * img_back and tv_next to onViewClicked; unbind reverses this. Lookups are rooted at the window's
 * decor view, so the content must already be set when ButterKnife.bind runs. A missing id or a
 * view of the wrong class stops construction with an exception that names the field description.
 * The two clickable views are kept separately so that their listeners can be detached.
 */
package con.modhe.uncash.ui.repayment.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PaymentSuccessActivity_ViewBinding implements Unbinder {
  public PaymentSuccessActivity target;

  public View viewImgBack;

  public View viewTvNext;

  @UiThread
  public PaymentSuccessActivity_ViewBinding(PaymentSuccessActivity target) {
    // The decor view holds the content set in onCreate, so all four ids are searched within the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSuccessActivity_ViewBinding(final PaymentSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Debouncing ignores taps on any debounced view until the main thread handles the message
    // posted after the first tap, so a double tap triggers onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    target.txtRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.txt_repayment_amount, "field 'txtRepaymentAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", Button.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSuccessActivity target = this.target;
    // target is cleared first, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tbTvTitile = null;
    target.txtRepaymentAmount = null;
    target.tvNext = null;

    // Detaching the listeners, which capture target, stops the views from keeping the finished
    // activity reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
