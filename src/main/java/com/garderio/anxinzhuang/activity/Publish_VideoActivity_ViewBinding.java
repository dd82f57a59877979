/*
 * Binds the video-publishing screen's views into fields of Publish_VideoActivity and sends clicks
 * from five of them to the activity's single onViewClicked(View) handler. The two-argument
 * constructor finds each required view by id under the source view and casts it to the field's
 * type. It keeps each clickable view in a private field so that unbind can remove its listener
 * later. The one-argument constructor uses the activity window's decor view as the source. unbind
 * may run only once: it nulls the activity's fields, then detaches and drops the listeners.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class Publish_VideoActivity_ViewBinding implements Unbinder {
  private Publish_VideoActivity target;

  /**
   * Kept only so unbind can clear the click listener on PuVideoImage; view648, view903, view1325
   * and view780 do the same for the cover, submit, save and delete views.
   */
  private View view947;

  private View view648;

  private View view903;

  private View view1325;

  private View view780;

  public Publish_VideoActivity_ViewBinding(Publish_VideoActivity target) {
    // The decor view is the root of the whole window, so an id anywhere in the activity's layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public Publish_VideoActivity_ViewBinding(final Publish_VideoActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the id is missing or the view has the wrong type; the quoted description is
    // used in that error.
    target.PuVideoEdit = Utils.findRequiredViewAsType(source, R.id.PuVideoEdit, "field 'PuVideoEdit'", EditText.class);
    target.PuVideoTv = Utils.findRequiredViewAsType(source, R.id.PuVideoTv, "field 'PuVideoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.PuVideoImage, "field 'PuVideoImage' and method 'onViewClicked'");
    target.PuVideoImage = Utils.castView(view, R.id.PuVideoImage, "field 'PuVideoImage'", LinearLayout.class);
    view947 = view;
    // ButterKnife's debouncing listener ignores a repeated click that arrives before the previous
    // one has been handled, which guards against double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so the activity must tell the views apart by
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    // The video player gets no listener, so no view field is kept for it.
    target.PuVideoGSY = Utils.findRequiredViewAsType(source, R.id.PuVideoGSY, "field 'PuVideoGSY'", StandardGSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.PuVideoCover, "field 'PuVideoCover' and method 'onViewClicked'");
    target.PuVideoCover = Utils.castView(view, R.id.PuVideoCover, "field 'PuVideoCover'", ImageView.class);
    view648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.PuVideoSubmit, "field 'PuVideoSubmit' and method 'onViewClicked'");
    target.PuVideoSubmit = Utils.castView(view, R.id.PuVideoSubmit, "field 'PuVideoSubmit'", Button.class);
    view903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.PuVideoSave, "field 'PuVideoSave' and method 'onViewClicked'");
    target.PuVideoSave = Utils.castView(view, R.id.PuVideoSave, "field 'PuVideoSave'", Button.class);
    view1325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.VdDelVideo, "field 'VdDelVideo' and method 'onViewClicked'");
    target.VdDelVideo = Utils.castView(view, R.id.VdDelVideo, "field 'VdDelVideo'", TextView.class);
    view780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Publish_VideoActivity target = this.target;
    // A second unbind call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.PuVideoEdit = null;
    target.PuVideoTv = null;
    target.PuVideoImage = null;
    target.PuVideoGSY = null;
    target.PuVideoCover = null;
    target.PuVideoSubmit = null;
    target.PuVideoSave = null;
    target.VdDelVideo = null;

    // Removing each listener drops the anonymous listener's hold on the activity, so a surviving
    // view cannot keep the finished activity in memory.
    view947.setOnClickListener(null);
    view947 = null;
    view648.setOnClickListener(null);
    view648 = null;
    view903.setOnClickListener(null);
    view903 = null;
    view1325.setOnClickListener(null);
    view1325 = null;
    view780.setOnClickListener(null);
    view780 = null;
  }
}
