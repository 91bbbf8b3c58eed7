/*
 * Robolectric tests for the Loan tab: its repay view for an open order with a virtual account, and
 * the apply button's routing through the identity steps. Setup goes straight to the local test
 * server through post and upload, which send the stored user's token and return the reply's data
 * object, or an empty one when data is not an object. home logs in and opens the main screen.
 * click idles the main looper before a tap and settles after it, so pending work on both sides of
 * the tap has run. IdentityStepsTest imports these helpers too.
 */
package con.modhe.uncash;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;

import con.modhe.uncash.data.model.repayment.CashBill;
import con.modhe.uncash.ui.main.LoanFragment;
import con.modhe.uncash.ui.main.MainActivity;
import con.modhe.uncash.utils.UserManager;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5 and 6: the Loan tab's repay view with its VA, and the apply routing by the identity flags. */
@RunWith(RobolectricTestRunner.class)
public class LoanTabTest extends AppTestSupport {

    @Test
    public void repayViewShowsOrderAndFallbackVaCopiesReloadsOpensOrderAndRefreshes() throws Exception {
        MainActivity main = home("9876500001");
        // A bound card and a submitted order give the tab an order to show.
        post("cust/addBankcard", "idName", "Asha Rao", "bankCode", "SBIN", "bankNo", "123456789012");
        JsonObject order = post("order/submitOrder", "detailId", "D07", "applyAmount", "3000", "loanPurpose", "01");
        String orderId = order.get("orderId").getAsString();
        // Only an extension ("01") VA exists, so the tab finds it after "00" gives none.
        String va = post("order/payMent", "orderId", orderId, "payType", "01", "payMethod", "UPI")
                .get("vaNumber").getAsString();
        // Shown again by show/hide, the tab reloads (onHiddenChanged).
        click(main.findViewById(R.id.tv_tab_profile));
        click(main.findViewById(R.id.tv_tab_loan));
        // fragments[0] is the Loan tab, whose views now hold the order number, the repayment date
        // and the VA.
        LoanFragment loan = (LoanFragment) main.fragments[0];
        assertEquals(View.VISIBLE, loan.layoutRepayview.getVisibility());
        assertEquals(order.get("orderNo").getAsString(), loan.txtApplication.getText().toString());
        assertEquals(order.get("repaymentDate").getAsString(), loan.txtRepaymentDate.getText().toString());
        // The alert text includes the repayment date.
        assertTrue(loan.txtAlertDesc.getText().toString().contains(order.get("repaymentDate").getAsString()));
        assertEquals(va, loan.txtTransactionCode.getText().toString());
        assertEquals(View.VISIBLE, loan.layoutPaydetails.getVisibility());

        click(loan.txtTransactionCode);
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The VA is put on the clipboard as a URI item, so it is read back through getUri.
        assertEquals(va, cm.getPrimaryClip().getItemAt(0).getUri().toString());
        assertEquals(main.getString(R.string.copy_success), lastToast());

        click(loan.tvReloadVaNumber);
        // Reloading the VA opens PayWayActivity with the order's bill, whose payType "01" is the
        // extension VA found above.
        Intent payWay = shadowOf(main).getNextStartedActivity();
        assertTrue(payWay.getComponent().getClassName().endsWith(".PayWayActivity"));
        CashBill bill = (CashBill) payWay.getSerializableExtra("CashBill");
        assertEquals(orderId, bill.getOrderId());
        assertEquals("01", bill.getPayType());

        click(loan.layoutOrder);
        // Tapping the order opens its detail, passing the order id as "id".
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertTrue(detail.getComponent().getClassName().endsWith(".OrderDetailActivity"));
        assertEquals(orderId, detail.getStringExtra("id"));

        // The bank settles the VA; pulling down reloads the tab, which now offers repayment.
        post("bank/vaPaid", "orderId", orderId, "payType", "01");
        pullDown(loan.refreshLayout);
        // After the reload the spinner is stopped, the pay details are hidden and the repay button
        // shows.
        assertTrue(!loan.refreshLayout.isRefreshing());
        assertEquals(View.GONE, loan.layoutPaydetails.getVisibility());
        assertEquals(View.VISIBLE, loan.tvRepay.getVisibility());
        click(loan.tvRepay);
        // The repay button switches the main screen to tab index 1.
        assertEquals(1, main.currentTab);

        for (int i = 1; i <= 8; i++) {
            // Idling before each tap runs pending posts. Seven taps do not bring the message, but
            // the eighth does; String.valueOf turns a missing toast into "null".
            ShadowLooper.idleMainLooper();
            loan.ivMsg.performClick();
            if (i == 7) assertTrue(!String.valueOf(lastToast()).startsWith("this channel"));
        }
        assertEquals("this channel is  official", lastToast());
    }

    @Test
    public void applyOpensTheFirstMissingStepInOrder() throws Exception {
        MainActivity main = home("9876500002");
        LoanFragment loan = (LoanFragment) main.fragments[0];
        // Each upload or post fills one step, and the next tap opens the first step still missing,
        // in the order ID card, liveness, personal information, contacts, card binding, then
        // apply.
        assertEquals("IDCardActivity", next(main, loan));
        upload("00");
        // One photo is not enough: with only "00" done, the ID screen still opens.
        assertEquals("IDCardActivity", next(main, loan));
        upload("01");
        assertEquals("LivingRecognitionActivity", next(main, loan));
        post("cust/identification", "type", "02", "livenessId", "LIV1");
        assertEquals("CompleteInformationActivity", next(main, loan));
        post("cust/custinfo", "userName", "Asha Rao");
        assertEquals("ContactsActivity", next(main, loan));
        post("cust/contacts", "urgencyName", "A", "urgencyPhone", "9000000001", "urgencyRelation", "Parent",
                "otherName", "B", "otherPhone", "9000000002", "otherRelation", "Friend");
        assertEquals("BindCardActivity", next(main, loan));
        // A bankNo of "12" leaves the card unbound, and its desc message is what the binding
        // screen later shows as a toast.
        String desc = post("cust/addBankcard", "idName", "Asha Rao", "bankCode", "SBIN", "bankNo", "12")
                .get("desc").getAsString();
        assertEquals("BindCardActivity", next(main, loan));
        assertEquals(desc, lastToast());
        post("cust/addBankcard", "idName", "Asha Rao", "bankCode", "SBIN", "bankNo", "123456789012");
        assertEquals("ApplyLoanActivity", next(main, loan));
        // Through this route, the stored submit order has action type "01".
        assertEquals("01", UserManager.getSubmitOrder(main).getActionType());
    }

    /**
     * Taps apply and returns the simple name of the started screen:
     * "con.modhe.uncash.ui.auth.view.IDCardActivity" gives "IDCardActivity".
     * getNextStartedActivity pops the intent, so each call sees only its own start.
     */
    private static String next(MainActivity main, LoanFragment loan) {
        click(loan.tvNext);
        String name = shadowOf(main).getNextStartedActivity().getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** Lets this test's requests finish here, not in the next test (whose user they would lack). */
    // Shared with IdentityStepsTest.

    /** Logs in through the login screen and opens the main screen it asks for. */
    static MainActivity home(String phone) throws Exception {
        // The login screen may start the main screen only after its work settles, so up to 20
        // settle rounds run until it has started something, and follow then takes it.
        Activity login = login(phone);
        for (int i = 0; i < 20 && shadowOf(login).peekNextStartedActivity() == null; i++) settle();
        return follow(login);
    }

    static void click(View view) {
        // Idles pending main-looper work first, so the view is in its latest state before the tap.
        ShadowLooper.idleMainLooper();
        view.performClick();
        settle();
    }

    /**
     * A real drag at half the width: DOWN at y 10, ten MOVEs 100 pixels apart ending at y 1010,
     * then UP. This 1000-pixel pull must start refreshing.
     */
    private static void pullDown(SwipeRefreshLayout layout) throws Exception {
        View view = layout;
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 100, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 1010, 0));
        assertTrue(layout.isRefreshing());
        // The spinner's animation, whose end calls the listener, needs frames Robolectric does not draw.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        settle();
    }

    static JsonObject post(String path, String... kv) throws IOException {
        // Only the token is sent, no userId; kv holds name/value pairs, so an odd count throws.
        FormBody.Builder form = new FormBody.Builder().add("token", token());
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        return send(path, form.build());
    }

    static void upload(String type) throws IOException {
        // A two-byte PNG part named "image", with the token and the step type.
        send("cust/identification", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token()).addFormDataPart("type", type)
                .addFormDataPart("image", "frontImage.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2}))
                .build());
    }

    private static String token() {
        // Reads the user stored after login, so it needs a prior login.
        return UserManager.getUser(org.robolectric.RuntimeEnvironment.getApplication()).getToken();
    }

    private static JsonObject send(String path, RequestBody body) throws IOException {
        String text = new OkHttpClient().newCall(new Request.Builder().url(server.origin() + "/api/app/" + path)
                .post(body).build()).execute().body().string();
        JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
        // The code is read with getAsInt, and a nonzero code fails with the raw reply as the
        // message.
        assertEquals(text, 0, envelope.get("code").getAsInt());
        // A JSON null or non-object data becomes an empty object, so the callers' get returns null
        // instead of failing on a cast.
        return envelope.get("data").isJsonObject() ? envelope.getAsJsonObject("data") : new JsonObject();
    }
}
