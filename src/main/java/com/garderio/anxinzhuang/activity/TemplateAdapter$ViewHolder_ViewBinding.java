/*
 * Fills the seven view fields of a TemplateAdapter.ViewHolder from one row view, and clears them
 * again through ButterKnife's Unbinder contract.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class TemplateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TemplateAdapter.ViewHolder target;

  /**
   * Each lookup is required. A missing id or a view of another type makes binding fail, and the
   * quoted field name appears in the error message.
   */
  public TemplateAdapter$ViewHolder_ViewBinding(TemplateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.TeScrollView = Utils.findRequiredViewAsType(source, R.id.TeScrollView, "field 'TeScrollView'", NestedScrollView.class);
    target.TeTitleNum = Utils.findRequiredViewAsType(source, R.id.TeTitleNum, "field 'TeTitleNum'", TextView.class);
    target.TeEdTitle = Utils.findRequiredViewAsType(source, R.id.TeEdTitle, "field 'TeEdTitle'", EditText.class);
    target.TeTvSize = Utils.findRequiredViewAsType(source, R.id.TeTvSize, "field 'TeTvSize'", TextView.class);
    target.TeEdContent = Utils.findRequiredViewAsType(source, R.id.TeEdContent, "field 'TeEdContent'", EditText.class);
    target.TeRecycle = Utils.findRequiredViewAsType(source, R.id.TeRecycle, "field 'TeRecycle'", RecyclerView.class);
    target.TeDel = Utils.findRequiredViewAsType(source, R.id.TeDel, "field 'TeDel'", TextView.class);
  }

  @Override
  public void unbind() {
    TemplateAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of passing quietly, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder.
    this.target = null;

    target.TeScrollView = null;
    target.TeTitleNum = null;
    target.TeEdTitle = null;
    target.TeTvSize = null;
    target.TeEdContent = null;
    target.TeRecycle = null;
    target.TeDel = null;
  }
}
