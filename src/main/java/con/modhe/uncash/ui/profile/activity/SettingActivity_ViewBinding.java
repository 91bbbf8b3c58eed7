/*
 * Binds SettingActivity's back icon and title text, and routes taps on four ids to onViewClicked
 * when ButterKnife.bind runs in onCreate. The change-password, logout and language rows have no
 * field on the activity, so they are looked up only to attach a listener, and they are kept here
 * so that unbind can remove it.
 */
package con.modhe.uncash.ui.profile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View viewImgBack;

  public View viewRlChangePassword;

  public View viewTvLogout;

  public View viewRlSetLanguage;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    // Looked up only for its click listener; the error text names only the method because no field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.rl_change_password, "method 'onViewClicked'");
    viewRlChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_language, "method 'onViewClicked'");
    viewRlSetLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tbTvTitile = null;

    // Each listener holds the constructor's final target, so it must be removed for these views to
    // stop keeping the activity reachable, even though this.target is already null.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRlChangePassword.setOnClickListener(null);
    viewRlChangePassword = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewRlSetLanguage.setOnClickListener(null);
    viewRlSetLanguage = null;
  }
}
