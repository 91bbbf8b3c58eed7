/*
 * Registration screen: the user types a phone number, asks for an SMS code, sets a password and
 * ticks the agreement, then the form is posted and the returned user is stored and treated as
 * logged in. Taps reach onViewClicked through the ButterKnife binding and branch to
 * requestVerifCode, register, the password toggle or finish. Both network calls build the phone by
 * prefixing the areaCode string without its plus sign, and both show a progress dialog while the
 * request runs. Focusing any of the three inputs schedules a scroll of svContainer to its bottom
 * through the shared handler.
 */
package con.modhe.uncash.ui.profile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ApiCallback;

import com.zhouyou.http.exception.ApiException;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.data.model.profile.VerifCode;
import con.modhe.uncash.utils.UserManager;
import con.modhe.uncash.utils.RegularUtil;
import con.modhe.uncash.utils.http.HttpManager;
import con.modhe.uncash.widget.ClearEditText;
import con.modhe.uncash.widget.CountDownButton;

import request.HttpRequest;

import androidx.core.content.ContextCompat;

import app.ui.BaseActivity;

import androidx.annotation.Nullable;

import dialog.ImageCodeDialog;
import dialog.VerifyDialog;

import toast.ToastUtils;

public class RegisterActivity extends BaseActivity {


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
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;
    @BindView(R.id.sv_container)
    public ScrollView svContainer;
    /**
     * Created while the activity is built on the main thread, so the runnables it posts run on the
     * UI thread, where svContainer may be touched.
     */
    public Handler handler = new Handler();

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated, and it must come before etPhone and the other fields are used below.
        ButterKnife.bind(this);
        setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        // Caps the phone at 11 characters; longer typed or pasted text is cut to that length.
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // ScrollView clamps the requested y to its scroll range, so scrolling to
                    // getHeight() lands at the bottom of the content; the scroll runs 200 ms after
                    // focus is gained, not inside the focus callback.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() { svContainer.scrollTo(0, svContainer.getHeight()); }
                    }, 200);
                }
            }
        });

        // A view holds one click listener, so setting this after ButterKnife.bind replaces the
        // debouncing listener the binding put on et_phone, and taps on the phone field never reach
        // onViewClicked. A tap on an already focused field fires no focus change, so this repeats
        // the scroll for that case.
        etPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() { svContainer.scrollTo(0, svContainer.getHeight()); }
                }, 200);
            }
        });
        // Same delayed scroll to the bottom as for the phone field, here for the SMS code and,
        // below, for the password.
        etSmsCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() { svContainer.scrollTo(0, svContainer.getHeight()); }
                    }, 200);
                }
            }
        });

        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() { svContainer.scrollTo(0, svContainer.getHeight()); }
                    }, 200);
                }
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.et_phone, R.id.tv_get_code, R.id.cb_password_invisible,
            R.id.tv_login, R.id.tv_next, R.id.tv_agreement})
    public void onViewClicked(View view) {
        // tv_agreement matches no case, so a tap on it does nothing here; et_phone taps go to the
        // listener set in onCreate.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_login:
                finish();
                break;
            case R.id.cb_password_invisible:
                togglePasswordVisibility();
                break;

            case R.id.tv_get_code:

                requestVerifCode();
                break;
            case R.id.tv_next:

                register();
                break;
        }
    }


    /**
     * Checks the phone number first, then the password, then the SMS code, then the agreement. The
     * first two checks return without any message from this method; the last two show a toast.
     */
    private void register() {

                // Values are trimmed before they are checked and sent, so a password typed with
                // surrounding spaces is validated and posted without them.
                String mobile = etPhone.getText().toString().trim();

                if (!RegularUtil.isMobileNum(mobile)) {
                    return ;
                }
                String password = etPassword.getText().toString().trim();
                if (!RegularUtil.checkPsw(password)) {
                    return ;
                }

                String smsCode = etSmsCode.getText().toString().trim();
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.show("短信验证码不能为空");
                    return;
                }
                if (!cbAgreement.isChecked()) {
                    showToast(getString(R.string.agreementRequired));
                    return;
                }

                // "appssid" is always sent as "01".
                HttpRequest httpRequest = HttpManager.post("https://app.lender.example/api/app/login/loginForSms")
                        .params("phoneNo", getString(R.string.areaCode).replace("+", "") + mobile).params("appssid","01")
                        .params("smsCode", smsCode).params("password", password);
                // phoneNo is the areaCode string with '+' removed, followed by the typed number:
                // an areaCode of "+12" and a mobile of "3456789" send "123456789".
                httpRequest.execute(new ApiCallback<User>() {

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


                    // onStart shows the progress dialog and onCompleted hides it; onError hides it
                    // as well, so the dialog also closes when the request ends in an error.
                    @Override
                    public void onError(ApiException e) {
                        dismissProgress();
                        showToast(e.getMessage());

                    }

                    @Override
                    public void onSuccess(User user) {
                        // The answer is the registered user: saved with its phone and logged in,
                        // as a login does. A null user shows request_eirr.
                        if (user != null) {
                            // mobile is the trimmed text read when Next was tapped, captured by
                            // this callback, not whatever the field holds when the answer arrives.
                            user.setPhone(mobile);
                            UserManager.saveUser(RegisterActivity.this, user);
                            openMainActivityLoggedIn();
                        }else{
                            showToast(getString(R.string.request_eirr));
                        }

                    }
                });


    }



    /**
     * 获取验证码
     */
    private void requestVerifCode() {
        {
            // Uses the same phone check as register, so an invalid number sends nothing and shows
            // nothing; no password, code or agreement is needed to ask for a code.
            String mobile = etPhone.getText().toString().trim();

            if (!RegularUtil.isMobileNum(mobile)) {
                return ;
            }

            HttpRequest httpRequest = HttpManager.post("https://app.lender.example/api/app/login/getVerifCode")
                    .params("phoneNo", getString(R.string.areaCode).replace("+", "") + mobile);
            httpRequest.execute(new ApiCallback<VerifCode>() {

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
                public void onSuccess(VerifCode verifCode) {
                    Log.d("okhttp", "onSuccess");
                    // A success answer with a null VerifCode or an empty smsCode is shown as
                    // request_eirr.
                    if (verifCode != null && !TextUtils.isEmpty(verifCode.getSmsCode())) {

                    }else{
                        showToast(getString(R.string.request_eirr));
                    }

                }
            });
        }
    }

    private void setupInputs() {
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
       tvGetCode.setStartAuto(false);
    }


    /**
     * Goes by the field's current transformation, not by the checkbox: an identity match with the
     * PasswordTransformationMethod singleton means the text is masked, so passwordVisible becomes
     * true and the plain HideReturns method is set; any other method switches back to masking.
     */
    private void togglePasswordVisibility() {
        boolean passwordVisible;
        if (etPassword.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
            passwordVisible = true;
        } else {
            passwordVisible = false;
        }
        etPassword.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() :
                PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text, since replacing the transformation method
        // can reset the selection.
        etPassword.setSelection(etPassword.getText().length());

    }


    /**
     * setCancelable(false) keeps the dialog open on back press or an outside touch; it gets a
     * fixed mobile argument and is added under an empty tag.
     */
    private void showVerifyDialog() {
        showToast("showVerifyDialog");
        VerifyDialog verifyDialog = new VerifyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", "123123");
        verifyDialog.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        verifyDialog.setCancelable(false);
        verifyDialog.show(fm, "");

    }

    /**
     * Passes the phone field's untrimmed text to the image-code dialog and starts the countdown on
     * tvGetCode once that dialog reports it was verified. showNow commits the fragment at once
     * rather than scheduling it, so the dialog is added by the time this returns.
     */
    public void showImageCodeDialog() {
        FragmentManager fm = getSupportFragmentManager();
        ImageCodeDialog imageCodeDialog = new ImageCodeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", etPhone.getText().toString());
        imageCodeDialog.setArguments(bundle);
        imageCodeDialog.setOnVerifiedListener(new ImageCodeDialog.OnVerifiedListener() {
            @Override
            public void onVerified() {
                tvGetCode.start();
            }
        });
        imageCodeDialog.showNow(fm, "imageCode");

    }

}
