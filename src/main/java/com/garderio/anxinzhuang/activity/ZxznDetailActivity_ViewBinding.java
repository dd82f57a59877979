/*
 * Binds ZxznDetailActivity's WebView and share icon from a root view and routes taps on the icon
 * to onViewClicked(). unbind() nulls both fields and detaches the listener, and it throws if
 * called a second time.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class ZxznDetailActivity_ViewBinding implements Unbinder {
  private ZxznDetailActivity target;

  private View imageShareClickView;

  public ZxznDetailActivity_ViewBinding(ZxznDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZxznDetailActivity_ViewBinding(final ZxznDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.imageShare, "field 'imageShare' and method 'onViewClicked'");
    target.imageShare = Utils.castView(view, R.id.imageShare, "field 'imageShare'", ImageView.class);
    imageShareClickView = view;
    // Unlike a view-taking onClick, the callback receives no view, since only one view is wired to
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ZxznDetailActivity target = this.target;
    // Nulling target before clearing the rest is what makes a repeated unbind() fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.imageShare = null;

    imageShareClickView.setOnClickListener(null);
    imageShareClickView = null;
  }
}
