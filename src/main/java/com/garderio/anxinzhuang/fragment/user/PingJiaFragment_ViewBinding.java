/*
 * Binds and unbinds PingJiaFragment's refresh layout and RecyclerView. The constructor looks up
 * the required views with ids refreshLayout and mRecyclerView and stores them in the fragment.
 * unbind nulls both fields.
 */
package com.garderio.anxinzhuang.fragment.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PingJiaFragment_ViewBinding implements Unbinder {
  private PingJiaFragment target;

  @UiThread
  public PingJiaFragment_ViewBinding(PingJiaFragment target, View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingJiaFragment target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.mRecyclerView = null;
  }
}
