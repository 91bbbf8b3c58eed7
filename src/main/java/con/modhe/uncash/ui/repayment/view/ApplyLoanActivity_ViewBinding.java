/*
 * Connects an ApplyLoanActivity to its layout. The constructor looks up nine required views by id
 * and casts each into the matching activity field. Four of them (back icon, loan term, loan
 * purpose and next) also get a debouncing click listener that forwards to the activity's
 * onViewClicked. Those four views are kept in this object's own fields so unbind can later detach
 * their listeners. unbind may succeed only once: it clears the activity's fields and the
 * listeners, and a second call throws.
 */
package con.modhe.uncash.ui.repayment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.BubbleSeekBar;

import con.modhe.uncash.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ApplyLoanActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a repeated unbind is detected by finding it
   * null.
   */
  public ApplyLoanActivity target;

  public View imgBackView;

  public View txtLoanTermView;

  public View txtLoanPurposeView;

  public View tvNextView;

  @UiThread
  public ApplyLoanActivity_ViewBinding(ApplyLoanActivity target) {
    // The window's decor view is the search root, so the activity must already have called
    // setContentView, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyLoanActivity_ViewBinding(final ApplyLoanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, rather than returning
    // null, so a layout change shows up immediately at bind time.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // A debouncing listener ignores a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", BubbleSeekBar.class);
    view = Utils.findRequiredView(source, R.id.txt_loan_term, "field 'txtLoanTerm' and method 'onViewClicked'");
    target.txtLoanTerm = Utils.castView(view, R.id.txt_loan_term, "field 'txtLoanTerm'", TextView.class);
    txtLoanTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_loan_purpose, "field 'txtLoanPurpose' and method 'onViewClicked'");
    target.txtLoanPurpose = Utils.castView(view, R.id.txt_loan_purpose, "field 'txtLoanPurpose'", TextView.class);
    txtLoanPurposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The amount, repayment and count views are display-only, so they are found and cast in one
    // call and get no listener.
    target.txtDisbursalAmount = Utils.findRequiredViewAsType(source, R.id.txt_disbursal_amount, "field 'txtDisbursalAmount'", TextView.class);
    target.txtRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.txt_repayment_amount, "field 'txtRepaymentAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtApplyCount = Utils.findRequiredViewAsType(source, R.id.txt_apply_count, "field 'txtApplyCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the lines below can still
    // reach it.
    ApplyLoanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tbTvTitile = null;
    target.seekBar = null;
    target.txtLoanTerm = null;
    target.txtLoanPurpose = null;
    target.txtDisbursalAmount = null;
    target.txtRepaymentAmount = null;
    target.tvNext = null;
    target.txtApplyCount = null;

    // The listeners are removed because each one captures the activity through target and would
    // otherwise keep it reachable from the view.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtLoanTermView.setOnClickListener(null);
    txtLoanTermView = null;
    txtLoanPurposeView.setOnClickListener(null);
    txtLoanPurposeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
