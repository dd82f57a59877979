/*
 * Binds JzInnerFragment's list, refresh layout, drop-down menu, top image, two filter views and
 * banner to views found by id, and clears them all on unbind.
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

public class JzInnerFragment_ViewBinding implements Unbinder {
  private JzInnerFragment target;

  public JzInnerFragment_ViewBinding(JzInnerFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of the wrong type, so every view
    // listed here must exist in both layouts JzInnerFragment can inflate.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The field smartRefresh is bound to the layout id refreshLayout; the field names and the ids
    // are not always the same.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.ivTopBg, "field 'ivTopBg'", ImageView.class);
    target.fvPrice = Utils.findRequiredViewAsType(source, R.id.fvPrice, "field 'fvPrice'", FilterView.class);
    target.fvStar = Utils.findRequiredViewAsType(source, R.id.fvStar, "field 'fvStar'", FilterView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    JzInnerFragment target = this.target;
    // A second unbind throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field after unbind means any callback that reaches these views later, such as
    // a late network response, will find them null.
    target.mRecyclerView = null;
    target.smartRefresh = null;
    target.dropDownMenu = null;
    target.ivTopBg = null;
    target.fvPrice = null;
    target.fvStar = null;
    target.banner = null;
  }
}
