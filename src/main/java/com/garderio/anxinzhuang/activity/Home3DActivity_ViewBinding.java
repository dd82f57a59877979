/*
 * ButterKnife view binding for Home3DActivity. The constructor looks up the five RecyclerViews by
 * id in a source view and assigns them to the activity's fields, and unbind clears those fields
 * again. Construction must come before unbind, and unbind may run only once.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class Home3DActivity_ViewBinding implements Unbinder {
  private Home3DActivity target;

  public Home3DActivity_ViewBinding(Home3DActivity target) {
    // With no explicit source view, the lookup runs against the window's decor view, which holds
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public Home3DActivity_ViewBinding(Home3DActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView, and the quoted text names the
    // field in that error.
    target.mRvHxRecycle = Utils.findRequiredViewAsType(source, R.id.rv_hx_recycle, "field 'mRvHxRecycle'", RecyclerView.class);
    target.mRvMjRecycle = Utils.findRequiredViewAsType(source, R.id.rv_mj_recycle, "field 'mRvMjRecycle'", RecyclerView.class);
    target.mRvFgRecycle = Utils.findRequiredViewAsType(source, R.id.rv_fg_recycle, "field 'mRvFgRecycle'", RecyclerView.class);
    target.mRvYsRecycle = Utils.findRequiredViewAsType(source, R.id.rv_ys_recycle, "field 'mRvYsRecycle'", RecyclerView.class);
    target.rv_info_recycle = Utils.findRequiredViewAsType(source, R.id.rv_info_recycle, "field 'rv_info_recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Home3DActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHxRecycle = null;
    target.mRvMjRecycle = null;
    target.mRvFgRecycle = null;
    target.mRvYsRecycle = null;
    target.rv_info_recycle = null;
  }
}
