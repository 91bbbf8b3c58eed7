/*
 * Exercises the repayment payment flow against the test server. It covers choosing a pay method,
 * the virtual account (VA) the server issues, the bank reporting a VA paid, the payment screen's
 * breakdown for a repay bill versus an extension bill, copying the VA from the details screen, and
 * the success screen. Most tests log in with their own phone number and open an order through
 * RepaymentTest's HTTP helpers, then follow the screens the taps start and compare their text with
 * that order's amounts.
 */
package con.modhe.uncash;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import con.modhe.uncash.ui.main.LoanFragment;
import con.modhe.uncash.ui.main.MainActivity;
import con.modhe.uncash.ui.profile.activity.LoginActivity;
import con.modhe.uncash.ui.repayment.view.HistoryOrderActivity;
import con.modhe.uncash.ui.repayment.view.PayDetailsActivity;
import con.modhe.uncash.ui.repayment.view.PayWayActivity;
import con.modhe.uncash.ui.repayment.view.PaymentActivity;
import con.modhe.uncash.ui.repayment.view.PaymentSuccessActivity;
import con.modhe.uncash.ui.repayment.view.RepaymentFragment;

import static con.modhe.uncash.RepaymentTest.openOrder;
import static con.modhe.uncash.RepaymentTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 18: pay by VA, the bank's settlement, payment details and payment success. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends AppTestSupport {

    @Test
    public void payChoosesAMethodAndTheLoanTabShowsTheIssuedVa() throws Exception {
        LoginActivity login = login("9810000001");
        String orderId = openOrder(login);
        MainActivity main = follow(login);
        RepaymentFragment tab = (RepaymentFragment) main.fragments[1];
        tab.btnRepayNow.performClick();
        settle();
        PaymentActivity payment = follow(main);
        // The repay tap is expected to record an operation on the server; only the newest entry is
        // checked, and it must carry optType 6.
        List<Map<String, String>> ops = server.operations();
        assertEquals("6", ops.get(ops.size() - 1).get("optType"));
        // Launched directly with no bill passed along, so tapping next has nothing to pay and only
        // toasts the empty-state text.
        PayWayActivity.launch(payment);
        PayWayActivity noBill = follow(payment);
        noBill.tvNext.performClick();
        settle();
        assertEquals(noBill.getString(R.string.state_empty), lastToast());

        payment.tvNext.performClick();
        PayWayActivity payWay = follow(payment);
        // The grid has three methods and the tab layout two tabs; the first method starts
        // selected, and clicking position 1 moves the selection to the second.
        assertEquals(3, payWay.gridPayWay.getCount());
        assertEquals(2, payWay.layoutTabCom.getTabCount());
        assertEquals(0, payWay.adapter.getSelectedIndex());
        payWay.gridPayWay.performItemClick(null, 1, 1);
        assertEquals(1, payWay.adapter.getSelectedIndex());

        payWay.tvNext.performClick();
        settle();
        // Next starts two screens from the pay-way screen, the details of the issued VA and the
        // main screen, and both are picked up in order.
        PayDetailsActivity details = follow(payWay);
        MainActivity back = follow(payWay);
        // Asking the server again for the repay pay code (payType 00) must return the same VA the
        // screens show, so the number is read back rather than written into the test.
        String va = post(login, "order/getPayCode", "orderId", orderId, "payType", "00").get("vaNumber").getAsString();
        assertEquals(va, details.txtTransactionCode.getText().toString());
        assertEquals("YES Bank Virtual Account", details.txtTransferObject.getText().toString());
        LoanFragment loan = (LoanFragment) back.fragments[0];
        assertEquals(va, loan.txtTransactionCode.getText().toString());
        assertTrue(visibleTexts(loan.getView()).contains("YES Bank Virtual Account"));
        // 3021.00 is the 3000.00 principal plus 21.00 interest on the 7-day order from openOrder.
        assertTrue(visibleTexts(loan.getView()).contains("₹3021.00"));
    }

    @Test
    public void bankSettlementOfARepaymentClosesTheOrder() throws Exception {
        LoginActivity login = login("9810000002");
        String orderId = openOrder(login);
        // Issues a VA and then has the bank endpoint report it paid; with the order settled, the
        // repayment tab shows state 2, the same state it shows when there is no order.
        post(login, "order/payMent", "orderId", orderId, "payType", "00", "payMethod", "ICICI_VA");
        post(login, "bank/vaPaid", "orderId", orderId, "payType", "00");

        MainActivity main = follow(login);
        RepaymentFragment tab = (RepaymentFragment) main.fragments[1];
        assertEquals(2, tab.multiStateView.viewState);
        main.findViewById(R.id.tv_history_order).performClick();
        HistoryOrderActivity history = follow(main);
        assertTrue(visibleTexts(history.rvOrderList).contains("Settled"));
    }

    @Test
    public void repayAndExtendBillsShowTheirOwnBreakdown() throws Exception {
        LoginActivity login = login("9810000003");
        openOrder(login);
        MainActivity main = follow(login);
        RepaymentFragment tab = (RepaymentFragment) main.fragments[1];

        tab.btnRepayNow.performClick();
        settle();
        PaymentActivity repay = follow(main);
        assertEquals("₹3021.00", repay.txtRepaymentAmount.getText().toString());
        assertTrue(repay.layoutTypeRepay.isShown());
        assertFalse(repay.layoutTypeExtends.isShown());
        // The repay bill splits 3021.00 into 3000.00 principal and 21.00 interest; with no days
        // overdue the late-fee row stays gone.
        assertEquals("₹3000.00", repay.txtLoanAmount.getText().toString());
        assertEquals("₹21.00", repay.txtInterestFee.getText().toString());
        assertEquals(View.GONE, repay.layoutLateFee.getVisibility());

        tab.btnExtendRepayment.performClick();
        settle();
        PaymentActivity extend = follow(main);
        // An extension costs only the 21.00 interest now; the full 3021.00 is still owed after it,
        // and the due date moves 7 more days, from today+7 to today+14.
        assertEquals("₹21.00", extend.txtRepaymentAmount.getText().toString());
        assertFalse(extend.layoutTypeRepay.isShown());
        assertTrue(extend.layoutTypeExtends.isShown());
        assertEquals("₹21.00", extend.txtExtendsInterestFee.getText().toString());
        assertEquals("₹3021.00", extend.txtExtendsFee.getText().toString());
        assertEquals("7 days", extend.txtExtendsTerm.getText().toString());
        assertEquals(LocalDate.now().plusDays(14).toString(), extend.txtUpdatedDueDate.getText().toString());
    }

    @Test
    public void payDetailsShowTheVaAndCopyIt() throws Exception {
        LoginActivity login = login("9810000004");
        String orderId = openOrder(login);
        // With a VA already issued, tapping repay skips the payment screen and opens the details
        // screen straight away.
        String va = post(login, "order/payMent", "orderId", orderId, "payType", "00", "payMethod", "ICICI_VA")
                .get("vaNumber").getAsString();
        MainActivity main = follow(login);
        ((RepaymentFragment) main.fragments[1]).btnRepayNow.performClick();
        settle();
        PayDetailsActivity details = follow(main);
        List<String> texts = visibleTexts(details.getWindow().getDecorView());
        assertTrue(texts.contains(va));
        assertTrue(texts.contains("₹3021.00"));
        assertTrue(texts.contains("ICICI Bank Virtual Account"));
        assertTrue(texts.contains("Uncash"));

        // Tapping the code toasts and copies it; the clipboard's first item must hold exactly the
        // VA text.
        details.txtTransactionCode.performClick();
        settle();
        assertEquals("Copied", lastToast());
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(va, clipboard.getPrimaryClip().getItemAt(0).coerceToText(details).toString());
    }

    @Test
    public void paymentSuccessShowsTheAmountAndReturnsToMain() throws Exception {
        LoginActivity login = login("9810000005");
        // Started straight from the login screen with a bare amount string; the screen shows it
        // with the rupee sign added.
        PaymentSuccessActivity.start(login, "3021.00");
        PaymentSuccessActivity success = follow(login);
        assertEquals("₹3021.00", success.txtRepaymentAmount.getText().toString());

        success.tvNext.performClick();
        settle();
        // Next both finishes the success screen and starts the main screen.
        assertTrue(success.isFinishing());
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }
}
