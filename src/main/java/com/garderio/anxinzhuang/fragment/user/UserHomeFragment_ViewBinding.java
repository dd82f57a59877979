/*
 * Connects each view field of UserHomeFragment to its view in the inflated layout by resource ID,
 * and clears those fields on unbind. The constructor does all the lookups at once, and unbind may
 * run only once per instance.
 */
package com.garderio.anxinzhuang.fragment.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the fragment; it is set to null on unbind to mark the bindings
   * as cleared.
   */
  private UserHomeFragment target;

  /**
   * Each lookup finds the view under source by ID and casts it to the field's type; the string
   * names the field in the error raised when the view is missing.
   */
  public UserHomeFragment_ViewBinding(UserHomeFragment target, View source) {
    this.target = target;

    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.llService, "field 'llService'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rv_xz_recycle = Utils.findRequiredViewAsType(source, R.id.rv_xz_recycle, "field 'rv_xz_recycle'", RecyclerView.class);
    target.ll_xzq = Utils.findRequiredViewAsType(source, R.id.ll_xzq, "field 'll_xzq'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserHomeFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
    target.llService = null;
    target.tvAddress = null;
    target.rv_xz_recycle = null;
    target.ll_xzq = null;
    target.mRecyclerView = null;
    target.smartRefresh = null;
  }
}
