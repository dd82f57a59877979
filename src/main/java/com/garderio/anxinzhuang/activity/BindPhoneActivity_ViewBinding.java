/*
 * Wires BindPhoneActivity's views. The constructor finds each required view under the source root,
 * assigns it to the activity's field, and attaches debouncing click listeners on the code and bind
 * views that forward to onViewClicked. unbind reverses this. The one-argument constructor uses the
 * window's decor view as the root, so it must run after setContentView.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

/**
 * Binds BindPhoneActivity's form (ButterKnife finds this class by name); tv_code and btn_bind go
 * to onViewClicked.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Kept alongside the activity field so that unbind can still detach the listener after the
   * fields are set to null.
   */
  private View viewCode;

  private View viewBind;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // If tv_code is missing from the layout, findRequiredView throws with this description at bind
    // time, instead of failing later on a null field.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    viewCode = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap sends one SMS request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'onViewClicked'");
    target.mBtnBind = Utils.castView(view, R.id.btn_bind, "field 'mBtnBind'", Button.class);
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // target is set to null on the first call, so calling unbind a second time throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.mBtnBind = null;

    // The anonymous listeners hold the activity through the captured target. Clearing them breaks
    // the view-to-activity reference.
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
  }
}
