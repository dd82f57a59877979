/*
 * Butterknife binding for ShouCangListFragment. The constructor assigns the fragment's
 * RecyclerView and SmartRefreshLayout from the inflated view, and unbind sets them back to null.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShouCangListFragment_ViewBinding implements Unbinder {
  private ShouCangListFragment target;

  public ShouCangListFragment_ViewBinding(ShouCangListFragment target, View source) {
    this.target = target;

    // Binding fails here if R.layout.fragment_shou_cang lacks either id or a view has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShouCangListFragment target = this.target;
    // target is cleared on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
