/* Stand-in for the SmartRefreshLayout 1.x library (not served): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

/** The 1.x layout interface the callbacks receive: the 2.x one plus the old "Loadmore" spelling. */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {

    /** Old spelling of finishLoadMore(). */
    RefreshLayout finishLoadmore();
}
