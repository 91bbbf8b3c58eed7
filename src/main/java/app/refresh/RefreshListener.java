package app.refresh;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

/**
 * Adds header and footer drag, release, finish and start-animation events to the lifecycle and
 * state callbacks. Header events get a RefreshHeader and footer events an RefreshFooter.
 */
public interface RefreshListener extends RefreshLifecycleListener, StateChangeListener {
 
    void onHeaderMoving(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);
 
    void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight);
 
    void onHeaderFinish(RefreshHeader header, 
        boolean success
    );
 
    void onFooterMoving(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight);
 
    void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight);
 
    void onFooterFinish(RefreshFooter footer, 
        boolean success
    );
 
    void onHeaderStartAnimator(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);
 
    void onFooterStartAnimator(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight);

}
