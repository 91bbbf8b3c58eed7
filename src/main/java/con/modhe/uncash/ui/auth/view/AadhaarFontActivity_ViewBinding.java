/*
 * Binds the Aadhaar screen's layout views to the activity's public fields and sends clicks on the
 * back, OCR image and next views to its onViewClicked. The constructor looks up every view under
 * the given root and sets a debouncing click listener on the three clickable ones. It keeps those
 * three views so that unbind can later clear both the activity fields and the listeners.
 */
package con.modhe.uncash.ui.auth.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AadhaarFontActivity_ViewBinding implements Unbinder {
  public AadhaarFontActivity target;

  public View imgBackView;

  public View imgOcrResultView;

  public View tvNextView;

  @UiThread
  public AadhaarFontActivity_ViewBinding(AadhaarFontActivity target) {
    // With no explicit root, the window's decor view is used, so it must run after setContentView
    // has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AadhaarFontActivity_ViewBinding(final AadhaarFontActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept only so unbind can detach this listener later.
    imgBackView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and cast in one step, and nothing else is kept
    // for them.
    target.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_ocr_result, "field 'imgOcrResult' and method 'onViewClicked'");
    target.imgOcrResult = Utils.castView(view, R.id.img_ocr_result, "field 'imgOcrResult'", ImageView.class);
    imgOcrResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_idNumber, "field 'etIdNumber'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.imgAadhaarBack = Utils.findRequiredViewAsType(source, R.id.img_aadhaar_back, "field 'imgAadhaarBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AadhaarFontActivity target = this.target;
    // A second unbind throws instead of passing silently, since target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tbTvTitile = null;
    target.imgOcrResult = null;
    target.tvNext = null;
    target.etIdNumber = null;
    target.etName = null;
    target.imgAadhaarBack = null;

    // Removing the listeners breaks the view-to-activity references held by the anonymous
    // listeners, which capture target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgOcrResultView.setOnClickListener(null);
    imgOcrResultView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
