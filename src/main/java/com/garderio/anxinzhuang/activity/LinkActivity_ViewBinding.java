/*
 * Attaches LinkActivity's title and link fields, the title counter, the cover image and the two
 * buttons to views found under a root view. Clicks on the cover, save and submit views are routed
 * to onViewClicked. The three clicked views are kept so that unbind can remove their listeners.
 * unbind then sets every bound field to null, and the binding cannot be used again.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class LinkActivity_ViewBinding implements Unbinder {
  private LinkActivity target;

  private View linkCoverView;

  private View linkSaveView;

  private View linkSubmitView;

  @UiThread
  public LinkActivity_ViewBinding(LinkActivity target) {
    // The activity's decor view is the root, so every id must exist somewhere in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkActivity_ViewBinding(final LinkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in the message.
    target.linkEdTitle = Utils.findRequiredViewAsType(source, R.id.linkEdTitle, "field 'linkEdTitle'", EditText.class);
    target.PuVideoTv = Utils.findRequiredViewAsType(source, R.id.PuVideoTv, "field 'PuVideoTv'", TextView.class);
    target.linkEdContent = Utils.findRequiredViewAsType(source, R.id.linkEdContent, "field 'linkEdContent'", EditText.class);
    // Views that are both fields and click sources are looked up once and cast, so the field and
    // the listener share one view.
    view = Utils.findRequiredView(source, R.id.linkCover, "field 'linkCover' and method 'onViewClicked'");
    target.linkCover = Utils.castView(view, R.id.linkCover, "field 'linkCover'", ImageView.class);
    linkCoverView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap on
    // save or submit opens one confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkSave, "field 'linkSave' and method 'onViewClicked'");
    target.linkSave = Utils.castView(view, R.id.linkSave, "field 'linkSave'", Button.class);
    linkSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkSubmit, "field 'linkSubmit' and method 'onViewClicked'");
    target.linkSubmit = Utils.castView(view, R.id.linkSubmit, "field 'linkSubmit'", Button.class);
    linkSubmitView = view;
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
    LinkActivity target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkEdTitle = null;
    target.PuVideoTv = null;
    target.linkEdContent = null;
    target.linkCover = null;
    target.linkSave = null;
    target.linkSubmit = null;

    // Removing the listeners stops the views from calling onViewClicked on an activity whose view
    // fields are already null.
    linkCoverView.setOnClickListener(null);
    linkCoverView = null;
    linkSaveView.setOnClickListener(null);
    linkSaveView = null;
    linkSubmitView.setOnClickListener(null);
    linkSubmitView = null;
  }
}
