/*
 * ButterKnife binding for GoodsOrderListActivity: it assigns the tab layout and pager found under
 * the root, and unbind clears both fields.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.view.MyViewPage;

public class GoodsOrderListActivity_ViewBinding implements Unbinder {
  private GoodsOrderListActivity target;

  public GoodsOrderListActivity_ViewBinding(GoodsOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsOrderListActivity_ViewBinding(GoodsOrderListActivity target, View source) {
    this.target = target;

    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", MyViewPage.class);
  }

  @Override
  public void unbind() {
    GoodsOrderListActivity target = this.target;
    // Because target is nulled just below, any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXTabLayout = null;
    target.mViewPage = null;
  }
}
