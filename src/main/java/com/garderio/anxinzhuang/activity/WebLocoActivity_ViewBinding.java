/*
 * Binds WebLocoActivity's WebView, share icon and video RecyclerView from the root view, and sends
 * taps on the share icon to onViewClicked. unbind nulls the three fields and removes that one
 * listener. It throws if called a second time, because the first call clears target.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class WebLocoActivity_ViewBinding implements Unbinder {
  private WebLocoActivity target;

  /**
   * Held only so unbind can detach the share icon's listener.
   */
  private View imageShareView;

  /**
   * Uses the decor view as root, so the layout must be set before binding.
   */
  public WebLocoActivity_ViewBinding(WebLocoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebLocoActivity_ViewBinding(final WebLocoActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imageShare, "field 'imageShare' and method 'onViewClicked'");
    target.imageShare = Utils.castView(view, R.id.imageShare, "field 'imageShare'", ImageView.class);
    imageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on, because this handler takes no parameter.
        target.onViewClicked();
      }
    });
    target.rv_video_play = Utils.findRequiredViewAsType(source, R.id.rv_video_play, "field 'rv_video_play'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WebLocoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.imageShare = null;
    target.rv_video_play = null;

    imageShareView.setOnClickListener(null);
    imageShareView = null;
  }
}
