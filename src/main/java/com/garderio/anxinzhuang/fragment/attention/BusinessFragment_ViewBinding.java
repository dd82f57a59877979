/*
 * Binding helper for the followed-business fragment: the constructor finds the list, the refresh
 * layout, three filter bars and a divider row by id and assigns them to the fragment's fields, and
 * unbind sets them back to null.
 */
package com.garderio.anxinzhuang.fragment.attention;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wzbos.android.widget.filter.FilterView;

public class BusinessFragment_ViewBinding implements Unbinder {
  private BusinessFragment target;

  public BusinessFragment_ViewBinding(BusinessFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // mismatch shows up at bind time rather than as a null later on.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.fvStyle = Utils.findRequiredViewAsType(source, R.id.fvStyle, "field 'fvStyle'", FilterView.class);
    target.fvPrice = Utils.findRequiredViewAsType(source, R.id.fvPrice, "field 'fvPrice'", FilterView.class);
    target.fvStar = Utils.findRequiredViewAsType(source, R.id.fvStar, "field 'fvStar'", FilterView.class);
    target.llLine1 = Utils.findRequiredViewAsType(source, R.id.llLine1, "field 'llLine1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the check above instead of touching the
    // fragment again.
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefresh = null;
    target.fvStyle = null;
    target.fvPrice = null;
    target.fvStar = null;
    target.llLine1 = null;
  }
}
