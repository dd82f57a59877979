/*
 * Butterknife binding for SjSearchActivity. It assigns the search field and the RecyclerView, and
 * sends clicks on toolbar_subtitle to the activity's onClick. unbind clears both fields and
 * detaches that listener; a second unbind throws because target is already null.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class SjSearchActivity_ViewBinding implements Unbinder {
  private SjSearchActivity target;

  /**
   * Kept so that unbind can remove the click listener this binding set.
   */
  private View toolbarSubtitleView;

  public SjSearchActivity_ViewBinding(SjSearchActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SjSearchActivity_ViewBinding(final SjSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.etSearchKey, "field 'etSearchKey'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'onClick'");
    toolbarSubtitleView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SjSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchKey = null;
    target.mRecyclerView = null;

    // Detaching the listener stops clicks from reaching an activity whose bindings were cleared.
    toolbarSubtitleView.setOnClickListener(null);
    toolbarSubtitleView = null;
  }
}
