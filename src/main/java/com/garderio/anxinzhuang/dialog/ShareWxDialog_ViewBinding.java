/*
 * Binds ShareWxDialog's two layout fields and wires llWxHy, llWxPyq and tvCancel to its onClick
 * through debounced listeners. unbind clears the fields and listeners and may be called only once.
 */
package com.garderio.anxinzhuang.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class ShareWxDialog_ViewBinding implements Unbinder {
  private ShareWxDialog target;

  private View view7f0802e4;

  private View view7f0802e5;

  /**
   * The only reference to tvCancel, since the dialog keeps no field for it; this lets unbind still
   * clear its listener.
   */
  private View view7f0801f5;

  public ShareWxDialog_ViewBinding(ShareWxDialog target) {
    // Looks up views under the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareWxDialog_ViewBinding(final ShareWxDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llWxHy, "field 'llWxHy' and method 'onClick'");
    target.llWxHy = Utils.castView(view, R.id.llWxHy, "field 'llWxHy'", LinearLayout.class);
    view7f0802e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWxPyq, "field 'llWxPyq' and method 'onClick'");
    target.llWxPyq = Utils.castView(view, R.id.llWxPyq, "field 'llWxPyq'", LinearLayout.class);
    view7f0802e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the method is bound here, so a missing tvCancel gives an error that mentions onClick
    // alone.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    view7f0801f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareWxDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two bound fields are cleared on the dialog; tvCancel is released below through the
    // stored view.
    target.llWxHy = null;
    target.llWxPyq = null;

    view7f0802e4.setOnClickListener(null);
    view7f0802e4 = null;
    view7f0802e5.setOnClickListener(null);
    view7f0802e5 = null;
    view7f0801f5.setOnClickListener(null);
    view7f0801f5 = null;
  }
}
