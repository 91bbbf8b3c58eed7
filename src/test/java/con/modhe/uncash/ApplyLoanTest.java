/*
 * Walks the loan flow from the Loan tab through the amount, term and purpose choices to the
 * confirmation screen and the submitted order. openApply readies a logged-in user with identity
 * steps done and a card bound, so the apply button opens the apply screen. choose and openDetail
 * then fix the choices. Results are checked in the saved draft order, on the confirmation screen,
 * on the server through BankCardTest's server helper, and on the Loan tab.
 */
package con.modhe.uncash;

import android.text.Spanned;
import android.text.style.ClickableSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.List;
import java.util.Map;

import con.modhe.uncash.data.model.SubmitOrder;
import con.modhe.uncash.ui.comm.WebActivity;
import con.modhe.uncash.ui.main.LoanFragment;
import con.modhe.uncash.ui.main.MainActivity;
import con.modhe.uncash.ui.repayment.view.ApplyLoanActivity;
import con.modhe.uncash.ui.repayment.view.ApplySuccessActivity;
import con.modhe.uncash.ui.repayment.view.LoanDetailActivity;
import con.modhe.uncash.utils.UserManager;

import static con.modhe.uncash.BankCardTest.passIdentitySteps;
import static con.modhe.uncash.BankCardTest.pick;
import static con.modhe.uncash.BankCardTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 14 and 15: applying for a loan, then confirming and submitting the order. */
@RunWith(RobolectricTestRunner.class)
public class ApplyLoanTest extends AppTestSupport {

    @Test
    public void applyStoresChoicesInDraftAndOpensConfirmation() throws Exception {
        ApplyLoanActivity apply = openApply("9100000001");
        // Before a term is picked, the seek bar spans 1000 to 5000 and starts at its maximum.
        assertEquals(1000f, apply.seekBar.getMin(), 0f);
        assertEquals(5000f, apply.seekBar.getMax(), 0f);
        assertEquals("₹5000", apply.txtApplyCount.getText().toString());

        apply.seekBar.setProgress(3000);
        choose(apply, "14 days", "Education");
        assertEquals("₹3000", apply.txtApplyCount.getText().toString());
        // The shown figures agree with the draft below. Disbursal is amount minus processing fee,
        // 3000 − 300 = 2700.00, and repayment is amount plus interest, 3000 + 33.60 = 3033.60.
        assertEquals("₹2700.00", apply.txtDisbursalAmount.getText().toString());
        assertEquals("₹3033.60", apply.txtRepaymentAmount.getText().toString());
        apply.tvNext.performClick();
        settle();

        SubmitOrder draft = UserManager.getSubmitOrder(apply);
        // The draft stores amounts as two-decimal strings. The chosen term and purpose are stored
        // as codes ("D14", "02"), not as their labels.
        assertEquals("3000.00", draft.getApplyAmount());
        assertEquals("D14", draft.getDetailId());
        assertEquals("02", draft.getLoanPurpose());
        assertEquals("300.00", draft.getProfessingFee());
        assertEquals("33.60", draft.getInterestFee());
        assertTrue(follow(apply) instanceof LoanDetailActivity);
    }

    @Test
    public void confirmSubmitsOrderAndMainShowsIt() throws Exception {
        LoanDetailActivity detail = openDetail("9100000002");
        assertEquals("₹3000.00", detail.txtLoanAmount.getText().toString());
        assertEquals("₹300.00", detail.txtProfessingFee.getText().toString());
        // Bank, account number and IFSC code are the ones bound in openApply.
        assertEquals("HDFC Bank", detail.txtDisbursalBank.getText().toString());
        assertEquals("123456789012", detail.txtDisbursalAccountNo.getText().toString());
        assertEquals("HDFC0001234", detail.txtIfsccode.getText().toString());
        Spanned agreement = (Spanned) detail.tvAgreement.getText();
        agreement.getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(detail.tvAgreement);
        assertTrue(follow(detail) instanceof WebActivity);

        detail.cbAgreement.setChecked(true);
        detail.tvNext.performClick();
        settle();
        ApplySuccessActivity success = follow(detail);
        // Confirming must close the confirmation screen, so back navigation cannot submit the
        // order twice.
        assertTrue(detail.isFinishing());
        success.tvNext.performClick();
        MainActivity main = follow(success);
        LoanFragment loan = (LoanFragment) main.fragments[0];
        // The order id comes from anon/index and is then used to fetch the full order from
        // order/orderDetail.
        Map<String, Object> order = server("order/orderDetail", "orderId", (String) server("anon/index").get("orderId"));
        assertEquals("3000.00", order.get("loanAmount"));
        assertEquals("300.00", order.get("processingAmt"));
        assertEquals("123456789012", order.get("disbursalBankNo"));
        List<String> shown = visibleTexts(loan.getView());
        // The Loan tab shows the amount with a thousands separator and the order number, plus a
        // visible repay button.
        assertTrue(shown.contains("3,000.00"));
        assertTrue(shown.contains(order.get("orderNo")));
        assertTrue(loan.tvRepay.isShown());
    }

    @Test
    public void applyAndConfirmRefuseMissingChoicesAndKeepAmountInRange() throws Exception {
        ApplyLoanActivity apply = openApply("9100000003");
        apply.tvNext.performClick();
        settle();
        assertEquals(apply.getString(R.string.applyChooseTerm), lastToast());
        apply.txtLoanTerm.performClick();
        settle();
        pick("14 days");
        apply.tvNext.performClick();
        settle();
        assertEquals(apply.getString(R.string.applyChoosePurpose), lastToast());
        assertNull(follow(apply));

        // With 14 days chosen, 99999 is expected to show ₹10000 and 500 to show ₹2000. After
        // switching to 7 days, 7000 shows ₹5000.
        apply.seekBar.setProgress(99999);
        assertEquals("₹10000", apply.txtApplyCount.getText().toString());
        apply.seekBar.setProgress(500);
        assertEquals("₹2000", apply.txtApplyCount.getText().toString());
        apply.seekBar.setProgress(7000);
        choose(apply, "7 days", "Medical");
        assertEquals("₹5000", apply.txtApplyCount.getText().toString());

        apply.tvNext.performClick();
        settle();
        LoanDetailActivity detail = follow(apply);
        detail.tvNext.performClick();
        settle();
        assertEquals(detail.getString(R.string.loanAgreementRequired), lastToast());
        assertNull(follow(detail));
        // No orderId on anon/index means nothing was submitted.
        assertNull(server("anon/index").get("orderId"));
    }

    /** Logs in, passes the identity steps, binds a card and taps apply on the Loan tab. */
    private static ApplyLoanActivity openApply(String phone) throws Exception {
        // The card is added directly through the server helper rather than through the binding
        // screens, so only the apply flow is exercised here.
        MainActivity main = follow(login(phone));
        passIdentitySteps("Ravi Kumar");
        server("cust/addBankcard", "idName", "Ravi Kumar", "bankCode", "HDFC", "bankNo", "123456789012",
                "ifscCode", "HDFC0001234");
        ((LoanFragment) main.fragments[0]).tvNext.performClick();
        settle();
        return follow(main);
    }

    private static void choose(ApplyLoanActivity apply, String term, String purpose) {
        // Each picker is opened and settled before pick() is called with the option text, so the
        // choice list is on screen first.
        apply.txtLoanTerm.performClick();
        settle();
        pick(term);
        apply.txtLoanPurpose.performClick();
        settle();
        pick(purpose);
    }

    /**
     * Uses the same choices as the first test, so the confirmation screen shows 3000.00 and a
     * 300.00 fee.
     */
    private static LoanDetailActivity openDetail(String phone) throws Exception {
        ApplyLoanActivity apply = openApply(phone);
        apply.seekBar.setProgress(3000);
        choose(apply, "14 days", "Education");
        apply.tvNext.performClick();
        settle();
        return follow(apply);
    }
}
