/*
 * Looks up the search screen's keyword field, grid and refresh layout in a root view and stores
 * them in the activity's fields. It routes clicks on the toolbar subtitle to the activity's
 * onClick. unbind clears these fields and removes that listener exactly once.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSearchListActivity_ViewBinding implements Unbinder {
  private GoodsSearchListActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View toolbarSubtitleView;

  public GoodsSearchListActivity_ViewBinding(GoodsSearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSearchListActivity_ViewBinding(final GoodsSearchListActivity target, View source) {
    this.target = target;

    View view;
    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.etSearchKey, "field 'etSearchKey'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The debouncing listener suppresses rapid repeated taps, so a double tap on search is less
    // likely to fire two first-page requests.
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'onClick'");
    toolbarSubtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSearchListActivity target = this.target;
    // Calling unbind again throws, so the owner must call it only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchKey = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    toolbarSubtitleView.setOnClickListener(null);
    toolbarSubtitleView = null;
  }
}
