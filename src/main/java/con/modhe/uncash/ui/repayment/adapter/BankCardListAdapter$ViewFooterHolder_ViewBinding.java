/*
 * Binds the footer holder of BankCardListAdapter. The constructor finds the change-bank text view
 * in source, casts it and stores it in the holder. unbind clears that field and throws
 * IllegalStateException if called again.
 */
package con.modhe.uncash.ui.repayment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class BankCardListAdapter$ViewFooterHolder_ViewBinding implements Unbinder {
  public BankCardListAdapter.ViewFooterHolder target;

  @UiThread
  public BankCardListAdapter$ViewFooterHolder_ViewBinding(BankCardListAdapter.ViewFooterHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the footer layout lacks txt_change_bank or that view is not a TextView; the quoted
    // text names the field in the error.
    view = Utils.findRequiredView(source, R.id.txt_change_bank, "field 'txtChangeBank'");
    target.txtChangeBank = Utils.castView(view, R.id.txt_change_bank, "field 'txtChangeBank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardListAdapter.ViewFooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChangeBank = null;
  }
}
