/*
 * Binds a CreditAuthActivity to its layout: each required view is found by id under a root view,
 * cast to its field type and assigned to the activity. Four of them, the back button, the two
 * status rows and the next button, also get a debouncing click listener that calls the activity's
 * onViewClicked. The binding keeps references to those four views so unbind can clear the
 * activity's fields and remove the listeners, and it allows unbind exactly once.
 */
package con.modhe.uncash.ui.auth.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CreditAuthActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  public CreditAuthActivity target;

  /**
   * One reference per clickable view, kept so unbind can detach listeners independently of the
   * activity's fields.
   */
  public View imgBackView;

  public View llZhimaView;

  public View llOperatorView;

  public View tvNextView;

  @UiThread
  public CreditAuthActivity_ViewBinding(CreditAuthActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditAuthActivity_ViewBinding(final CreditAuthActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is missing or the view is not
    // the expected class.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Rapid repeat taps are collapsed into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The status labels and progress bars are only bound as fields; they receive no clicks.
    target.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    target.tvZhimaStatus = Utils.findRequiredViewAsType(source, R.id.tv_zhima_status, "field 'tvZhimaStatus'", TextView.class);
    target.pbZhima = Utils.findRequiredViewAsType(source, R.id.pb_zhima, "field 'pbZhima'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_zhima, "field 'llZhima' and method 'onViewClicked'");
    target.llZhima = Utils.castView(view, R.id.ll_zhima, "field 'llZhima'", LinearLayout.class);
    llZhimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOperatorStatus = Utils.findRequiredViewAsType(source, R.id.tv_operator_status, "field 'tvOperatorStatus'", TextView.class);
    target.pbAuthenticating = Utils.findRequiredViewAsType(source, R.id.pb_authenticating, "field 'pbAuthenticating'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_operator, "field 'llOperator' and method 'onViewClicked'");
    target.llOperator = Utils.castView(view, R.id.ll_operator, "field 'llOperator'", LinearLayout.class);
    llOperatorView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditAuthActivity target = this.target;
    // Calling unbind twice throws, since the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its view references; any later access to them sees
    // null.
    target.imgBack = null;
    target.tbTvTitile = null;
    target.tvZhimaStatus = null;
    target.pbZhima = null;
    target.llZhima = null;
    target.tvOperatorStatus = null;
    target.pbAuthenticating = null;
    target.llOperator = null;
    target.tvNext = null;

    // Each listener holds the activity it was created with, so removing it breaks the path from
    // the view back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llZhimaView.setOnClickListener(null);
    llZhimaView = null;
    llOperatorView.setOnClickListener(null);
    llOperatorView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
