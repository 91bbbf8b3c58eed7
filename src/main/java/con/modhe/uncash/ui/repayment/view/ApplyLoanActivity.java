/*
 * Fetches the product and its terms from product/queryProduct, then lets the user pick a term and
 * a purpose from action sheets and an amount on the seek bar. Every amount change, whether from
 * the bar or from setRange, goes through setApplyAmount to showAmounts. showAmounts fills in the
 * fees only once a term has been chosen. goNext copies the product, term, purpose, amount and fees
 * into the SubmitOrder draft loaded in onCreate. It then saves the draft through UserManager and
 * opens LoanDetailActivity.
 */
package con.modhe.uncash.ui.repayment.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ApiCallback;

import com.xw.repo.BubbleSeekBar;
import com.zhouyou.http.exception.ApiException;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.SubmitOrder;
import con.modhe.uncash.data.model.profile.CashProduct;
import con.modhe.uncash.data.model.profile.Prodetail;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.data.model.repayment.AppConfig;
import con.modhe.uncash.utils.SubmitOrderHelper;
import con.modhe.uncash.utils.UserManager;
import con.modhe.uncash.utils.http.HttpManager;
import con.modhe.uncash.widget.actionSheet.ActionSheetHelper;
import con.modhe.uncash.widget.actionSheet.ActionSheetPlus;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Loan application: the amount on the seek bar within the chosen term's range, the term and the
 * purpose; the fees follow from the term's rates. Next stores the choice in the submit-order draft
 * and opens the confirmation.
 */
public class ApplyLoanActivity extends BaseActivity {
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tb_tv_titile)
    public TextView tbTvTitile;
    @BindView(R.id.seek_bar)
    public BubbleSeekBar seekBar;
    @BindView(R.id.txt_loan_term)
    public TextView txtLoanTerm;
    @BindView(R.id.txt_loan_purpose)
    public TextView txtLoanPurpose;
    @BindView(R.id.txt_disbursal_amount)
    public TextView txtDisbursalAmount;
    @BindView(R.id.txt_repayment_amount)
    public TextView txtRepaymentAmount;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.txt_apply_count)
    public TextView txtApplyCount;

    public SubmitOrderHelper submitOrderHelper;
    public ActionSheetHelper actionSheetHelper;
    public SubmitOrder submitOrder;
    /**
     * Stays null until product/queryProduct returns a non-empty term list. While it is null,
     * tapping the term field reloads the product instead of opening the list.
     */
    public CashProduct cashProduct;
    /**
     * The chosen term, null until one is picked; the seek bar shows the first term's range before.
     */
    public Prodetail prodetail;
    /**
     * Stays null until the user picks a purpose; goNext refuses to continue without one.
     */
    public AppConfig loanPurpose;
    /**
     * The amount in whole units, 0 before the first setRange. setRange keeps it only when it lies
     * within the new term's range.
     */
    public int applyAmount;
    /**
     * The two fees stay null until showAmounts runs with a chosen term. Picking a term always runs
     * showAmounts through setRange, so the fees are set whenever prodetail is not null.
     */
    public BigDecimal processingFee;
    public BigDecimal interestFee;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ApplyLoanActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_loan);
        ButterKnife.bind(this);
        tbTvTitile.setText(R.string.applyLoanTitle);
        submitOrderHelper = new SubmitOrderHelper(this);
        actionSheetHelper = new ActionSheetHelper(this);
        // The saved draft is read once here and updated in place by goNext.
        submitOrder = UserManager.getSubmitOrder(this);
        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Each progress value the bar reports becomes the new amount, and the fee texts
                // are recomputed from it.
                setApplyAmount(progress);
            }
        });
        loadProduct();
    }

    private void loadProduct() {
        User user = getLoginUser();
        HttpManager.post("product/queryProduct")
                .headers("token", user.getToken())
                .params("token", user.getToken())
                .params("userId", user.getUserId())
                .execute(new ApiCallback<CashProduct>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onSuccess(CashProduct product) {
                        // A missing or empty term list is treated as a server error. cashProduct
                        // stays null, so the next tap on the term field loads the product again.
                        if (product == null || product.getProdetailList() == null
                                || product.getProdetailList().isEmpty()) {
                            showToast(R.string.server_exception);
                            return;
                        }
                        cashProduct = product;
                        // The first term only sets the bar's range. prodetail stays null, so the
                        // fee texts stay empty until a term is picked.
                        setRange(product.getProdetailList().get(0));
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissProgress();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgress();
                    }
                });
    }

    /**
     * Puts the seek bar on the term's amount range, keeping the current amount when it fits and
     * starting at the maximum otherwise.
     */
    private void setRange(Prodetail detail) {
        float min = detail.getMinCreditAmount().floatValue();
        float max = detail.getMaxCreditAmount().floatValue();
        // Example: with applyAmount 0 and a range of 1000 to 5000, the bar starts at 5000. Moving
        // to a term with a range of 2000 to 4000 keeps 3000 if that is the current amount. A range
        // of 500 to 2000 resets it to 2000.
        float progress = (applyAmount >= min && applyAmount <= max) ? applyAmount : max;
        seekBar.getConfigBuilder().min(min).max(max).progress(progress).build();
        // The cast drops any fraction from a non-whole maximum; for example, 5000.5 becomes 5000.
        setApplyAmount((int) progress);
    }

    private void setApplyAmount(int amount) {
        applyAmount = amount;
        txtApplyCount.setText(getString(R.string.unit) + amount);
        showAmounts();
    }

    /**
     * Processing fee = amount x service rate, taken from the disbursal; interest = amount x daily
     * rate x days, added to the repayment. Both rounded to 2 places, half up.
     */
    private void showAmounts() {
        if (prodetail == null) {
            txtDisbursalAmount.setText("");
            txtRepaymentAmount.setText("");
            return;
        }
        // Rates are multiplied exactly as the server gives them, so they act as fractions.
        // Example: amount 5000, service rate 0.1, interest rate 0.001 and 7 days give a fee of
        // 500.00 and interest of 35.00. The disbursal is then 4500.00 and the repayment 5035.00.
        BigDecimal amount = new BigDecimal(applyAmount);
        processingFee = amount.multiply(rate(prodetail.getServiceRate())).setScale(2, RoundingMode.HALF_UP);
        interestFee = amount.multiply(rate(prodetail.getInterestRate()))
                .multiply(new BigDecimal(days(prodetail))).setScale(2, RoundingMode.HALF_UP);
        txtDisbursalAmount.setText(getString(R.string.unit) + amount.subtract(processingFee).setScale(2).toPlainString());
        txtRepaymentAmount.setText(getString(R.string.unit) + amount.add(interestFee).setScale(2).toPlainString());
    }

    /**
     * A null or unparseable rate becomes zero, so the matching fee shows as 0.00 instead of
     * throwing.
     */
    private static BigDecimal rate(String value) {
        try {
            return new BigDecimal(value);
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * A duration that is not a whole number becomes 0 days, which makes the interest 0.00.
     */
    private static int days(Prodetail detail) {
        try {
            return Integer.parseInt(detail.getDuration());
        } catch (Exception e) {
            return 0;
        }
    }

    private void showTermList() {
        if (cashProduct == null) {
            // When the product is not loaded yet, the tap only starts the load; the user has to
            // tap again to see the terms.
            loadProduct();
            return;
        }
        final List<Prodetail> details = cashProduct.getProdetailList();
        List<String> terms = new ArrayList<>();
        for (Prodetail detail : details) {
            terms.add(detail.getDuration() + getString(R.string.days));
        }
        actionSheetHelper.showActionSheetList(terms, new ActionSheetHelper.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheetPlus actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheetPlus actionSheet, View clickedView, int pos) {
                // The picked term becomes prodetail, and setRange then moves the bar into its
                // range and fills in the fees.
                prodetail = details.get(pos);
                txtLoanTerm.setText(prodetail.getDuration() + getString(R.string.days));
                setRange(prodetail);
            }
        });
    }

    private void showPurposeList() {
        submitOrderHelper.getAppConfig("loanPurpose", true, new SubmitOrderHelper.AppConfigCallBack() {
            @Override
            public void onSuccess(final List<AppConfig> appConfigs) {
                final List<AppConfig> purposes = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (AppConfig appConfig : appConfigs) {
                    // Entries with an empty value are skipped. purposes and names are filled in
                    // step, so the picked position indexes both lists.
                    if (!TextUtils.isEmpty(appConfig.getValue())) {
                        purposes.add(appConfig);
                        names.add(appConfig.getValue());
                    }
                }
                actionSheetHelper.showActionSheetList(names, new ActionSheetHelper.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheetPlus actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheetPlus actionSheet, View clickedView, int pos) {
                        loanPurpose = purposes.get(pos);
                        txtLoanPurpose.setText(loanPurpose.getValue());
                    }
                });
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void goNext() {
        // A term and a purpose are required. The amount needs no check here, because setRange
        // always keeps it inside the term's range.
        if (prodetail == null) {
            showToast(R.string.applyChooseTerm);
            return;
        }
        if (loanPurpose == null) {
            showToast(R.string.applyChoosePurpose);
            return;
        }
        // setScale(2) gives the whole amount two decimal places; for example, 5000 is stored as
        // "5000.00".
        BigDecimal amount = new BigDecimal(applyAmount).setScale(2);
        submitOrder.setProduct(cashProduct);
        submitOrder.setProductId(cashProduct.getProductId());
        submitOrder.setProdetail(prodetail);
        submitOrder.setDetailId(prodetail.getDetailId());
        submitOrder.setLoanTerm(prodetail.getDuration());
        submitOrder.setLoanPurpose(loanPurpose.getCode());
        submitOrder.setApplyAmount(amount.toPlainString());
        submitOrder.setProfessingFee(processingFee.toPlainString());
        submitOrder.setInterestFee(interestFee.toPlainString());
        // The disbursal and repayment amounts use the same formulas as the on-screen texts, so the
        // stored values match what the user saw.
        submitOrder.setDisbursalAmount(amount.subtract(processingFee).toPlainString());
        submitOrder.setRpaymentAmount(amount.add(interestFee).toPlainString());
        UserManager.saveSubmitOrder(this, submitOrder);
        LoanDetailActivity.start(this);
    }

    @OnClick({R.id.img_back, R.id.txt_loan_term, R.id.txt_loan_purpose, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_loan_term:
                showTermList();
                break;
            case R.id.txt_loan_purpose:
                showPurposeList();
                break;
            case R.id.tv_next:
                goNext();
                break;
        }
    }
}
