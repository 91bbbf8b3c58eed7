/*
 * Collects the customer's full name and home area and posts them to cust/custinfo. Tapping the
 * address opens ProvinceActivity for a result. onActivityResult then fills areas level by level
 * and shows their names joined by spaces. submitInformation checks the inputs and sends the name,
 * each level's name and the shown address text, then moves on or finishes. The areas array is the
 * state shared between picking and submitting, and each accepted pick rewrites all of it.
 */
package con.modhe.uncash.ui.auth.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.BaseActivity;

import callback.ApiCallback;

import com.zhouyou.http.exception.ApiException;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.comm.Area;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.ui.comm.ProvinceActivity;
import con.modhe.uncash.utils.UserManager;
import con.modhe.uncash.utils.http.HttpManager;

import androidx.annotation.Nullable;

/**
 * Personal information: full name and home area (province, city, district picked with
 * ProvinceActivity), saved to the customer's profile.
 */
public class CompleteInformationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the area pick. onActivityResult ignores results that carry any other code.
     */
    public static final int REQUEST_AREA = 3001;

    public TextView tbTvTitile;
    public EditText etFullName;
    public TextView tvAddress;

    /**
     * The areas picked per level: [0] province, [1] city, [2] district. A level without children
     * ends the pick early, so the later entries may stay null.
     */
    public Area[] areas = new Area[3];

    public static void start(Context context) {
        context.startActivity(new Intent(context, CompleteInformationActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_information);
        tbTvTitile = findViewById(R.id.tb_tv_titile);
        etFullName = findViewById(R.id.et_full_name);
        tvAddress = findViewById(R.id.tv_address);
        tbTvTitile.setText(R.string.personal1);
        // The activity is its own click listener, so onClick dispatches these three views by id.
        findViewById(R.id.img_back).setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_address:
                ProvinceActivity.start(this, REQUEST_AREA);
                break;
            case R.id.tv_next:
                submitInformation();
                break;
        }
    }

    /**
     * ProvinceActivity returns each picked level under its level number as the key.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, returns here and keeps the earlier areas and
        // address text.
        if (requestCode != REQUEST_AREA || resultCode != RESULT_OK || data == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < areas.length; i++) {
            // All three levels are overwritten on every pick, so a shorter pick clears deeper
            // levels left by a longer earlier one. For example, picking only a province sets [1]
            // and [2] to null.
            areas[i] = (Area) data.getSerializableExtra("" + i);
            if (areas[i] != null) {
                // A space goes only between names. For example, province "A", city "B" and no
                // district give "A B".
                if (text.length() > 0) {
                    text.append(" ");
                }
                text.append(areas[i].getName());
            }
        }
        tvAddress.setText(text.toString());
    }

    /**
     * Gives an empty string for an unpicked level, so the city and district params are still sent,
     * just empty.
     */
    private String areaName(int level) {
        return areas[level] == null ? "" : areas[level].getName();
    }

    private void submitInformation() {
        // Trimmed, so a name made only of spaces counts as empty.
        String fullName = etFullName.getText().toString().trim();
        String address = tvAddress.getText().toString().trim();
        if (TextUtils.isEmpty(fullName)) {
            showToast(R.string.infoEnterName);
            return;
        }
        // A pick without a province is rejected here, even if other levels put text in the address
        // field.
        if (TextUtils.isEmpty(address) || areas[0] == null) {
            showToast(R.string.infoChooseAddress);
            return;
        }
        // The token is sent both as a header and as a form parameter, next to the userId.
        User user = getLoginUser();
        HttpManager.post("cust/custinfo")
                .headers("token", user.getToken())
                .params("token", user.getToken())
                .params("userId", user.getUserId())
                .params("userName", fullName)
                .params("province", areaName(0))
                .params("city", areaName(1))
                .params("district", areaName(2))
                .params("address", address)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Progress shown here is hidden by onError on failure or by onCompleted
                        // after success.
                        showProgress();
                    }

                    // Action type "02" came from the authentication centre, which is still below
                    // this screen; the apply flow goes on to the contacts.
                    @Override
                    public void onSuccess(String result) {
                        if (!"02".equals(UserManager.getSubmitOrder(CompleteInformationActivity.this).getActionType())) {
                            ContactsActivity.start(CompleteInformationActivity.this);
                        }
                        // Finishes in both branches, so this form does not stay in the back stack.
                        finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // After a failure onError is the only call, so progress must be hidden
                        // here too.
                        dismissProgress();
                        // The error message is shown as is, and the form keeps its input for a
                        // retry.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgress();
                    }
                });
    }
}
