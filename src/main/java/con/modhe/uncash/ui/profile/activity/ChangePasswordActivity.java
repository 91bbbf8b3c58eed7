/*
 * Lets the logged-in user change the password in two steps. The get-code button asks
 * login/getVerifCode to send a code to the saved phone. The next button checks the typed code and
 * password, then posts them with the user's token and id. The user is read through getLoginUser at
 * each request, so nothing is kept between requests. Each request shows the progress indicator
 * from onStart until onCompleted or onError.
 */
package con.modhe.uncash.ui.profile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import callback.ApiCallback;

import com.zhouyou.http.exception.ApiException;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.data.model.profile.VerifCode;
import con.modhe.uncash.utils.RegularUtil;
import con.modhe.uncash.utils.http.HttpManager;
import con.modhe.uncash.widget.CountDownButton;

import app.ui.BaseActivity;

import androidx.annotation.Nullable;

/**
 * Changes the logged-in user's password: an SMS code sent to the saved phone and the new password
 * go to cust/changePassword, then the screen closes back to Settings.
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    public TextView tbTvTitile;
    public EditText etSmsCode;
    public CountDownButton tvGetCode;
    public EditText etPassword;
    public TextView tvNext;

    /**
     * Starts the screen without extras; everything it needs comes from the logged-in user.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        tbTvTitile = findViewById(R.id.tb_tv_titile);
        etSmsCode = findViewById(R.id.et_sms_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        etPassword = findViewById(R.id.et_password);
        tvNext = findViewById(R.id.tv_next);
        tbTvTitile.setText(R.string.changePassword);
        // The button's three texts are for the idle state, for after the countdown ends and for
        // while the countdown runs.
        tvGetCode.setDefaultText(getString(R.string.getCode));
        tvGetCode.setFinishText(getString(R.string.getCodeAgain));
        tvGetCode.setCountDownText(getString(R.string.secondsLater));
        findViewById(R.id.img_back).setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_get_code:
                requestVerifCode();
                break;
            case R.id.tv_next:
                changePassword();
                break;
            default:
                break;
        }
    }

    /**
     * The code goes to the saved phone in the form login sent it: area code without "+" first.
     */
    private void requestVerifCode() {
        User user = getLoginUser();
        // A saved user without a phone number sends the user to the login screen, and no code
        // request is made.
        if (TextUtils.isEmpty(user.getPhone())) {
            openLoginActivity();
            return;
        }
        // The number sent is the areaCode string with every "+" removed, followed by the saved
        // phone number.
        HttpManager.post("login/getVerifCode")
                .params("phoneNo", getString(R.string.areaCode).replace("+", "") + user.getPhone())
                .params("appssid", "01")
                .execute(new ApiCallback<VerifCode>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgress();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // onError closes the progress indicator itself as well, so it goes away
                        // whether or not onCompleted follows.
                        dismissProgress();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(VerifCode verifCode) {
                        // A successful reply without an SMS code shows the request-error toast. A
                        // reply that carries a code shows nothing.
                        if (verifCode == null || TextUtils.isEmpty(verifCode.getSmsCode())) {
                            showToast(getString(R.string.request_eirr));
                        }
                    }
                });
    }

    private void changePassword() {
        String smsCode = etSmsCode.getText().toString().trim();
        // Input is trimmed first, so a code made only of spaces counts as empty.
        if (TextUtils.isEmpty(smsCode)) {
            showToast(getString(R.string.emptyVerificationCode));
            return;
        }
        String password = etPassword.getText().toString().trim();
        // When checkPsw rejects the password, this method returns without showing a toast of its
        // own.
        if (!RegularUtil.checkPsw(password)) {
            return;
        }
        User user = getLoginUser();
        // The token goes both as the "token" header and as a "token" parameter, together with the
        // user id.
        HttpManager.post("cust/changePassword")
                .headers("token", user.getToken())
                .params("token", user.getToken())
                .params("userId", user.getUserId())
                .params("smsCode", smsCode)
                .params("password", password)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgress();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissProgress();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        showToast(getString(R.string.passwordChangeSuccess));
                        // The screen closes only on success. After an error it stays open with the
                        // typed values, so the user can retry.
                        finish();
                    }
                });
    }
}
