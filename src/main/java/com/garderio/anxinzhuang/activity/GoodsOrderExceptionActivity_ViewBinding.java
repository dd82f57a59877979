/*
 * ButterKnife binding for GoodsOrderExceptionActivity: it assigns the recycler and refresh layout
 * found under the root view, and unbind nulls them again.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsOrderExceptionActivity_ViewBinding implements Unbinder {
  private GoodsOrderExceptionActivity target;

  public GoodsOrderExceptionActivity_ViewBinding(GoodsOrderExceptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsOrderExceptionActivity_ViewBinding(GoodsOrderExceptionActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The layout id refreshLayout is bound to the activity field named smartRefresh.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsOrderExceptionActivity target = this.target;
    // Repeating unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefresh = null;
  }
}
