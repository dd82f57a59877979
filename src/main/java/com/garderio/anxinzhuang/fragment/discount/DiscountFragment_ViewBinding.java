/*
 * Connects DiscountFragment's two view fields to the inflated layout and later releases them. The
 * constructor looks each view up in source by ID and casts it to the field's type. unbind nulls
 * the target and both fields; a second unbind throws IllegalStateException because target is
 * already null.
 */
package com.garderio.anxinzhuang.fragment.discount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountFragment_ViewBinding implements Unbinder {
  private DiscountFragment target;

  public DiscountFragment_ViewBinding(DiscountFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DiscountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefresh = null;
  }
}
