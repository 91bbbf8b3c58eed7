/*
 * Single-method callback that receives the RefreshLayout whose refresh has completed.
 */
package app.refresh;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface RefreshEndListener {
    void onRefreshCompleted(RefreshLayout refreshLayout);
}
