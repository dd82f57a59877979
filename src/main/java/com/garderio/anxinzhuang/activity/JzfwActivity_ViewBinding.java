/*
 * Connects JzfwActivity's search bar and container fields to views found under a root view, and
 * routes clicks on the search bar and the back area to its onClick. The clicked views are kept so
 * that unbind can detach their listeners. After unbind the fields are null and the binding cannot
 * be used again.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class JzfwActivity_ViewBinding implements Unbinder {
  private JzfwActivity target;

  private View tvSearchBarView;

  private View llBackView;

  @UiThread
  public JzfwActivity_ViewBinding(JzfwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JzfwActivity_ViewBinding(final JzfwActivity target, View source) {
    this.target = target;

    View view;
    // The search bar is both a field and a click source, so it is found once as a plain view and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tvSearchBar, "field 'tvSearchBar' and method 'onClick'");
    target.tvSearchBar = Utils.castView(view, R.id.tvSearchBar, "field 'tvSearchBar'", TextView.class);
    tvSearchBarView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    // ll_back has no field, only the click handler, so its view is kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JzfwActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchBar = null;
    target.rlContainer = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the released activity.
    tvSearchBarView.setOnClickListener(null);
    tvSearchBarView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
