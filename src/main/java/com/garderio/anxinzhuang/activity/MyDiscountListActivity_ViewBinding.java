/*
 * Assigns MyDiscountListActivity's tab layout, pager and discount_sy text view from the view tree
 * by id. On unbind it sets all three to null, so the activity no longer holds those views.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.view.MyViewPage;

public class MyDiscountListActivity_ViewBinding implements Unbinder {
  private MyDiscountListActivity target;

  public MyDiscountListActivity_ViewBinding(MyDiscountListActivity target) {
    // With no explicit root view, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyDiscountListActivity_ViewBinding(MyDiscountListActivity target, View source) {
    this.target = target;

    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", MyViewPage.class);
    // Like the other two lookups, this one throws if the id is missing or the view is not a
    // TextView.
    target.discountSy = Utils.findRequiredViewAsType(source, R.id.discount_sy, "field 'discountSy'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDiscountListActivity target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXTabLayout = null;
    target.mViewPage = null;
    target.discountSy = null;
  }
}
