/*
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout interface: the refresh layout as its
 * listener sees it, with the calls that end a refresh or a load-more.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
