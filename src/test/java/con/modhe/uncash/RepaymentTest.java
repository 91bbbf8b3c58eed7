/*
 * Covers the order detail screen with its extension list, the repayment tab's states and buttons,
 * and the order history, and holds the static helpers that PaymentTest reuses. The helpers call
 * the server over HTTP with the logged-in user's token, so opening an order or paying a VA needs
 * no screen taps. A typical test logs in, calls openOrder, optionally pays or extends through
 * payByBank or post, then follows the screens and compares their text with the 3000.00, 7-day
 * order the helpers create.
 */
package con.modhe.uncash;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;

import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.ui.main.MainActivity;
import con.modhe.uncash.ui.profile.activity.LoginActivity;
import con.modhe.uncash.ui.repayment.view.ExtendedRepaymentActivity;
import con.modhe.uncash.ui.repayment.view.HistoryOrderActivity;
import con.modhe.uncash.ui.repayment.view.OrderDetailActivity;
import con.modhe.uncash.ui.repayment.view.PayDetailsActivity;
import con.modhe.uncash.ui.repayment.view.PaymentActivity;
import con.modhe.uncash.ui.repayment.view.RepaymentFragment;
import con.modhe.uncash.utils.UserManager;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 16 and 17: order detail with its extensions, the repayment tab and the order history. */
@RunWith(RobolectricTestRunner.class)
public class RepaymentTest extends AppTestSupport {

    @Test
    public void orderDetailShowsTheOrderAndItsExtensionList() throws Exception {
        LoginActivity login = login("9800000001");
        String orderId = openOrder(login);
        // Paying type 01 through the bank extends the order once, which is why the extension count
        // reads 1 and the due date is today+14 rather than today+7.
        payByBank(login, orderId, "01");

        OrderDetailActivity.start(login, orderId);
        OrderDetailActivity detail = follow(login);
        assertEquals("₹3000.00", detail.txtLoanAmount.getText().toString());
        assertEquals("7 days", detail.txtLoanTerm.getText().toString());
        // 2760.00 disbursed plus the 240.00 processing fee make up the 3000.00 loan; the 3021.00
        // repayment adds the 21.00 interest.
        assertEquals("₹2760.00", detail.txtDisbursalAmount.getText().toString());
        assertEquals("₹240.00", detail.txtProfessingFee.getText().toString());
        assertEquals("₹3021.00", detail.txtRepaymentAmount.getText().toString());
        assertEquals("State Bank of India", detail.txtDisbursalBank.getText().toString());
        assertEquals("123456789012", detail.txtDisbursalAccountNo.getText().toString());
        assertEquals("1", detail.txtExtendsTimes.getText().toString());
        assertEquals(LocalDate.now().plusDays(14).toString(), detail.txtRepaymentDate.getText().toString());
        assertEquals(View.GONE, detail.layoutOverdueDays.getVisibility());

        detail.layoutExtendsTimes.performClick();
        ExtendedRepaymentActivity extensions = follow(detail);
        assertEquals(orderId, extensions.orderId);
        assertEquals(1, extensions.adapter.getItemCount());
        List<String> texts = visibleTexts(extensions.rvExtendList);
        assertTrue(texts.contains(LocalDate.now().plusDays(14).toString()));
        // The single extension row shows the new due date and the 21.00 that extension cost.
        assertTrue(texts.contains("21.00"));
    }

    @Test
    public void repaymentTabGoesFromEmptyToBillAndOpensPaymentOrExistingVa() throws Exception {
        LoginActivity login = login("9800000002");
        MainActivity main = follow(login);
        RepaymentFragment tab = (RepaymentFragment) main.fragments[1];
        // State 2 is what the tab shows before any order exists; once an order is opened and the
        // tab is reselected, it reloads into state 0 with the bill.
        assertEquals(2, tab.multiStateView.viewState);

        String orderId = openOrder(login);
        // Reselecting the tab reloads it, so the order opened over HTTP just above shows up.
        main.findViewById(R.id.tv_tab_repayment).performClick();
        settle();
        assertEquals(0, tab.multiStateView.viewState);
        assertEquals("3021.00", tab.txtRepaymentAmount.getText().toString());
        // The due date is today+7 for the 7-day term; the order is not overdue, so the overdue row
        // is hidden.
        assertEquals(LocalDate.now().plusDays(7).toString(), tab.txtRepaymentDate.getText().toString());
        assertFalse(tab.layoutOverDue.isShown());
        assertTrue(tab.btnRepayNow.isShown());
        assertTrue(tab.btnExtendRepayment.isShown());

        // No VA yet: repay opens the payment screen with the repayment bill.
        tab.btnRepayNow.performClick();
        settle();
        PaymentActivity payment = follow(main);
        // payType 00 marks the repayment bill, unlike the 01 that these tests use for extensions.
        assertEquals("00", payment.cashBill.getPayType());
        assertEquals(orderId, payment.cashBill.getOrderId());

        // An issued extension VA: extend opens its details instead.
        String va = post(login, "order/payMent", "orderId", orderId, "payType", "01", "payMethod", "UPI")
                .get("vaNumber").getAsString();
        tab.btnExtendRepayment.performClick();
        settle();
        PayDetailsActivity details = follow(main);
        assertEquals(va, details.txtTransactionCode.getText().toString());
        // 21.00 is the extension fee, matching the extension VA issued just above.
        assertEquals("₹21.00", details.txtPayAmount.getText().toString());
    }

    @Test
    public void historyListsOrdersAndARowOpensItsDetail() throws Exception {
        LoginActivity login = login("9800000003");
        MainActivity main = follow(login);
        String orderId = openOrder(login);
        main.findViewById(R.id.tv_history_order).performClick();
        HistoryOrderActivity history = follow(main);
        assertEquals(1, history.adapter.getItemCount());
        // History rows show the order id; tapping the first row must open the detail screen for
        // that same id.
        assertTrue(visibleTexts(history.rvOrderList).contains(orderId));

        history.rvOrderList.getChildAt(0).performClick();
        OrderDetailActivity detail = follow(history);
        assertEquals(orderId, detail.orderId);
        assertEquals("₹3000.00", detail.txtLoanAmount.getText().toString());
    }

    @Test
    public void loadErrorShowsRetryAndOverdueShowsOnlyAboveZero() throws Exception {
        LoginActivity login = login("9800000004");
        openOrder(login);
        MainActivity main = follow(login);
        RepaymentFragment tab = (RepaymentFragment) main.fragments[1];
        try {
            // Points the server address at port 1 on the loopback address so the tab's load fails
            // and the tab shows state 1 with its retry view.
            System.setProperty("uncash.server", "http://127.0.0.1:1");
            main.findViewById(R.id.tv_tab_repayment).performClick();
            settle();
            assertEquals(1, tab.multiStateView.viewState);
            assertTrue(tab.multiStateView.getView(1).isShown());

            System.setProperty("uncash.server", server.origin());
            // Moving the server's today to today+10 puts the order 3 days past its today+7 due
            // date, and the amount owed grows from 3021.00 to 3066.00, which is 45.00 more.
            server.setToday(LocalDate.now().plusDays(10));
            tab.multiStateView.getView(1).findViewById(R.id.retry).performClick();
            settle();
            assertEquals(0, tab.multiStateView.viewState);
            assertTrue(tab.layoutOverDue.isShown());
            assertEquals("3", tab.txtOverDue.getText().toString());
            assertEquals("3066.00", tab.txtRepaymentAmount.getText().toString());
        } finally {
            // Restores the server address and clock even when an assertion fails, because a system
            // property is process-wide and would reach the tests that run later.
            System.setProperty("uncash.server", server.origin());
            server.setToday(null);
        }
    }

    // ------------------------------------------------------------ set-up through the server's endpoints

    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Posts a form to the stand-in as the logged-in user; returns the envelope's data (code must be 0). */
    static JsonObject post(Context ctx, String path, String... kv) throws IOException {
        // Reads the user that the login stored; the token goes into both the form and the token
        // header, while userId goes only into the form.
        User user = UserManager.getUser(ctx);
        FormBody.Builder form = new FormBody.Builder().add("token", user.getToken()).add("userId", user.getUserId());
        // kv holds key and value pairs in order; an odd count makes kv[i + 1] run past the end and
        // throw.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(server.origin() + "/api/app/" + path)
                .header("token", user.getToken()).post(form.build()).build();
        try (Response response = HTTP.newCall(request).execute()) {
            JsonObject body = new Gson().fromJson(response.body().string(), JsonObject.class);
            // Fails with the whole body as the message unless code is 0, so a rejected set-up step
            // shows the server's reply.
            assertEquals(body.toString(), 0, body.get("code").getAsInt());
            // A data member that is null or not an object gives an empty object, so callers can
            // still chain get.
            return body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
        }
    }

    /** Completes the identification steps and submits a 7-day loan of 3000.00; returns its id. */
    static String openOrder(Context ctx) throws IOException {
        // Each identification step must succeed before submitOrder; the bank card added here is
        // the one the order detail shows as the disbursal bank and account number.
        post(ctx, "cust/identification", "type", "02", "livenessId", "L1");
        post(ctx, "cust/custinfo", "userName", "Asha Rao");
        post(ctx, "cust/contacts", "urgencyName", "Ravi", "urgencyPhone", "9811111111", "urgencyRelation", "Father",
                "otherName", "Mina", "otherPhone", "9822222222", "otherRelation", "Friend");
        post(ctx, "cust/addBankcard", "idName", "Asha Rao", "bankCode", "SBIN", "bankNo", "123456789012");
        // Product P01 with detail D07 and 3000 applied gives the order that every amount in these
        // tests derives from: 3000.00 over 7 days, 21.00 interest, 3021.00 due.
        return post(ctx, "order/submitOrder", "productId", "P01", "detailId", "D07", "applyAmount", "3000",
                "loanPurpose", "01").get("orderId").getAsString();
    }

    /** Issues a VA for the payment and lets the "bank" report it paid. */
    static void payByBank(Context ctx, String orderId, String payType) throws IOException {
        // payType 00 pays the repayment and settles the order; 01 pays an extension, which the
        // order detail test relies on.
        post(ctx, "order/payMent", "orderId", orderId, "payType", payType, "payMethod", "UPI");
        post(ctx, "bank/vaPaid", "orderId", orderId, "payType", payType);
    }
}
