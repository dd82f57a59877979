/*
 * Connects ServicePromptDialog's annotated fields to views found in its layout and sends clicks on
 * tvCancel and tvConfirm to its onClick. unbind undoes this. The one-argument constructor searches
 * the window's decor view, so the content must already be set when binding happens, and unbind may
 * run only once.
 */
package com.garderio.anxinzhuang.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class ServicePromptDialog_ViewBinding implements Unbinder {
  private ServicePromptDialog target;

  /**
   * Holds the clickable views so that unbind can remove their listeners after the dialog's fields
   * are set to null.
   */
  private View view7f0801f5;

  private View view7f0801fa;

  public ServicePromptDialog_ViewBinding(ServicePromptDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServicePromptDialog_ViewBinding(final ServicePromptDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // layout, and the typed lookups also fail if the view has another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.cbCancelNext = Utils.findRequiredViewAsType(source, R.id.cbCancelNext, "field 'cbCancelNext'", CheckBox.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view7f0801f5 = view;
    // Debounced listener: clicks that land before the main thread runs the re-enable posted by the
    // first click are ignored, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view7f0801fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServicePromptDialog target = this.target;
    // A second call fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;
    target.cbCancelNext = null;
    target.viewLine = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Removing the listeners stops the views from holding the anonymous classes, which in turn
    // reference the dialog.
    view7f0801f5.setOnClickListener(null);
    view7f0801f5 = null;
    view7f0801fa.setOnClickListener(null);
    view7f0801fa = null;
  }
}
