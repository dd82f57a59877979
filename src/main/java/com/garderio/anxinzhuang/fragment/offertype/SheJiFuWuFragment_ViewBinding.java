/*
 * Connects SheJiFuWuFragment's view fields to the views in its inflated layout and clears them
 * again. The constructor finds each id in the source view, casts it to the field's type and
 * assigns it, failing if a required view is missing. unbind nulls every field and may run only
 * once per binding.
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
import com.youth.banner.Banner;
import com.yyydjk.library.DropDownMenu;

public class SheJiFuWuFragment_ViewBinding implements Unbinder {
    private SheJiFuWuFragment target;

    public SheJiFuWuFragment_ViewBinding(SheJiFuWuFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.ivTopBg, "field 'ivTopBg'", ImageView.class);
        target.fvStyle = Utils.findRequiredViewAsType(source, R.id.fvStyle, "field 'fvStyle'", FilterView.class);
        target.fvPrice = Utils.findRequiredViewAsType(source, R.id.fvPrice, "field 'fvPrice'", FilterView.class);
        target.fvStar = Utils.findRequiredViewAsType(source, R.id.fvStar, "field 'fvStar'", FilterView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        SheJiFuWuFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree; the fragment
        // must not touch these views afterwards.
        target.mRecyclerView = null;
        target.smartRefresh = null;
        target.dropDownMenu = null;
        target.ivTopBg = null;
        target.fvStyle = null;
        target.fvPrice = null;
        target.fvStar = null;
        target.banner = null;
    }
}
