/*
 * Connects a LoanFragment to its layout. The constructor finds each view by id, casts it to the
 * field's type and stores it in the fragment, throwing right away if an id is absent or a type
 * does not match. Seven of the views also route clicks to the fragment's single
 * onViewClicked(View), which receives the clicked view. Those seven are kept in this object's own
 * fields so that unbind can detach their listeners. Unbind nulls the fragment's view fields and
 * may run only once per binding.
 */
package con.modhe.uncash.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import con.modhe.uncash.R;
import con.modhe.uncash.widget.MyScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class LoanFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses a null here to detect a second call.
   */
  public LoanFragment target;

  /**
   * Each of these holds a view that was given a click listener, kept so that unbind can remove
   * that listener. The fragment fields are cleared before these are used, so the views must also
   * be held here.
   */
  public View ivMsgView;
  public View tvRepayView;
  public View tvNextView;
  public View layoutOrderView;
  public View txtTransactionCodeView;
  public View tvReloadVaNumberView;
  public View layoutOrderHeaderView;

  @UiThread
  public LoanFragment_ViewBinding(final LoanFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the raw view from findRequiredView, which is then
    // cast for the fragment field, saved in the matching View field and given the listener.
    View view;
    // The description string names both the field and the method, and it appears in the exception
    // text if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method with the clicked view, which is the only way
        // the fragment can tell the sources apart.
        target.onViewClicked(v);
      }
    });
    // Views bound without a click handler only get a lookup and a cast; a missing id or a
    // different view class throws at this point rather than later, at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_repay, "field 'tvRepay' and method 'onViewClicked'");
    target.tvRepay = Utils.castView(view, R.id.tv_repay, "field 'tvRepay'", TextView.class);
    tvRepayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDefer = Utils.findRequiredViewAsType(source, R.id.ll_defer, "field 'llDefer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.layoutApplyview = Utils.findRequiredViewAsType(source, R.id.layout_applyview, "field 'layoutApplyview'", LinearLayout.class);
    target.txtApplication = Utils.findRequiredViewAsType(source, R.id.txt_application, "field 'txtApplication'", TextView.class);
    target.txtLoanAmount = Utils.findRequiredViewAsType(source, R.id.txt_loan_amount, "field 'txtLoanAmount'", TextView.class);
    target.txtLoanTerm = Utils.findRequiredViewAsType(source, R.id.txt_loan_term, "field 'txtLoanTerm'", TextView.class);
    target.txtApplicationDate = Utils.findRequiredViewAsType(source, R.id.txt_application_date, "field 'txtApplicationDate'", TextView.class);
    target.layoutRepayview = Utils.findRequiredViewAsType(source, R.id.layout_repayview, "field 'layoutRepayview'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    // layout_order and the layout_order_header further down are whole layouts made clickable, so
    // taps anywhere on them also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_order, "field 'layoutOrder' and method 'onViewClicked'");
    target.layoutOrder = Utils.castView(view, R.id.layout_order, "field 'layoutOrder'", LinearLayout.class);
    layoutOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The application date, repayment date and overdue rows each pair a text field with its
    // enclosing layout, so the text and the row that holds it are bound as separate fields.
    target.txtApprovalStatusDesc = Utils.findRequiredViewAsType(source, R.id.txt_approvalStatusDesc, "field 'txtApprovalStatusDesc'", TextView.class);
    target.layoutApplicationDate = Utils.findRequiredViewAsType(source, R.id.layout_application_date, "field 'layoutApplicationDate'", LinearLayout.class);
    target.txtRepaymentDate = Utils.findRequiredViewAsType(source, R.id.txt_repayment_date, "field 'txtRepaymentDate'", TextView.class);
    target.layoutRepaymentDate = Utils.findRequiredViewAsType(source, R.id.layout_repayment_date, "field 'layoutRepaymentDate'", LinearLayout.class);
    target.txtOverdueDays = Utils.findRequiredViewAsType(source, R.id.txt_overdue_days, "field 'txtOverdueDays'", TextView.class);
    target.layoutOverdueDays = Utils.findRequiredViewAsType(source, R.id.layout_overdue_days, "field 'layoutOverdueDays'", LinearLayout.class);
    target.txtAlertDesc = Utils.findRequiredViewAsType(source, R.id.txt_alert_desc, "field 'txtAlertDesc'", TextView.class);
    target.txtLeftName = Utils.findRequiredViewAsType(source, R.id.txt_left_name, "field 'txtLeftName'", TextView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    // The field is the androidx Toolbar, so the layout must use that class for this id or the cast
    // check throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.txt_transaction_code, "field 'txtTransactionCode' and method 'onViewClicked'");
    target.txtTransactionCode = Utils.castView(view, R.id.txt_transaction_code, "field 'txtTransactionCode'", TextView.class);
    txtTransactionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtTransferObject = Utils.findRequiredViewAsType(source, R.id.txt_transfer_object, "field 'txtTransferObject'", TextView.class);
    target.txtRepaymentChannel = Utils.findRequiredViewAsType(source, R.id.txt_repayment_channel, "field 'txtRepaymentChannel'", TextView.class);
    target.layoutRepaymentChannel = Utils.findRequiredViewAsType(source, R.id.layout_repayment_channel, "field 'layoutRepaymentChannel'", LinearLayout.class);
    target.txtPayTimeOut = Utils.findRequiredViewAsType(source, R.id.txt_pay_time_out, "field 'txtPayTimeOut'", TextView.class);
    target.txtTransferOperationProcess = Utils.findRequiredViewAsType(source, R.id.txt_transfer_operation_process, "field 'txtTransferOperationProcess'", TextView.class);
    target.layoutTransferOperationProcess = Utils.findRequiredViewAsType(source, R.id.layout_transfer_operation_process, "field 'layoutTransferOperationProcess'", LinearLayout.class);
    target.layoutPaydetails = Utils.findRequiredViewAsType(source, R.id.layout_paydetails, "field 'layoutPaydetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload_vaNumber, "field 'tvReloadVaNumber' and method 'onViewClicked'");
    target.tvReloadVaNumber = Utils.castView(view, R.id.tv_reload_vaNumber, "field 'tvReloadVaNumber'", TextView.class);
    tvReloadVaNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // txt_payAmount is display-only, while the tv_reload_vaNumber view just above it is one of the
    // seven clickable views.
    target.txtPayAmount = Utils.findRequiredViewAsType(source, R.id.txt_payAmount, "field 'txtPayAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_order_header, "field 'layoutOrderHeader' and method 'onViewClicked'");
    target.layoutOrderHeader = Utils.castView(view, R.id.layout_order_header, "field 'layoutOrderHeader'", LinearLayout.class);
    layoutOrderHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // src_home must be the app's own MyScrollView, not a plain ScrollView, for the typed lookup to
    // succeed.
    target.srcHome = Utils.findRequiredViewAsType(source, R.id.src_home, "field 'srcHome'", MyScrollView.class);
    target.txtMethodName = Utils.findRequiredViewAsType(source, R.id.txt_methodName, "field 'txtMethodName'", TextView.class);
    target.layoutMethodName = Utils.findRequiredViewAsType(source, R.id.layout_methodName, "field 'layoutMethodName'", LinearLayout.class);
    target.txtBusNname = Utils.findRequiredViewAsType(source, R.id.txt_busNname, "field 'txtBusNname'", TextView.class);
    target.layoutBusNname = Utils.findRequiredViewAsType(source, R.id.layout_busNname, "field 'layoutBusNname'", LinearLayout.class);
  }

  /**
   * After this runs, every view field of the fragment is null, so fragment code that reads those
   * fields must not run until a new binding is made.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoanFragment target = this.target;
    // A second call fails fast here instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the once-only check holds for any later call.
    this.target = null;

    // Resets the fragment's view fields in the same order the constructor set them; a field added
    // to the constructor needs a matching reset here.
    target.ivMsg = null;
    target.tvTitle = null;
    target.tvAmount = null;
    target.tvRepay = null;
    target.llDefer = null;
    target.tvNext = null;
    target.llDefault = null;
    target.tvSlogan = null;
    target.layoutHome = null;
    target.refreshLayout = null;
    target.layoutApplyview = null;
    target.txtApplication = null;
    target.txtLoanAmount = null;
    target.txtLoanTerm = null;
    target.txtApplicationDate = null;
    target.layoutRepayview = null;
    target.imgBack = null;
    target.tbTvTitile = null;
    target.layoutOrder = null;
    target.txtApprovalStatusDesc = null;
    target.layoutApplicationDate = null;
    target.txtRepaymentDate = null;
    target.layoutRepaymentDate = null;
    target.txtOverdueDays = null;
    target.layoutOverdueDays = null;
    target.txtAlertDesc = null;
    target.txtLeftName = null;
    target.tvHome = null;
    target.ivSetting = null;
    target.toolbar = null;
    target.txtTransactionCode = null;
    target.txtTransferObject = null;
    target.txtRepaymentChannel = null;
    target.layoutRepaymentChannel = null;
    target.txtPayTimeOut = null;
    target.txtTransferOperationProcess = null;
    target.layoutTransferOperationProcess = null;
    target.layoutPaydetails = null;
    target.tvReloadVaNumber = null;
    target.txtPayAmount = null;
    target.layoutOrderHeader = null;
    target.srcHome = null;
    target.txtMethodName = null;
    target.layoutMethodName = null;
    target.txtBusNname = null;
    target.layoutBusNname = null;

    // Listeners are removed through the stored views, not the fragment fields, which are already
    // null at this point. Removing them drops the anonymous listeners' reference to the fragment.
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    tvRepayView.setOnClickListener(null);
    tvRepayView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    layoutOrderView.setOnClickListener(null);
    layoutOrderView = null;
    txtTransactionCodeView.setOnClickListener(null);
    txtTransactionCodeView = null;
    tvReloadVaNumberView.setOnClickListener(null);
    tvReloadVaNumberView = null;
    // This is the last of the seven stored views; after it, every field of this binding is null.
    layoutOrderHeaderView.setOnClickListener(null);
    layoutOrderHeaderView = null;
  }
}
