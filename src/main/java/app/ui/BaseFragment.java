/*
 * Base fragment that keeps its host context and routes progress, toast, login-check,
 * response-check and navigation calls to the host activity when it is a BaseActivity. When the
 * host is another activity type, or the fragment is detached and getActivity returns null, the
 * forwarding methods do nothing, while isLogin and isOkCode return false. The user itself is read
 * from UserManager with the host activity as context. The web fragment base builds on this class.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.utils.UserManager;

public class BaseFragment extends Fragment implements ProgressToastView{

    public Context context;

    /** The host's context, kept for subclasses from the moment the fragment is attached. */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Named getUser because a Fragment, unlike an activity, has no getUser of its own to clash
     * with.
     */
    public User getUser() {
        return UserManager.getUser(getActivity());
    }

    @Override
    public void dismissProgress() {

        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.dismissProgress();
        }
    }

    /**
     * Reports "not logged in" whenever the host is not a BaseActivity, whatever UserManager holds.
     */
    public boolean isLogin() {
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            return activity.isLogin();
        }
        return false;
    }

    public void openLoginActivity() {

        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.openLoginActivity();
        }
    }

    public void openMainActivity() {

        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.openMainActivity();
        }
    }

    /**
     * False when there is no BaseActivity host; otherwise the host's JSON-object parse test
     * decides.
     */
    @Override
    public boolean isOkCode(String result) {

        boolean flag = false;
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            flag =  activity.isOkCode(result);
        }
        return flag;
    }

    @Override
    public void showProgress() {

        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.showProgress();
        }
    }

    @Override
    public void showToast(int resId) {

        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.showToast(resId);
        }
    }

    @Override
    public void showToast(String msg) {

        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.showToast(msg);
        }
    }
}
