/*
 * Finds the two required views, the tab layout and the pager, under the given root and assigns
 * them to ShouCangListActivity's fields; unbind clears those fields again. It attaches no click
 * listeners.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.view.MyViewPage;

public class ShouCangListActivity_ViewBinding implements Unbinder {
  private ShouCangListActivity target;

  public ShouCangListActivity_ViewBinding(ShouCangListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShouCangListActivity_ViewBinding(ShouCangListActivity target, View source) {
    this.target = target;

    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", MyViewPage.class);
  }

  @Override
  public void unbind() {
    ShouCangListActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXTabLayout = null;
    target.mViewPage = null;
  }
}
