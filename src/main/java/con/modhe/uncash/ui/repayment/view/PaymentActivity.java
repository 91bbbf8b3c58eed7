/*
 * Shows the amounts of a CashBill before it is paid, either as a repayment or as an extension, and
 * passes the bill on to PayWayActivity when the next button is tapped. start stores the bill in
 * the Intent under the key "CashBill", and onCreate reads it back from that same key, so the two
 * must stay in step. onCreate first looks up views by hand in findViews and then lets ButterKnife
 * fill the annotated fields and install onViewClicked. The text-setting code that follows uses
 * fields from both sets. The bill is kept in cashBill so that the click handler can forward it.
 */
package con.modhe.uncash.ui.repayment.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.repayment.CashBill;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 还款/展期支付
 */
public class PaymentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The bill is read back with getSerializableExtra and cast, so it travels as a Serializable
     * extra under the key "CashBill".
     */
    public static void start(Context context, CashBill cashBill) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("CashBill", cashBill);
        context.startActivity(intent);
    }

    /**
     * These fields are filled only by findViews. They are not cleared by the unbind of
     * PaymentActivity_ViewBinding, which clears only the annotated fields.
     */
    public LinearLayout repayTypeLayout, extendsTypeLayout;
    public TextView repaymentAmountText, loanAmountText, interestFeeText, repaymentFeeText, extendsInterestFeeText, extendsFeeText, extendsTermText,
            updatedDueDateText;
    public TextView updateRepaymentAmountText;
    public ImageView imgBackView;
    public Button nextButton;
    public TextView toolbarTitle;

    /**
     * This stays null when the activity is started without a "CashBill" extra, and onViewClicked
     * passes it on as it is.
     */
    public CashBill cashBill;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // setContentView must run first, because findViews and ButterKnife.bind both look views up
        // in the content. bind roots its lookups at the window's decor view.
        findViews();
        ButterKnife.bind(this);
        // toolbarTitle comes from findViews, so this line needs findViews to have run. It does not
        // depend on bind.
        toolbarTitle.setText(R.string.paymentTitle);
        Serializable obj = getIntent().getSerializableExtra("CashBill");
        if (obj != null) {
            cashBill = (CashBill) obj;
            // Both sections are hidden here, and exactly one of them is made visible below, chosen
            // by the pay type. With no extra, neither line runs and both keep their layout
            // visibility.
            repayTypeLayout.setVisibility(View.GONE);
            extendsTypeLayout.setVisibility(View.GONE);
            // 待还款金额
            if (!TextUtils.isEmpty(cashBill.getRepayAmt())) {
                // txtRepaymentAmount is a ButterKnife field, so this needs bind to have run. For
                // "1500.00" the text is the unit string followed by "1500.00".
                txtRepaymentAmount.setText(getString(R.string.unit) + cashBill.getRepayAmt());
            }

            // Only the exact string "00" selects repayment. A null pay type or any other value,
            // such as "01", falls through to the extension branch.
            if ("00".equals(cashBill.getPayType())) {
                // ---------------------------------------------还款
                repayTypeLayout.setVisibility(View.VISIBLE);
                // loanAmount 借款金额
                if (!TextUtils.isEmpty(cashBill.getLoanAmount())) {
                    txtLoanAmount.setText(getString(R.string.unit) + cashBill.getLoanAmount());
                }
                // interest 借款利息
                if (!TextUtils.isEmpty(cashBill.getInterest())) {
                    txtInterestFee.setText(getString(R.string.unit) + cashBill.getInterest());
                }
                // lateFee 大于 0 时才显示
                layoutLateFee.setVisibility(View.GONE);
                // The row is hidden first and shown only for a positive amount.
                // BigDecimal.compareTo ignores scale, so "0.00" counts as zero and stays hidden,
                // while "12.50" is shown. A string that is not a number makes the BigDecimal
                // constructor throw NumberFormatException.
                if (!TextUtils.isEmpty(cashBill.getLateFee())) {
                    BigDecimal lateFee = new BigDecimal(cashBill.getLateFee());
                    if (lateFee.compareTo(BigDecimal.ZERO) > 0) {
                        layoutLateFee.setVisibility(View.VISIBLE);
                        txtLateFee.setText(getString(R.string.unit) + cashBill.getLateFee());
                    }
                }
                // deductionfee
                layoutDeductionFee.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(cashBill.getDeductionFee())) {
                    // The deduction row follows the same rule as the late fee: hidden unless the
                    // parsed amount is above zero.
                    BigDecimal deductionFee = new BigDecimal(cashBill.getDeductionFee());
                    if (deductionFee.compareTo(BigDecimal.ZERO) > 0) {
                        layoutDeductionFee.setVisibility(View.VISIBLE);
                        txtDeductionFee.setText(getString(R.string.unit) + cashBill.getDeductionFee());
                    }
                }
            } else { // ---------------------------------------------展期
                extendsTypeLayout.setVisibility(View.VISIBLE);
                // 还款利息
                if (!TextUtils.isEmpty(cashBill.getInterest())) {
                    extendsInterestFeeText.setText(getString(R.string.unit) + cashBill.getInterest());
                }
                // 还款手续费，大于 0 时才显示
                layoutERepaymentFee.setVisibility(View.GONE);
                // The extension's fee row is filled from the bill's late-fee value and follows the
                // same positive-only rule as the repayment branch.
                if (!TextUtils.isEmpty(cashBill.getLateFee())) {
                    BigDecimal repaymentFee = new BigDecimal(cashBill.getLateFee());
                    if (repaymentFee.compareTo(BigDecimal.ZERO) > 0) {
                        layoutERepaymentFee.setVisibility(View.VISIBLE);
                        repaymentFeeText.setText(getString(R.string.unit) + cashBill.getLateFee());
                    }
                }
                // deductionfee
                layoutEDeductionFee.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(cashBill.getDeductionFee())) {
                    // The same positive-only rule applies to the extension's deduction row, which
                    // uses the e_ views rather than the repayment ones.
                    BigDecimal deductionFee = new BigDecimal(cashBill.getDeductionFee());
                    if (deductionFee.compareTo(BigDecimal.ZERO) > 0) {
                        layoutEDeductionFee.setVisibility(View.VISIBLE);
                        txtEDeductionFee.setText(getString(R.string.unit) + cashBill.getDeductionFee());
                    }
                }
                // 展期后订单金额
                if (!TextUtils.isEmpty(cashBill.getAfterExtendOrderAmt())) {
                    extendsFeeText.setText(getString(R.string.unit) + cashBill.getAfterExtendOrderAmt());
                }
                // 展期天数
                if (!TextUtils.isEmpty(cashBill.getExtendDuration())) {
                    // A duration of "7" is shown as "7" followed directly by the days string, with
                    // no space added in between.
                    extendsTermText.setText(cashBill.getExtendDuration() + getString(R.string.days));
                }
                // 更新后还款日
                if (!TextUtils.isEmpty(cashBill.getExtendDate())) {
                    updatedDueDateText.setText(cashBill.getExtendDate());
                }
            }
        }
        // This call sits outside the null check, so it runs whether or not a bill was passed.
        uploadOperationSafely("6");
    }

    /**
     * 查找视图并设置下一步按钮的点击监听
     */
    private void findViews() {
        imgBackView = findViewById(R.id.img_back);
        toolbarTitle = findViewById(R.id.tb_tv_titile);

        repaymentAmountText = findViewById(R.id.txt_repayment_amount);
        loanAmountText = findViewById(R.id.txt_loan_amount);
        interestFeeText = findViewById(R.id.txt_interest_fee);

        repayTypeLayout = findViewById(R.id.layout_type_repay);
        extendsInterestFeeText = findViewById(R.id.txt_extends_interest_fee);
        repaymentFeeText = findViewById(R.id.txt_repayment_fee);
        extendsFeeText = findViewById(R.id.txt_extends_fee);
        extendsTermText = findViewById(R.id.txt_extends_term);
        updatedDueDateText = findViewById(R.id.txt_updated_due_date);
        updateRepaymentAmountText = findViewById(R.id.txt_update_repayment_amount);
        extendsTypeLayout = findViewById(R.id.layout_type_extends);
        nextButton = findViewById(R.id.tv_next);
        // Only the views used by the text code above are looked up here. Late-fee and deduction
        // rows are reached only through the ButterKnife fields.
        nextButton.setOnClickListener(this);
    }

    /**
     * 下一步点击
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * ButterKnife fills these from the same view ids that findViews already looked up,
     * so, for example, imgBack and imgBackView refer to the same view.
     */
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tb_tv_titile)
    public TextView tbTvTitile;
    @BindView(R.id.txt_repayment_amount)
    public TextView txtRepaymentAmount;
    @BindView(R.id.txt_loan_amount)
    public TextView txtLoanAmount;
    @BindView(R.id.txt_interest_fee)
    public TextView txtInterestFee;
    @BindView(R.id.tv_next)
    public Button tvNext;
    @BindView(R.id.txt_late_fee)
    public TextView txtLateFee;
    @BindView(R.id.layout_late_fee)
    public LinearLayout layoutLateFee;
    @BindView(R.id.layout_type_repay)
    public LinearLayout layoutTypeRepay;
    @BindView(R.id.txt_extends_interest_fee)
    public TextView txtExtendsInterestFee;
    @BindView(R.id.txt_repayment_fee)
    public TextView txtRepaymentFee;
    @BindView(R.id.txt_extends_fee)
    public TextView txtExtendsFee;
    @BindView(R.id.txt_extends_term)
    public TextView txtExtendsTerm;
    @BindView(R.id.txt_updated_due_date)
    public TextView txtUpdatedDueDate;
    @BindView(R.id.txt_update_repayment_amount)
    public TextView txtUpdateRepaymentAmount;
    @BindView(R.id.layout_type_extends)
    public LinearLayout layoutTypeExtends;
    @BindView(R.id.txt_left_name)
    public TextView txtLeftName;
    @BindView(R.id.tv_home)
    public TextView tvHome;
    @BindView(R.id.iv_setting)
    public ImageView ivSetting;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * The layout_e_ and txt_e_ views are touched only in the extension branch of onCreate. Their
     * counterparts without the e_ prefix are touched only in the repayment branch.
     */
    @BindView(R.id.layout_e_repayment_fee)
    public LinearLayout layoutERepaymentFee;
    @BindView(R.id.txt_deduction_Fee)
    public TextView txtDeductionFee;
    @BindView(R.id.layout_deduction_Fee)
    public LinearLayout layoutDeductionFee;
    @BindView(R.id.txt_e_deduction_Fee)
    public TextView txtEDeductionFee;
    @BindView(R.id.layout_e_deduction_Fee)
    public LinearLayout layoutEDeductionFee;


    /**
     * ButterKnife attaches this method to both ids through debounced listeners set up in
     * PaymentActivity_ViewBinding, and it branches on the tapped view's id.
     */
    @OnClick({R.id.img_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Closing here goes back to the previous screen without starting any payment.
                finish();
                break;
            case R.id.tv_next:
                // cashBill may be null here if the activity was started without the extra. It is
                // handed over unchanged.
                PayWayActivity.launchWithBill(this, cashBill);
                break;
            default:
                break;
        }
    }
}
