/*
 * Runs the SMS-code login screen: the user enters a phone number, requests a code, types it and
 * submits, and on success the returned user is saved before the screen finishes. onCreate binds
 * the views, sets up the countdown button texts and the clickable agreement text, and arranges
 * delayed scrolling when the input fields get focus or a click. onViewClicked dispatches clicks by
 * view id to the request, password toggle and navigation helpers. The shared Handler holds pending
 * scroll tasks and is emptied in onDestroy. Pressing back or the back icon starts the main screen
 * and finishes this one.
 */
package con.modhe.uncash.ui.profile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ApiCallback;

import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import con.modhe.uncash.R;
import con.modhe.uncash.base.BaseApplication;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.data.model.profile.VerifCode;
import con.modhe.uncash.ui.comm.WebActivity;
import con.modhe.uncash.ui.main.MainActivity;
import con.modhe.uncash.utils.ChannelUtil;
import con.modhe.uncash.utils.ConUtil;
import con.modhe.uncash.utils.RegularUtil;
import con.modhe.uncash.utils.UserManager;
import con.modhe.uncash.utils.http.HttpManager;
import con.modhe.uncash.widget.ClearEditText;
import con.modhe.uncash.widget.CountDownButton;

import app.ui.BaseActivity;

import request.HttpRequest;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import toast.ToastUtils;

public class LoginActivity extends BaseActivity {

  @BindView(R.id.iv_back)
  public ImageView ivBack;
  @BindView(R.id.et_phone)
  public ClearEditText etPhone;
  @BindView(R.id.et_password)
  public EditText etPassword;
  @BindView(R.id.tv_agreement)
  public TextView tvAgreement;
  @BindView(R.id.cb_password_invisible)
  public CheckBox cbPasswordInvisible;
  @BindView(R.id.tv_register)
  public TextView tvRegister;
  @BindView(R.id.tv_forget_password)
  public TextView tvForgetPassword;
  @BindView(R.id.tv_next)
  public TextView tvNext;
  @BindView(R.id.sv_container)
  public ScrollView svContainer;
  @BindView(R.id.et_sms_code)
  public EditText etSmsCode;
  @BindView(R.id.tv_get_code)
  public CountDownButton tvGetCode;
  @BindView(R.id.txt_area_code)
  public TextView txtAreaCode;
  @BindView(R.id.layout_line3)
  public LinearLayout layoutLine3;
  @BindView(R.id.cb_agreement)
  public CheckBox cbAgreement;
  /**
   * Created on the main thread along with the activity, so posted tasks run on the UI thread,
   * where touching svContainer is allowed.
   */
  public Handler handler = new Handler();


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    // Must follow setContentView, because binding searches the inflated layout; every @BindView
    // field is null before this line.
    ButterKnife.bind(this);
    setStatusBarColor(ContextCompat.getColor(this, R.color.white));
    tvGetCode.setDefaultText(getString(R.string.getCode));
    tvGetCode.setFinishText(getString(R.string.getCodeAgain));
    tvGetCode.setCountDownText(getString(R.string.secondsLater));
    // Caps phone input at 11 characters; the length filter truncates longer pasted text.
    etPhone.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(11) });

    etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus){
          // Scrolling to the container's height moves the scroll view to its bottom; the 200 ms
          // delay lets the layout settle after the focus change before the scroll.
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              svContainer.scrollTo(0,svContainer.getHeight());
            }
          },200);
        }
      }
    });

    // Clicking a field that already has focus raises no focus change, so clicks schedule their
    // own, slightly longer, delayed scroll.
    etPhone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            svContainer.scrollTo(0,svContainer.getHeight());
          }
        },300);
      }
    });
    etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus){
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              svContainer.scrollTo(0,svContainer.getHeight());
            }
          },200);
        }
      }
    });
    tvAgreement.setText(buildAgreementText());
    // LinkMovementMethod makes the ClickableSpans respond to taps; without it the links are drawn
    // but do nothing.
    tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * Called after a link tap so the tapped range is not shaded with the default highlight color;
   * views that are not TextViews are ignored.
   */
  private void removeTextHighlight(View view) {
    if (view instanceof TextView) {
      ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
    }
  }

  private void openMainAndFinish() {
    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
    // CLEAR_TOP reuses an existing MainActivity in the task and closes the activities above it;
    // the extra carries the LOGINED marker under INTENT_NAME_HD.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("INTENT_NAME_HD", "LOGINED");
    startActivity(intent);
    finish();
  }

  private SpannableString buildAgreementText() {
    View.OnClickListener privacyListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        WebActivity.start(view.getContext(), getString(R.string.USER_PRIVACY_URL));
      }
    };

    View.OnClickListener termsListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        WebActivity.start(view.getContext(), getString(R.string.USER_SERVICE_URL));
      }
    };

    String txtAgreement = getString(R.string.agreementStr);
    String txtPrivacy = getString(R.string.agreementTarget);
    SpannableString spannableString = new SpannableString(txtAgreement);
    // Spans are placed by position, not by searching the text: the privacy link covers the last
    // txtPrivacy.length() characters, and the terms link covers the 22 characters ending one
    // before it. For example, a 60-character agreement with a 10-character target gives privacy 50
    // to 60 and terms 27 to 49. The string resources must keep this layout, with at least 23
    // characters before the target, or setSpan throws.
    int privacyIndex = spannableString.length() - txtPrivacy.length();
    int privacyIndexEnd = spannableString.length();
    spannableString.setSpan(new AgreementSpan(termsListener), privacyIndex - 23, privacyIndex - 1,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new AgreementSpan(privacyListener), privacyIndex, privacyIndexEnd,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;

  }

  private void loginWithSms() {
    final String phone = etPhone.getText().toString().trim();
    // An invalid number ends the attempt silently, with no message.
    if (!RegularUtil.isMobileNum(phone)) {
      return;
    }
    String smsCode = etSmsCode.getText().toString().trim();
    if (TextUtils.isEmpty(smsCode)) {
      ToastUtils.show(getString(R.string.emptyVerificationCode));
      return;
    }
    // The plus sign is stripped and the code prefixed to the number: "+12" and "3456789012" give
    // phoneNo "123456789012".
    String areaCode = txtAreaCode.getText().toString().trim().replace("+", "");
    HttpRequest request = HttpManager.post("https://lender.example/api/app/login/loginForSms")
            .params("deviceId", ConUtil.getUUIDString(BaseApplication.getInstance()))
            .params("phoneNo", areaCode+ phone)
            .params("appssid", "01")
            .params("channel", ChannelUtil.getChannel(this))
            .params("lendingAdda", ChannelUtil.getChannel(this))
            .params("smsCode", smsCode);
    request.execute(new ApiCallback<User>() {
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
      public void onSuccess(User user) {
        // A successful call that returns no user is reported as a request error.
        if (user != null) {
          // The saved user keeps the number as typed, without the area code.
          user.setPhone(phone);
          UserManager.saveUser(LoginActivity.this, user);
          uploadOperationSafely("0");
          // Analytics sign-in is wrapped so that an exception there cannot stop the screen from
          // moving on.
          try {
            MobclickAgent.onProfileSignIn(phone + "-" + user.getUserId());
          }catch (Exception e){
            e.printStackTrace();
          }
          openMainActivity();
          finish();
        } else {
          showToast(getString(R.string.request_eirr));
        }
      }
    });
  }

  private void requestVerifCode() {
    String phone = etPhone.getText().toString().trim();
    if (!RegularUtil.isMobileNum(phone)) {
      return;
    }
    String areaCode = txtAreaCode.getText().toString().trim().replace("+", "");
    HttpRequest request = HttpManager.post("https://lender.example/api/app/login/getVerifCode")
            .params("phoneNo", areaCode+phone)
            .params("appssid", "01");
    request.execute(new ApiCallback<VerifCode>() {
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
        // A response with a non-empty smsCode needs no further handling here; a missing body or an
        // empty code shows the generic request error.
        if (verifCode != null && !TextUtils.isEmpty(verifCode.getSmsCode())) {
        } else {
          showToast(getString(R.string.request_eirr));
        }
      }
    });
  }

  private void togglePasswordVisibility() {
    // A reference comparison works because both transformation methods are shared singletons: if
    // the text is masked now, it is shown as plain text, and any other state masks it again.
    boolean showPassword = etPassword.getTransformationMethod() == PasswordTransformationMethod.getInstance();
    etPassword.setTransformationMethod(showPassword ? HideReturnsTransformationMethod.getInstance()
            : PasswordTransformationMethod.getInstance());
    // Moves the cursor back to the end of the text after the transformation is swapped.
    etPassword.setSelection(etPassword.getText().length());
  }

  @Override
  public void onBackPressed() {
    // The default back handling finishes this activity; the main screen is then started
    // explicitly.
    super.onBackPressed();
    openMainAndFinish();
  }

  /**
   * cb_agreement and tv_agreement are not listed here, so taps on them never reach this method.
   */
  @OnClick({ R.id.iv_back, R.id.tv_get_code, R.id.cb_password_invisible, R.id.tv_register,
          R.id.tv_forget_password, R.id.tv_next })
  public void onViewClicked(View view) {
    Intent intent;
    // Each case matches an id that the binding wires to this method; any other id falls to default
    // and is ignored.
    switch (view.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.tv_get_code:
        requestVerifCode();
        break;
      case R.id.cb_password_invisible:
        togglePasswordVisibility();
        break;
      case R.id.tv_register:
        intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
        break;
      case R.id.tv_forget_password:
        intent = new Intent(this, ForgotPasswordActivity.class);
        startActivity(intent);
        break;
      case R.id.tv_next:
        loginWithSms();
        break;
      default:
        break;
    }
  }

  /**
   * An inner class, so it can reach the activity's resources and removeTextHighlight; it styles
   * each agreement link and forwards taps to its listener.
   */
  public class AgreementSpan extends ClickableSpan implements View.OnClickListener {
    public final View.OnClickListener listener;

    public AgreementSpan(View.OnClickListener listener) {
      this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
      removeTextHighlight(widget);
      listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      // Links are drawn in colorScanIDCard with no underline instead of the default link style.
      ds.setColor(getResources().getColor(R.color.colorScanIDCard));
      ds.setUnderlineText(false);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Drops pending delayed scrolls so none of them runs against the views after the screen is
    // destroyed.
    handler.removeCallbacksAndMessages(null);
  }

}
