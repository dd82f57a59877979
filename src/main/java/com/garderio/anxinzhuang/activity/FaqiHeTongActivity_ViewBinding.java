/*
 * Binds the annotated fields and click handler of FaqiHeTongActivity to views in its layout and
 * later clears them. The constructor looks up each id in the source view, failing with the given
 * description if a required view is missing. It assigns the found views to the target's fields and
 * gives ht and btSubmit debouncing listeners that call target.onClick. unbind nulls those fields
 * and listeners and can run only once.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class FaqiHeTongActivity_ViewBinding implements Unbinder {
  private FaqiHeTongActivity target;

  /**
   * Kept only so unbind can remove the click listeners, since btSubmit has no field on the target.
   */
  private View htView;

  private View btSubmitView;

  public FaqiHeTongActivity_ViewBinding(FaqiHeTongActivity target) {
    // Defaults the source to the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FaqiHeTongActivity_ViewBinding(final FaqiHeTongActivity target, View source) {
    this.target = target;

    target.tvContract = Utils.findRequiredViewAsType(source, R.id.tvContract, "field 'tvContract'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ht, "field 'ht' and method 'onClick'");
    target.ht = Utils.castView(view, R.id.ht, "field 'ht'", LinearLayout.class);
    htView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.jfxm = Utils.findRequiredViewAsType(source, R.id.jfxm, "field 'jfxm'", EditText.class);
    target.jfsjh = Utils.findRequiredViewAsType(source, R.id.jfsjh, "field 'jfsjh'", EditText.class);
    target.zje = Utils.findRequiredViewAsType(source, R.id.zje, "field 'zje'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onClick'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FaqiHeTongActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContract = null;
    target.ht = null;
    target.jfxm = null;
    target.jfsjh = null;
    target.zje = null;

    htView.setOnClickListener(null);
    htView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
