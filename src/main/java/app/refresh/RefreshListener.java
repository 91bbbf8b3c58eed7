package app.refresh;

import e6.d_2;
import e6.e_2;

/**
 * Adds header and footer drag, release, finish and start-animation events to the lifecycle and
 * state callbacks. Header events get a d_2 and footer events an e_2.
 */
public interface RefreshListener extends RefreshLifecycleListener, StateChangeListener {
 
    void onHeaderMoving(d_2 header, float percent, int offset, int headerHeight, int extendHeight);
 
    void onHeaderReleased(d_2 header, int headerHeight, int extendHeight);
 
    void onHeaderFinish(d_2 header, 
        boolean success
    );
 
    void onFooterMoving(e_2 footer, float percent, int offset, int footerHeight, int extendHeight);
 
    void onFooterReleased(e_2 footer, int footerHeight, int extendHeight);
 
    void onFooterFinish(e_2 footer, 
        boolean success
    );
 
    void onHeaderStartAnimator(d_2 header, float percent, int offset, int headerHeight, int extendHeight);
 
    void onFooterStartAnimator(e_2 footer, float percent, int offset, int footerHeight, int extendHeight);

}
