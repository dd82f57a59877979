/*
 * Binds SetActivity's cache text view and connects six clickable views to its single onClick
 * handler, keeping a reference to each so unbind can detach the listener. The root defaults to the
 * window's decor view. Each id is required, so a layout missing one fails during binding. After
 * unbind, the activity's field and these references are null, and a second unbind throws.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * One field per click target; each holds the view found for one id so its listener can be
   * removed later.
   */
  private View view7f090126;

  private View view7f090400;

  private View view7f0903dd;

  private View view7f0903dc;

  private View view7f0903e2;

  private View view7f09011a;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tvCache, "field 'tvCache'", TextView.class);
    // Every listener forwards to the same onClick, which branches on the view id, so the order of
    // these bindings does not decide which branch runs.
    view = Utils.findRequiredView(source, R.id.btZhzx, "method 'onClick'");
    view7f090126 = view;
    // Debounced, so a quick double tap on a row opens its screen or dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGeren, "method 'onClick'");
    view7f090400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAccount, "method 'onClick'");
    view7f0903dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAbout, "method 'onClick'");
    view7f0903dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCache, "method 'onClick'");
    view7f0903e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btLogout, "method 'onClick'");
    view7f09011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    this.target = null;

    target.tvCache = null;

    // Detaching each listener drops the anonymous classes' references to the activity.
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f090400.setOnClickListener(null);
    view7f090400 = null;
    view7f0903dd.setOnClickListener(null);
    view7f0903dd = null;
    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
  }
}
