/*
 * Connects PayDetailsActivity's view fields to the views in its window and routes clicks on three
 * of them to onViewClicked; unbind later undoes all of this. The constructor looks up each view by
 * id and casts it to the field's type, and ButterKnife throws if a view is missing or has the
 * wrong type. The three clickable views are also kept in fields here, so unbind can remove their
 * listeners after nulling the activity's fields. unbind can succeed only once, because it clears
 * target first and throws on any later call.
 */
package con.modhe.uncash.ui.repayment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PayDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to tell whether the bindings are still live.
   */
  public PayDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field has been set to
   * null.
   */
  public View viewImgBack;

  public View viewTxtTransactionCode;

  public View viewLayoutTransferOperationProcess;

  /**
   * Uses the window's decor view as the root, so the content view must already be set; onCreate
   * calls setContentView before ButterKnife.bind.
   */
  @UiThread
  public PayDetailsActivity_ViewBinding(PayDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDetailsActivity_ViewBinding(final PayDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when the id is absent from
    // the layout or the view has the wrong type.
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
    // Views that are not clickable need only a typed lookup, with no listener and no separate
    // field.
    target.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_transaction_code, "field 'txtTransactionCode' and method 'onViewClicked'");
    target.txtTransactionCode = Utils.castView(view, R.id.txt_transaction_code, "field 'txtTransactionCode'", TextView.class);
    viewTxtTransactionCode = view;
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
    // The transfer-process layout also gets a listener, which is why it is tracked in its own
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.layout_transfer_operation_process, "field 'layoutTransferOperationProcess' and method 'onViewClicked'");
    target.layoutTransferOperationProcess = Utils.castView(view, R.id.layout_transfer_operation_process, "field 'layoutTransferOperationProcess'", LinearLayout.class);
    viewLayoutTransferOperationProcess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtTransactionAmount = Utils.findRequiredViewAsType(source, R.id.txt_transaction_amount, "field 'txtTransactionAmount'", TextView.class);
    target.txtPayAmount = Utils.findRequiredViewAsType(source, R.id.txt_payAmount, "field 'txtPayAmount'", TextView.class);
    target.txtMethodName = Utils.findRequiredViewAsType(source, R.id.txt_methodName, "field 'txtMethodName'", TextView.class);
    target.layoutMethodName = Utils.findRequiredViewAsType(source, R.id.layout_methodName, "field 'layoutMethodName'", LinearLayout.class);
    target.txtBusNname = Utils.findRequiredViewAsType(source, R.id.txt_busNname, "field 'txtBusNname'", TextView.class);
    target.layoutBusNname = Utils.findRequiredViewAsType(source, R.id.layout_busNname, "field 'layoutBusNname'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailsActivity target = this.target;
    // A second call throws rather than passing silently, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views once unbound.
    target.imgBack = null;
    target.tbTvTitile = null;
    target.txtTransactionCode = null;
    target.txtTransferObject = null;
    target.txtRepaymentChannel = null;
    target.layoutRepaymentChannel = null;
    target.txtPayTimeOut = null;
    target.txtTransferOperationProcess = null;
    target.layoutTransferOperationProcess = null;
    target.txtTransactionAmount = null;
    target.txtPayAmount = null;
    target.txtMethodName = null;
    target.layoutMethodName = null;
    target.txtBusNname = null;
    target.layoutBusNname = null;

    // Listeners are removed through the saved views, because the activity's fields are already
    // null at this point.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtTransactionCode.setOnClickListener(null);
    viewTxtTransactionCode = null;
    viewLayoutTransferOperationProcess.setOnClickListener(null);
    viewLayoutTransferOperationProcess = null;
  }
}
