/*
 * Binds SelectHeTongActivity's recyclerView to the view with that id under a given root, which
 * defaults to the window's decor view, and clears it on unbind; no click handlers are wired here.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class SelectHeTongActivity_ViewBinding implements Unbinder {
  private SelectHeTongActivity target;

  @UiThread
  public SelectHeTongActivity_ViewBinding(SelectHeTongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHeTongActivity_ViewBinding(SelectHeTongActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHeTongActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

  }
}
