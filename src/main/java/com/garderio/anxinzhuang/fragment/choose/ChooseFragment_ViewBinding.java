/*
 * Assigns ChooseFragment's recycler and refresh-layout fields from views found by id under the
 * given root, and nulls them again on unbind.
 */
package com.garderio.anxinzhuang.fragment.choose;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseFragment_ViewBinding implements Unbinder {
  private ChooseFragment target;

  public ChooseFragment_ViewBinding(ChooseFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChooseFragment target = this.target;
    // Binding clears once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefresh = null;
  }
}
