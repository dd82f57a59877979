/*
 * ButterKnife binding that finds the required img_welcome ImageView, in the activity's decor view
 * or a given root, and stores it in imgWelcome; unbind clears it again.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class WelcomeActoivity_ViewBinding implements Unbinder {
  private WelcomeActoivity target;

  public WelcomeActoivity_ViewBinding(WelcomeActoivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActoivity_ViewBinding(WelcomeActoivity target, View source) {
    this.target = target;

    target.imgWelcome = Utils.findRequiredViewAsType(source, R.id.img_welcome, "field 'imgWelcome'", ImageView.class);
  }

  @Override
  public void unbind() {
    WelcomeActoivity target = this.target;
    // A second unbind call throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgWelcome = null;
  }
}
