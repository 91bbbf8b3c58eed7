/*
 * Shows the details read from an identity card so the user can check and correct them, then
 * returns the edited record to the screen that opened it. The static start sends an Identification
 * as a serializable extra and waits for a result under the caller's request code. onCreate binds
 * the views and fills them through showIdentification, and the Next handler copies every field
 * back into one object before setResult and finish. The request extra and the result extra both
 * use the "identification" key, so that key must match in all three places.
 */
package con.modhe.uncash.ui.auth.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.profile.Identification;

public class KTPCardActivity extends BaseActivity {

    /**
     * Opens the screen for a result. The Identification travels as a serializable extra, which
     * onCreate casts back, and the edited copy returns to ctx under requestCode.
     */
    public static void start(Activity ctx, int requestCode, Identification identification) {
        Intent starter = new Intent(ctx, KTPCardActivity.class);
        starter.putExtra("identification", identification);
        ctx.startActivityForResult(starter, requestCode);
    }

    @BindView(R.id.tb_tv_titile)
    public TextView tbTvTitile;
    @BindView(R.id.img_ocr_result)
    public ImageView imgOcrResult;
    @BindView(R.id.et_nik)
    public EditText etNik;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_blood_type)
    public EditText etBloodType;
    @BindView(R.id.et_religion)
    public EditText etReligion;
    @BindView(R.id.et_gender)
    public EditText etGender;
    @BindView(R.id.et_place_date_of_birth)
    public EditText etPlaceDateOfBirth;
    @BindView(R.id.et_rt_rw)
    public EditText etRtRw;
    @BindView(R.id.et_occupation)
    public EditText etOccupation;
    @BindView(R.id.et_province)
    public EditText etProvince;
    @BindView(R.id.et_city)
    public EditText etCity;
    @BindView(R.id.et_village)
    public EditText etVillage;
    @BindView(R.id.et_nationality)
    public EditText etNationality;
    @BindView(R.id.et_expiry_date)
    public EditText etExpiryDate;
    @BindView(R.id.et_marital_status)
    public EditText etMaritalStatus;
    @BindView(R.id.et_address)
    public EditText etAddress;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.img_back)
    public ImageView imgBack;

    /**
     * Record taken from the launching intent. It is null when the screen was opened without one,
     * and then Next builds a new Identification instead.
     */
    public Identification identification;

    /**
     * Loads the card's front image into imgOcrResult and copies each non-empty text value into its
     * field, with getBirthday going into the place-and-date-of-birth field. Null or empty values
     * are skipped, so those fields keep what the layout shows.
     */
    private void showIdentification(Identification identification) {
        Glide.with(this)
                .load(identification.getFrontViewUrl())
                .into(imgOcrResult);

        if (!TextUtils.isEmpty(identification.getIdNumber())) {
            etNik.setText(identification.getIdNumber());
        }

        if (!TextUtils.isEmpty(identification.getName())) {
            etName.setText(identification.getName());
        }
        if (!TextUtils.isEmpty(identification.getBloodType())) {
            etBloodType.setText(identification.getBloodType());
        }
        if (!TextUtils.isEmpty(identification.getReligion())) {
            etReligion.setText(identification.getReligion());
        }
        if (!TextUtils.isEmpty(identification.getGender())) {
            etGender.setText(identification.getGender());
        }
        if (!TextUtils.isEmpty(identification.getBirthday())) {
            etPlaceDateOfBirth.setText(identification.getBirthday());
        }
        if (!TextUtils.isEmpty(identification.getRtrw())) {
            etRtRw.setText(identification.getRtrw());
        }
        if (!TextUtils.isEmpty(identification.getOccupation())) {
            etOccupation.setText(identification.getOccupation());
        }
        if (!TextUtils.isEmpty(identification.getProvince())) {
            etProvince.setText(identification.getProvince());
        }
        if (!TextUtils.isEmpty(identification.getCity())) {
            etCity.setText(identification.getCity());
        }
        if (!TextUtils.isEmpty(identification.getVillage())) {
            etVillage.setText(identification.getVillage());
        }
        if (!TextUtils.isEmpty(identification.getNationality())) {
            etNationality.setText(identification.getNationality());
        }
        if (!TextUtils.isEmpty(identification.getExpiryDate())) {
            etExpiryDate.setText(identification.getExpiryDate());
        }
        if (!TextUtils.isEmpty(identification.getMaritalStatus())) {
            etMaritalStatus.setText(identification.getMaritalStatus());
        }
        if (!TextUtils.isEmpty(identification.getAddress())) {
            etAddress.setText(identification.getAddress());
        }
    }



    /**
     * Opens the screen with startActivity and no "identification" extra. onCreate therefore skips
     * showIdentification, and no caller waits for the result that Next sets.
     */
    public  void  start(Context context){
        Intent intent = new Intent(context,KTPCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ktpcard);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated, and tbTvTitile is used on the next line.
        ButterKnife.bind(this);
        tbTvTitile.setText(R.string.kipTitle);
        Intent intent = getIntent();
        // The extra is optional; when it is absent, identification stays null and every field is
        // left unfilled.
        if(intent.getSerializableExtra("identification")!=null) {
            identification = (Identification) intent.getSerializableExtra("identification");
            showIdentification(identification);
        }
        // Next hands the fields, as the user left them, back to the caller that started this screen.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the received object, so values this screen does not edit, such as the
                // front image URL, keep their content. Each edited value is overwritten below, and
                // a field the user cleared becomes an empty string, not null.
                Identification edited = identification != null ? identification : new Identification();
                edited.idNumber = etNik.getText().toString().trim();
                edited.name = etName.getText().toString().trim();
                edited.bloodType = etBloodType.getText().toString().trim();
                edited.religion = etReligion.getText().toString().trim();
                edited.gender = etGender.getText().toString().trim();
                edited.birthday = etPlaceDateOfBirth.getText().toString().trim();
                edited.rtrw = etRtRw.getText().toString().trim();
                edited.occupation = etOccupation.getText().toString().trim();
                edited.province = etProvince.getText().toString().trim();
                edited.city = etCity.getText().toString().trim();
                edited.village = etVillage.getText().toString().trim();
                edited.nationality = etNationality.getText().toString().trim();
                edited.expiryDate = etExpiryDate.getText().toString().trim();
                edited.maritalStatus = etMaritalStatus.getText().toString().trim();
                edited.address = etAddress.getText().toString().trim();
                // The result uses the same "identification" key as the request extra.
                setResult(RESULT_OK, new Intent().putExtra("identification", edited));
                finish();
            }
        });
    }
}
