/*
 * Binds JzExtendFragment's tab layout and pager to views looked up by id in the inflated layout,
 * and clears both references on unbind.
 */
package com.garderio.anxinzhuang.fragment.offertype;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.view.MyViewPage;

public class JzExtendFragment_ViewBinding implements Unbinder {
  private JzExtendFragment target;

  public JzExtendFragment_ViewBinding(JzExtendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type, so a
    // layout without these views fails here.
    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", MyViewPage.class);
  }

  @Override
  public void unbind() {
    JzExtendFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXTabLayout = null;
    target.mViewPage = null;
  }
}
