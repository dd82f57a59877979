package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

/**
 * Connects AddAddressActivity's annotated fields and click handler to the views in its layout, and
 * later detaches them. The constructor looks up each required view by id and assigns it to the
 * activity's field. For tvArea, tvConfirm and llArea it also installs a debouncing listener that
 * forwards the click to the activity's onClick. Those three views are kept so that unbind can
 * remove their listeners.
 */
public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View tvAreaView;

  private View tvConfirmView;

  private View llAreaView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // The one-argument form binds against the activity window's decor view, so lookups search the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.edName = Utils.findRequiredViewAsType(source, R.id.edName, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
    // tvArea is both a field and a click target, so it is found untyped first, then cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // toolbar_subtitle gets only the field here; its click listener is set in the activity's
    // initLogic.
    target.toolbar_subtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbar_subtitle'", TextView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.edAddress, "field 'edAddress'", EditText.class);
    target.tbDefault = Utils.findRequiredViewAsType(source, R.id.tbDefault, "field 'tbDefault'", ToggleButton.class);
    target.swDefault = Utils.findRequiredViewAsType(source, R.id.swDefault, "field 'swDefault'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", Button.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llArea is only a click target and gets no field.
    view = Utils.findRequiredView(source, R.id.llArea, "method 'onClick'");
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.edPhone = null;
    target.tvArea = null;
    target.toolbar_subtitle = null;
    target.edAddress = null;
    target.tbDefault = null;
    target.swDefault = null;
    target.tvConfirm = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
  }
}
