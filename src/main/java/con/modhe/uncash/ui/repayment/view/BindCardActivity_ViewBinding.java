/*
 * Binds seven views of BindCardActivity: next button, back icon, title, full-name field, bank-name
 * text, and the IFSC and account-number MultiFunctionEditText fields, casting each to its field
 * type. The next button, back icon and bank-name text get debouncing listeners that call
 * onViewClicked. Those three views are kept here so unbind can detach the listeners. unbind clears
 * the activity's fields and the target, then removes the listeners, and it throws if the bindings
 * were already cleared.
 */
package con.modhe.uncash.ui.repayment.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import con.modhe.uncash.R;
import con.modhe.uncash.widget.MultiFunctionEditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class BindCardActivity_ViewBinding implements Unbinder {
  public BindCardActivity target;

  public View tvNextView;

  public View imgBackView;

  public View txtBankNameView;

  @UiThread
  public BindCardActivity_ViewBinding(BindCardActivity target) {
    // The decor view is used as the root, so setContentView must already have run in the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCardActivity_ViewBinding(final BindCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so a quick double
    // tap on next starts only one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.et_fullName, "field 'etFullName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_bankName, "field 'txtBankName' and method 'onViewClicked'");
    target.txtBankName = Utils.castView(view, R.id.txt_bankName, "field 'txtBankName'", TextView.class);
    txtBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two are cast to MultiFunctionEditText because the activity reads them through
    // getTextWithoutSpace.
    target.etIFSCCODE = Utils.findRequiredViewAsType(source, R.id.et_IFSCCODE, "field 'etIFSCCODE'", MultiFunctionEditText.class);
    target.etBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_bankAccount_number, "field 'etBankAccountNumber'", MultiFunctionEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCardActivity target = this.target;
    // A repeated unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.imgBack = null;
    target.tbTvTitile = null;
    target.etFullName = null;
    target.txtBankName = null;
    target.etIFSCCODE = null;
    target.etBankAccountNumber = null;

    // Removing the listeners releases their captured activity reference; the view fields are then
    // nulled as well.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtBankNameView.setOnClickListener(null);
    txtBankNameView = null;
  }
}
