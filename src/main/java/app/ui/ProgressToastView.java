/*
 * Progress, toast and response-check contract, implemented by BaseActivity and forwarded to it by
 * both base fragments.
 */
package app.ui;

public interface ProgressToastView {

    void showToast(int resId);
    void dismissProgress();
    void showProgress();
    void showToast(String msg);
    boolean isOkCode(String result);
}
