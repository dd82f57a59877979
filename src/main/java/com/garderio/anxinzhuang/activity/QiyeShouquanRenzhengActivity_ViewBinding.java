/*
 * Looks up the name and contact inputs and the submit button under a source view and assigns them
 * to the authorization activity's fields. No click listener is attached here, because the activity
 * sets its own listener in initLogic. unbind nulls the three fields and may run only once.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class QiyeShouquanRenzhengActivity_ViewBinding implements Unbinder {
  private QiyeShouquanRenzhengActivity target;

  public QiyeShouquanRenzhengActivity_ViewBinding(QiyeShouquanRenzhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QiyeShouquanRenzhengActivity_ViewBinding(QiyeShouquanRenzhengActivity target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btSubmit, "field 'btSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    QiyeShouquanRenzhengActivity target = this.target;
    // Clearing target first makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.contact = null;
    target.btSubmit = null;
  }
}
