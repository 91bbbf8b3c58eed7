/*
 * Runs two requests for screens and reports back through small callback interfaces. Both go
 * through HelperCallback, which shows and hides the progress overlay only when showProgress is set
 * and the context is a ProgressToastView, toasts errors and calls the caller's onCompleted through
 * onEnd. The context given to the constructor is the one whose overlay and toasts are used; a
 * context that is not a ProgressToastView gets no overlay or toast but still gets its callbacks.
 */
package con.modhe.uncash.utils;

import android.content.Context;

import app.ui.ProgressToastView;

import callback.ApiCallback;

import com.zhouyou.http.exception.ApiException;

import con.modhe.uncash.R;
import con.modhe.uncash.data.model.profile.IdentificationResult;
import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.data.model.repayment.AppConfig;
import con.modhe.uncash.utils.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests shared by the apply and authentication screens. With showProgress the screen's
 * progress overlay is shown while a request runs; errors are shown as toasts, and the callbacks
 * get onCompleted when the request ends, whatever the outcome.
 */
public class SubmitOrderHelper {

    public Context context;

    public SubmitOrderHelper(Context context) {
        this.context = context;
    }

    public interface IdentificationResultCallBack {
        /**
         * loadType is the one given to getIdentificationResult; result is never null.
         */
        void onSuccess(String loadType, IdentificationResult result);

        void onCompleted();
    }

    public interface AppConfigCallBack {
        void onSuccess(List<AppConfig> appConfigs);

        void onCompleted();
    }

    /**
     * The user's identification steps (cust/identificationResult).
     */
    public void getIdentificationResult(final String loadType, final boolean showProgress,
                                        final IdentificationResultCallBack callBack) {
        // Takes the user from UserManager rather than from an activity; its token is sent both as
        // a header and as a parameter.
        User user = UserManager.getUser(context);
        HttpManager.post("cust/identificationResult")
                .headers("token", user.getToken())
                .params("token", user.getToken())
                .params("userId", user.getUserId())
                .execute(new HelperCallback<IdentificationResult>(showProgress) {
                    @Override
                    public void onSuccess(IdentificationResult result) {
                        // A null body is treated as a server error: a toast is shown and
                        // callBack.onSuccess is skipped.
                        if (result == null) {
                            toast(context.getString(R.string.server_exception));
                        } else {
                            callBack.onSuccess(loadType, result);
                        }
                    }

                    @Override
                    void onEnd() {
                        callBack.onCompleted();
                    }
                });
    }

    /**
     * The entries configured under key (anon/getAppConfig), e.g. "bank" or "paymentMethod".
     */
    public void getAppConfig(String key, final boolean showProgress, final AppConfigCallBack callBack) {
        // This request carries only the key, with no token or user id.
        HttpManager.post("anon/getAppConfig")
                .params("key", key)
                .execute(new HelperCallback<List<AppConfig>>(showProgress) {
                    @Override
                    public void onSuccess(List<AppConfig> appConfigs) {
                        // A null response becomes an empty list so callers can iterate without a
                        // null check.
                        callBack.onSuccess(appConfigs != null ? appConfigs : new ArrayList<AppConfig>());
                    }

                    @Override
                    void onEnd() {
                        callBack.onCompleted();
                    }
                });
    }

    private void toast(String msg) {
        if (context instanceof ProgressToastView) {
            ((ProgressToastView) context).showToast(msg);
        }
    }

    /**
     * An inner class, so it can reach the helper's context and its toast method.
     */
    private abstract class HelperCallback<T> extends ApiCallback<T> {
        final boolean showProgress;

        HelperCallback(boolean showProgress) {
            this.showProgress = showProgress;
        }

        abstract void onEnd();

        @Override
        public void onStart() {
            if (showProgress && context instanceof ProgressToastView) {
                ((ProgressToastView) context).showProgress();
            }
        }

        @Override
        public void onCompleted() {
            // The overlay is dismissed before onEnd, so it is gone by the time the caller reacts.
            dismiss();
            onEnd();
        }

        @Override
        public void onError(ApiException e) {
            dismiss();
            // On error the message is toasted and onEnd is called here, so the caller's
            // onCompleted also runs on this path.
            toast(e.getMessage());
            onEnd();
        }

        private void dismiss() {
            if (showProgress && context instanceof ProgressToastView) {
                ((ProgressToastView) context).dismissProgress();
            }
        }
    }
}
