/*
 * Finds each view that a KTPCardActivity field names and stores it in that field, then clears the
 * fields again on unbind. The one-argument constructor searches the window's decor view, so the
 * layout must already be set. Each lookup goes through findRequiredViewAsType, which throws if the
 * id is absent from the layout or the view has another type. After unbind the activity's view
 * fields are null, so no code may touch them afterwards.
 */
package con.modhe.uncash.ui.auth.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class KTPCardActivity_ViewBinding implements Unbinder {
  /**
   * Target of the binding. It is non-null from construction until unbind, and unbind uses its null
   * state as the already-cleared marker.
   */
  public KTPCardActivity activity;

  @UiThread
  public KTPCardActivity_ViewBinding(KTPCardActivity activity) {
    // Uses the decor view as the search root, so setContentView must run before this constructor.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public KTPCardActivity_ViewBinding(KTPCardActivity activity, View source) {
    this.activity = activity;

    // The description string is used only in the exception message when the lookup fails, so it
    // should name the field being bound.
    activity.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    activity.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    activity.imgOcrResult = Utils.findRequiredViewAsType(source, R.id.img_ocr_result, "field 'imgOcrResult'", ImageView.class);
    activity.etNik = Utils.findRequiredViewAsType(source, R.id.et_nik, "field 'etNik'", EditText.class);
    activity.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    activity.etBloodType = Utils.findRequiredViewAsType(source, R.id.et_blood_type, "field 'etBloodType'", EditText.class);
    activity.etReligion = Utils.findRequiredViewAsType(source, R.id.et_religion, "field 'etReligion'", EditText.class);
    activity.etGender = Utils.findRequiredViewAsType(source, R.id.et_gender, "field 'etGender'", EditText.class);
    activity.etPlaceDateOfBirth = Utils.findRequiredViewAsType(source, R.id.et_place_date_of_birth, "field 'etPlaceDateOfBirth'", EditText.class);
    activity.etRtRw = Utils.findRequiredViewAsType(source, R.id.et_rt_rw, "field 'etRtRw'", EditText.class);
    activity.etOccupation = Utils.findRequiredViewAsType(source, R.id.et_occupation, "field 'etOccupation'", EditText.class);
    activity.etProvince = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'etProvince'", EditText.class);
    activity.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    activity.etVillage = Utils.findRequiredViewAsType(source, R.id.et_village, "field 'etVillage'", EditText.class);
    activity.etNationality = Utils.findRequiredViewAsType(source, R.id.et_nationality, "field 'etNationality'", EditText.class);
    activity.etExpiryDate = Utils.findRequiredViewAsType(source, R.id.et_expiry_date, "field 'etExpiryDate'", EditText.class);
    activity.etMaritalStatus = Utils.findRequiredViewAsType(source, R.id.et_marital_status, "field 'etMaritalStatus'", EditText.class);
    activity.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    activity.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KTPCardActivity target = activity;
    // A second unbind throws, because the first one set activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above catches any later call.
    activity = null;

    target.imgBack = null;
    target.tbTvTitile = null;
    target.imgOcrResult = null;
    target.etNik = null;
    target.etName = null;
    target.etBloodType = null;
    target.etReligion = null;
    target.etGender = null;
    target.etPlaceDateOfBirth = null;
    target.etRtRw = null;
    target.etOccupation = null;
    target.etProvince = null;
    target.etCity = null;
    target.etVillage = null;
    target.etNationality = null;
    target.etExpiryDate = null;
    target.etMaritalStatus = null;
    target.etAddress = null;
    target.tvNext = null;
  }
}
