/*
 * Connects the edIntroduce field of PersonalIntroduceActivity to the EditText with id edIntroduce,
 * and clears that field again on unbind. The one-argument constructor searches the activity's
 * window decor view. unbind may run only once, because a second call finds target already null.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class PersonalIntroduceActivity_ViewBinding implements Unbinder {
  private PersonalIntroduceActivity target;

  public PersonalIntroduceActivity_ViewBinding(PersonalIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalIntroduceActivity_ViewBinding(PersonalIntroduceActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not an EditText.
    target.edIntroduce = Utils.findRequiredViewAsType(source, R.id.edIntroduce, "field 'edIntroduce'", EditText.class);
  }

  @Override
  public void unbind() {
    PersonalIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the null check
    // above.
    this.target = null;

    target.edIntroduce = null;
  }
}
