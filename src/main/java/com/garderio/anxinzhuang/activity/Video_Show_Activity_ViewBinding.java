/*
 * Binds the video detail screen's views into Video_Show_Activity and sends clicks on seven of them
 * to onViewClicked. The constructor resolves each id under the root, casts the view to the field's
 * type and assigns it. For the clickable views it also keeps the view locally and attaches a
 * debounced listener that forwards the clicked view. unbind reverses both steps: it nulls every
 * activity field and detaches every listener it set, and it throws if called a second time.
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

public class Video_Show_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private Video_Show_Activity target;

  /**
   * One field per clickable view, each held only so unbind can detach its listener.
   */
  private View ivPlView;

  private View videoShowDzView;

  private View showZanView;

  private View llSendView;

  private View videoShowUndzView;

  private View showRedactView;

  private View imageShareView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public Video_Show_Activity_ViewBinding(Video_Show_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Video_Show_Activity_ViewBinding(final Video_Show_Activity target, View source) {
    this.target = target;

    // Fields are assigned in lookup order. If any id is missing from the layout, the constructor
    // throws before the remaining fields are set, leaving the activity only partly bound.
    target.showPlayer = Utils.findRequiredViewAsType(source, R.id.showPlayer, "field 'showPlayer'", StandardGSYVideoPlayer.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zanNum'", TextView.class);
    target.yueduNum = Utils.findRequiredViewAsType(source, R.id.yuedu_num, "field 'yueduNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_pl, "field 'ivPl' and method 'onViewClicked'");
    target.ivPl = Utils.castView(view, R.id.iv_pl, "field 'ivPl'", LinearLayout.class);
    ivPlView = view;
    // Every clickable view forwards to the same onViewClicked and passes itself, so the activity
    // can branch on which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.plNum = Utils.findRequiredViewAsType(source, R.id.pl_num, "field 'plNum'", TextView.class);
    // bar is fetched without a cast, so any View class in the layout is accepted.
    target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
    target.showNo = Utils.findRequiredViewAsType(source, R.id.show_no, "field 'showNo'", LinearLayout.class);
    target.videoShowTx = Utils.findRequiredViewAsType(source, R.id.video_show_tx, "field 'videoShowTx'", ImageView.class);
    target.videoShowNc = Utils.findRequiredViewAsType(source, R.id.video_show_nc, "field 'videoShowNc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_show_dz, "field 'videoShowDz' and method 'onViewClicked'");
    target.videoShowDz = Utils.castView(view, R.id.video_show_dz, "field 'videoShowDz'", TextView.class);
    videoShowDzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.videoShowNr = Utils.findRequiredViewAsType(source, R.id.video_show_nr, "field 'videoShowNr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_Zan, "field 'showZan' and method 'onViewClicked'");
    target.showZan = Utils.castView(view, R.id.show_Zan, "field 'showZan'", LinearLayout.class);
    showZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.showComment = Utils.findRequiredViewAsType(source, R.id.show_comment, "field 'showComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llSend, "field 'llSend' and method 'onViewClicked'");
    // llSend is cast to Button, the field's declared type. A layout that uses another class for
    // this id fails the cast here.
    target.llSend = Utils.castView(view, R.id.llSend, "field 'llSend'", Button.class);
    llSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // videoShowDz and videoShowUndz are separate views with separate listeners, but both are
    // handled by onViewClicked.
    view = Utils.findRequiredView(source, R.id.video_show_undz, "field 'videoShowUndz' and method 'onViewClicked'");
    target.videoShowUndz = Utils.castView(view, R.id.video_show_undz, "field 'videoShowUndz'", TextView.class);
    videoShowUndzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.showRedact, "field 'showRedact' and method 'onViewClicked'");
    target.showRedact = Utils.castView(view, R.id.showRedact, "field 'showRedact'", TextView.class);
    showRedactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageShare, "field 'imageShare' and method 'onViewClicked'");
    target.imageShare = Utils.castView(view, R.id.imageShare, "field 'imageShare'", ImageView.class);
    imageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Video_Show_Activity target = this.target;
    // Throws on a repeated call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showPlayer = null;
    target.ivZan = null;
    target.zanNum = null;
    target.yueduNum = null;
    target.ivPl = null;
    target.plNum = null;
    target.bar = null;
    target.showNo = null;
    target.videoShowTx = null;
    target.videoShowNc = null;
    target.videoShowDz = null;
    target.videoShowNr = null;
    target.showZan = null;
    target.showComment = null;
    target.llSend = null;
    target.videoShowUndz = null;
    target.showRedact = null;
    target.imageShare = null;

    // Detaching the listeners releases their hold on the activity through the view tree.
    ivPlView.setOnClickListener(null);
    ivPlView = null;
    videoShowDzView.setOnClickListener(null);
    videoShowDzView = null;
    showZanView.setOnClickListener(null);
    showZanView = null;
    llSendView.setOnClickListener(null);
    llSendView = null;
    videoShowUndzView.setOnClickListener(null);
    videoShowUndzView = null;
    showRedactView.setOnClickListener(null);
    showRedactView = null;
    imageShareView.setOnClickListener(null);
    imageShareView = null;
  }
}
