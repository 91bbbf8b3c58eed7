/*
 * Shows the details of one loan order. start passes the order id in the intent; onCreate binds the
 * views, reads that id and posts it with the logged-in user's token and user id; the response is
 * then written onto the screen by applyDetail. Fee, repayment-amount and overdue rows start hidden
 * and appear only when the server value parses as a number above zero, while plain text fields are
 * set only when non-empty. orderDetail stays null until a response arrives, and the extension row
 * opens ExtendedRepaymentActivity only after that.
 */
package con.modhe.uncash.ui.repayment.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ApiCallback;

import com.zhouyou.http.exception.ApiException;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.data.model.repayment.OrderDetail;
import con.modhe.uncash.utils.http.HttpManager;

import request.HttpRequest;

import java.math.BigDecimal;

/**
 * 類別:點貸款詳細後跳轉的頁面<br>
 * 功能:顯示詳細借款狀況
 */
public class OrderDetailActivity extends BaseActivity {


    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tb_tv_titile)
    public TextView tbTvTitile;
    @BindView(R.id.txt_left_name)
    public TextView txtLeftName;
    @BindView(R.id.tv_home)
    public TextView tvHome;
    @BindView(R.id.iv_setting)
    public ImageView ivSetting;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.txt_loan_amount)
    public TextView txtLoanAmount;
    @BindView(R.id.txt_loan_term)
    public TextView txtLoanTerm;
    @BindView(R.id.txt_disbursal_amount)
    public TextView txtDisbursalAmount;
    @BindView(R.id.txt_repayment_amount)
    public TextView txtRepaymentAmount;
    @BindView(R.id.txt_interest_fee)
    public TextView txtInterestFee;
    @BindView(R.id.txt_professing_fee)
    public TextView txtProfessingFee;
    @BindView(R.id.txt_disbursal_bank)
    public TextView txtDisbursalBank;
    @BindView(R.id.txt_disbursal_account_no)
    public TextView txtDisbursalAccountNo;
    @BindView(R.id.txt_extendsTimes)
    public TextView txtExtendsTimes;
    @BindView(R.id.txt_lateRepayment_fee)
    public TextView txtLateRepaymentFee;
    @BindView(R.id.txt_application_date)
    public TextView txtApplicationDate;
    @BindView(R.id.txt_disbursal_date)
    public TextView txtDisbursalDate;
    @BindView(R.id.txt_repayment_date)
    public TextView txtRepaymentDate;
    @BindView(R.id.txt_loan_agreement)
    public TextView txtLoanAgreement;
    @BindView(R.id.layout_extendsTimes)
    public LinearLayout layoutExtendsTimes;
    @BindView(R.id.layout_interest_fee)
    public LinearLayout layoutInterestFee;
    @BindView(R.id.layout_professing_fee)
    public LinearLayout layoutProfessingFee;
    @BindView(R.id.layout_lateRepayment_fee)
    public LinearLayout layoutLateRepaymentFee;
    @BindView(R.id.layout_repayment_amount)
    public LinearLayout layoutRepaymentAmount;
    @BindView(R.id.layout_repayment_date)
    public LinearLayout layoutRepaymentDate;
    @BindView(R.id.txt_overdue_days)
    public TextView txtOverdueDays;
    @BindView(R.id.layout_overdue_days)
    public LinearLayout layoutOverdueDays;

    /**
     * Holds the last applied response; it is null until loadOrderDetail succeeds, and
     * onViewClicked uses it as the sign that the order has loaded.
     */
    public OrderDetail orderDetail;


    /**
     * Opens the order detail screen for the given order id.
     */
    public static void start(Context context, String orderId) {
        // The id travels under the "id" extra, the same key onCreate reads back.
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }


    /**
     * Handles the back button and the extension row.
     */
    @OnClick({R.id.img_back, R.id.layout_extendsTimes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                //返回上一頁
                finish();
                break;
            case R.id.layout_extendsTimes:
                if (orderDetail != null) {
                    // Passes the orderId field rather than data from orderDetail; the null check
                    // only blocks taps made before the details have arrived.
                    ExtendedRepaymentActivity.start(this, orderId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // Binding must follow setContentView, since ButterKnife searches the inflated layout and
        // throws if a bound id is missing.
        ButterKnife.bind(this);

        tbTvTitile.setText(R.string.orderDetailTitle);

        // orderId must be set before loadOrderDetail, which sends it as a request parameter; a
        // missing extra leaves it null.
        orderId = getIntent().getStringExtra("id");

        loadOrderDetail();

    }

    private void loadOrderDetail() {
        // The same token is sent both as a header and as a form parameter.
        User user = getLoginUser();

        HttpRequest httpRequest = HttpManager.post("https://app.example/api/app/order/orderDetail")
                .headers("token", user.getToken())
                .params("token", user.getToken())
                .params("userId", user.getUserId())
                .params("orderId", orderId);

        httpRequest.execute(new ApiCallback<OrderDetail>() {
            @Override
            public void onSuccess(OrderDetail result) {
                // A null body leaves the screen and orderDetail unchanged, so the extension row
                // keeps ignoring taps.
                if (result == null) {
                    return;
                }
                // Any exception from applyDetail, such as NumberFormatException from a non-numeric
                // amount, is only printed. Fields set before the failure stay on screen, and later
                // ones keep their layout defaults.
                try {
                    applyDetail(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissProgress();
            }

            @Override
            public void onError(ApiException e) {
                dismissProgress();
                if (e != null) {
                    // Appending "" turns a null message into the text null before it is logged.
                    Log.d("okhttp", e.getMessage() + "");
                    showToast(e.getMessage());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgress();
            }
        });
    }

    private void applyDetail(OrderDetail result) {
        // Assigned before any parsing, so orderDetail is set and the extension row works even if a
        // later BigDecimal conversion throws.
        this.orderDetail = result;
        // These rows are hidden up front so a row shown for an earlier response does not stay
        // visible when the new value is empty or zero.
        layoutInterestFee.setVisibility(View.GONE);
        layoutLateRepaymentFee.setVisibility(View.GONE);
        layoutProfessingFee.setVisibility(View.GONE);
        layoutRepaymentAmount.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(result.getLoanAmount())) {
            txtLoanAmount.setText(getString(R.string.unit) + result.getLoanAmount());
        }
        if (!TextUtils.isEmpty(result.getApplyDuration())) {
            // The term is shown as the raw duration followed by the days string, for example 14
            // plus that suffix.
            txtLoanTerm.setText(result.getApplyDuration() + getString(R.string.days));
        }
        // The row shows only for a positive amount: "150.00" compares above ZERO and shows as the
        // unit string followed by 150.00, while "0" or "0.00" compares equal and the row stays
        // hidden.
        if(!TextUtils.isEmpty(result.getRepaymentAmount())
                && new BigDecimal(result.getRepaymentAmount()).compareTo(BigDecimal.ZERO) > 0) {
            layoutRepaymentAmount.setVisibility(View.VISIBLE);
            txtRepaymentAmount.setText(getString(R.string.unit) + result.getRepaymentAmount());
        }
        if (!TextUtils.isEmpty(result.getPaymentAmt())) {
            txtDisbursalAmount.setText(getString(R.string.unit) + result.getPaymentAmt());
        }
        if(!TextUtils.isEmpty(result.getInterestFee())
                && new BigDecimal(result.getInterestFee()).compareTo(BigDecimal.ZERO) > 0) {
            layoutInterestFee.setVisibility(View.VISIBLE);
            txtInterestFee.setText(getString(R.string.unit) + result.getInterestFee());
        }
        if(!TextUtils.isEmpty(result.getLateRepaymentFee())
                && new BigDecimal(result.getLateRepaymentFee()).compareTo(BigDecimal.ZERO) > 0) {
            layoutLateRepaymentFee.setVisibility(View.VISIBLE);
            txtLateRepaymentFee.setText(getString(R.string.unit) + result.getLateRepaymentFee());
        }
        if (!TextUtils.isEmpty(result.getProcessingAmt())
                && new BigDecimal(result.getProcessingAmt()).compareTo(BigDecimal.ZERO) > 0) {
            layoutProfessingFee.setVisibility(View.VISIBLE);
            txtProfessingFee.setText(getString(R.string.unit) + result.getProcessingAmt());
        }
        if (!TextUtils.isEmpty(result.getExtendsTimes())) {
            txtExtendsTimes.setText(result.getExtendsTimes());
        }
        if (!TextUtils.isEmpty(result.getApplicationDate())) {
            txtApplicationDate.setText(result.getApplicationDate());
        }
        if (!TextUtils.isEmpty(result.getDisbursalBank())) {
            txtDisbursalBank.setText(result.getDisbursalBank());
        }
        if (!TextUtils.isEmpty(result.getDisbursalBankNo())) {
            txtDisbursalAccountNo.setText(result.getDisbursalBankNo());
        }
        layoutOverdueDays.setVisibility(View.GONE);
        // Days are parsed as a decimal, so "3" shows the row with 3 and "0" leaves it hidden.
        if (!TextUtils.isEmpty(result.getOverdueDays())
                && new BigDecimal(result.getOverdueDays()).compareTo(BigDecimal.ZERO)>0) {
            layoutOverdueDays.setVisibility(View.VISIBLE);
            txtOverdueDays.setText(result.getOverdueDays());
        }
        layoutRepaymentDate.setVisibility(View.GONE);
        // Unlike the amounts, the repayment date is not parsed; any non-empty text shows the row.
        if (!TextUtils.isEmpty(result.getRepaymentDate())) {
            layoutRepaymentDate.setVisibility(View.VISIBLE);
            txtRepaymentDate.setText(result.getRepaymentDate());
        }
    }

    /**
     * Read from the intent in onCreate and reused for both the detail request and the extension
     * screen.
     */
    public String orderId;

}
