/*
 * Lets the user pick a repayment method for a bill, submits the payment and then opens its
 * details. onCreate reads an optional CashBill extra and shows its repay amount. It then sets up
 * an empty method grid and two tabs, and asks SubmitOrderHelper for the "paymentMethod" configs,
 * which fill the appConfigs list that backs the grid. The adapter's selected index decides which
 * config code is sent as payMethod when Next is tapped. When the response carries a VA number, the
 * chosen config's value is copied into the PayMent before PayDetailsActivity is launched with it.
 */
package con.modhe.uncash.ui.repayment.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.PayWayAdapter;

import app.ui.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ApiCallback;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zhouyou.http.exception.ApiException;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.PayMent;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.data.model.repayment.AppConfig;
import con.modhe.uncash.data.model.repayment.CashBill;
import con.modhe.uncash.utils.SubmitOrderHelper;
import con.modhe.uncash.utils.TabEntity;
import con.modhe.uncash.utils.http.HttpManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayWayActivity extends BaseActivity {
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tb_tv_titile)
    public TextView tbTvTitile;
    @BindView(R.id.layout_tab_com)
    public CommonTabLayout layoutTabCom;
    @BindView(R.id.grid_pay_way)
    public GridView gridPayWay;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.txt_transaction_amount)
    public TextView txtTransactionAmount;

    /**
     * The adapter receives this same list instance, so loadPaymentMethods refills it in place;
     * assigning a new list here would not reach the grid.
     */
    public List<AppConfig> appConfigs;

    public PayWayAdapter adapter;
    public SubmitOrderHelper orderHelper;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, PayWayActivity.class));
    }

    /**
     * Null when the screen was started through launch; in that case submitPayment stops with a
     * toast.
     */
    public CashBill cashBill;

    /**
     * The "CashBill" key must match the one onCreate reads.
     */
    public static void launchWithBill(Context context, CashBill cashBill) {
        Intent intent = new Intent(context, PayWayActivity.class);
        intent.putExtra("CashBill", cashBill);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payway);
        ButterKnife.bind(this);
        orderHelper = new SubmitOrderHelper(PayWayActivity.this);

        Serializable serialObj = getIntent().getSerializableExtra("CashBill");
        if (serialObj != null) {
            CashBill cashBill = (CashBill) serialObj;
            this.cashBill = cashBill;
            if (!TextUtils.isEmpty(cashBill.getRepayAmt())) {
                txtTransactionAmount.setText(cashBill.getRepayAmt());
            }
        }

        // Starts empty; the grid fills only when the config callback adds entries.
        appConfigs = new ArrayList<>();
        adapter = new PayWayAdapter(PayWayActivity.this, appConfigs);
        gridPayWay.setAdapter(adapter);
        gridPayWay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int idx, long id) {
                // The selection is kept only in the adapter; notifyDataSetChanged redraws the
                // cells so they reflect the new index.
                adapter.setSelectedIndex(idx);
                adapter.notifyDataSetChanged();
            }
        });

        // The adapter and list must exist before loadPaymentMethods, because its callback clears
        // the list and notifies the adapter.
        initTabs();
        loadPaymentMethods();
    }

    @OnClick({R.id.tv_next, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_next:
                submitPayment();
                break;
        }
    }

    private void submitPayment() {
        // Opened through launch(Context) there is no bill to pay.
        if (cashBill == null) {
            showToast(R.string.state_empty);
            return;
        }
        User user = getLoginUser();
        String paymentMethod = "";

        // Checks the index against the list size, so while no configs are loaded, payMethod is
        // sent as an empty string. With 3 configs and index 1, the second config's code is sent.
        if (appConfigs.size() > adapter.getSelectedIndex()) {
            paymentMethod = appConfigs.get(adapter.getSelectedIndex()).getCode();
        }

        // The token is sent both as a header and as a form parameter, and the amount and pay type
        // come straight from the bill.
        HttpManager.post("https://app.lender.example/api/app/order/payMent")
                .headers("token", user.getToken())
                .params("token", user.getToken())
                .params("userId", user.getUserId())
                .params("orderId", cashBill.getOrderId())
                .params("payAmount", cashBill.getRepayAmt())
                .params("payType", cashBill.getPayType())
                .params("payMethod", paymentMethod)
                .execute(new ApiCallback<PayMent>() {
                    // Progress is shown when the request starts and dismissed in onCompleted;
                    // onError dismisses it as well.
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
                    public void onSuccess(PayMent payment) {
                        // A null result ends the flow with no toast and no navigation.
                        if (payment == null) {
                            return;
                        }
                        // A non-empty VA number is treated as success: the main screen comes back
                        // with the payment details over it. Without it the user gets the server
                        // error toast.
                        if (!TextUtils.isEmpty(payment.getVaNumber())) {
                            // The same bounds check as in submitPayment, but the index is read
                            // when the response arrives, not when the request was sent.
                            if (appConfigs.size() > adapter.getSelectedIndex()) {
                                payment.setTransferObj(appConfigs.get(adapter.getSelectedIndex()).getValue());
                            }
                            openMainActivityLoggedIn();
                            PayDetailsActivity.launch(PayWayActivity.this, payment);
                        } else {
                            showToast(R.string.server_exception);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The exception's message is shown to the user as it is.
                        showToast(e.getMessage());
                        dismissProgress();
                    }
                });
    }

    private void selectTab(int idx) {

    }

    /**
     * Both tabs use the same pair of icons, one for the checked state and one for the unchecked
     * state; tab 0 is made current at the end.
     */
    private void initTabs() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("银行卡", R.mipmap.icon_tab_order_checked, R.mipmap.icon_tab_order));
        tabs.add(new TabEntity("便利店", R.mipmap.icon_tab_order_checked, R.mipmap.icon_tab_order));
        layoutTabCom.setTabData(tabs);

        // Only onTabReselect(pos) is handled, and it forwards the position to selectTab. onTabSelect(pos) does nothing.
        layoutTabCom.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int pos) {
            }

            @Override
            public void onTabReselect(int pos) {
                selectTab(pos);
            }
        });
        layoutTabCom.setCurrentTab(0);
    }

    private void loadPaymentMethods() {
        // Asks for the configs stored under the "paymentMethod" key. onCompleted is empty, so this
        // load shows no progress.
        orderHelper.getAppConfig("paymentMethod", false, new SubmitOrderHelper.AppConfigCallBack() {
            @Override
            public void onSuccess(List<AppConfig> appConfigs) {
                // Clearing before adding makes a repeated load replace the methods instead of
                // appending to them.
                PayWayActivity.this.appConfigs.clear();
                // A null result leaves the grid empty rather than failing.
                if (appConfigs != null) {
                    PayWayActivity.this.appConfigs.addAll(appConfigs);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}
