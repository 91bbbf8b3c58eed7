/*
 * Binds the two views of an AddressAdapter.ViewHolder from its row view and clears them again on
 * unbind. The constructor looks each view up by id and throws if one is missing or has the wrong
 * type. Unbind may be called only once, because it nulls the target first.
 */
package con.modhe.uncash.ui.comm.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AddressAdapter.ViewHolder target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rootLayout = null;
  }
}
