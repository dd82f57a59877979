/*
 * Connects GoodsTypeActivity to its layout: its three view fields are filled from the root view,
 * and the back and search views forward clicks to its onClick. Each click listener is a
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind detaches the listeners and
 * nulls the fields.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class GoodsTypeActivity_ViewBinding implements Unbinder {
  private GoodsTypeActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners later.
   */
  private View view7f090451;

  private View view7f0906d9;

  public GoodsTypeActivity_ViewBinding(GoodsTypeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsTypeActivity_ViewBinding(final GoodsTypeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view is missing or has the wrong type.
    target.mRecyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewLeft, "field 'mRecyclerViewLeft'", RecyclerView.class);
    target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewRight, "field 'mRecyclerViewRight'", RecyclerView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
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
    GoodsTypeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewLeft = null;
    target.mRecyclerViewRight = null;
    target.tvTypeName = null;

    view7f090451.setOnClickListener(null);
    view7f090451 = null;
    view7f0906d9.setOnClickListener(null);
    view7f0906d9 = null;
  }
}
