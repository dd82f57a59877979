/*
 * Binds ErShouJiaoYiActivity's back and right buttons, tab bar and pager to views found by id, and
 * releases them under the butterknife Unbinder contract. Every id must be present in the
 * activity's layout with the expected type, or binding fails instead of leaving a null field.
 * unbind clears all four fields and may be called once.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.view.MyViewPage;

public class ErShouJiaoYiActivity_ViewBinding implements Unbinder {
  private ErShouJiaoYiActivity target;

  @UiThread
  public ErShouJiaoYiActivity_ViewBinding(ErShouJiaoYiActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErShouJiaoYiActivity_ViewBinding(ErShouJiaoYiActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", MyViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErShouJiaoYiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes any later unbind throw, and stops this binder from holding
    // the activity.
    this.target = null;

    target.llBack = null;
    target.llRight = null;
    target.mXTabLayout = null;
    target.mViewPage = null;
  }
}
