/*
 * ButterKnife binding for HouseInformation. It finds the bar, list, refresh layout and toolbar
 * button in a source view and wires the button's click to the activity's onClick. The button view
 * is kept in a field so unbind can detach the listener after nulling the activity's fields.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseInformation_ViewBinding implements Unbinder {
  private HouseInformation target;

  private View view7f090679;

  public HouseInformation_ViewBinding(HouseInformation target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseInformation_ViewBinding(final HouseInformation target, View source) {
    this.target = target;

    View view;
    target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
    target.houseRecycle = Utils.findRequiredViewAsType(source, R.id.house_recycle, "field 'houseRecycle'", RecyclerView.class);
    target.houseReFresh = Utils.findRequiredViewAsType(source, R.id.house_reFresh, "field 'houseReFresh'", SmartRefreshLayout.class);
    // Fetched as a plain View first because the same instance is needed both for the typed field
    // and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_button, "field 'toolbarButton' and method 'onClick'");
    target.toolbarButton = Utils.castView(view, R.id.toolbar_button, "field 'toolbarButton'", Button.class);
    // Kept so unbind can remove the listener, since the activity's own field is nulled before that
    // step.
    view7f090679 = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still being
    // dispatched, so a burst of taps in the same frame is handled as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseInformation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar = null;
    target.houseRecycle = null;
    target.houseReFresh = null;
    target.toolbarButton = null;

    // Clearing the listener drops its reference to the activity, so the button no longer holds the
    // activity after unbind.
    view7f090679.setOnClickListener(null);
    view7f090679 = null;
  }
}
