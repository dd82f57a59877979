/*
 * Binding helper for the community list fragment: the constructor finds the image, list and
 * refresh views by id in the inflated layout and stores them in the fragment's fields, and unbind
 * clears those fields again.
 */
package com.garderio.anxinzhuang.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SheQuInnerFragment_ViewBinding implements Unbinder {
  private SheQuInnerFragment target;

  public SheQuInnerFragment_ViewBinding(SheQuInnerFragment target, View source) {
    this.target = target;

    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.ivTopBg, "field 'ivTopBg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SheQuInnerFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBg = null;
    target.mRecyclerView = null;
    target.smartRefresh = null;
  }
}
