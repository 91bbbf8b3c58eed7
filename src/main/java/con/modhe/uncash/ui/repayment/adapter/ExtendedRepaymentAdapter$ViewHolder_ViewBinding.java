package con.modhe.uncash.ui.repayment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * Binder for an extension order row. It fills five required TextViews from the row view.
 */
public class ExtendedRepaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ExtendedRepaymentAdapter.ViewHolder target;

  @UiThread
  public ExtendedRepaymentAdapter$ViewHolder_ViewBinding(ExtendedRepaymentAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // A row layout missing any of these ids throws a message naming the field, so the failure
    // comes when the holder is built.
    view = Utils.findRequiredView(source, R.id.txt_orderId, "field 'txtOrderId'");
    target.txtOrderId = Utils.castView(view, R.id.txt_orderId, "field 'txtOrderId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_application_date, "field 'txtApplicationDate'");
    target.txtApplicationDate = Utils.castView(view, R.id.txt_application_date, "field 'txtApplicationDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_repayment_amount, "field 'txtRepaymentAmount'");
    target.txtRepaymentAmount = Utils.castView(view, R.id.txt_repayment_amount, "field 'txtRepaymentAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_extendsTimes, "field 'txtExtendsTimes'");
    target.txtExtendsTimes = Utils.castView(view, R.id.txt_extendsTimes, "field 'txtExtendsTimes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_updated_due_date, "field 'txtUpdatedDueDate'");
    target.txtUpdatedDueDate = Utils.castView(view, R.id.txt_updated_due_date, "field 'txtUpdatedDueDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtendedRepaymentAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any later bind of this holder would hit null fields, so unbind only once the holder is done
    // with.
    target.txtOrderId = null;
    target.txtApplicationDate = null;
    target.txtRepaymentAmount = null;
    target.txtExtendsTimes = null;
    target.txtUpdatedDueDate = null;
  }
}
