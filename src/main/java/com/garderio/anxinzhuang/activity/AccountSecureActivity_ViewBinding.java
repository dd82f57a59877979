/*
 * Binds the phone text field and sends debounced clicks on the phone row to the screen's onClick.
 * The row view is held only so that unbind can remove its listener. unbind runs once, and a second
 * call throws; it clears the text field before detaching the row.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class AccountSecureActivity_ViewBinding implements Unbinder {
  private AccountSecureActivity target;

  private View llPhoneView;

  public AccountSecureActivity_ViewBinding(AccountSecureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecureActivity_ViewBinding(final AccountSecureActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The row has no field in the activity, so only its view is looked up, and the lookup throws
    // if the id is absent.
    view = Utils.findRequiredView(source, R.id.llPhone, "method 'onClick'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;

    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
