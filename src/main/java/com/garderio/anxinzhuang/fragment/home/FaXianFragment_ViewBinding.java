/*
 * Binds the two views of FaXianFragment from its inflated root and clears them again. The
 * constructor looks up each required view by id and casts it to the field's type, and unbind nulls
 * both fields once.
 */
package com.garderio.anxinzhuang.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FaXianFragment_ViewBinding implements Unbinder {
    private FaXianFragment target;

    public FaXianFragment_ViewBinding(FaXianFragment target, View source) {
        this.target = target;

        target.rvRecyle = Utils.findRequiredViewAsType(source, R.id.rv_recyle, "field 'rvRecyle'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FaXianFragment target = this.target;
        // A second unbind throws, because the target reference is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecyle = null;
        target.refreshLayout = null;
    }
}
