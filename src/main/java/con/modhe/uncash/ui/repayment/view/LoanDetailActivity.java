/*
 * Final confirmation step of a loan application. onCreate reads the SubmitOrder draft from
 * UserManager, shows its amounts, fees and stored card, then loadBankCard fetches the user's cards
 * and shows the first one instead. showBankcard writes the chosen card into both the disbursal and
 * the repayment fields of the draft. Tapping next runs postOrder, which requires the agreement
 * checkbox, saves the draft and posts all its fields to order/submitOrder; success opens
 * ApplySuccessActivity and closes this screen.
 */
package con.modhe.uncash.ui.repayment.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ApiCallback;

import com.zhouyou.http.exception.ApiException;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.SubmitOrder;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.data.model.repayment.Bankcard;
import con.modhe.uncash.ui.comm.WebActivity;
import con.modhe.uncash.utils.UserManager;
import con.modhe.uncash.utils.http.HttpManager;

import java.util.List;

/**
 * Confirmation of the loan in the submit-order draft: amounts, fees and the disbursal card. With
 * the agreement accepted, next submits the order.
 */
public class LoanDetailActivity extends BaseActivity {
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tb_tv_titile)
    public TextView tbTvTitile;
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
    @BindView(R.id.cb_agreement)
    public CheckBox cbAgreement;
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.txt_ifsccode)
    public TextView txtIfsccode;

    /**
     * The draft this screen reads and edits: showBankcard writes into it, postOrder saves and
     * sends it.
     */
    public SubmitOrder submitOrder;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoanDetailActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_detail);
        // Binding has to come before any use of the annotated view fields below.
        ButterKnife.bind(this);
        tbTvTitile.setText(R.string.loanDetailTitle);
        // Has to be assigned before showBankcard runs, since showBankcard writes into submitOrder.
        submitOrder = UserManager.getSubmitOrder(this);
        String unit = getString(R.string.unit);
        // Each amount is the unit string followed by the draft value unformatted, e.g. unit plus
        // 5000; the term is followed by the days string.
        txtLoanAmount.setText(unit + submitOrder.getApplyAmount());
        txtLoanTerm.setText(submitOrder.getLoanTerm() + getString(R.string.days));
        txtDisbursalAmount.setText(unit + submitOrder.getDisbursalAmount());
        txtRepaymentAmount.setText(unit + submitOrder.getRpaymentAmount());
        txtInterestFee.setText(unit + submitOrder.getInterestFee());
        txtProfessingFee.setText(unit + submitOrder.getProfessingFee());
        // Fills the card fields from the draft at once, so they are shown even if the card request
        // fails or returns no card; a null card is skipped.
        showBankcard(submitOrder.getBankcard());
        tvAgreement.setText(agreementText());
        // Without LinkMovementMethod the ClickableSpan set by addLink would not receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        loadBankCard();
    }

    /**
     * The agreement title inside the text opens the agreement page.
     */
    private SpannableString agreementText() {
        SpannableString spannableString = new SpannableString(getString(R.string.loan_agreement_text));
        addLink(spannableString, getString(R.string.loan_agreement), getString(R.string.LOAN_AGREEMENT_URL));
        return spannableString;
    }

    private void addLink(SpannableString text, String target, final String url) {
        int start = text.toString().indexOf(target);
        if (start < 0) {
            return;
        }
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(widget.getContext(), url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Colors the link with colorScanIDCard and removes the underline, replacing the
                // default link styling.
                ds.setColor(getResources().getColor(R.color.colorScanIDCard));
                ds.setUnderlineText(false);
            }
        }, start, start + target.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The card money is paid out to: the user's first bound card.
     */
    private void loadBankCard() {
        User user = getLoginUser();
        HttpManager.post("cust/bankCardList")
                .headers("token", user.getToken())
                .params("token", user.getToken())
                .params("userId", user.getUserId())
                .execute(new ApiCallback<List<Bankcard>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onSuccess(List<Bankcard> bankcards) {
                        // Only the first card is used; a null or empty list keeps the card already
                        // shown from the draft.
                        if (bankcards != null && !bankcards.isEmpty()) {
                            showBankcard(bankcards.get(0));
                        }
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

    private void showBankcard(Bankcard bankcard) {
        if (bankcard == null) {
            return;
        }
        // Falls back to the bank code when the name is empty, e.g. name "" and code "ABC" shows
        // "ABC".
        String bankName = TextUtils.isEmpty(bankcard.getBankName()) ? bankcard.getBankCode() : bankcard.getBankName();
        // The one card becomes both the disbursal and the repayment account; these edits stay in
        // memory until postOrder saves the draft.
        submitOrder.setBankcard(bankcard);
        submitOrder.setDisbursalBank(bankName);
        submitOrder.setDisbursalAccountNo(bankcard.getCardNo());
        submitOrder.setRepaymentBank(bankName);
        submitOrder.setRepaymentBankNo(bankcard.getCardNo());
        txtDisbursalBank.setText(bankName);
        txtDisbursalAccountNo.setText(bankcard.getCardNo());
        txtIfsccode.setText(bankcard.getIfscCode());
    }

    private void postOrder() {
        // With the agreement unchecked only a toast is shown; nothing is saved or sent.
        if (!cbAgreement.isChecked()) {
            showToast(R.string.loanAgreementRequired);
            return;
        }
        // Saved through UserManager before the request, so the saving happens whatever the
        // request's outcome.
        UserManager.saveSubmitOrder(this, submitOrder);
        User user = getLoginUser();
        // Every draft field is sent under exactly these parameter names, including rpaymentAmount
        // and professingFee as spelled.
        HttpManager.post("order/submitOrder")
                .headers("token", user.getToken())
                .params("token", user.getToken())
                .params("userId", user.getUserId())
                .params("productId", submitOrder.getProductId())
                .params("detailId", submitOrder.getDetailId())
                .params("applyAmount", submitOrder.getApplyAmount())
                .params("loanTerm", submitOrder.getLoanTerm())
                .params("loanPurpose", submitOrder.getLoanPurpose())
                .params("disbursalAmount", submitOrder.getDisbursalAmount())
                .params("professingFee", submitOrder.getProfessingFee())
                .params("interestFee", submitOrder.getInterestFee())
                .params("rpaymentAmount", submitOrder.getRpaymentAmount())
                .params("disbursalBank", submitOrder.getDisbursalBank())
                .params("disbursalAccountNo", submitOrder.getDisbursalAccountNo())
                .params("repaymentBank", submitOrder.getRepaymentBank())
                .params("repaymentBankNo", submitOrder.getRepaymentBankNo())
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    // The success screen goes back to the main screen, which loads the new order.
                    @Override
                    public void onSuccess(String order) {
                        ApplySuccessActivity.start(LoanDetailActivity.this);
                        // Finishing removes this screen, so going back from the success screen
                        // does not return to an order already submitted.
                        finish();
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
     * One handler serves both views, chosen by view id: back only closes the screen, next runs
     * postOrder.
     */
    @OnClick({R.id.img_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_next:
                postOrder();
                break;
        }
    }
}
