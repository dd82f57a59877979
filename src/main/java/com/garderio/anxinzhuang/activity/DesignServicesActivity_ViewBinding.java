/*
 * Connects DesignServicesActivity to its layout. It finds the tab layout and pager by id and
 * stores them in the activity's fields, and it sends clicks on the back, search bar and share
 * views to the activity's onClick. unbind clears those fields and listeners, and it can succeed
 * only once.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.view.MyViewPage;

public class DesignServicesActivity_ViewBinding implements Unbinder {
  private DesignServicesActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view7f090451;

  private View view7f0906d9;

  private View view7f09067c;

  /**
   * With only the activity given, the window's decor view is the search root, so the whole layout
   * is searched.
   */
  public DesignServicesActivity_ViewBinding(DesignServicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DesignServicesActivity_ViewBinding(final DesignServicesActivity target, View source) {
    this.target = target;

    View view;
    // These required lookups fail when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", MyViewPage.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090451 = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchBar, "method 'onClick'");
    view7f0906d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_shape, "method 'onClick'");
    view7f09067c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DesignServicesActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXTabLayout = null;
    target.mViewPage = null;

    view7f090451.setOnClickListener(null);
    view7f090451 = null;
    view7f0906d9.setOnClickListener(null);
    view7f0906d9 = null;
    view7f09067c.setOnClickListener(null);
    view7f09067c = null;
  }
}
