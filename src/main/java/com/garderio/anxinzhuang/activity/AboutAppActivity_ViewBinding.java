/*
 * Connects the about screen's version text and code row to their fields and sends clicks on four
 * rows to its single onClick handler. Each row view is kept in its own field only so that unbind
 * can detach its listener. unbind throws if it has already run; otherwise it clears the two fields
 * and then the four listeners.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class AboutAppActivity_ViewBinding implements Unbinder {
  private AboutAppActivity target;

  private View llcodeView;

  private View llVersionView;

  private View llYinSiView;

  private View llYongHuView;

  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups throw, naming the field or method, when a required id is absent. llcode is also cast
   * to LinearLayout because it is both a field and a click source.
   */
  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llcode, "field 'llcode' and method 'onClick'");
    target.llcode = Utils.castView(view, R.id.llcode, "field 'llcode'", LinearLayout.class);
    llcodeView = view;
    // ButterKnife's debouncing listener ignores further clicks, on this or any other debounced
    // view, until a re-enable posted to the main thread has run, so a fast double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVersion, "method 'onClick'");
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYinSi, "method 'onClick'");
    llYinSiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYongHu, "method 'onClick'");
    llYongHuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.llcode = null;

    llcodeView.setOnClickListener(null);
    llcodeView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    llYinSiView.setOnClickListener(null);
    llYinSiView = null;
    llYongHuView.setOnClickListener(null);
    llYongHuView = null;
  }
}
