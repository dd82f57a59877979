/*
 * Looks up the pay screen's three check boxes, pay-type row and money label in a root view and
 * stores them in the activity's fields. It also routes clicks on four more views to the activity's
 * single onClick. The constructor must run before the activity touches those fields. unbind undoes
 * all of it exactly once, clearing the fields and detaching every listener.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class GoodsOrderPayActivity_ViewBinding implements Unbinder {
  private GoodsOrderPayActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove the listener from the same view it
   * was set on.
   */
  private View llZfbView;

  private View llWxView;

  private View llWyView;

  private View tvSettleView;

  public GoodsOrderPayActivity_ViewBinding(GoodsOrderPayActivity target) {
    // Using the window's decor view as the root lets the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsOrderPayActivity_ViewBinding(final GoodsOrderPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout change fails here rather than later with a null.
    target.cbZfb = Utils.findRequiredViewAsType(source, R.id.cbZfb, "field 'cbZfb'", CheckBox.class);
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.cbWx, "field 'cbWx'", CheckBox.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.llPayType, "field 'llPayType'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.cbwy = Utils.findRequiredViewAsType(source, R.id.cbwy, "field 'cbwy'", CheckBox.class);
    // All four views share target.onClick, so the activity must tell them apart by view id; the
    // debouncing listener suppresses rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.llZfb, "method 'onClick'");
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWx, "method 'onClick'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWy, "method 'onClick'");
    llWyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSettle, "method 'onClick'");
    tvSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsOrderPayActivity target = this.target;
    // A second unbind call throws, so the owner must call it only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbZfb = null;
    target.cbWx = null;
    target.llPayType = null;
    target.tvMoney = null;
    target.cbwy = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that point back to the activity.
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llWyView.setOnClickListener(null);
    llWyView = null;
    tvSettleView.setOnClickListener(null);
    tvSettleView = null;
  }
}
