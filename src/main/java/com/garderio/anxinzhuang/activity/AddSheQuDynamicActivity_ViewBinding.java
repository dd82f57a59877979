/*
 * Binds AddSheQuDynamicActivity's five views from a root view and connects tvSize and btSubmit to
 * the activity's onClick through debouncing listeners. Both clickable views are also kept in
 * private fields so unbind can detach their listeners. unbind nulls the activity's view fields and
 * these listeners; it may run only once, and a second call throws IllegalStateException.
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

public class AddSheQuDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as released.
   */
  private AddSheQuDynamicActivity target;

  private View tvSizeClickView;

  private View btSubmitClickView;

  public AddSheQuDynamicActivity_ViewBinding(AddSheQuDynamicActivity target) {
    // Searches the window's decor view, so the content view must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddSheQuDynamicActivity_ViewBinding(final AddSheQuDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.edTitle, "field 'edTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSize, "field 'tvSize' and method 'onClick'");
    target.tvSize = Utils.castView(view, R.id.tvSize, "field 'tvSize'", TextView.class);
    tvSizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onClick, which chooses its branch by the view id.
        target.onClick(p0);
      }
    });
    target.edContent = Utils.findRequiredViewAsType(source, R.id.edContent, "field 'edContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
    btSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after the field is nulled; a
    // repeated call throws here.
    AddSheQuDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edTitle = null;
    target.tvSize = null;
    target.edContent = null;
    target.mRecyclerView = null;
    target.btSubmit = null;

    // The listeners capture the activity, so detaching them keeps the views from holding the
    // activity after unbind.
    tvSizeClickView.setOnClickListener(null);
    tvSizeClickView = null;
    btSubmitClickView.setOnClickListener(null);
    btSubmitClickView = null;
  }
}
