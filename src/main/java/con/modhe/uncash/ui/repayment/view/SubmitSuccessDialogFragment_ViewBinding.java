/*
 * Connects SubmitSuccessDialogFragment to its layout by finding the iv_gif ImageView and writing
 * it into ivGif, which unbind later clears.
 */
package con.modhe.uncash.ui.repayment.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SubmitSuccessDialogFragment_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, and that null is what marks the binding as already cleared.
   */
  public SubmitSuccessDialogFragment target;

  @UiThread
  public SubmitSuccessDialogFragment_ViewBinding(SubmitSuccessDialogFragment target,
      View source) {
    this.target = target;

    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitSuccessDialogFragment target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGif = null;
  }
}
