/*
 * Implements every callback of RefreshListener, including the inherited load-start, state-change
 * and refresh-completed ones, with an empty body. A caller can pass an instance wherever a
 * listener is required and, by subclassing, override only the events it needs while the rest do
 * nothing.
 */
package app.refresh;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * No state is kept, so one instance can be shared by several refresh layouts.
 */
public class EmptyRefreshListener implements RefreshListener {
    @Override
    public void onHeaderMoving(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onFooterMoving(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }

    @Override
    public void onLoadStart(RefreshLayout refreshLayout) {

    }

    /**
     * Both the old and the new state are ignored; a subclass that follows the refresh state
     * machine overrides this.
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onRefreshCompleted(RefreshLayout refreshLayout) {

    }
}
