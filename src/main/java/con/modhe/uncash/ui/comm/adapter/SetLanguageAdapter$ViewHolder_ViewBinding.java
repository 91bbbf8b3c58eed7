/*
 * Binds the name text, check image and root layout of a SetLanguageAdapter.ViewHolder from its row
 * view, and throws at construction if any id is missing or has the wrong view type. Unbind nulls
 * the target before clearing the three fields, so a second call throws IllegalStateException
 * instead of running again.
 */
package con.modhe.uncash.ui.comm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SetLanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SetLanguageAdapter.ViewHolder target;

  @UiThread
  public SetLanguageAdapter$ViewHolder_ViewBinding(SetLanguageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLanguageName = Utils.findRequiredViewAsType(source, R.id.tv_language_name, "field 'tvLanguageName'", TextView.class);
    target.ivLanguage = Utils.findRequiredViewAsType(source, R.id.iv_language, "field 'ivLanguage'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLanguageAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLanguageName = null;
    target.ivLanguage = null;
    target.rootLayout = null;
  }
}
