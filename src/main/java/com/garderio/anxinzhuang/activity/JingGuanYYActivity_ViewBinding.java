/*
 * ButterKnife binding for JingGuanYYActivity. It assigns the tab layout and the pager from a
 * source view and forwards clicks on the back row and the search bar to the activity's onClick.
 * Neither clickable view has a field on the activity, so the binding keeps both and detaches their
 * listeners in unbind.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.view.MyViewPage;

public class JingGuanYYActivity_ViewBinding implements Unbinder {
  private JingGuanYYActivity target;

  private View view7f090451;

  private View view7f0906d9;

  public JingGuanYYActivity_ViewBinding(JingGuanYYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JingGuanYYActivity_ViewBinding(final JingGuanYYActivity target, View source) {
    this.target = target;

    View view;
    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    // Fails if the id is missing or the view is not a MyViewPage, before any listener below is
    // attached.
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", MyViewPage.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    // This stored reference is the only way unbind can reach the back row to remove its listener.
    view7f090451 = view;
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
  }

  @Override
  public void unbind() {
    JingGuanYYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails at the null check above instead of
    // touching the views again.
    this.target = null;

    target.mXTabLayout = null;
    target.mViewPage = null;

    view7f090451.setOnClickListener(null);
    view7f090451 = null;
    view7f0906d9.setOnClickListener(null);
    view7f0906d9 = null;
  }
}
