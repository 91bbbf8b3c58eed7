/*
 * Binds LivingRecognitionActivity's four view fields and sends clicks on the back and Next views
 * to onViewClicked, then undoes both on unbind. The clickable views are kept in their own fields,
 * so unbind can remove their listeners after the activity's fields are nulled.
 */
package con.modhe.uncash.ui.auth.view;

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

public class LivingRecognitionActivity_ViewBinding implements Unbinder {
  public LivingRecognitionActivity activity;

  /**
   * Kept so unbind can detach the listeners; both are set in the constructor and nulled in unbind.
   */
  public View imgBackView;
  public View btNextView;

  @UiThread
  public LivingRecognitionActivity_ViewBinding(LivingRecognitionActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LivingRecognitionActivity_ViewBinding(final LivingRecognitionActivity activity,
      View source) {
    this.activity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    activity.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap on Next normally starts the sequence once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    activity.ivFaceInfo = Utils.findRequiredViewAsType(source, R.id.iv_face_info, "field 'ivFaceInfo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    activity.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRecognitionActivity target = activity;
    // A second unbind throws, because the first one set activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.imgBack = null;
    target.tbTvTitile = null;
    target.ivFaceInfo = null;
    target.btNext = null;

    // The listeners are removed through the stored views, because the activity's fields are
    // already null at this point.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
