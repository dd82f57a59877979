/*
 * Binds SearchDetails' keyword field, result list and toolbar subtitle click handler to the views
 * under a root, and releases them on unbind. Without a root argument it searches the window's
 * decor view. Each lookup is required, so a layout lacking one of these ids fails at bind time.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class SearchDetails_ViewBinding implements Unbinder {
  private SearchDetails target;

  private View view7f09067d;

  @UiThread
  public SearchDetails_ViewBinding(SearchDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDetails_ViewBinding(final SearchDetails target, View source) {
    this.target = target;

    View view;
    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.etSearchKey, "field 'etSearchKey'", EditText.class);
    target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.search_Recycler, "field 'searchRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'onViewClicked'");
    view7f09067d = view;
    // The debounced listener forwards the tap to onViewClicked, which runs the search.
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
    SearchDetails target = this.target;
    // Guards against a second unbind; target is nulled on the first call, so a repeat call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchKey = null;
    target.searchRecycler = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f09067d.setOnClickListener(null);
    view7f09067d = null;
  }
}
