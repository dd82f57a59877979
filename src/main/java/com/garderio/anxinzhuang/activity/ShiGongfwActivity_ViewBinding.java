/*
 * Binds the three view fields of ShiGongfwActivity and routes clicks on the search bar, back
 * button and share icon to its onClick. Each click listener is a DebouncingOnClickListener, which
 * drops a click arriving right after another. The clicked views are kept in fields so unbind can
 * remove their listeners. unbind clears the activity fields, detaches the listeners and throws
 * IllegalStateException if called twice.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.view.MyViewPage;

public class ShiGongfwActivity_ViewBinding implements Unbinder {
  private ShiGongfwActivity target;

  private View tvSearchBarView;

  private View llBackView;

  private View toolbarShapeView;

  public ShiGongfwActivity_ViewBinding(ShiGongfwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShiGongfwActivity_ViewBinding(final ShiGongfwActivity target, View source) {
    this.target = target;

    View view;
    // The search bar is looked up once and used both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.tvSearchBar, "field 'tvSearchBar' and method 'onClick'");
    target.tvSearchBar = Utils.castView(view, R.id.tvSearchBar, "field 'tvSearchBar'", TextView.class);
    tvSearchBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", MyViewPage.class);
    // ll_back and toolbar_shape have no fields in the activity; only their listeners are attached,
    // and the views are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_shape, "method 'onClick'");
    toolbarShapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShiGongfwActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchBar = null;
    target.mXTabLayout = null;
    target.mViewPage = null;

    // Removing the listeners drops their reference to the activity captured as target.
    tvSearchBarView.setOnClickListener(null);
    tvSearchBarView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    toolbarShapeView.setOnClickListener(null);
    toolbarShapeView = null;
  }
}
