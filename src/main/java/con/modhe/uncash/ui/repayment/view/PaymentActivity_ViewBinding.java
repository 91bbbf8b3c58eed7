/*
 * Connects PaymentActivity's annotated fields to views by id and sends taps on img_back and
 * tv_next to onViewClicked; unbind later undoes all of it. The one-argument constructor roots
 * every lookup at the activity's window decor view, so the content must already be set when
 * ButterKnife.bind creates this object. Each lookup is required: a missing id, or a view of the
 * wrong class, stops construction with an exception that carries the field description string. The
 * two clickable views are also kept in their own fields, so that unbind can remove their listeners
 * after the activity's fields are cleared.
 */
package con.modhe.uncash.ui.repayment.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null by unbind. A null value marks bindings that have
   * already been cleared.
   */
  public PaymentActivity target;

  public View viewImgBack;

  public View viewTvNext;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // The decor view contains the content set by setContentView, so every id below is searched for
    // within the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are done as separate steps here because the same view also needs a listener.
    // Plain fields use findRequiredViewAsType in a single call.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // ButterKnife's DebouncingOnClickListener ignores further taps on any debounced view until the
    // main thread has run the message it posts after the first tap. A quick double tap on next
    // therefore starts PayWayActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    target.txtRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.txt_repayment_amount, "field 'txtRepaymentAmount'", TextView.class);
    target.txtLoanAmount = Utils.findRequiredViewAsType(source, R.id.txt_loan_amount, "field 'txtLoanAmount'", TextView.class);
    target.txtInterestFee = Utils.findRequiredViewAsType(source, R.id.txt_interest_fee, "field 'txtInterestFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", Button.class);
    // The view is kept so that unbind can detach the listener set just below.
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtLateFee = Utils.findRequiredViewAsType(source, R.id.txt_late_fee, "field 'txtLateFee'", TextView.class);
    target.layoutLateFee = Utils.findRequiredViewAsType(source, R.id.layout_late_fee, "field 'layoutLateFee'", LinearLayout.class);
    target.layoutTypeRepay = Utils.findRequiredViewAsType(source, R.id.layout_type_repay, "field 'layoutTypeRepay'", LinearLayout.class);
    target.txtExtendsInterestFee = Utils.findRequiredViewAsType(source, R.id.txt_extends_interest_fee, "field 'txtExtendsInterestFee'", TextView.class);
    target.txtRepaymentFee = Utils.findRequiredViewAsType(source, R.id.txt_repayment_fee, "field 'txtRepaymentFee'", TextView.class);
    target.txtExtendsFee = Utils.findRequiredViewAsType(source, R.id.txt_extends_fee, "field 'txtExtendsFee'", TextView.class);
    target.txtExtendsTerm = Utils.findRequiredViewAsType(source, R.id.txt_extends_term, "field 'txtExtendsTerm'", TextView.class);
    target.txtUpdatedDueDate = Utils.findRequiredViewAsType(source, R.id.txt_updated_due_date, "field 'txtUpdatedDueDate'", TextView.class);
    target.txtUpdateRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.txt_update_repayment_amount, "field 'txtUpdateRepaymentAmount'", TextView.class);
    target.layoutTypeExtends = Utils.findRequiredViewAsType(source, R.id.layout_type_extends, "field 'layoutTypeExtends'", LinearLayout.class);
    target.txtLeftName = Utils.findRequiredViewAsType(source, R.id.txt_left_name, "field 'txtLeftName'", TextView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutERepaymentFee = Utils.findRequiredViewAsType(source, R.id.layout_e_repayment_fee, "field 'layoutERepaymentFee'", LinearLayout.class);
    target.txtDeductionFee = Utils.findRequiredViewAsType(source, R.id.txt_deduction_Fee, "field 'txtDeductionFee'", TextView.class);
    target.layoutDeductionFee = Utils.findRequiredViewAsType(source, R.id.layout_deduction_Fee, "field 'layoutDeductionFee'", LinearLayout.class);
    target.txtEDeductionFee = Utils.findRequiredViewAsType(source, R.id.txt_e_deduction_Fee, "field 'txtEDeductionFee'", TextView.class);
    target.layoutEDeductionFee = Utils.findRequiredViewAsType(source, R.id.layout_e_deduction_Fee, "field 'layoutEDeductionFee'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the annotated fields are cleared. The fields filled by findViews keep their views.
    target.imgBack = null;
    target.tbTvTitile = null;
    target.txtRepaymentAmount = null;
    target.txtLoanAmount = null;
    target.txtInterestFee = null;
    target.tvNext = null;
    target.txtLateFee = null;
    target.layoutLateFee = null;
    target.layoutTypeRepay = null;
    target.txtExtendsInterestFee = null;
    target.txtRepaymentFee = null;
    target.txtExtendsFee = null;
    target.txtExtendsTerm = null;
    target.txtUpdatedDueDate = null;
    target.txtUpdateRepaymentAmount = null;
    target.layoutTypeExtends = null;
    target.txtLeftName = null;
    target.tvHome = null;
    target.ivSetting = null;
    target.toolbar = null;
    target.layoutERepaymentFee = null;
    target.txtDeductionFee = null;
    target.layoutDeductionFee = null;
    target.txtEDeductionFee = null;
    target.layoutEDeductionFee = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
