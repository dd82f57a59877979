/*
 * Connects AnLiFragment's refresh layout and grid fields to the inflated layout and later releases
 * them. The constructor looks each view up in source by ID and casts it to the field's type.
 * unbind nulls the target and both fields; calling it again throws IllegalStateException because
 * target is already null.
 */
package com.garderio.anxinzhuang.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnLiFragment_ViewBinding implements Unbinder {
  private AnLiFragment target;

  public AnLiFragment_ViewBinding(AnLiFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRvRecyle = Utils.findRequiredViewAsType(source, R.id.rv_recyle, "field 'mRvRecyle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnLiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRvRecyle = null;
  }
}
