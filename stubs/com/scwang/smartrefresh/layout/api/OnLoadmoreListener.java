/* Stand-in for the SmartRefreshLayout 1.x library (not served): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

/** Old spelling of listener.OnLoadMoreListener. */
public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshLayout);
}
