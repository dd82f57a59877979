/*
 * Fills ShouCangFragment's RecyclerView and SmartRefreshLayout fields from the inflated view and
 * clears them on unbind. Lookups happen in the constructor, and unbind may be called only once.
 */
package com.garderio.anxinzhuang.fragment.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShouCangFragment_ViewBinding implements Unbinder {
  private ShouCangFragment target;

  @UiThread
  public ShouCangFragment_ViewBinding(ShouCangFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, so layout mismatches show up as soon
    // as the fragment binds.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShouCangFragment target = this.target;
    // A repeated unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefresh = null;
  }
}
