/*
 * Binds seventeen views of the registration screen into RegisterActivity's fields: toolbar parts,
 * the phone, code, password and referrer inputs, and the clickable views. Clicks on the agreement
 * text, the register button and the code text all go to the activity's onViewClicked(View). The
 * two-argument constructor finds each required view by id under the source view and casts it. The
 * one-argument constructor uses the window's decor view as that source. unbind may run only once:
 * it nulls every field, then removes the three listeners it stored.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Holds the tv_xiyi view so unbind can clear its listener; view717 holds btn_register and
   * view208 holds tv_code.
   */
  private View view1367;

  private View view717;

  private View view208;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // mBar and mViewLine are looked up without a type, so no cast is checked for them.
    target.mBar = Utils.findRequiredView(source, R.id.bar, "field 'mBar'");
    target.mIconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'mIconBack'", ImageView.class);
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mRelCon = Utils.findRequiredViewAsType(source, R.id.rel_con, "field 'mRelCon'", RelativeLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'mEtPassword2'", EditText.class);
    // The description names both the field and the method, so the error for a missing id points at
    // both bindings.
    view = Utils.findRequiredView(source, R.id.tv_xiyi, "field 'mTvXiyi' and method 'onViewClicked'");
    target.mTvXiyi = Utils.castView(view, R.id.tv_xiyi, "field 'mTvXiyi'", TextView.class);
    view1367 = view;
    // Debouncing ignores a repeated click that arrives before the previous one has been handled,
    // which keeps a fast double tap from registering twice or sending two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves all three views, so the activity must tell them apart by the
        // view it is given.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    view717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etTuijianren is bound last and gets no listener, so no view field is kept for it.
    target.etTuijianren = Utils.findRequiredViewAsType(source, R.id.et_tuijianren, "field 'etTuijianren'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Once target has been cleared, a second unbind call throws here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mIconBack = null;
    target.mLlBack = null;
    target.mToolbarSubtitle = null;
    target.mImgRight = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mViewLine = null;
    target.mRelCon = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtPassword = null;
    target.mEtPassword2 = null;
    target.mTvXiyi = null;
    target.mBtnRegister = null;
    target.mTvCode = null;
    target.etTuijianren = null;

    // Removing these listeners drops their hold on the activity, so a view that outlives the
    // screen does not keep the activity in memory.
    view1367.setOnClickListener(null);
    view1367 = null;
    view717.setOnClickListener(null);
    view717 = null;
    view208.setOnClickListener(null);
    view208 = null;
  }
}
