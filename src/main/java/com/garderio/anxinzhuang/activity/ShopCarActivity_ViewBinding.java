/*
 * Connects ShopCarActivity to its layout: the constructor finds each required view in the given
 * root, stores it in the activity's field, and attaches a debounced click listener that forwards
 * to the activity's onClick. The clickable views are also kept here so that unbind can detach
 * their listeners and null out both its own references and the activity's fields.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  private View viewTvMoney;
  private View viewTvSettle;
  private View viewTvDelete;
  private View viewToolbarSubtitle;

  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // With no root given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvMoney, "field 'tvMoney' and method 'onClick'");
    target.tvMoney = Utils.castView(view, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    viewTvMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSettle, "field 'tvSettle' and method 'onClick'");
    target.tvSettle = Utils.castView(view, R.id.tvSettle, "field 'tvSettle'", Button.class);
    viewTvSettle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", Button.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The toolbar subtitle gets only a click listener and no field, since the activity reaches it
    // through its base class.
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'onClick'");
    viewToolbarSubtitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCarActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.cbCheck = null;
    target.smartRefresh = null;
    target.tvMoney = null;
    target.tvSettle = null;
    target.tvDelete = null;

    viewTvMoney.setOnClickListener(null);
    viewTvMoney = null;
    viewTvSettle.setOnClickListener(null);
    viewTvSettle = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewToolbarSubtitle.setOnClickListener(null);
    viewToolbarSubtitle = null;
  }
}
