/*
 * Robolectric tests for binding a bank card and for the card list, mixing taps on real screens
 * with direct posts to the local test server inherited as server. Server-side setup goes through
 * server, which adds the stored user's token and userId to name/value form fields and returns the
 * reply's data map. passIdentitySteps uses it to finish every identity step, so the apply button
 * routes to card binding. The action sheet is driven by pick, which clicks a row by its exact text
 * in the latest dialog, and pullToRefresh fires the list's refresh listener directly.
 */
package con.modhe.uncash;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.ui.main.LoanFragment;
import con.modhe.uncash.ui.main.MainActivity;
import con.modhe.uncash.ui.repayment.view.ApplyLoanActivity;
import con.modhe.uncash.ui.repayment.view.BankCardListActivity;
import con.modhe.uncash.ui.repayment.view.BindCardActivity;
import con.modhe.uncash.utils.UserManager;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 12 and 13: binding a bank card from the apply routing, and the card list. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest extends AppTestSupport {

    @Test
    public void bindCardFromLoanTabOpensApplyScreen() throws Exception {
        MainActivity main = follow(login("9000000001"));
        // The identity steps must be done on the server before the apply tap; otherwise the Loan
        // tab routes to an earlier step instead of card binding.
        passIdentitySteps("Ravi Kumar");
        ((LoanFragment) main.fragments[0]).tvNext.performClick();
        settle();
        BindCardActivity bind = follow(main);
        // The holder name is filled in from the userName that passIdentitySteps posted.
        assertEquals("Ravi Kumar", bind.etFullName.getText().toString());

        bind.txtBankName.performClick();
        settle();
        pick("HDFC Bank");
        assertEquals("HDFC Bank", bind.txtBankName.getText().toString());
        // The number is typed with spaces, and binding still succeeds below.
        bind.etBankAccountNumber.setText("1234 5678 9012");
        bind.tvNext.performClick();
        settle();

        // After a successful bind the server's identity flags report the card as bound ("1"), and
        // the newest entry in the server's operation log carries optType "4".
        assertEquals("1", server("cust/identificationResult").get("bankCardFlag"));
        assertEquals("4", server.operations().get(server.operations().size() - 1).get("optType"));
        // Opened from the Loan tab's apply routing, binding goes on to the apply screen and closes
        // itself.
        assertTrue(follow(bind) instanceof ApplyLoanActivity);
        assertTrue(bind.isFinishing());
    }

    @Test
    public void cardListShowsCardsRefreshesAndFooterOpensBinding() throws Exception {
        MainActivity main = follow(login("9000000002"));
        passIdentitySteps("Asha Rao");
        // The first card is added on the server before the list opens, so the list's first load
        // must show it.
        server("cust/addBankcard", "idName", "Asha Rao", "bankCode", "SBIN", "bankNo", "111122223333");
        main.findViewById(R.id.tv_tab_profile).performClick();
        settle();
        main.fragments[2].getView().findViewById(R.id.rl_bank_card).performClick();
        settle();
        BankCardListActivity list = follow(main);
        // Cards show only their last four digits: bankNo 111122223333 appears as "**** **** ****
        // 3333", with the bank code SBIN as its own text.
        assertTrue(visibleTexts(list.rvCardList).contains("**** **** **** 3333"));
        assertTrue(visibleTexts(list.rvCardList).contains("SBIN"));

        // The second card is added on the server while the list is open, so only a reload can
        // bring it in.
        server("cust/addBankcard", "idName", "Asha Rao", "bankCode", "ICIC", "bankNo", "444455556666");
        pullToRefresh(list);
        // Two cards give an item count of 3, so the adapter holds one item beyond the cards.
        assertEquals(3, list.adapter.getItemCount());
        assertTrue(visibleTexts(list.rvCardList).contains("**** **** **** 6666"));
        // The refresh spinner must be stopped once the reload finishes.
        assertTrue(!list.refreshLayout.isRefreshing());

        // Opened from the profile tab (action type "02"): binding closes the screen, no apply screen.
        // A bank entry without a name is left off the picker, and the pick still names the tapped bank.
        List<Map<String, Object>> banks = ReflectionHelpers.<Map<String, List<Map<String, Object>>>>getField(server, "appConfig").get("bank");
        // The server's bank list is reached by reflection on its appConfig field, and a code-only
        // entry is put at index 0; it is removed right after the pick so later requests see the
        // list as it was.
        banks.add(0, Collections.<String, Object>singletonMap("code", "NONE"));
        list.findViewById(R.id.txt_change_bank).performClick();
        BindCardActivity bind = follow(list);
        bind.txtBankName.performClick();
        settle();
        pick("Punjab National Bank");
        banks.remove(0);
        bind.etBankAccountNumber.setText("7777 8888 9999");
        bind.tvNext.performClick();
        settle();
        assertTrue(bind.isFinishing());
        // No further screen is started, so follow gives null.
        assertNull(follow(bind));
        pullToRefresh(list);
        // After a reload the newest card, Punjab National Bank with code PUNB, gives the list's
        // first text.
        assertEquals("PUNB", visibleTexts(list.rvCardList).get(0));
        assertTrue(visibleTexts(list.rvCardList).contains("**** **** **** 9999"));
    }

    /**
     * Calls the layout's private mListener directly, then lays the RecyclerView out at 1080 by
     * 1920 pixels so its rows exist as child views for visibleTexts.
     */
    private static void pullToRefresh(BankCardListActivity list) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.refreshLayout)).onRefresh();
        settle();
        // measure(0, 0) passes unspecified measure specs; the layout call then gives the list its
        // size.
        list.rvCardList.measure(0, 0);
        list.rvCardList.layout(0, 0, 1080, 1920);
    }

    @Test
    public void bindCardRefusesEmptyFieldsAndReportsUnverifiedCard() throws Exception {
        MainActivity main = follow(login("9000000003"));
        BindCardActivity.start(main);
        BindCardActivity bind = follow(main);
        // Each tap on next checks the fields in turn, and every failure shows a toast and stays on
        // the screen.
        bind.etFullName.setText("");
        bind.tvNext.performClick();
        settle();
        assertEquals(bind.getString(R.string.cardHolderHint), lastToast());
        bind.etFullName.setText("Meena");
        bind.tvNext.performClick();
        settle();
        // With a name but no bank chosen, the same card-holder hint toast is shown.
        assertEquals(bind.getString(R.string.cardHolderHint), lastToast());
        bind.txtBankName.performClick();
        settle();
        pick("Axis Bank");
        bind.tvNext.performClick();
        settle();
        assertEquals(bind.getString(R.string.bankCardNumHint), lastToast());

        // "12AB" gets past the empty check but is not accepted: the screen shows the not-verified
        // toast, starts nothing, and the card flag stays "0".
        bind.etBankAccountNumber.setText("12AB");
        bind.tvNext.performClick();
        settle();
        assertEquals(bind.getString(R.string.bankCardNotVerified), lastToast());
        assertNull(follow(bind));
        assertEquals("0", server("cust/identificationResult").get("bankCardFlag"));
    }

    /** Taps the row with this text on the action sheet on screen. */
    static void pick(String text) {
        // The latest dialog must be showing and must hold a view with exactly this text that takes
        // the click, or the test fails here.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(click(sheet.getWindow().getDecorView(), text));
        settle();
    }

    /**
     * Depth-first search from view: the first TextView whose text equals text is clicked, and if
     * its performClick returns false (no click listener), the search goes on with the remaining
     * views.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The identity steps before the bank card, done on the server for the logged-in user. */
    static void passIdentitySteps(String name) throws Exception {
        // Types "00" and "01" are the two photo uploads; then come the liveness result (type
        // "02"), the personal information and the two emergency contacts, in the order the apply
        // routing checks them.
        upload("00");
        upload("01");
        server("cust/identification", "type", "02", "livenessId", "L-1");
        server("cust/custinfo", "userName", name);
        server("cust/contacts", "urgencyName", "A", "urgencyPhone", "9811111111", "urgencyRelation", "01",
                "otherName", "B", "otherPhone", "9822222222", "otherRelation", "02");
    }

    /**
     * Sends a three-byte JPEG as a multipart "file" part, with the user's token, userId and the
     * step type.
     */
    private static void upload(String type) throws Exception {
        User user = UserManager.getUser(RuntimeEnvironment.getApplication());
        send("cust/identification", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", user.getToken()).addFormDataPart("userId", user.getUserId())
                .addFormDataPart("type", type)
                .addFormDataPart("file", "front.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}))
                .build());
    }

    /** Posts form fields with the logged-in user's token; returns the answer's data. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> server(String path, String... fields) throws Exception {
        // Reads the user that login stored, so it must run after a login.
        User user = UserManager.getUser(RuntimeEnvironment.getApplication());
        FormBody.Builder form = new FormBody.Builder().add("token", user.getToken()).add("userId", user.getUserId());
        // fields are name/value pairs: ("bankCode", "SBIN", "bankNo", "12") adds two fields, and
        // an odd count throws at fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        return (Map<String, Object>) send(path, form.build());
    }

    private static Object send(String path, RequestBody body) throws Exception {
        // A new blocking OkHttp call, so the request has finished when this returns.
        String json = new OkHttpClient().newCall(new Request.Builder().url(server.origin() + "/api/app/" + path)
                .post(body).build()).execute().body().string();
        // Gson parses untyped JSON numbers as Double, hence the 0.0 comparison; the raw JSON
        // becomes the failure message.
        Map<String, Object> answer = new com.google.gson.Gson().fromJson(json, Map.class);
        assertEquals(json, 0.0, answer.get("code"));
        // data is returned untyped, and server casts it to a map, so the reply's data must be a
        // JSON object there.
        return answer.get("data");
    }
}
