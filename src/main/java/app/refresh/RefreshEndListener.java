package app.refresh;

import e6.h_2;

/**
 * Called when a refresh finishes, with the refresh layout that ran it.
 */
public interface RefreshEndListener {
    void onRefreshCompleted(h_2 refreshLayout);
}
