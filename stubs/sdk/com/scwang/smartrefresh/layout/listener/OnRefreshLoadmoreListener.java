/*
 * Stand-in for SmartRefreshLayout 1.0.x's OnRefreshLoadmoreListener: called when the user pulls
 * down to refresh or pulls up at the end to load more.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadmore(RefreshLayout refreshLayout);
}
