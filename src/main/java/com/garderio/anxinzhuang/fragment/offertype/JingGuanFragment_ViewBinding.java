/*
 * Wires six views of JingGuanFragment from its inflated root and releases them. The constructor
 * looks up each required view by id, casts it to the field type and stores it on the fragment;
 * unbind later sets the same six fields back to null.
 */
package com.garderio.anxinzhuang.fragment.offertype;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wzbos.android.widget.filter.FilterView;
import com.yyydjk.library.DropDownMenu;

public class JingGuanFragment_ViewBinding implements Unbinder {
    private JingGuanFragment target;

    public JingGuanFragment_ViewBinding(JingGuanFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The layout id refreshLayout lands in the field smartRefresh; the quoted field name is
        // the one reported if the view is missing or of the wrong type.
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.ivTopBg, "field 'ivTopBg'", ImageView.class);
        target.fvPrice = Utils.findRequiredViewAsType(source, R.id.fvPrice, "field 'fvPrice'", FilterView.class);
        target.fvStar = Utils.findRequiredViewAsType(source, R.id.fvStar, "field 'fvStar'", FilterView.class);
    }

    @Override
    public void unbind() {
        JingGuanFragment target = this.target;
        // Only the first unbind succeeds; target is nulled before the fields, so a repeat call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.smartRefresh = null;
        target.dropDownMenu = null;
        target.ivTopBg = null;
        target.fvPrice = null;
        target.fvStar = null;
    }
}
