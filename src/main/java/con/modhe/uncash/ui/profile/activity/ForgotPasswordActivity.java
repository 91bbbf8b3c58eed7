/*
 * Resets the password of a user who is not logged in. The phone number typed here identifies the
 * user to both login/getVerifCode and login/resetPassword, and phoneNo builds the number in the
 * same form for both. ButterKnife binds the views, and every click reaches onViewClicked. Each
 * request checks its input first and returns early when the phone, code or password check fails.
 * The progress indicator shows from onStart until completion or error.
 */
package con.modhe.uncash.ui.profile.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ApiCallback;

import com.zhouyou.http.exception.ApiException;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.profile.VerifCode;
import con.modhe.uncash.utils.RegularUtil;
import con.modhe.uncash.utils.http.HttpManager;
import con.modhe.uncash.widget.ClearEditText;
import con.modhe.uncash.widget.CountDownButton;

import app.ui.BaseActivity;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Resets a forgotten password: phone, SMS code and a new password go to login/resetPassword, then
 * the screen closes back to the login screen that opened it.
 */
public class ForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.et_phone)
    public ClearEditText etPhone;
    @BindView(R.id.et_sms_code)
    public EditText etSmsCode;
    @BindView(R.id.tv_get_code)
    public CountDownButton tvGetCode;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.cb_password_invisible)
    public CheckBox cbPasswordInvisible;
    @BindView(R.id.tv_register)
    public TextView tvRegister;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.cb_agreement)
    public CheckBox cbAgreement;
    @BindView(R.id.sv_container)
    public ScrollView svContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binding must come after setContentView, because it looks the views up in the layout just
        // set. The fields are null until then.
        ButterKnife.bind(this);
        setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        tvGetCode.setDefaultText(getString(R.string.getCode));
        tvGetCode.setFinishText(getString(R.string.getCodeAgain));
        tvGetCode.setCountDownText(getString(R.string.secondsLater));
        // The phone field is limited to 11 characters. setFilters replaces any input filters the
        // layout had set.
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    /**
     * cb_agreement is bound to this handler but reaches the default branch, so tapping it has no
     * effect here.
     */
    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.cb_password_invisible, R.id.tv_register,
            R.id.tv_login, R.id.tv_next, R.id.cb_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // The login link simply closes this screen, going back to whatever screen lies below.
            case R.id.tv_login:
                finish();
                break;
            case R.id.tv_get_code:
                requestVerifCode();
                break;
            case R.id.cb_password_invisible:
                togglePasswordVisibility();
                break;
            case R.id.tv_register:
                // Register opens on top of this screen without closing it.
                RegisterActivity.start(this);
                break;
            case R.id.tv_next:
                resetPassword();
                break;
            default:
                break;
        }
    }

    /**
     * The server knows a user by the number sent at login, which carries the area code without
     * "+", so the same form is sent here.
     */
    private String phoneNo(String phone) {
        // replace removes every "+" in areaCode, and the phone number is appended unchanged.
        return getString(R.string.areaCode).replace("+", "") + phone;
    }

    private void requestVerifCode() {
        String phone = etPhone.getText().toString().trim();
        // An invalid phone number stops here and no request is sent.
        if (!RegularUtil.isMobileNum(phone)) {
            return;
        }
        HttpManager.post("login/getVerifCode")
                .params("phoneNo", phoneNo(phone))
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
                        // Closing the progress indicator here as well means it goes away on an
                        // error even if onCompleted is not called.
                        dismissProgress();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(VerifCode verifCode) {
                        // A successful reply without an SMS code shows the request-error toast;
                        // otherwise nothing is shown.
                        if (verifCode == null || TextUtils.isEmpty(verifCode.getSmsCode())) {
                            showToast(getString(R.string.request_eirr));
                        }
                    }
                });
    }

    private void resetPassword() {
        // The phone number is checked again here, because the field may have changed since the
        // code was requested.
        String phone = etPhone.getText().toString().trim();
        if (!RegularUtil.isMobileNum(phone)) {
            return;
        }
        String smsCode = etSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            showToast(getString(R.string.emptyVerificationCode));
            return;
        }
        String password = etPassword.getText().toString().trim();
        if (!RegularUtil.checkPsw(password)) {
            return;
        }
        // No token is sent; the server identifies the user only by the phone number and the SMS
        // code.
        HttpManager.post("login/resetPassword")
                .params("phoneNo", phoneNo(phone))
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
                        showToast(getString(R.string.passwordResetSuccess));
                        // After a successful reset the screen closes. After an error it stays open
                        // so the user can retry.
                        finish();
                    }
                });
    }

    private void togglePasswordVisibility() {
        // The current method is compared by identity with the shared password instance. A masked
        // field becomes visible; any other method, including none, becomes masked. The checkbox's
        // checked state is never read, so each tap simply toggles the mask.
        boolean showPassword = etPassword.getTransformationMethod() == PasswordTransformationMethod.getInstance();
        etPassword.setTransformationMethod(showPassword ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the transformation changes.
        etPassword.setSelection(etPassword.getText().length());
    }
}
