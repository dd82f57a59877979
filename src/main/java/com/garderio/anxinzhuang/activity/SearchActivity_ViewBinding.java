/*
 * Wires SearchActivity's fields and its toolbar subtitle click to the views under a given root,
 * and undoes this on unbind. The one-argument constructor uses the window's decor view as the
 * root. Each lookup is required, so a layout missing one of these ids fails at bind time rather
 * than later.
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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7f09067d;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view holds the whole layout, so every id is looked up there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.etSearchKey, "field 'etSearchKey'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'onClick'");
    view7f09067d = view;
    // The debounced listener forwards the tap to onClick, so a quick double tap starts only one
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchKey = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f09067d.setOnClickListener(null);
    view7f09067d = null;
  }
}
