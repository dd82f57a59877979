/*
 * Binds the Feedback activity's views from a source view into its fields and routes debounced
 * clicks on the submit button to onViewClicked. The one-argument constructor uses the window's
 * decor view as the source. unbind clears those fields and the listener, and a second call throws.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class Feedback_ViewBinding implements Unbinder {
  private Feedback target;

  private View feedBtnView;

  public Feedback_ViewBinding(Feedback target) {
    this(target, target.getWindow().getDecorView());
  }

  public Feedback_ViewBinding(final Feedback target, View source) {
    this.target = target;

    target.feedEt = Utils.findRequiredViewAsType(source, R.id.feed_et, "field 'feedEt'", EditText.class);
    target.feedTv = Utils.findRequiredViewAsType(source, R.id.feed_tv, "field 'feedTv'", TextView.class);
    target.feedRecycle = Utils.findRequiredViewAsType(source, R.id.feed_recycle, "field 'feedRecycle'", RecyclerView.class);
    target.feedPhone = Utils.findRequiredViewAsType(source, R.id.feed_phone, "field 'feedPhone'", EditText.class);
    // The button view is kept in feedBtnView so unbind can remove its click listener later.
    View view = Utils.findRequiredView(source, R.id.feed_btn, "field 'feedBtn' and method 'onViewClicked'");
    target.feedBtn = Utils.castView(view, R.id.feed_btn, "field 'feedBtn'", Button.class);
    feedBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, limiting repeated
    // submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Feedback target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.feedEt = null;
    target.feedTv = null;
    target.feedRecycle = null;
    target.feedPhone = null;
    target.feedBtn = null;

    feedBtnView.setOnClickListener(null);
    feedBtnView = null;
  }
}
