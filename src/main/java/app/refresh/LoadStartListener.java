package app.refresh;

import e6.h_2;

/**
 * Called when loading starts, with the refresh layout.
 */
public interface LoadStartListener {
    void onLoadStart(h_2 refreshLayout);
}
