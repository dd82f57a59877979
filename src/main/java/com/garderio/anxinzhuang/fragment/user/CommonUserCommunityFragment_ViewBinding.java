/*
 * Binds and unbinds the four views of CommonUserCommunityFragment. The constructor looks up
 * ivTopBg, tvTop, mRecyclerView and the SmartRefreshLayout with id refreshLayout in the source
 * view and stores each in the fragment. Each lookup is required and is cast to the field's type.
 * unbind sets all four fields back to null.
 */
package com.garderio.anxinzhuang.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonUserCommunityFragment_ViewBinding implements Unbinder {
  private CommonUserCommunityFragment target;

  @UiThread
  public CommonUserCommunityFragment_ViewBinding(CommonUserCommunityFragment target,
      View source) {
    this.target = target;

    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.ivTopBg, "field 'ivTopBg'", ImageView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonUserCommunityFragment target = this.target;
    // Because target is cleared before the fields, a second unbind throws IllegalStateException
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBg = null;
    target.tvTop = null;
    target.mRecyclerView = null;
    target.smartRefresh = null;
  }
}
