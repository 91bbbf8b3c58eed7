/*
 * Base dialog fragment that keeps its host context and forwards the progress, toast,
 * response-check and navigation calls to the host activity when it is a BaseActivity. When the
 * host is any other activity, or the fragment is detached and getActivity returns null, the
 * forwarding methods do nothing and isOkCode returns false. The current user is read from
 * UserManager through the host activity.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import con.modhe.uncash.data.model.profile.User;
import con.modhe.uncash.utils.UserManager;

public class BaseDialogFragment extends DialogFragment implements ProgressToastView {

    /**
     * Set in onAttach and not cleared here, so it holds the host context from attachment onward.
     */
    public Context context;

    /** The host's context, kept for subclasses from the moment the fragment is attached. */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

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
     * Gives false, without trying to parse, when there is no BaseActivity host, so a detached
     * dialog treats every response as not OK.
     */
    @Override
    public boolean isOkCode(String result) {

        boolean flag = false;
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            flag = activity.isOkCode(result);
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

    /**
     * Navigation goes through the host, so the host's CLEAR_TOP rules apply and the dialog itself
     * is not dismissed here.
     */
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
}
