/*
 * Binds ForgotPasswordActivity's views and click handlers to its layout with ButterKnife's
 * helpers, and releases them again. The constructor finds each view by id under the given root,
 * casts it to the field's type and stores it on the activity. Seven of those views also get a
 * debouncing click listener that forwards to the activity's onViewClicked, and are kept in this
 * object's own fields so unbind can detach them. unbind may run only once, after the constructor,
 * and empties both the activity's fields and the ones held here.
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

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; it is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  public ForgotPasswordActivity target;

  /**
   * Each view that has a click listener is also kept here as a plain View, so unbind can remove
   * its listener after the activity's typed fields are cleared.
   */
  public View viewIvBack;

  public View viewTvGetCode;

  public View viewCbPasswordInvisible;

  public View viewTvRegister;

  public View viewTvLogin;

  public View viewTvNext;

  public View viewCbAgreement;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Binds against the window's decor view, so ids are searched in the activity's whole view
    // tree; setContentView must already have run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the tree; the quoted text names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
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
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // Every click-wired view, the agreement checkbox included, shares the one onViewClicked entry
    // point, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.cb_agreement, "field 'cbAgreement' and method 'onViewClicked'");
    target.cbAgreement = Utils.castView(view, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    viewCbAgreement = view;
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
    ForgotPasswordActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of dereferencing
    // the view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from keeping the views alive after unbinding.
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
    target.svContainer = null;

    // Removing each listener also drops the anonymous class that captures the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewCbPasswordInvisible.setOnClickListener(null);
    viewCbPasswordInvisible = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewCbAgreement.setOnClickListener(null);
    viewCbAgreement = null;
  }
}
