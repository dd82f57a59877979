/*
 * Binds ShiPinFragment's recycler and refresh layout from its inflated root. The constructor finds
 * each required view by id and casts it to the field's type, and unbind sets both fields back to
 * null.
 */
package com.garderio.anxinzhuang.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShiPinFragment_ViewBinding implements Unbinder {
    private ShiPinFragment target;

    public ShiPinFragment_ViewBinding(ShiPinFragment target, View source) {
        this.target = target;

        target.recycleVideo = Utils.findRequiredViewAsType(source, R.id.recycle_video, "field 'recycleVideo'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShiPinFragment target = this.target;
        // Unbinding twice throws, since target is cleared on the first call before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleVideo = null;
        target.refreshLayout = null;
    }
}
