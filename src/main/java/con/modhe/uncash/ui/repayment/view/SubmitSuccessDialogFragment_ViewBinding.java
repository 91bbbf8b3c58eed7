package con.modhe.uncash.ui.repayment.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

import p.i_2;
import p.u0_2;

public class SubmitSuccessDialogFragment_ViewBinding implements Unbinder {
  public SubmitSuccessDialogFragment target;

  @u0_2
  public SubmitSuccessDialogFragment_ViewBinding(SubmitSuccessDialogFragment target,
      View source) {
    this.target = target;

    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
  }

  @Override
  @i_2
  public void unbind() {
    SubmitSuccessDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGif = null;
  }
}
