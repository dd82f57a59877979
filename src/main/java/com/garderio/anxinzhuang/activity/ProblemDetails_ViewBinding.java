/*
 * Connects the four view fields of ProblemDetails to their layout ids and sets them back to null
 * on unbind. The one-argument constructor searches the activity's decor view. A second unbind
 * throws IllegalStateException.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class ProblemDetails_ViewBinding implements Unbinder {
  private ProblemDetails target;

  public ProblemDetails_ViewBinding(ProblemDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProblemDetails_ViewBinding(ProblemDetails target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain all four views.
    target.llProblem = Utils.findRequiredViewAsType(source, R.id.ll_problem, "field 'llProblem'", LinearLayout.class);
    target.ProblemTitle = Utils.findRequiredViewAsType(source, R.id.Problem_title, "field 'ProblemTitle'", TextView.class);
    target.problemContent = Utils.findRequiredViewAsType(source, R.id.problem_content, "field 'problemContent'", TextView.class);
    target.ProblemIcon = Utils.findRequiredViewAsType(source, R.id.Problem_Icon, "field 'ProblemIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProblemDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later unbind stops at the null check above.
    this.target = null;

    target.llProblem = null;
    target.ProblemTitle = null;
    target.problemContent = null;
    target.ProblemIcon = null;
  }
}
