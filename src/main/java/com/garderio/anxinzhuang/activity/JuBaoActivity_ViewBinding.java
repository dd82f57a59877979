/*
 * Binds JuBaoActivity's etText field to the EditText with id et_text under a root view, and unbind
 * clears that field again.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class JuBaoActivity_ViewBinding implements Unbinder {
  private JuBaoActivity target;

  @UiThread
  public JuBaoActivity_ViewBinding(JuBaoActivity target) {
    // With only the activity given, its window decor view is the root searched for the view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JuBaoActivity_ViewBinding(JuBaoActivity target, View source) {
    this.target = target;

    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JuBaoActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;
  }
}
