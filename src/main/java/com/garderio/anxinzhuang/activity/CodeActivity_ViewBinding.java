/*
 * ButterKnife binder for CodeActivity. It finds the two_code view, by default in the window's
 * decor view, and assigns it to twoCode. unbind clears that field, and calling unbind a second
 * time throws.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  public CodeActivity_ViewBinding(CodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeActivity_ViewBinding(CodeActivity target, View source) {
    this.target = target;

    target.twoCode = Utils.findRequiredViewAsType(source, R.id.two_code, "field 'twoCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    CodeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twoCode = null;
  }
}
