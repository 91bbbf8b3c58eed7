/*
 * Single-method callback that receives the RefreshLayout a load-start event concerns.
 */
package app.refresh;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface LoadStartListener {
    void onLoadStart(RefreshLayout refreshLayout);
}
