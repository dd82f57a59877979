/*
 * Looks up the list screen's RecyclerView and refresh layout in a root view and stores them in the
 * activity's fields. unbind clears them exactly once.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsTrackActivity_ViewBinding implements Unbinder {
  private GoodsTrackActivity target;

  public GoodsTrackActivity_ViewBinding(GoodsTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when an id is missing or has another type, so a layout mismatch
   * fails during binding.
   */
  public GoodsTrackActivity_ViewBinding(GoodsTrackActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsTrackActivity target = this.target;
    // A second unbind call throws, so the owner must call it only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
