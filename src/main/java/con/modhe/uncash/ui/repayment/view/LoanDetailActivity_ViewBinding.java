/*
 * Wires LoanDetailActivity's view fields to views found by id under a root view, using
 * ButterKnife, and routes clicks on the back image and the next text to the activity's
 * onViewClicked. The constructor looks up each id in turn and assigns it to the matching activity
 * field. It also keeps the two clickable views in this object so unbind can detach their listeners
 * later. unbind is meant to run once: it nulls every field it set and the stored target, and a
 * second call throws.
 */
package con.modhe.uncash.ui.repayment.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class LoanDetailActivity_ViewBinding implements Unbinder {
  public LoanDetailActivity target;

  public View viewImgBack;

  public View viewTvNext;

  @UiThread
  public LoanDetailActivity_ViewBinding(LoanDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanDetailActivity_ViewBinding(final LoanDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description text if the id is
    // missing from source; castView then fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener passes one click to doClick and ignores further clicks until the
    // main thread has run again, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    target.txtLoanAmount = Utils.findRequiredViewAsType(source, R.id.txt_loan_amount, "field 'txtLoanAmount'", TextView.class);
    target.txtLoanTerm = Utils.findRequiredViewAsType(source, R.id.txt_loan_term, "field 'txtLoanTerm'", TextView.class);
    target.txtDisbursalAmount = Utils.findRequiredViewAsType(source, R.id.txt_disbursal_amount, "field 'txtDisbursalAmount'", TextView.class);
    target.txtRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.txt_repayment_amount, "field 'txtRepaymentAmount'", TextView.class);
    target.txtInterestFee = Utils.findRequiredViewAsType(source, R.id.txt_interest_fee, "field 'txtInterestFee'", TextView.class);
    target.txtProfessingFee = Utils.findRequiredViewAsType(source, R.id.txt_professing_fee, "field 'txtProfessingFee'", TextView.class);
    target.txtDisbursalBank = Utils.findRequiredViewAsType(source, R.id.txt_disbursal_bank, "field 'txtDisbursalBank'", TextView.class);
    target.txtDisbursalAccountNo = Utils.findRequiredViewAsType(source, R.id.txt_disbursal_account_no, "field 'txtDisbursalAccountNo'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtIfsccode = Utils.findRequiredViewAsType(source, R.id.txt_ifsccode, "field 'txtIfsccode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanDetailActivity target = this.target;
    // Guards against a second unbind; the target is copied into a local before the field is
    // cleared, so the resets below still reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tbTvTitile = null;
    target.txtLoanAmount = null;
    target.txtLoanTerm = null;
    target.txtDisbursalAmount = null;
    target.txtRepaymentAmount = null;
    target.txtInterestFee = null;
    target.txtProfessingFee = null;
    target.txtDisbursalBank = null;
    target.txtDisbursalAccountNo = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.tvNext = null;
    target.txtIfsccode = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which would
    // otherwise stay reachable from these views.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
