/*
 * Looks up the order-confirmation screen's views by resource id, stores them in the activity's
 * fields and wires seven clickable views to the activity's single onClick handler. The
 * one-argument constructor searches from the window's decor view, and the two-argument one takes
 * any root view, so the activity's layout must already be set before either runs. unbind reverses
 * the work: it clears every field it filled, detaches each click listener and drops its own
 * reference, so it may be called only once per binding.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class ConfirmGoodsOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private ConfirmGoodsOrderActivity target;

  /**
   * Views that got a click listener are kept in these fields only so unbind can detach the
   * listener later. llZfb, llWx and tvSettle have no matching field on the activity, so these
   * fields are the only references the binding keeps to them.
   */
  private View tvAddressNullClick;

  private View llAddressClick;

  private View llWyClick;

  private View llDiscountClick;

  private View llZfbClick;

  private View llWxClick;

  private View tvSettleClick;

  public ConfirmGoodsOrderActivity_ViewBinding(ConfirmGoodsOrderActivity target) {
    // Uses the whole window as the search root, so any id in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmGoodsOrderActivity_ViewBinding(final ConfirmGoodsOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree, and the description string
    // names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tvAddressNull, "field 'tvAddressNull' and method 'onClick'");
    target.tvAddressNull = Utils.castView(view, R.id.tvAddressNull, "field 'tvAddressNull'", TextView.class);
    tvAddressNullClick = view;
    // Every clickable view routes to the same target.onClick, which has to tell the views apart by
    // the View passed in. The debouncing wrapper drops a tap that arrives before the previous tap
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    llAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned and get no listener. findRequiredViewAsType also throws if the
    // view exists but is not of the given class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tvDiscountMoney, "field 'tvDiscountMoney'", TextView.class);
    target.cbZfb = Utils.findRequiredViewAsType(source, R.id.cbZfb, "field 'cbZfb'", CheckBox.class);
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.cbWx, "field 'cbWx'", CheckBox.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tvDefault, "field 'tvDefault'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    target.llHasAddress = Utils.findRequiredViewAsType(source, R.id.llHasAddress, "field 'llHasAddress'", LinearLayout.class);
    target.cbwy = Utils.findRequiredViewAsType(source, R.id.cbwy, "field 'cbwy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.llWy, "field 'llWy' and method 'onClick'");
    target.llWy = Utils.castView(view, R.id.llWy, "field 'llWy'", LinearLayout.class);
    llWyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDiscount, "field 'llDiscount' and method 'onClick'");
    target.llDiscount = Utils.castView(view, R.id.llDiscount, "field 'llDiscount'", LinearLayout.class);
    llDiscountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id is bound for its click only, so nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.llZfb, "method 'onClick'");
    llZfbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWx, "method 'onClick'");
    llWxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSettle, "method 'onClick'");
    tvSettleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmGoodsOrderActivity target = this.target;
    // A second unbind fails here rather than touching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so the guard above trips on a later call even if a step
    // below throws.
    this.target = null;

    // Nulling the fields releases the views, so the activity cannot use them after unbinding.
    target.tvAddressNull = null;
    target.llAddress = null;
    target.mRecyclerView = null;
    target.tvDiscount = null;
    target.tvDiscountMoney = null;
    target.cbZfb = null;
    target.cbWx = null;
    target.tvMoney = null;
    target.tvDefault = null;
    target.tvArea = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ivEdit = null;
    target.llHasAddress = null;
    target.cbwy = null;
    target.llWy = null;
    target.llDiscount = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    tvAddressNullClick.setOnClickListener(null);
    tvAddressNullClick = null;
    llAddressClick.setOnClickListener(null);
    llAddressClick = null;
    llWyClick.setOnClickListener(null);
    llWyClick = null;
    llDiscountClick.setOnClickListener(null);
    llDiscountClick = null;
    llZfbClick.setOnClickListener(null);
    llZfbClick = null;
    llWxClick.setOnClickListener(null);
    llWxClick = null;
    tvSettleClick.setOnClickListener(null);
    tvSettleClick = null;
  }
}
