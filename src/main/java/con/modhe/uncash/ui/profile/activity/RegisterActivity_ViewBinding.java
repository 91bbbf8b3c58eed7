/*
 * Fills RegisterActivity's @BindView fields from the inflated layout and routes taps on the seven
 * clickable ids to onViewClicked; ButterKnife.bind(activity) creates it with the activity's decor
 * view as the root. Every lookup is required, so a missing id or a view of the wrong class throws
 * at bind time instead of leaving a null field. The clickable views are also kept in this object's
 * own fields, so that unbind can strip their listeners after it clears the activity's fields.
 */
package con.modhe.uncash.ui.profile.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import con.modhe.uncash.R;
import con.modhe.uncash.widget.ClearEditText;
import con.modhe.uncash.widget.CountDownButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  /**
   * These hold the views that got click listeners, so unbind can clear them without looking the
   * views up again.
   */
  public View viewIvBack;

  public View viewEtPhone;

  public View viewTvGetCode;

  public View viewCbPasswordInvisible;

  public View viewTvLogin;

  public View viewTvNext;

  public View viewTvAgreement;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Looks views up from the window's decor view, which contains everything set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops further clicks until a reset posted on the main thread has
    // run, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onViewClicked'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    viewEtPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in a single call, and no extra reference is
    // kept here.
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", CountDownButton.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_password_invisible, "field 'cbPasswordInvisible' and method 'onViewClicked'");
    target.cbPasswordInvisible = Utils.castView(view, R.id.cb_password_invisible, "field 'cbPasswordInvisible'", CheckBox.class);
    viewCbPasswordInvisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target is checked on entry and nulled right away, so a second unbind throws instead of
    // writing to a cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etPhone = null;
    target.etSmsCode = null;
    target.tvGetCode = null;
    target.etPassword = null;
    target.cbPasswordInvisible = null;
    target.tvRegister = null;
    target.tvLogin = null;
    target.tvNext = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.svContainer = null;

    // Each listener captured the constructor's final target, so removing the listeners is what
    // stops these views from keeping the activity reachable; nulling this.target alone would not.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewEtPhone.setOnClickListener(null);
    viewEtPhone = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewCbPasswordInvisible.setOnClickListener(null);
    viewCbPasswordInvisible = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
  }
}
