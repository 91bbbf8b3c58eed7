/*
 * Connects RepaymentFragment to its inflated layout. The constructor looks up each view by id,
 * checks and casts its type, and writes it into the fragment's fields. It also gives the history
 * link and both buttons debouncing click listeners that forward to onViewClicked. The target and
 * those three clickable views are kept so that unbind can clear every field, detach the listeners,
 * and reject a second call.
 */
package con.modhe.uncash.ui.repayment.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import con.modhe.uncash.R;
import con.modhe.uncash.widget.MultiStateView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class RepaymentFragment_ViewBinding implements Unbinder {
  /**
   * This becomes null in unbind and also serves as the marker that the bindings have already been
   * cleared.
   */
  public RepaymentFragment target;

  /**
   * The three clickable views are held only so that unbind can remove their listeners.
   */
  public View viewHistoryOrder;

  public View viewRepayNow;

  public View viewExtendRepayment;

  @UiThread
  public RepaymentFragment_ViewBinding(final RepaymentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The description string names the field in that error.
    target.tbTvTitile = Utils.findRequiredViewAsType(source, R.id.tb_tv_titile, "field 'tbTvTitile'", TextView.class);
    // For views that also need a listener, the lookup and the cast are done as two steps, so that
    // the raw view can be kept and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_history_order, "field 'tvHistoryOrder' and method 'onViewClicked'");
    target.tvHistoryOrder = Utils.castView(view, R.id.tv_history_order, "field 'tvHistoryOrder'", TextView.class);
    viewHistoryOrder = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.txtRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.txt_repayment_amount, "field 'txtRepaymentAmount'", TextView.class);
    target.txtRepaymentDate = Utils.findRequiredViewAsType(source, R.id.txt_Repayment_Date, "field 'txtRepaymentDate'", TextView.class);
    target.txtOverDue = Utils.findRequiredViewAsType(source, R.id.txt_over_due, "field 'txtOverDue'", TextView.class);
    target.llFragmentOrder = Utils.findRequiredViewAsType(source, R.id.ll_fragment_order, "field 'llFragmentOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_repay_now, "field 'btnRepayNow' and method 'onViewClicked'");
    target.btnRepayNow = Utils.castView(view, R.id.btn_repay_now, "field 'btnRepayNow'", Button.class);
    viewRepayNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_extend_repayment, "field 'btnExtendRepayment' and method 'onViewClicked'");
    target.btnExtendRepayment = Utils.castView(view, R.id.btn_extend_repayment, "field 'btnExtendRepayment'", Button.class);
    viewExtendRepayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.layoutOverDue = Utils.findRequiredViewAsType(source, R.id.layout_over_due, "field 'layoutOverDue'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaymentFragment target = this.target;
    // A second unbind fails here instead of trying to detach listeners from views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTvTitile = null;
    target.tvHistoryOrder = null;
    target.rlTitleBar = null;
    target.txtRepaymentAmount = null;
    target.txtRepaymentDate = null;
    target.txtOverDue = null;
    target.llFragmentOrder = null;
    target.btnRepayNow = null;
    target.btnExtendRepayment = null;
    target.multiStateView = null;
    target.refreshLayout = null;
    target.layoutOverDue = null;

    // The listeners are removed so that the views no longer hold the fragment through the captured
    // target.
    viewHistoryOrder.setOnClickListener(null);
    viewHistoryOrder = null;
    viewRepayNow.setOnClickListener(null);
    viewRepayNow = null;
    viewExtendRepayment.setOnClickListener(null);
    viewExtendRepayment = null;
  }
}
