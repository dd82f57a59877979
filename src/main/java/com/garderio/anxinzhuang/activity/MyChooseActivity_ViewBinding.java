/*
 * Binds MyChooseActivity's tab layout and pager fields to the views with matching ids, and nulls
 * them again on unbind.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.view.MyViewPage;

public class MyChooseActivity_ViewBinding implements Unbinder {
  private MyChooseActivity target;

  public MyChooseActivity_ViewBinding(MyChooseActivity target) {
    // With no explicit root view, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyChooseActivity_ViewBinding(MyChooseActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another type.
    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", MyViewPage.class);
  }

  @Override
  public void unbind() {
    MyChooseActivity target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXTabLayout = null;
    target.mViewPage = null;
  }
}
