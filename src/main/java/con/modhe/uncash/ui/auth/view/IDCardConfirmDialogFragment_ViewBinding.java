/*
 * Binds the eight view fields of IDCardConfirmDialogFragment from the fragment's inflated view and
 * clears them again in unbind. No click listeners are set here, so unbind has only the fields to
 * clear.
 */
package con.modhe.uncash.ui.auth.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

public class IDCardConfirmDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  public IDCardConfirmDialogFragment target;

  /**
   * Only the two-argument form exists, since a fragment has no window to search; source is the
   * view returned by onCreateView. Each lookup is required, so a layout without one of these ids
   * fails here rather than leaving a null field.
   */
  @UiThread
  public IDCardConfirmDialogFragment_ViewBinding(IDCardConfirmDialogFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.llIdCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_id_card_info, "field 'llIdCardInfo'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IDCardConfirmDialogFragment target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the old view tree once the fragment's view is destroyed.
    target.tvTitle = null;
    target.tvName = null;
    target.tvCardNumber = null;
    target.llIdCardInfo = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.llButton = null;
    target.ivClose = null;
  }
}
