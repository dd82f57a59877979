/*
 * Binds the fragment's eight view fields to views of the inflated layout and clears them again.
 * The constructor looks up each id in source and assigns the typed view; unbind nulls every field
 * and can succeed only once per binding.
 */
package com.garderio.anxinzhuang.fragment.shangcheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ShangChengFragment_ViewBinding implements Unbinder {
  private ShangChengFragment target;

  public ShangChengFragment_ViewBinding(ShangChengFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and its message names the field.
    target.tvSearchKey = Utils.findRequiredViewAsType(source, R.id.tvSearchKey, "field 'tvSearchKey'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mRecyclerViewClassify = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewClassify, "field 'mRecyclerViewClassify'", RecyclerView.class);
    target.mRecyclerViewJx = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewJx, "field 'mRecyclerViewJx'", RecyclerView.class);
    target.mRecyclerViewRm = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewRm, "field 'mRecyclerViewRm'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llShopJx = Utils.findRequiredViewAsType(source, R.id.ll_shop_jx, "field 'llShopJx'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShangChengFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these views.
    target.tvSearchKey = null;
    target.ivBg = null;
    target.banner = null;
    target.mRecyclerViewClassify = null;
    target.mRecyclerViewJx = null;
    target.mRecyclerViewRm = null;
    target.smartRefresh = null;
    target.llShopJx = null;
  }
}
