/*
 * Presenter contract against a view of type V, with calls to attach and detach it.
 */
package presenter;

public interface MvpPresenter<V> {

    void attachView(V view);

    void detachView();
}
