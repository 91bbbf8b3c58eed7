package app.refresh;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import e6.d_2;
import e6.e_2;
import e6.h_2;

/**
 * Every callback is a no-op, so subclasses override only the events they need. onLoadStart and
 * onRefreshCompleted come in through RefreshLifecycleListener.
 */
public class EmptyRefreshListener implements RefreshListener {
    @Override
    public void onHeaderMoving(d_2 header, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderReleased(d_2 header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(d_2 header, boolean success) {

    }

    @Override
    public void onFooterMoving(e_2 footer, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterReleased(e_2 footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterFinish(e_2 footer, boolean success) {

    }

    @Override
    public void onLoadStart(h_2 refreshLayout) {

    }

    @Override
    public void onStateChanged(h_2 refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void onHeaderStartAnimator(d_2 header, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterStartAnimator(e_2 footer, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onRefreshCompleted(h_2 refreshLayout) {

    }
}
