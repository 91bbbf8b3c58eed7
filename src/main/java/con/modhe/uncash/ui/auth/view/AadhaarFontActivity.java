/*
 * Shows an Aadhaar card's front image with editable name and ID number fields, seeded from an
 * Identification passed in by the caller. start opens it for a result, onCreate fills the fields,
 * and the next button writes the trimmed field values back into that object and returns it under
 * the same "identification" key with RESULT_OK. Leaving by back returns no result object.
 */
package con.modhe.uncash.ui.auth.view;

import android.app.Activity;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.profile.Identification;

public class AadhaarFontActivity extends BaseActivity {
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tb_tv_titile)
    public TextView tbTvTitile;
    @BindView(R.id.img_ocr_result)
    public ImageView imgOcrResult;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.et_idNumber)
    public EditText etIdNumber;
    @BindView(R.id.et_name)
    public EditText etName;


    public Identification identification;
    @BindView(R.id.img_aadhaar_back)
    public ImageView imgAadhaarBack;

    /**
     * The caller gets the edited object in onActivityResult under this requestCode, so it must be
     * an Activity and not a plain Context.
     */
    public static void start(Activity context, int requestCode, Identification identification) {
        Intent intent = new Intent(context, AadhaarFontActivity.class);
        intent.putExtra("identification", identification);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadhaar_font);
        ButterKnife.bind(this);
        tbTvTitile.setText(R.string.aadhaarTitle);
        Intent intent = getIntent();
        // Without the extra, nothing is prefilled and the identification field stays null until
        // finishWithIdentification builds a fresh one.
        if (intent.getSerializableExtra("identification") != null) {
            this.identification = (Identification) intent.getSerializableExtra("identification");
            fillIdentification(identification);
        }
    }

    @OnClick({R.id.img_back, R.id.img_ocr_result, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Tapping the OCR image is bound but deliberately does nothing.
            case R.id.img_ocr_result:
                break;
            case R.id.tv_next:
                finishWithIdentification();
                break;
        }
    }

    private void fillIdentification(Identification identification) {
        Glide.with(this).load(identification.getFrontViewUrl()).into(imgOcrResult);
        // Empty values leave the field untouched, so any layout hint stays visible.
        if (!TextUtils.isEmpty(identification.getName()))
            etName.setText(identification.getName());
        if (!TextUtils.isEmpty(identification.getIdNumber()))
            etIdNumber.setText(identification.getIdNumber());
    }

    /** Hands the name and number, as the user left them, back to the caller and closes. */
    private void finishWithIdentification() {
        // Reusing the passed object keeps its other fields, such as the front image URL, in the
        // result; a blank field comes back as an empty string, not null.
        Identification edited = identification != null ? identification : new Identification();
        edited.name = etName.getText().toString().trim();
        edited.idNumber = etIdNumber.getText().toString().trim();
        setResult(RESULT_OK, new Intent().putExtra("identification", edited));
        finish();
    }
}
