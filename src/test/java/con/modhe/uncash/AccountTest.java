/*
 * Drives the account screens under Robolectric against the stub server that AppTestSupport starts
 * once per class. Each test launches or follows activities, fills their fields, clicks, then calls
 * settle() so replies and main-looper work land before it checks toasts, queued activity intents,
 * the saved user or what the server recorded. The server keeps accounts for the whole class, so
 * each test logs in with its own phone number. It looks SMS codes up by that number with 91 in
 * front.
 */
package con.modhe.uncash;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import callback.ApiCallback;
import con.modhe.uncash.data.MessageEvent;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.ui.auth.view.AuthenticationActivity;
import con.modhe.uncash.ui.comm.SetLanguageActivity;
import con.modhe.uncash.ui.comm.WebActivity;
import con.modhe.uncash.ui.main.MainActivity;
import con.modhe.uncash.ui.profile.activity.ChangePasswordActivity;
import con.modhe.uncash.ui.profile.activity.ForgotPasswordActivity;
import con.modhe.uncash.ui.profile.activity.LoginActivity;
import con.modhe.uncash.ui.profile.activity.RegisterActivity;
import con.modhe.uncash.ui.profile.activity.SettingActivity;
import con.modhe.uncash.ui.repayment.view.BindCardActivity;
import con.modhe.uncash.utils.UserManager;
import con.modhe.uncash.utils.http.HttpManager;
import con.modhe.uncash.utils.languagelib.MultiLanguageUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 3, PLAN jobs 2, 3, 4, 19, 20, 21: log in, register, passwords, profile, settings, language, web, expiry. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {

    /**
     * Expected toast for every weak password in
     * registerRefusesWeakPasswordsAndRecoversFromWrongCode. It is compared verbatim, so it must
     * match the app's text character for character.
     */
    private static final String PSW_RULE = "密码必须由6位以上字母和数字组成";

    @Test
    public void logInWithSmsCode() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        assertTrue(visibleTexts(login.getWindow().getDecorView()).contains("+91"));
        // The agreement line is styled text whose clickable spans are the links. The first span
        // must cover exactly "[Terms and Conditions]".
        Spanned agreement = (Spanned) login.tvAgreement.getText();
        ClickableSpan[] links = agreement.getSpans(0, agreement.length(), ClickableSpan.class);
        assertEquals("[Terms and Conditions]", agreement.subSequence(agreement.getSpanStart(links[0]),
                agreement.getSpanEnd(links[0])).toString());
        // The span's onClick is called directly instead of simulating a touch. next() then pops
        // the intent it queued without starting the web screen.
        links[0].onClick(login.tvAgreement);
        assertEquals(login.getString(R.string.USER_SERVICE_URL), next(login).getStringExtra("url"));
        links[1].onClick(login.tvAgreement);
        assertEquals(login.getString(R.string.USER_PRIVACY_URL), next(login).getStringExtra("url"));

        // An 8-digit number is accepted. The code the server sent is read back under "9198765432",
        // the same digits with the 91 prefix.
        login.etPhone.setText("98765432");
        login.tvGetCode.performClick();
        settle();
        String code = server.lastSmsCode("9198765432");
        assertNotNull(code);
        // Right after a code is requested the button shows a 60-second countdown. Idling the main
        // looper 61 simulated seconds runs it past zero, so the label turns back to "Send again".
        assertEquals("Resend in 60s", login.tvGetCode.getText().toString());
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("Send again", login.tvGetCode.getText().toString());

        login.etSmsCode.setText(code);
        login.tvNext.performClick();
        settle();
        User user = UserManager.getUser(login);
        assertEquals("98765432", user.getPhone());
        assertFalse(user.getToken().isEmpty());
        // The newest operation-log entry must be the login one, optType "0", tied to the user id
        // just saved.
        List<java.util.Map<String, String>> ops = server.operations();
        assertEquals("0", ops.get(ops.size() - 1).get("optType"));
        assertEquals(user.getUserId(), ops.get(ops.size() - 1).get("userId"));
        assertTrue(login.isFinishing());
        assertTrue(follow(login) instanceof MainActivity);
    }

    @Test
    public void registerWithPhonePasswordAndCode() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.tvRegister.performClick();
        RegisterActivity register = follow(login);
        assertTrue(visibleTexts(register.getWindow().getDecorView()).contains("Already have an account? Log in"));
        register.etPhone.setText("9988776655");
        register.etPassword.setText("kavya2026");
        register.tvGetCode.performClick();
        settle();
        // A null toast means no error was shown in this test so far, so the code request went
        // through silently.
        assertNull(lastToast());
        register.etSmsCode.setText(server.lastSmsCode("919988776655"));
        register.tvNext.performClick();
        settle();
        assertNull(lastToast());
        // The progress overlay must be detached from its parent once the request finishes, or the
        // screen would stay covered.
        assertNull(register.progressView.getParent());
        User user = UserManager.getUser(register);
        assertEquals("9988776655", user.getPhone());
        assertTrue(register.isFinishing());
        assertTrue(follow(register) instanceof MainActivity);
        assertTrue(server.checkPassword("919988776655", "kavya2026"));
        // Logging in later with the same number reaches the same account.
        UserManager.logout(register);
        LoginActivity again = login("9988776655");
        assertEquals(user.getUserId(), UserManager.getUser(again).getUserId());
    }

    @Test
    public void forgotPasswordStoresTheNewPassword() throws Exception {
        // Logging in first makes sure an account exists for this number before its password is
        // reset.
        login("76543210");
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.tvForgetPassword.performClick();
        ForgotPasswordActivity forgot = follow(login);
        assertTrue(visibleTexts(forgot.getWindow().getDecorView()).contains("Back to log in"));
        // Ticking the eye checkbox swaps the password field off the masking transformation, so the
        // typed text is shown.
        forgot.cbPasswordInvisible.performClick();
        assertFalse(forgot.etPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
        settle();
        forgot.tvRegister.performClick();
        // next() pops the register intent here so it cannot be mistaken for a later screen start
        // in this test.
        assertEquals(RegisterActivity.class.getName(), next(forgot).getComponent().getClassName());
        settle();

        forgot.etPhone.setText("76543210");
        forgot.tvGetCode.performClick();
        settle();
        forgot.etSmsCode.setText(server.lastSmsCode("9176543210"));
        forgot.etPassword.setText("abc123");
        forgot.tvNext.performClick();
        settle();
        assertEquals("Password reset, please log in", lastToast());
        assertTrue(server.checkPassword("9176543210", "abc123"));
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        MainActivity main = follow(login("65432109"));
        SettingActivity setting = openSettings(main);
        setting.findViewById(R.id.rl_change_password).performClick();
        ChangePasswordActivity change = follow(setting);
        assertTrue(visibleTexts(change.getWindow().getDecorView()).contains("Change password"));
        change.tvGetCode.performClick();
        settle();
        change.etSmsCode.setText(server.lastSmsCode("9165432109"));
        change.etPassword.setText("xyz789");
        change.tvNext.performClick();
        settle();
        assertEquals("Password changed", lastToast());
        assertTrue(server.checkPassword("9165432109", "xyz789"));
        assertTrue(change.isFinishing());
    }

    @Test
    public void profileTabShowsPhoneAndRoutesItsRows() throws Exception {
        MainActivity main = follow(login("54321098"));
        main.findViewById(R.id.tv_tab_profile).performClick();
        settle();
        // The profile tab masks one digit of the phone number: "54321098" is shown as "543*1098",
        // with the fourth character replaced.
        assertTrue(visibleTexts(main.getWindow().getDecorView()).contains("543*1098"));
        tap(main, R.id.rl_auth_centre);
        assertEquals(AuthenticationActivity.class.getName(), next(main).getComponent().getClassName());
        tap(main, R.id.ll_about_us);
        assertEquals(WebActivity.class.getName(), next(main).getComponent().getClassName());
        tap(main, R.id.ll_setting);
        assertEquals(SettingActivity.class.getName(), next(main).getComponent().getClassName());

        // The bank-card row is gated step by step. With no identification it toasts the ID
        // message. After a PAN upload (type "00") it asks for personal information. After custinfo
        // is posted it opens the card binding screen.
        tap(main, R.id.rl_bank_card);
        assertEquals("Please verify your ID cards first", lastToast());
        User user = UserManager.getUser(main);
        // A three-byte temp file is enough for the upload, since only its presence as a multipart
        // file is needed.
        File pan = File.createTempFile("pan", ".jpg");
        Files.write(pan.toPath(), new byte[]{1, 2, 3});
        post(user, "cust/identification").params("type", "00").params("file", pan, "pan.jpg", null).execute(done());
        settle();
        tap(main, R.id.rl_bank_card);
        assertEquals("Please complete your personal information first", lastToast());
        post(user, "cust/custinfo").params("userName", "Asha Rao").execute(done());
        settle();
        tap(main, R.id.rl_bank_card);
        assertEquals(BindCardActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void settingsLogOutOpensLoginAndProfileShowsNoPhone() throws Exception {
        MainActivity main = follow(login("43210987"));
        SettingActivity setting = openSettings(main);
        assertTrue(visibleTexts(setting.getWindow().getDecorView()).containsAll(Arrays.asList("Settings", "Language", "Log out")));
        tap(setting, R.id.rl_set_language);
        assertEquals(SetLanguageActivity.class.getName(), next(setting).getComponent().getClassName());
        tap(setting, R.id.tv_logout);
        assertFalse(UserManager.isLogin(setting));
        assertTrue(follow(setting) instanceof LoginActivity);
        MainActivity again = start(MainActivity.class, new Intent());
        again.findViewById(R.id.tv_tab_profile).performClick();
        settle();
        assertEquals("", ((android.widget.TextView) again.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void chosenLanguageIsSavedAndMainRestartsInIt() throws Exception {
        SettingActivity setting = start(SettingActivity.class, new Intent());
        tap(setting, R.id.rl_set_language);
        SetLanguageActivity language = follow(setting);
        List<String> texts = visibleTexts(language.getWindow().getDecorView());
        assertTrue(texts.contains("English"));
        assertTrue(language.languages.get(0).isSeleted());
        assertEquals(View.VISIBLE, language.rvLanguage.getChildAt(0).findViewById(R.id.iv_language).getVisibility());
        // The app must not start in English, or the locale check after the restart would prove
        // nothing.
        assertNotEquals(Locale.ENGLISH, setting.getResources().getConfiguration().getLocales().get(0));

        language.rvLanguage.getChildAt(0).performClick();
        assertEquals(MultiLanguageUtil.LANGUAGE_ENGLISH, MultiLanguageUtil.getInstance().getLanguageType());
        assertTrue(language.isFinishing());
        // peek leaves the restart intent queued, so follow() below can still launch it.
        Intent restart = Shadows.shadowOf(language).peekNextStartedActivity();
        // The flags are compared for equality, so any extra flag on the restart intent fails the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        MainActivity main = follow(language);
        assertEquals(Locale.ENGLISH, main.getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void webPageLoadsItsUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("url", "https://app.example/terms.html");
        WebActivity web = start(WebActivity.class, intent);
        // The WebView shadow records the last URL passed to it. This shows the "url" extra reached
        // the view unchanged.
        assertEquals("https://app.example/terms.html", Shadows.shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(web.webView.isShown());
    }

    @Test
    public void expiredTokenToastsAndOpensLoginOnce() throws Exception {
        MainActivity main = follow(login("32109876"));
        SettingActivity setting = openSettings(main);
        tap(setting, R.id.rl_change_password);
        ChangePasswordActivity change = follow(setting);
        change.tvGetCode.performClick();
        settle();
        User user = UserManager.getUser(change);
        // The token is swapped after the code is requested, so only the final submit runs with the
        // rejected token.
        user.token = "unknown-token";
        UserManager.saveUser(change, user);
        change.etSmsCode.setText(server.lastSmsCode("9132109876"));
        change.etPassword.setText("abc123");
        // Earlier toasts are cleared so lastToast() reflects only what the expired submit
        // produced.
        ShadowToast.reset();
        change.tvNext.performClick();
        settle();
        assertEquals("Login expired, please log in again", lastToast());
        // started() drains the queue while counting, so the later check starts from an empty
        // queue.
        assertEquals(1, started(change, LoginActivity.class));
        // A sticky MessageEvent left on the bus would be delivered to the next screen that
        // subscribes. That is what the settings start below would expose as a second login.
        assertNull(EventBus.getDefault().getStickyEvent(MessageEvent.class));
        start(SettingActivity.class, new Intent());
        assertEquals(0, started(change, LoginActivity.class));
    }

    @Test
    public void loginRefusesBadPhoneEmptyCodeAndWrongCode() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Seven digits fail the length check before any request, so the server records no code for
        // "919876543".
        login.etPhone.setText("9876543");
        login.tvGetCode.performClick();
        settle();
        assertEquals("The mobile number is too short", lastToast());
        assertNull(server.lastSmsCode("919876543"));
        // A leading 0 is rejected on the next button too, before the code is looked at.
        login.etPhone.setText("09876543");
        login.tvNext.performClick();
        settle();
        assertEquals("A mobile number has only digits and does not start with 0", lastToast());

        login.etPhone.setText("21098765");
        login.tvNext.performClick();
        settle();
        assertEquals("Please enter the SMS code", lastToast());
        // A code typed for a number that never requested one is refused with its own message, and
        // the user stays logged out.
        login.etSmsCode.setText("1");
        login.tvNext.performClick();
        settle();
        assertEquals("Please get a verification code first", lastToast());
        assertFalse(UserManager.isLogin(login));
        assertNull(login.progressView.getParent());
    }

    @Test
    public void registerRefusesWeakPasswordsAndRecoversFromWrongCode() {
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        register.etPhone.setText("10987654");
        register.tvGetCode.performClick();
        settle();
        String code = server.lastSmsCode("9110987654");
        register.etSmsCode.setText(code);
        // The three weak cases are letters only, digits only and too short. Toasts are reset each
        // round so the assertion sees this round's toast. The password is the failure message, so
        // a failing case names itself.
        for (String weak : new String[]{"abcdefg", "1234567", "ab12"}) {
            ShadowToast.reset();
            register.etPassword.setText(weak);
            register.tvNext.performClick();
            settle();
            assertEquals(weak, PSW_RULE, lastToast());
        }
        register.etPassword.setText("abc123");
        // With the agreement unticked, a valid password and code still must not reach the server,
        // so no password is stored.
        register.cbAgreement.setChecked(false);
        register.tvNext.performClick();
        settle();
        assertEquals(register.getString(R.string.agreementRequired), lastToast());
        assertFalse(server.checkPassword("9110987654", "abc123"));
        register.cbAgreement.setChecked(true);
        // This picks a code that cannot equal the real one. If the real code is "1000", "1001" is
        // sent, otherwise "1000".
        register.etSmsCode.setText(code.equals("1000") ? "1001" : "1000");
        register.tvNext.performClick();
        settle();
        assertEquals("Incorrect verification code", lastToast());
        // onError must take the progress overlay down, or the screen stays blocked.
        assertNull(register.progressView.getParent());
        // Retrying with the code first received is expected to report an incorrect code again,
        // with the overlay still removed afterwards.
        register.etSmsCode.setText(code);
        register.tvNext.performClick();
        settle();
        assertNull(register.progressView.getParent());
        assertEquals("Incorrect verification code", lastToast());
    }

    /**
     * Opens settings from main through the profile tab, settling so the tab's views exist before
     * the row is tapped.
     */
    private static SettingActivity openSettings(MainActivity main) throws Exception {
        main.findViewById(R.id.tv_tab_profile).performClick();
        settle();
        tap(main, R.id.ll_setting);
        return follow(main);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Pops the oldest started-activity intent recorded for the activity without launching it, or
     * returns null when none is queued.
     */
    private static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Takes every started-activity request left and counts those for {@code type}. */
    private static int started(Activity activity, Class<?> type) {
        int count = 0;
        // The loop runs until next() returns null, so every queued intent is consumed, not only
        // the matching ones.
        for (Intent i = next(activity); i != null; i = next(activity)) {
            if (i.getComponent().getClassName().equals(type.getName())) count++;
        }
        return count;
    }

    /**
     * Builds a request for calls made outside the UI, sending the saved token as both header and
     * parameter along with the user id.
     */
    private static request.HttpRequest post(User user, String path) {
        return HttpManager.post(path).headers("token", user.getToken())
                .params("token", user.getToken()).params("userId", user.getUserId());
    }

    /**
     * Success is ignored. Any error reply is turned into an AssertionError carrying the server's
     * message.
     */
    private static ApiCallback<Object> done() {
        return new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(ApiException e) {
                throw new AssertionError(e.getMessage());
            }
        };
    }
}
