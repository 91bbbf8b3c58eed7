/*
 * Connects OrderDetailActivity's fields to views found by id under a root view with ButterKnife.
 * Clicks on the back image and the extension row go to the activity's onViewClicked, which tells
 * them apart by view id. The constructor resolves every id in sequence, failing at the first one
 * that is missing or of the wrong type, and keeps the two clickable views so their listeners can
 * be removed. unbind reverses all of this once: it clears each bound activity field, drops the
 * listeners and the target, and throws if called again.
 */
package con.modhe.uncash.ui.repayment.view;

import android.view.View;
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the constructor sets it and unbind clears it, and unbind's null
   * check relies on this field.
   */
  public OrderDetailActivity target;

  /**
   * Kept apart from the activity's own field so unbind can still reach the view after clearing
   * target.imgBack.
   */
  public View viewImgBack;

  public View viewLayoutExtendsTimes;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the window's decor view, so it must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // If img_back is absent, the thrown exception's message includes this description, naming the
    // field and handler that needed it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Clicks go through the debouncing listener, which passes one click on and ignores further
    // ones until the main thread runs again, so a double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    target.txtLeftName = Utils.findRequiredViewAsType(source, R.id.txt_left_name, "field 'txtLeftName'", TextView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    // The found view must be an androidx appcompat Toolbar or a subclass, because the cast checks
    // it against that class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtLoanAmount = Utils.findRequiredViewAsType(source, R.id.txt_loan_amount, "field 'txtLoanAmount'", TextView.class);
    target.txtLoanTerm = Utils.findRequiredViewAsType(source, R.id.txt_loan_term, "field 'txtLoanTerm'", TextView.class);
    target.txtDisbursalAmount = Utils.findRequiredViewAsType(source, R.id.txt_disbursal_amount, "field 'txtDisbursalAmount'", TextView.class);
    target.txtRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.txt_repayment_amount, "field 'txtRepaymentAmount'", TextView.class);
    target.txtInterestFee = Utils.findRequiredViewAsType(source, R.id.txt_interest_fee, "field 'txtInterestFee'", TextView.class);
    target.txtProfessingFee = Utils.findRequiredViewAsType(source, R.id.txt_professing_fee, "field 'txtProfessingFee'", TextView.class);
    target.txtDisbursalBank = Utils.findRequiredViewAsType(source, R.id.txt_disbursal_bank, "field 'txtDisbursalBank'", TextView.class);
    target.txtDisbursalAccountNo = Utils.findRequiredViewAsType(source, R.id.txt_disbursal_account_no, "field 'txtDisbursalAccountNo'", TextView.class);
    target.txtExtendsTimes = Utils.findRequiredViewAsType(source, R.id.txt_extendsTimes, "field 'txtExtendsTimes'", TextView.class);
    target.txtLateRepaymentFee = Utils.findRequiredViewAsType(source, R.id.txt_lateRepayment_fee, "field 'txtLateRepaymentFee'", TextView.class);
    target.txtApplicationDate = Utils.findRequiredViewAsType(source, R.id.txt_application_date, "field 'txtApplicationDate'", TextView.class);
    target.txtDisbursalDate = Utils.findRequiredViewAsType(source, R.id.txt_disbursal_date, "field 'txtDisbursalDate'", TextView.class);
    target.txtRepaymentDate = Utils.findRequiredViewAsType(source, R.id.txt_repayment_date, "field 'txtRepaymentDate'", TextView.class);
    target.txtLoanAgreement = Utils.findRequiredViewAsType(source, R.id.txt_loan_agreement, "field 'txtLoanAgreement'", TextView.class);
    // The extension row is both a bound field and a click source, so it is looked up once and then
    // cast, rather than fetched with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.layout_extendsTimes, "field 'layoutExtendsTimes' and method 'onViewClicked'");
    target.layoutExtendsTimes = Utils.castView(view, R.id.layout_extendsTimes, "field 'layoutExtendsTimes'", LinearLayout.class);
    viewLayoutExtendsTimes = view;
    // Taps reach onViewClicked even before data loads; the activity itself ignores them until
    // orderDetail is set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutInterestFee = Utils.findRequiredViewAsType(source, R.id.layout_interest_fee, "field 'layoutInterestFee'", LinearLayout.class);
    target.layoutProfessingFee = Utils.findRequiredViewAsType(source, R.id.layout_professing_fee, "field 'layoutProfessingFee'", LinearLayout.class);
    target.layoutLateRepaymentFee = Utils.findRequiredViewAsType(source, R.id.layout_lateRepayment_fee, "field 'layoutLateRepaymentFee'", LinearLayout.class);
    target.layoutRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.layout_repayment_amount, "field 'layoutRepaymentAmount'", LinearLayout.class);
    target.layoutRepaymentDate = Utils.findRequiredViewAsType(source, R.id.layout_repayment_date, "field 'layoutRepaymentDate'", LinearLayout.class);
    target.txtOverdueDays = Utils.findRequiredViewAsType(source, R.id.txt_overdue_days, "field 'txtOverdueDays'", TextView.class);
    target.layoutOverdueDays = Utils.findRequiredViewAsType(source, R.id.layout_overdue_days, "field 'layoutOverdueDays'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws instead of repeating, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null, so the activity no longer holds the
    // view hierarchy.
    target.imgBack = null;
    target.tbTvTitile = null;
    target.txtLeftName = null;
    target.tvHome = null;
    target.ivSetting = null;
    target.toolbar = null;
    target.txtLoanAmount = null;
    target.txtLoanTerm = null;
    target.txtDisbursalAmount = null;
    target.txtRepaymentAmount = null;
    target.txtInterestFee = null;
    target.txtProfessingFee = null;
    target.txtDisbursalBank = null;
    target.txtDisbursalAccountNo = null;
    target.txtExtendsTimes = null;
    target.txtLateRepaymentFee = null;
    target.txtApplicationDate = null;
    target.txtDisbursalDate = null;
    target.txtRepaymentDate = null;
    target.txtLoanAgreement = null;
    target.layoutExtendsTimes = null;
    target.layoutInterestFee = null;
    target.layoutProfessingFee = null;
    target.layoutLateRepaymentFee = null;
    target.layoutRepaymentAmount = null;
    target.layoutRepaymentDate = null;
    target.txtOverdueDays = null;
    target.layoutOverdueDays = null;

    // Listeners are removed before the stored views are dropped; otherwise the views would keep
    // the anonymous listeners and, through them, the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLayoutExtendsTimes.setOnClickListener(null);
    viewLayoutExtendsTimes = null;
  }
}
