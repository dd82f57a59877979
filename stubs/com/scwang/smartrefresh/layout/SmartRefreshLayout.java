/* Stand-in for the SmartRefreshLayout 1.x library (not served): only the members this app calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The 1.x class name over the served 2.x kernel, which does the pulling, animating and state
 * keeping. Adds the 1.x listener types (callbacks get this layout) and the old "Loadmore"
 * spellings. Layouts without their own header/footer get the classic text header and footer.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    static {
        setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : layout -> listener.onRefresh(this));
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null : layout -> listener.onLoadMore(this));
        return this;
    }

    /** Old spelling of setOnLoadMoreListener. */
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null : layout -> listener.onLoadmore(this));
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        finishLoadMore();
        return this;
    }
}
