/*
 * Binds an Electronic_ContractActivity's list and refresh-layout fields to views found by id, and
 * clears them again under the butterknife Unbinder contract. The content view must already be set,
 * because the lookup starts at the window's decor view. unbind may run only once.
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

public class Electronic_ContractActivity_ViewBinding implements Unbinder {
  private Electronic_ContractActivity target;

  @UiThread
  public Electronic_ContractActivity_ViewBinding(Electronic_ContractActivity target) {
    // The whole window's decor view is the search root, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Electronic_ContractActivity_ViewBinding(Electronic_ContractActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Electronic_ContractActivity target = this.target;
    // A second unbind lands here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
