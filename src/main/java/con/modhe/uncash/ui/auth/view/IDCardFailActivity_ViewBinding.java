/*
 * Connects IDCardFailActivity's three view fields to its layout and gives the retry button and the
 * back arrow debouncing listeners that both call onViewClicked(). It keeps those two views so
 * unbind can detach the listeners, then clears the target and all fields.
 */
package con.modhe.uncash.ui.auth.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

public class IDCardFailActivity_ViewBinding implements Unbinder {
  public IDCardFailActivity target;

  /**
   * Both stored views exist only so unbind can remove their listeners.
   */
  public View againWarrantyBtnView;

  public View imgBackView;

  @UiThread
  public IDCardFailActivity_ViewBinding(IDCardFailActivity target) {
    // Searches from the window's decor view, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCardFailActivity_ViewBinding(final IDCardFailActivity target, View source) {
    this.target = target;

    View view;
    // The retry button is bound first; the lookup fails with this field and method text if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.loading_layout_againWarrantyBtn, "field 'loadingLayoutAgainWarrantyBtn' and method 'onViewClicked'");
    target.loadingLayoutAgainWarrantyBtn = Utils.castView(view, R.id.loading_layout_againWarrantyBtn, "field 'loadingLayoutAgainWarrantyBtn'", Button.class);
    againWarrantyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler, so which view was clicked is dropped.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The title is bound without a listener, so it is neither stored nor detached in unbind.
    target.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IDCardFailActivity target = this.target;
    // A null target means the bindings were already cleared, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayoutAgainWarrantyBtn = null;
    target.imgBack = null;
    target.tbTvTitile = null;

    againWarrantyBtnView.setOnClickListener(null);
    againWarrantyBtnView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
