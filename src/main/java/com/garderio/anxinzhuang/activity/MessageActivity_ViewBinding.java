/*
 * Binds MessageActivity's pager field from a root view by id and type, and clears it on unbind,
 * which throws if it runs a second time.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.view.MyViewPage;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a MyViewPage, so the layout must use that
    // class for this id.
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", MyViewPage.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mViewPage = null;
  }
}
