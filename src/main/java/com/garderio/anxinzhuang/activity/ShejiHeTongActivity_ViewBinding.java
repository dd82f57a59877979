/*
 * Binds the six view fields of ShejiHeTongActivity to views in its layout and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view; the two-argument
 * one searches any given root. Each lookup throws if the id is missing or the view has the wrong
 * type. unbind may run once only, because a second call finds target already null and throws
 * IllegalStateException.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class ShejiHeTongActivity_ViewBinding implements Unbinder {
  private ShejiHeTongActivity target;

  public ShejiHeTongActivity_ViewBinding(ShejiHeTongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShejiHeTongActivity_ViewBinding(ShejiHeTongActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when the view is missing or of the
    // wrong class.
    target.tvContract = Utils.findRequiredViewAsType(source, R.id.tvContract, "field 'tvContract'", TextView.class);
    target.ht = Utils.findRequiredViewAsType(source, R.id.ht, "field 'ht'", LinearLayout.class);
    target.jfxm = Utils.findRequiredViewAsType(source, R.id.jfxm, "field 'jfxm'", EditText.class);
    target.jfsjh = Utils.findRequiredViewAsType(source, R.id.jfsjh, "field 'jfsjh'", EditText.class);
    target.zje = Utils.findRequiredViewAsType(source, R.id.zje, "field 'zje'", EditText.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btSubmit, "field 'btSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ShejiHeTongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.tvContract = null;
    target.ht = null;
    target.jfxm = null;
    target.jfsjh = null;
    target.zje = null;
    target.btSubmit = null;
  }
}
