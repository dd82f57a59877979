/*
 * Binds FangWuActivity's list and pull-to-refresh layout to views found by id, and clears them on
 * unbind. Both views must exist in the activity's layout with the expected types, or binding
 * fails. The one-argument constructor searches from the window's decor view, so the content view
 * has to be set first.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FangWuActivity_ViewBinding implements Unbinder {
  private FangWuActivity target;

  @UiThread
  public FangWuActivity_ViewBinding(FangWuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FangWuActivity_ViewBinding(FangWuActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FangWuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
