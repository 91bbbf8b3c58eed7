/*
 * Keeps one view reference for a presenter from attachView until detachView, so subclasses can
 * test isViewAttached or call checkViewAttached before using the view that getView returns.
 */
package con.modhe.uncash.mvp;

import app.ui.ProgressToastView;

import presenter.MvpPresenter;

/**
 * A base implementation of Presenter
 */

public class BasePresenter<V extends ProgressToastView> implements MvpPresenter<V> {

    public V view;

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView (V view) {

        this.view = view;
    }

    public void checkViewAttached() {
        // Throws an unchecked exception at once, so a call made after detachView fails here
        // instead of at a later null view access.
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before" +
                    " requesting data to the Presenter");
        }
    }
}
