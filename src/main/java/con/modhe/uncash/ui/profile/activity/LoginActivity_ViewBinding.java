/*
 * Connects LoginActivity's fields and click handling to its inflated layout through ButterKnife's
 * helpers. The constructor finds each required view by id under the given root, casts it and
 * stores it on the activity. It gives six views a debouncing listener that calls onViewClicked and
 * keeps those six in its own fields. unbind reverses this once: it clears the activity's fields,
 * detaches the listeners and nulls the kept references, so the activity no longer holds its views.
 */
package con.modhe.uncash.ui.profile.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, and that null is what makes a
   * repeated unbind throw.
   */
  public LoginActivity target;

  /**
   * Plain View references to the clickable views, kept so unbind can clear their listeners
   * independently of the activity's fields.
   */
  public View viewIvBack;

  public View viewCbPasswordInvisible;

  public View viewTvRegister;

  public View viewTvForgetPassword;

  public View viewTvNext;

  public View viewTvGetCode;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with the quoted text naming the field and handler
    // in the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener lets only one of several rapid clicks through to onViewClicked,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without a click handler need only one combined lookup-and-cast call.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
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
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    viewTvForgetPassword = view;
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
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", CountDownButton.class);
    viewTvGetCode = view;
    // The get-code button gets the same listener, so requesting a code also goes through
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtAreaCode = Utils.findRequiredViewAsType(source, R.id.txt_area_code, "field 'txtAreaCode'", TextView.class);
    target.layoutLine3 = Utils.findRequiredViewAsType(source, R.id.layout_line3, "field 'layoutLine3'", LinearLayout.class);
    // The agreement checkbox and text are bound without listeners; taps on the text are handled by
    // the spans that LoginActivity sets on it.
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // After the first unbind target is null, so a repeated call fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the activity's references lets the views be collected independently of the
    // activity.
    target.ivBack = null;
    target.etPhone = null;
    target.etPassword = null;
    target.cbPasswordInvisible = null;
    target.tvRegister = null;
    target.tvForgetPassword = null;
    target.tvNext = null;
    target.svContainer = null;
    target.etSmsCode = null;
    target.tvGetCode = null;
    target.txtAreaCode = null;
    target.layoutLine3 = null;
    target.cbAgreement = null;
    target.tvAgreement = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewCbPasswordInvisible.setOnClickListener(null);
    viewCbPasswordInvisible = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
  }
}
