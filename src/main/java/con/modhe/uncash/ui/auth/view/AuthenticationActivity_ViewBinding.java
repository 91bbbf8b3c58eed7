/*
 * Connects an AuthenticationActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's field. For the five clickable views (back, ID, personal
 * information, contacts and next), it also installs a debounced listener that forwards the click
 * to target.onViewClicked. unbind reverses this by clearing the activity's fields and removing
 * those listeners. The binding holds the target and the clickable views until unbind, which can
 * run only once: a second call throws.
 */
package con.modhe.uncash.ui.auth.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import con.modhe.uncash.R;
import con.modhe.uncash.widget.AuthProgressbar;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  public AuthenticationActivity target;

  public View imgBackView;

  public View llIdView;

  public View llPersonalInformationView;

  public View llContactsView;

  public View tvNextView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content set by
    // setContentView. The layout must already be set, or a required view is missing and the lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is absent. findRequiredView
    // fails rather than returning null.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept so unbind can still remove this listener after the activity's field has been cleared.
    imgBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has finished
    // dispatching, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are looked up and cast in one step. They get no listener, so no view is
    // stored for them.
    target.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_id, "field 'llId' and method 'onViewClicked'");
    target.llId = Utils.castView(view, R.id.ll_id, "field 'llId'", LinearLayout.class);
    llIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_information, "field 'llPersonalInformation' and method 'onViewClicked'");
    target.llPersonalInformation = Utils.castView(view, R.id.ll_personal_information, "field 'llPersonalInformation'", LinearLayout.class);
    llPersonalInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contacts, "field 'llContacts' and method 'onViewClicked'");
    target.llContacts = Utils.castView(view, R.id.ll_contacts, "field 'llContacts'", LinearLayout.class);
    llContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIdStatus = Utils.findRequiredViewAsType(source, R.id.tv_id_status, "field 'tvIdStatus'", TextView.class);
    target.tvPersonalInformation = Utils.findRequiredViewAsType(source, R.id.tv_personal_information, "field 'tvPersonalInformation'", TextView.class);
    target.tvContactsStatus = Utils.findRequiredViewAsType(source, R.id.tv_contacts_status, "field 'tvContactsStatus'", TextView.class);
    target.tvCompleteAuth = Utils.findRequiredViewAsType(source, R.id.tv_completeAuth, "field 'tvCompleteAuth'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", AuthProgressbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops holding the activity even if a later step fails.
    this.target = null;

    target.imgBack = null;
    target.tbTvTitile = null;
    target.llId = null;
    target.llPersonalInformation = null;
    target.llContacts = null;
    target.tvNext = null;
    target.tvIdStatus = null;
    target.tvPersonalInformation = null;
    target.tvContactsStatus = null;
    target.tvCompleteAuth = null;
    target.pbProgress = null;

    // Listeners are removed through the saved views, because the activity's fields above are
    // already null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llIdView.setOnClickListener(null);
    llIdView = null;
    llPersonalInformationView.setOnClickListener(null);
    llPersonalInformationView = null;
    llContactsView.setOnClickListener(null);
    llContactsView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
