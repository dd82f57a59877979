/*
 * Connects PromptDialog's title, text and cancel view to its fields, routes both the cancel and
 * confirm clicks to onViewClicked and undoes all of it in unbind. Views are looked up by id in the
 * dialog's view tree and a missing id throws, so this layout and PromptDialog's annotations must
 * agree.
 */
package com.garderio.anxinzhuang.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class PromptDialog_ViewBinding implements Unbinder {
  private PromptDialog target;

  private View tvCancelClickView;

  private View tvConfirmClickView;

  @UiThread
  public PromptDialog_ViewBinding(PromptDialog target) {
    // With no explicit root, the dialog window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromptDialog_ViewBinding(final PromptDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, which stops a double tap on cancel from running it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvConfirm has no field in PromptDialog, so it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromptDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;
    target.tvCancel = null;

    // The click views are kept so their listeners can be removed here, releasing the dialog.
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
