/*
 * Fills HelpCenterActivity's four view fields from the root view, with "bar" looked up as a plain
 * View and the others checked against their types. No click handlers are attached here, so unbind
 * only nulls the fields. A second unbind throws.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // Uses the window's decor view as the root, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent from the layout.
    target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
    target.serviceSearch = Utils.findRequiredViewAsType(source, R.id.service_Search, "field 'serviceSearch'", TextView.class);
    target.serviceTab = Utils.findRequiredViewAsType(source, R.id.service_tab, "field 'serviceTab'", XTabLayout.class);
    target.serviceRecycle = Utils.findRequiredViewAsType(source, R.id.service_recycle, "field 'serviceRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar = null;
    target.serviceSearch = null;
    target.serviceTab = null;
    target.serviceRecycle = null;
  }
}
