/*
 * ButterKnife view binding for GoodsListActivity: the constructor finds each required view under a
 * root view and assigns it to the activity's fields. It also attaches debouncing click listeners:
 * the three text views call onViewClicked, and the back row and search bar call onClick. The
 * binder keeps its own reference to every clickable view so that unbind can detach those listeners
 * later. unbind also nulls the activity's fields and may be called only once per binding.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the other four view fields serve
   * the same purpose.
   */
  private View viewTvZh;

  private View viewTvXl;

  private View viewTvJg;

  private View viewLlBack;

  private View viewTvSearchBar;

  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerViewLx = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewLx, "field 'mRecyclerViewLx'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // findRequiredView fails if the id is absent; the description string names the field and
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.tvZh, "field 'tvZh' and method 'onViewClicked'");
    target.tvZh = Utils.castView(view, R.id.tvZh, "field 'tvZh'", TextView.class);
    viewTvZh = view;
    // Debouncing drops rapid repeated taps, so onViewClicked is not run twice for one quick double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llZh = Utils.findRequiredViewAsType(source, R.id.llZh, "field 'llZh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvXl, "field 'tvXl' and method 'onViewClicked'");
    target.tvXl = Utils.castView(view, R.id.tvXl, "field 'tvXl'", TextView.class);
    viewTvXl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivXl = Utils.findRequiredViewAsType(source, R.id.ivXl, "field 'ivXl'", ImageView.class);
    target.llXl = Utils.findRequiredViewAsType(source, R.id.llXl, "field 'llXl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvJg, "field 'tvJg' and method 'onViewClicked'");
    target.tvJg = Utils.castView(view, R.id.tvJg, "field 'tvJg'", TextView.class);
    viewTvJg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivJg = Utils.findRequiredViewAsType(source, R.id.ivJg, "field 'ivJg'", ImageView.class);
    target.llJg = Utils.findRequiredViewAsType(source, R.id.llJg, "field 'llJg'", LinearLayout.class);
    // These two views are bound for clicks only: no activity field is set, and they route to
    // onClick rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchBar, "method 'onClick'");
    viewTvSearchBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsListActivity target = this.target;
    // A second unbind lands here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewLx = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvZh = null;
    target.llZh = null;
    target.tvXl = null;
    target.ivXl = null;
    target.llXl = null;
    target.tvJg = null;
    target.ivJg = null;
    target.llJg = null;

    // Detaching listeners stops the views from calling back into an activity whose bindings are
    // cleared.
    viewTvZh.setOnClickListener(null);
    viewTvZh = null;
    viewTvXl.setOnClickListener(null);
    viewTvXl = null;
    viewTvJg.setOnClickListener(null);
    viewTvJg = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvSearchBar.setOnClickListener(null);
    viewTvSearchBar = null;
  }
}
