/*
 * Binds the view fields of ProjectPayActivity to their layout ids, and routes clicks on the
 * Alipay, WeChat and UnionPay rows and on the settle button to its single onClick, which switches
 * on the view id. The clickable views are kept in fields so that unbind can detach their
 * listeners. unbind nulls the activity's fields, removes the four listeners and throws if it is
 * called a second time.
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

public class ProjectPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what the repeat-call check tests.
   */
  private ProjectPayActivity target;

  /**
   * Kept only so unbind can remove the listeners it attached.
   */
  private View llZfbView;
  private View llWxView;
  private View llWyView;
  private View tvSettleView;

  public ProjectPayActivity_ViewBinding(ProjectPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectPayActivity_ViewBinding(final ProjectPayActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn.
    View view;
    // Each required lookup throws if its id is missing or the view has the wrong type, so the
    // layout must contain every id bound here.
    target.cbZfb = Utils.findRequiredViewAsType(source, R.id.cbZfb, "field 'cbZfb'", CheckBox.class);
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.cbWx, "field 'cbWx'", CheckBox.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.llPayType, "field 'llPayType'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.cbwy = Utils.findRequiredViewAsType(source, R.id.cbwy, "field 'cbwy'", CheckBox.class);
    target.dismoney = Utils.findRequiredViewAsType(source, R.id.dismoney, "field 'dismoney'", TextView.class);
    target.endmoney = Utils.findRequiredViewAsType(source, R.id.endmoney, "field 'endmoney'", TextView.class);
    target.jineSum = Utils.findRequiredViewAsType(source, R.id.jine_sum, "field 'jineSum'", TextView.class);
    target.jineDeng = Utils.findRequiredViewAsType(source, R.id.jine_deng, "field 'jineDeng'", LinearLayout.class);
    target.firstMoney = Utils.findRequiredViewAsType(source, R.id.first_money, "field 'firstMoney'", TextView.class);
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", TextView.class);
    // These rows have no field in the activity, so the untyped lookup is enough; the description
    // names the method for the error message.
    view = Utils.findRequiredView(source, R.id.llZfb, "method 'onClick'");
    llZfbView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables on the next
    // main-thread post, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWx, "method 'onClick'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWy, "method 'onClick'");
    llWyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The settle button goes to the same onClick, which starts the payment and closes the screen.
    view = Utils.findRequiredView(source, R.id.tvSettle, "method 'onClick'");
    tvSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind throws instead of running twice.
    this.target = null;

    target.cbZfb = null;
    target.cbWx = null;
    target.llPayType = null;
    target.tvMoney = null;
    target.cbwy = null;
    target.dismoney = null;
    target.endmoney = null;
    target.jineSum = null;
    target.jineDeng = null;
    target.firstMoney = null;
    target.first = null;

    // Removing each listener drops the anonymous class's reference to the activity before the view
    // field is cleared.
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
