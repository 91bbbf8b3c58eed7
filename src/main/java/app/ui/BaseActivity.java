/*
 * Base activity that gives screens shared behaviour. It wraps the base context for multi-language
 * support before creation, and it restyles the status bar after each setContentView by layout id.
 * It stays registered with EventBus from onStart to onDestroy, so a sticky logout event sends the
 * user to the login screen. It reports page start and end to MobclickAgent on resume and pause.
 * Progress is a full-window overlay inflated into the decor view, with at most one tracked at a
 * time: showProgress replaces it and dismissProgress detaches it. Login state, the current user
 * and the stored location come from UserManager, and uploadOperation posts an operation record for
 * a logged-in user.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import callback.ApiCallback;

import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import con.modhe.uncash.R;
import con.modhe.uncash.base.BaseApplication;
import con.modhe.uncash.data.MessageEvent;
import con.modhe.uncash.data.model.comm.Location;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.ui.main.MainActivity;
import con.modhe.uncash.ui.profile.activity.LoginActivity;
import con.modhe.uncash.utils.ApkVersionUtils;
import con.modhe.uncash.utils.ConUtil;
import con.modhe.uncash.utils.PhoneTools;
import con.modhe.uncash.utils.ThemeUtils;
import con.modhe.uncash.utils.UserManager;
import con.modhe.uncash.utils.http.HttpManager;
import con.modhe.uncash.utils.languagelib.MultiLanguageUtil;
import con.modhe.uncash.utils.theme.SignUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import statusbar.StatusBarUtil;

import toast.ToastUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

public class BaseActivity extends AppCompatActivity implements ProgressToastView {

    /**
     * The overlay last added by showProgress, or null before the first call; dismissProgress
     * detaches it but leaves this field set.
     */
    public View progressView;
    public SignUtils signUtils;

    /**
     * The layout is inflated with attachToRoot false, so the decor view only supplies layout
     * params and showProgress decides when the view is added.
     */
    private View createProgressView(ViewGroup decorView) {

        View v = LayoutInflater.from(this).inflate(R.layout.layout_progress, decorView, false);
        // swallow clicks so the views below the progress overlay stay untouchable
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return v;
    }

    private boolean isLargeScreen(Context context) {
        int screenSize = context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        return (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    private void checkSignAndFinish() {

        ThemeUtils themeUtils = new ThemeUtils(this);
        if (signUtils.getSingInfo(themeUtils.getTheme()) ) {
            finish();
        }
    }

    private void uploadMobile() {

        if (!isLogin()) {
            return;
        }
        User user = getLoginUser();
        HttpManager.post("https://app.lending.example/api/app/anon/uploadMobile")
                .headers("token", user.getToken())
                .params("token", user.getToken())
                .params("userId", user.getUserId())
                .params("imei", ConUtil.getUUIDString(BaseApplication.getAppContext()))
                .params("brand", PhoneTools.getManufacturerName())
                .params("model", PhoneTools.getModelName())
                .execute(new ApiCallback<User>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(User user) {
                    }
                });
    }

    // Not getUser(): Context has a getUser() of its own (returning a UserHandle).
    public User getLoginUser() {
        return UserManager.getUser(this);
    }

    /**
     * Alpha runs from 0 to 255 and is handed to StatusBarUtil unchanged; setStatusBarColor always
     * passes 0.
     */
    public void setStatusBarColorWithAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
       StatusBarUtil.setColor(BaseActivity.this, color, alpha);
    }

    /**
     * Does nothing for a null toolbar. The up arrow is enabled on whatever support action bar is
     * set, so it only shows on this toolbar if the toolbar was set as the action bar first. The
     * click handler goes through onBackPressed, so back handling in a subclass still runs.
     */
    public void initToolbar(Toolbar toolBar) {

        if (toolBar == null) return;

        ActionBar ab = getSupportActionBar();
        if(null!=ab){
            ab.setDisplayHomeAsUpEnabled(true);
        }
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        // Zero puts the title right after the navigation icon instead of at the default start
        // inset.
        toolBar.setContentInsetStartWithNavigation(0);
    }

    /**
     * Sticky, so a logout event posted before this activity registers in onStart is still
     * delivered; the first screen that removes it handles it, so it is handled once. Any exception
     * here, such as from null data, is only printed.
     */
    @Subscribe(priority = 5, threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEvent messageEvent) {

        try {
            if ("EC_LOGINOUT".equals(messageEvent.getKey()) && EventBus.getDefault().removeStickyEvent(messageEvent)) {

                showToast(messageEvent.getData().toString());
                openLoginActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends nothing when nobody is logged in. Both location fields default to empty strings: lbs
     * becomes latitude and longitude joined by a comma (latitude 1.5 and longitude 2.5 give
     * "1.5,2.5") only when a latitude is stored, and gpsInfo becomes the formatted address only
     * when one is stored. The request is asynchronous and its callbacks only log or do nothing, so
     * the caller gets no result.
     */
    public void uploadOperation(String optType) {

        if (!isLogin()) {
            return;
        }
        Location location = UserManager.getLocation(this);
        String lbs = "";
        String gpsInfo = "";
        if (!TextUtils.isEmpty(location.getLatitude())) {
            lbs = location.getLatitude() + "," + location.getLongitude();
        }
        if (!TextUtils.isEmpty(location.getFormatted_address())) {
            gpsInfo = location.getFormatted_address();
        }
        User user = getLoginUser();
        // Logged for debugging only; the imei sent below comes from UserManager, not from this
        // Android ID.
        Log.d("imei", "" + ConUtil.getAndroidId(BaseApplication.getAppContext()));
        // The token travels as a header and every other value as a request parameter; versionCode
        // is turned into text by concatenation.
        HttpManager.post("https://app.lending.example/api/app/anon/uploadOperation")
                .headers("token", user.getToken())
                .params("userId", user.getUserId())
                .params("optType", optType)
                .params("gpsInfo", gpsInfo)
                .params("versionName", ApkVersionUtils.getVersionName(this))
                .params("versionCode", ApkVersionUtils.getVersionCode(this) + "")
                .params("lbs", lbs)
                .params("equipmentBrand", PhoneTools.getManufacturerName())
                .params("imei", UserManager.getImei(BaseApplication.getAppContext()))
                .params("equipmentType", PhoneTools.getModelName())
                .execute(new ApiCallback<User>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        Log.d("okhttp", "===========================================>>>>");
                    }

                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(User user) {
                        Log.d("okhttp", "===========================================>>>>");
                    }
                });
    }

    /**
     * Skips the toast while the activity is finishing; otherwise the text goes straight to
     * ToastUtils.
     */
    public void showToastMessage(String msg, int durationex) {
        if (isFinishing()) {
            return;
        }
        ToastUtils.show(msg);
    }

    /**
     * The base context is wrapped before onCreate, so resource lookups such as getString in
     * showToast go through the context that MultiLanguageUtil returns.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(newBase));
    }

    /**
     * Same request as uploadOperation, but any exception thrown while building or sending it is
     * printed instead of reaching the caller.
     */
    public void uploadOperationSafely(String optType) {

        try {
            uploadOperation(optType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isLogin() {
        return UserManager.isLogin(this);
    }

    /**
     * Called from setContentView, so each layout set by resource id gets the primary colour with
     * alpha 0, fitted to the content.
     */
    public void initStatusBar() {

        StatusBarUtil.setColorFitContent(BaseActivity.this,
                getResources().getColor(R.color.colorPrimary),0);
    }

    /**
     * OK opens this app's page in system settings, where permissions can be granted. Both buttons
     * dismiss the dialog and close this activity.
     */
    public void showPermissionDeniedDialog() {

        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(BaseActivity.this);
        builder.setTitle(R.string.alertTitle);
        builder.setMessage(R.string.permissDeniedAlert);
        builder.addAction(R.string.ok, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                // The package: URI picks this app's own entry, and NEW_TASK starts the settings
                // screen in its own task.
                Intent intent = new Intent( "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:" + getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                finish();
            }
        });
        builder.addAction(R.string.cancel, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                finish();
            }
        });
        builder.show();
    }

    /**
     * Removing a view that is no longer a child changes nothing, so repeated calls leave the
     * window as it is.
     */
    @Override
    public void dismissProgress() {

        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        if (progressView != null) {
            decorView.removeView(progressView);
        }
    }

    /**
     * With the default launch mode, CLEAR_TOP finishes any activities above an existing
     * LoginActivity in this task and starts it anew. The calling activity is not finished unless
     * it sits above that LoginActivity.
     */
    public void openLoginActivity() {

        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Same as openLoginActivity but for MainActivity: a caller above an existing MainActivity is
     * cleared, and any other caller stays open.
     */
    public void openMainActivity() {

        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Adds an INTENT_NAME_HD extra set to LOGINED and always finishes the caller, so back does not
     * return to it.
     */
    public void openMainActivityLoggedIn() {

        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("INTENT_NAME_HD", "LOGINED");
        startActivity(intent);
        finish();
    }

    // any response that parses as a JSON object counts as OK
    @Override
    public boolean isOkCode(String result) {

        boolean flag;
        try {
            // The object is built only to test parsing and is then discarded; "{}" gives true,
            // while "[]" or plain text throw and give false.
            new JSONObject(result);
            flag = true;
        } catch (JSONException e) {
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Log.d("okhttp", "______________888_______________>");
    }

    /**
     * Registration lasts through onStop, so a stopped activity still receives events until it is
     * destroyed; the check pairs with the one in onStart.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The page name is the concrete subclass's class name, so each screen is timed under its own
     * name, ending the span that onResume opened.
     */
    @Override
    public void onPause() {

        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }


    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }

    /**
     * onStart runs again each time the activity returns to the foreground, and EventBus throws
     * when an already registered subscriber registers again, so the check is needed. Registering
     * also delivers any pending sticky logout event.
     */
    @Override
    public void onStart() {

        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Only the layout-id overload is overridden, so content set through setContentView(View) keeps
     * the status bar as it was.
     */
    @Override
    public void setContentView(int layoutResID) {

        super.setContentView(layoutResID);
        initStatusBar();
    }

    public void setStatusBarColor(@ColorInt int color) {
        setStatusBarColorWithAlpha(color, 0);
    }

    /**
     * Any overlay already showing is removed before a fresh one is inflated, so repeated calls
     * never stack overlays; the new view is added last and draws above the content.
     */
    @Override
    public void showProgress() {

        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        if (progressView != null) {
            decorView.removeView(progressView);
        }
        progressView = createProgressView(decorView);
        decorView.addView(progressView);
    }

    /**
     * Both overloads go through showToastMessage, so neither shows a toast while the activity is
     * finishing.
     */
    @Override
    public void showToast(int resId) {
        showToastMessage(getString(resId), 1);
    }

    @Override
    public void showToast(String msg) {
        showToastMessage(msg, 1);
    }
}
