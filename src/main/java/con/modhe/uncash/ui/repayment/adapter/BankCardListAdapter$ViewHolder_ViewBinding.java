/*
 * Binds a card row holder of BankCardListAdapter to its item view. The constructor looks up five
 * required views by id, casts each to its field type and stores it in the holder. No listeners are
 * attached here, so unbind only nulls the five fields. The target reference serves as the bound
 * flag: unbind clears it first, and a second unbind throws IllegalStateException.
 */
package con.modhe.uncash.ui.repayment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import con.modhe.uncash.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class BankCardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BankCardListAdapter.ViewHolder target;

  @UiThread
  public BankCardListAdapter$ViewHolder_ViewBinding(BankCardListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent or the view has another type, naming the field
    // from the quoted text. Rows therefore work only with a layout that holds all five ids.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_type, "field 'cardType'");
    target.cardType = Utils.castView(view, R.id.card_type, "field 'cardType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber'");
    target.tvCardNumber = Utils.castView(view, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "field 'rlBankCard'");
    target.rlBankCard = Utils.castView(view, R.id.rl_bank_card, "field 'rlBankCard'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvBankName = null;
    target.cardType = null;
    target.tvCardNumber = null;
    target.rlBankCard = null;
  }
}
