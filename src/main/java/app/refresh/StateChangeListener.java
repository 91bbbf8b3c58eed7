package app.refresh;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import e6.h_2;

/**
 * Receives both the previous and the new RefreshState on each transition.
 */
public interface StateChangeListener {
    void onStateChanged(h_2 refreshLayout, RefreshState oldState, RefreshState newState);
}
