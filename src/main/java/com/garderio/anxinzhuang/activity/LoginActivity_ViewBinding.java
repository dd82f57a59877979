/*
 * Wires LoginActivity's views to its fields and routes their clicks, using ButterKnife's lookup
 * helpers against a root view. The constructor finds each required view by id and casts it to the
 * field's widget type. For each clickable view it also stores the view and attaches a debouncing
 * listener that forwards to target.onViewClicked, so that one method must tell clicks apart by the
 * view it receives. unbind reverses this: it clears the activity's fields, detaches the listeners
 * and drops the stored views, and it may run only once per binding.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; afterwards it is null, and that null marks the binding
   * as already cleared.
   */
  private LoginActivity target;

  /**
   * Each ...ClickView field keeps the view that received a listener, so unbind can detach it after
   * the activity's own fields are nulled; the llWx and llQQ views are kept only here because the
   * activity has no field for them.
   */
  private View btnLoginClickView;

  private View btOneKeyClickView;

  private View tvToRegisterClickView;

  private View tvToForgetClickView;

  private View tvCodeLoginClickView;

  private View tvGetCodeClickView;

  private View imgViClickView;

  private View llWxClickView;

  private View llQQClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the quoted field when the id is absent
    // from source; findRequiredViewAsType also fails when the view found is not the requested
    // class.
    target.mBar = Utils.findRequiredView(source, R.id.bar, "field 'mBar'");
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // The view is looked up once, then castView checks its type, so the same instance feeds both
    // the field and the click registration.
    View view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginClickView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // dispatched on the main thread, then calls doClick for the accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btOneKey, "field 'btOneKey' and method 'onViewClicked'");
    target.btOneKey = Utils.castView(view, R.id.btOneKey, "field 'btOneKey'", Button.class);
    btOneKeyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_register, "field 'mTvToRegister' and method 'onViewClicked'");
    target.mTvToRegister = Utils.castView(view, R.id.tv_to_register, "field 'mTvToRegister'", TextView.class);
    tvToRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_forget, "field 'mTvToForget' and method 'onViewClicked'");
    target.mTvToForget = Utils.castView(view, R.id.tv_to_forget, "field 'mTvToForget'", TextView.class);
    tvToForgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tv_code_login' and method 'onViewClicked'");
    target.tv_code_login = Utils.castView(view, R.id.tv_code_login, "field 'tv_code_login'", TextView.class);
    tvCodeLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tv_getCode' and method 'onViewClicked'");
    target.tv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
    tvGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get fields but no listener, so this binding does not route their clicks to
    // onViewClicked.
    target.tv_xy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tv_xy'", TextView.class);
    target.tv_ys = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tv_ys'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.img_vi, "field 'imgVi' and method 'onViewClicked'");
    target.imgVi = Utils.castView(view, R.id.img_vi, "field 'imgVi'", ImageView.class);
    imgViClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no field for this view, so only the listener is set, and the description
    // string names just the method for the error message.
    view = Utils.findRequiredView(source, R.id.llWx, "method 'onViewClicked'");
    llWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQQ, "method 'onViewClicked'");
    llQQClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second unbind hit the null check
    // and throw instead of touching the activity again.
    LoginActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBar = null;
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mBtnLogin = null;
    target.btOneKey = null;
    target.mTvToRegister = null;
    target.mTvToForget = null;
    target.tv_code_login = null;
    target.tv_getCode = null;
    target.tv_xy = null;
    target.tv_ys = null;
    target.checkBox = null;
    target.imgVi = null;

    // The anonymous listeners capture target, so removing them stops these views from holding the
    // activity after unbind.
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    btOneKeyClickView.setOnClickListener(null);
    btOneKeyClickView = null;
    tvToRegisterClickView.setOnClickListener(null);
    tvToRegisterClickView = null;
    tvToForgetClickView.setOnClickListener(null);
    tvToForgetClickView = null;
    tvCodeLoginClickView.setOnClickListener(null);
    tvCodeLoginClickView = null;
    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;
    imgViClickView.setOnClickListener(null);
    imgViClickView = null;
    llWxClickView.setOnClickListener(null);
    llWxClickView = null;
    llQQClickView.setOnClickListener(null);
    llQQClickView = null;
  }
}
