/*
 * Wires SpeedSelectView's annotated fields and click handler to views found in the inflated
 * layout, and undoes that wiring on unbind. The constructor looks up each of the six speed labels
 * by id, casts it to TextView, stores it on the target, keeps its own reference to it and attaches
 * a debouncing click listener that forwards to onViewClicked; the container is looked up last.
 * unbind clears the target's fields and detaches every listener, and can succeed only once per
 * binding.
 */
package com.garderio.anxinzhuang.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class SpeedSelectView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SpeedSelectView target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after that field
   * has been nulled.
   */
  private View speed05ClickView;

  private View speed075ClickView;

  private View speed1ClickView;

  private View speed125ClickView;

  private View speed15ClickView;

  private View speed20ClickView;

  public SpeedSelectView_ViewBinding(SpeedSelectView target) {
    // Uses the view itself as the root to search, since the layout is inflated into
    // SpeedSelectView.
    this(target, target);
  }

  public SpeedSelectView_ViewBinding(final SpeedSelectView target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method so that the error raised when the id
    // cannot be found says which binding failed; every label id must exist in source.
    view = Utils.findRequiredView(source, R.id.tv_speed_0_5, "field 'mTvSpeed05' and method 'onViewClicked'");
    target.mTvSpeed05 = Utils.castView(view, R.id.tv_speed_0_5, "field 'mTvSpeed05'", TextView.class);
    speed05ClickView = view;
    // DebouncingOnClickListener suppresses clicks arriving in quick succession, so a fast double
    // tap reports a speed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_0_75, "field 'mTvSpeed075' and method 'onViewClicked'");
    target.mTvSpeed075 = Utils.castView(view, R.id.tv_speed_0_75, "field 'mTvSpeed075'", TextView.class);
    speed075ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_1, "field 'mTvSpeed1' and method 'onViewClicked'");
    target.mTvSpeed1 = Utils.castView(view, R.id.tv_speed_1, "field 'mTvSpeed1'", TextView.class);
    speed1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_1_25, "field 'mTvSpeed125' and method 'onViewClicked'");
    target.mTvSpeed125 = Utils.castView(view, R.id.tv_speed_1_25, "field 'mTvSpeed125'", TextView.class);
    speed125ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_1_5, "field 'mTvSpeed15' and method 'onViewClicked'");
    target.mTvSpeed15 = Utils.castView(view, R.id.tv_speed_1_5, "field 'mTvSpeed15'", TextView.class);
    speed15ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_2_0, "field 'mTvSpeed20' and method 'onViewClicked'");
    target.mTvSpeed20 = Utils.castView(view, R.id.tv_speed_2_0, "field 'mTvSpeed20'", TextView.class);
    speed20ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The container has no click binding, so no separate reference is kept for unbind.
    target.mLlayAll = Utils.findRequiredViewAsType(source, R.id.llay_all, "field 'mLlayAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpeedSelectView target = this.target;
    // A second unbind throws instead of passing silently, because the target reference was already
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the bound views from the target; after this, calling the target's methods that
    // touch these fields would hit null.
    target.mTvSpeed05 = null;
    target.mTvSpeed075 = null;
    target.mTvSpeed1 = null;
    target.mTvSpeed125 = null;
    target.mTvSpeed15 = null;
    target.mTvSpeed20 = null;
    target.mLlayAll = null;

    // Detaching each listener drops the anonymous classes' references to the target, so the labels
    // no longer keep it reachable.
    speed05ClickView.setOnClickListener(null);
    speed05ClickView = null;
    speed075ClickView.setOnClickListener(null);
    speed075ClickView = null;
    speed1ClickView.setOnClickListener(null);
    speed1ClickView = null;
    speed125ClickView.setOnClickListener(null);
    speed125ClickView = null;
    speed15ClickView.setOnClickListener(null);
    speed15ClickView = null;
    speed20ClickView.setOnClickListener(null);
    speed20ClickView = null;
  }
}
