/*
 * Shows the user's current repayment bill and starts the repay or extend payment flow. On each
 * load, loadIndex fetches the user's active order id and stores it in orderId, then chains into
 * loadBillDetail, which fills in the amount, due date and overdue days and shows the two action
 * buttons according to server flags. A button tap calls loadRepayDetail with a pay type code,
 * which tags the returned bill with orderId and that code and passes it to requestPayCode to open
 * either a payment-code screen or a payment-method screen. Because orderId is written only by a
 * successful index load, the later requests depend on that load having finished first.
 */
package con.modhe.uncash.ui.repayment.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ApiCallback;

import com.zhouyou.http.exception.ApiException;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.PayMent;
import con.modhe.uncash.data.model.loan.IndexModel;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.data.model.repayment.BillDetail;
import con.modhe.uncash.data.model.repayment.CashBill;
import con.modhe.uncash.utils.http.HttpManager;
import con.modhe.uncash.widget.MultiStateView;

import java.math.BigDecimal;

import app.ui.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding class fills the view fields when ButterKnife.bind runs in onCreateView, and its
 * unbind sets them back to null, so they are only usable between those two calls.
 */
public class RepaymentFragment extends BaseFragment {

    @BindView(R.id.tb_tv_titile)
    public TextView tbTvTitile;
    @BindView(R.id.tv_history_order)
    public TextView tvHistoryOrder;
    @BindView(R.id.rl_title_bar)
    public RelativeLayout rlTitleBar;
    @BindView(R.id.txt_repayment_amount)
    public TextView txtRepaymentAmount;
    @BindView(R.id.txt_Repayment_Date)
    public TextView txtRepaymentDate;
    @BindView(R.id.txt_over_due)
    public TextView txtOverDue;
    @BindView(R.id.ll_fragment_order)
    public LinearLayout llFragmentOrder;
    @BindView(R.id.btn_repay_now)
    public Button btnRepayNow;
    @BindView(R.id.btn_extend_repayment)
    public Button btnExtendRepayment;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.layout_over_due)
    public LinearLayout layoutOverDue;
    /**
     * In this class it is set only by loadIndex when the server returns a non-empty order id, so
     * it is null until the first such load. Every later request sends whatever the last successful
     * load stored.
     */
    public String orderId;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_repayment, container, false);
        // This must run before the listeners below are wired, because multiStateView and
        // refreshLayout are null until they are bound.
        ButterKnife.bind(this, view);

        // the error view holds the retry button
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadIndex();
            }
        });
        // A pull restarts the whole index-then-bill chain; each callback's onCompleted or onError
        // stops the spinner again.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadIndex();
            }
        });

        // Each time the view is created, the full chain runs once.
        loadIndex();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This reloads only when the fragment becomes visible again while attached and resumed;
        // hidden == true means it has just been hidden, so nothing is fetched.
        if (isAdded() && isResumed() && !hidden) {
            try {
                Log.d("okhttp", "==================onHiddenChanged======RepaymentFragment=========>>>>");
                loadIndex();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The token is sent both as a header and as a form parameter, along with userId and the fixed
     * appssid "01". The method assumes getUser() returns a user, since its token is read right
     * away with no null check.
     */
    private void loadIndex() {
        Log.d("okhttp", "------------------------2222222222222--------------------------------------------------------------");
        User user = getUser();
        HttpManager.post("https://app.service.example/api/app/anon/index")
                .headers("token", user.getToken())
                .params("token", user.getToken())
                .params("userId", user.getUserId())
                .params("appssid", "01")
                .execute(new ApiCallback<IndexModel>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The same progress dialog is shown by each request and closed in its
                        // onCompleted or onError.
                        showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgress();
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissProgress();
                        // The error state is the one whose layout holds the retry button wired in
                        // onCreateView.
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        showToast(e.getMessage());
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(IndexModel data) {
                        // A null body and an empty order id both end in the empty state, and in
                        // those cases no bill request is made.
                        if (data == null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            return ;
                        }

                        // For example, orderId "" gives the empty state, while any non-empty id is
                        // stored and triggers loadBillDetail.
                        if (!TextUtils.isEmpty(data.getOrderId())) {
                            orderId = data.getOrderId();
                            loadBillDetail();
                        } else {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        }
                    }
                });
    }

    /**
     * Both buttons are hidden first, so that after each load they reappear only if the new bill's
     * flags say so. Without this, a button allowed by an earlier bill would stay on screen.
     */
    private void loadBillDetail() {
        btnRepayNow.setVisibility(View.GONE);
        btnExtendRepayment.setVisibility(View.GONE);

        User user = getUser();
        HttpManager.post("https://app.service.example/api/app/order/billDetail")
                .headers("token", user.getToken())
                .params("token", user.getToken())
                .params("userId", user.getUserId())
                .params("orderId", orderId)
                .execute(new ApiCallback<BillDetail>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgress();
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        refreshLayout.setRefreshing(false);
                        dismissProgress();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        if (e != null) {
                            Log.d("okhttp", "" + e.getMessage());
                            showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(BillDetail bean) {
                        // The view starts empty and switches to content only when a repay amount
                        // is present; a null bean therefore leaves the empty state and the old
                        // texts unchanged.
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);

                        if (bean == null) return ;

                        if (!TextUtils.isEmpty(bean.getRepayAmt())) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            txtRepaymentAmount.setText(bean.getRepayAmt());
                        }

                        if (!TextUtils.isEmpty(bean.getRepaymentDate())) {
                            txtRepaymentDate.setText(bean.getRepaymentDate());
                        }

                        // layout_over_due 逾期
                        txtOverDue.setText("");
                        // The overdue row is cleared before the check so that an earlier overdue
                        // value does not linger on a bill that is no longer overdue.
                        layoutOverDue.setVisibility(View.INVISIBLE);
                        if (!TextUtils.isEmpty(bean.getOverDueDays())) {
                            try {
                                // Parsing with BigDecimal accepts values like "3" or "2.5". "3"
                                // shows the row with "3", while "0" or "-1" keep it hidden. A
                                // non-numeric value such as "n/a" throws NumberFormatException,
                                // which is caught below, so the row stays hidden.
                                BigDecimal days = new BigDecimal(bean.getOverDueDays());
                                if (days.compareTo(BigDecimal.ZERO) > 0) {
                                    layoutOverDue.setVisibility(View.VISIBLE);
                                    txtOverDue.setText(bean.getOverDueDays());
                                }

                            } catch (Exception ec) {
                                ec.printStackTrace();
                            }
                        }

                        //按钮
                        if ("1".equals(bean.getRepayFlag())) {
                            btnRepayNow.setVisibility(View.VISIBLE);
                        }

                        if ("1".equals(bean.getExtendFlag())) {
                            btnExtendRepayment.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    /**
     * The amount is prefixed with the R.string.unit text, for example unit + "500". Each view is
     * changed only when its value is non-empty, and bean must not be null.
     */
    private void showBillInfo(CashBill bean) {
        if (!TextUtils.isEmpty(bean.getRepayAmt())) {
            txtRepaymentAmount.setText(getString(R.string.unit) + bean.getRepayAmt());
        }
        if (!TextUtils.isEmpty(bean.getOverDueDays())) {
            txtRepaymentDate.setText(bean.getOverDueDays());
        }
    }

    /**
     * payTypeCode is sent as payType: "00" comes from repay-now and "01" from extend. With
     * loadType "LOAD_TYPE_FOR_NEXT" the bill goes on to requestPayCode; any other value only
     * refreshes the shown amount via showBillInfo.
     */
    private void loadRepayDetail(String payTypeCode, String loadType) {
        User user = getUser();
        HttpManager.post("https://app.service.example/api/app/order/repayDetail")
                .headers("token", user.getToken())
                .params("token", user.getToken())
                .params("userId", user.getUserId())
                .params("orderId", orderId)
                .params("payType", payTypeCode)
                .execute(new ApiCallback<CashBill>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgress();
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        refreshLayout.setRefreshing(false);
                        dismissProgress();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        if (e != null) {
                            Log.d("okhttp", "" + e.getMessage());
                            showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CashBill bean) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);

                        if (bean == null) return ;

                        if (TextUtils.isEmpty(bean.getRepayAmt())) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        } else {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                        // The order id is copied into the bill because requestPayCode reads it
                        // from the bill, not from the field.
                        bean.setOrderId(orderId);

                        // 下一步操作
                        if ("LOAD_TYPE_FOR_NEXT".equals(loadType)) {
                            // The pay type is stored on the bill for the same reason, so that
                            // requestPayCode sends the same code the user chose.
                            bean.setPayType(payTypeCode);
                            requestPayCode(bean);
                        } else {
                            showBillInfo(bean);
                        }
                    }
                });
    }

    /**
     * The order id, amount and pay type all come from cashBill, so loadRepayDetail must have
     * filled them in first. Only a response with a non-empty VA number opens PayDetailsActivity. A
     * failed request, a null body or an empty VA number all fall back to PaymentActivity with the
     * same bill. Unlike the other requests, this one does not touch the refresh spinner.
     */
    public void requestPayCode(final CashBill cashBill) {
        User user = getUser();
        HttpManager.post("https://app.service.example/api/app/order/getPayCode")
                .headers("token", user.getToken())
                .params("token", user.getToken())
                .params("userId", user.getUserId())
                .params("orderId", cashBill.getOrderId())
                .params("payAmount", cashBill.getRepayAmt())
                .params("payType", cashBill.getPayType())
                .execute(new ApiCallback<PayMent>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgress();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissProgress();
                        PaymentActivity.start(getActivity(), cashBill);
                    }

                    @Override
                    public void onSuccess(PayMent payMent) {
                        if (payMent == null || TextUtils.isEmpty(payMent.getVaNumber())) {
                            PaymentActivity.start(getActivity(), cashBill);
                            return;
                        }
                        PayDetailsActivity.launch(getActivity(), payMent);
                    }
                });
    }

    @OnClick({R.id.tv_history_order, R.id.btn_repay_now, R.id.btn_extend_repayment})
    public void onViewClicked(View view) {
        // The two payment buttons take the same path and differ only in the pay type code they
        // send.
        switch (view.getId()) {
            case R.id.tv_history_order:
                HistoryOrderActivity.start(getActivity());
                break;
            case R.id.btn_repay_now:
                loadRepayDetail("00", "LOAD_TYPE_FOR_NEXT");
                break;
            case R.id.btn_extend_repayment:
                loadRepayDetail("01", "LOAD_TYPE_FOR_NEXT");
                break;
        }
    }
}
