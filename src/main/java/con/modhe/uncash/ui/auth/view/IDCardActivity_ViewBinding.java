/*
 * Connects IDCardActivity's view fields and click handler to its layout. The constructor finds
 * each required view under the source root, casts it into the matching activity field, and gives
 * the four clickable views listeners that all call onViewClicked(View). Those four views are also
 * kept here so that unbind can later detach their listeners and clear every field.
 */
package con.modhe.uncash.ui.auth.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

public class IDCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public IDCardActivity target;

  /**
   * Each stored View exists only so unbind can remove its click listener.
   */
  public View imgBackView;

  public View tvNextView;

  public View imgPanFontView;

  public View imgAadhaarFontView;

  @UiThread
  public IDCardActivity_ViewBinding(IDCardActivity target) {
    // Uses the window's decor view as the search root, so setContentView must run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCardActivity_ViewBinding(final IDCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error naming the field and method in this string when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // A debouncing listener drops a second click that arrives before the first one is handled, so
    // a double tap does not start two uploads or two camera sessions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title gets no click handler, so it needs no listener and no stored view.
    target.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pan_font, "field 'imgPanFont' and method 'onViewClicked'");
    target.imgPanFont = Utils.castView(view, R.id.img_pan_font, "field 'imgPanFont'", ImageView.class);
    imgPanFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_aadhaar_font, "field 'imgAadhaarFont' and method 'onViewClicked'");
    target.imgAadhaarFont = Utils.castView(view, R.id.img_aadhaar_font, "field 'imgAadhaarFont'", ImageView.class);
    imgAadhaarFontView = view;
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
    IDCardActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tbTvTitile = null;
    target.tvNext = null;
    target.imgPanFont = null;
    target.imgAadhaarFont = null;

    // Removing the listeners stops the views from holding the activity through their anonymous
    // listeners.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    imgPanFontView.setOnClickListener(null);
    imgPanFontView = null;
    imgAadhaarFontView.setOnClickListener(null);
    imgAadhaarFontView = null;
  }
}
