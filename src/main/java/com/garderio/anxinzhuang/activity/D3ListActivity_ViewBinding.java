/*
 * Assigns the five RecyclerViews of the 3D case screen to the activity's fields by resource id,
 * and nulls them again on unbind. The one-argument constructor searches from the window's decor
 * view, so the content view must already be set. A missing id or a view of another class throws
 * during binding. unbind may run only once per binding, since it clears its own target reference
 * and throws if that reference is already gone.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class D3ListActivity_ViewBinding implements Unbinder {
  private D3ListActivity target;

  public D3ListActivity_ViewBinding(D3ListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public D3ListActivity_ViewBinding(D3ListActivity target, View source) {
    this.target = target;

    target.mRvHxRecycle = Utils.findRequiredViewAsType(source, R.id.rv_hx_recycle, "field 'mRvHxRecycle'", RecyclerView.class);
    target.mRvMjRecycle = Utils.findRequiredViewAsType(source, R.id.rv_mj_recycle, "field 'mRvMjRecycle'", RecyclerView.class);
    target.mRvFgRecycle = Utils.findRequiredViewAsType(source, R.id.rv_fg_recycle, "field 'mRvFgRecycle'", RecyclerView.class);
    target.mRvYsRecycle = Utils.findRequiredViewAsType(source, R.id.rv_ys_recycle, "field 'mRvYsRecycle'", RecyclerView.class);
    target.rv_info_recycle = Utils.findRequiredViewAsType(source, R.id.rv_info_recycle, "field 'rv_info_recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    D3ListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHxRecycle = null;
    target.mRvMjRecycle = null;
    target.mRvFgRecycle = null;
    target.mRvYsRecycle = null;
    target.rv_info_recycle = null;
  }
}
