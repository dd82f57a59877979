/*
 * Binds the views of ZuoPinAnLiActivity's layout into that activity's fields and sends taps on
 * eight of them to its single onClick(View). The constructor does all of this in one pass. Each
 * lookup is required, and each found view is cast to the widget type its field declares. unbind()
 * reverses the work: it nulls the activity's fields, then detaches every click listener it
 * attached. The binding is meant to be unbound once, and a second unbind() throws because target
 * has already been cleared.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.view.StarBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZuoPinAnLiActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(), which sets it to null; a null value marks the bindings as
   * cleared.
   */
  private ZuoPinAnLiActivity target;

  /**
   * Each *ClickView field keeps the view that received a listener, so unbind() can remove it. For
   * llSend and llZan this is the only reference kept, because the activity has no field for them.
   */
  private View imgRightClickView;

  private View btCancelGuanZhuClickView;

  private View btGuanZhuClickView;

  private View oneCommentClickView;

  private View btnRedactClickView;

  private View imageShareClickView;

  private View llSendClickView;

  private View llZanClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups below fail.
   */
  public ZuoPinAnLiActivity_ViewBinding(ZuoPinAnLiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains every id listed below. A missing id makes
   * findRequiredView throw, with the description string in its message.
   */
  public ZuoPinAnLiActivity_ViewBinding(final ZuoPinAnLiActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched first and cast in a separate step, because the same View object
    // is stored both as the activity field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightClickView = view;
    // Every listener passes the tapped view itself to target.onClick, so the activity has to tell
    // the eight sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that are only displayed use the combined find-and-cast call and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.rbMark = Utils.findRequiredViewAsType(source, R.id.rbMark, "field 'rbMark'", RatingBar.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'tvMark'", TextView.class);
    // The cast is to the app's own StarBar class, so the layout must declare that exact view type
    // under stMark.
    target.stMark = Utils.findRequiredViewAsType(source, R.id.stMark, "field 'stMark'", StarBar.class);
    view = Utils.findRequiredView(source, R.id.btCancelGuanZhu, "field 'btCancelGuanZhu' and method 'onClick'");
    target.btCancelGuanZhu = Utils.castView(view, R.id.btCancelGuanZhu, "field 'btCancelGuanZhu'", Button.class);
    btCancelGuanZhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btGuanZhu, "field 'btGuanZhu' and method 'onClick'");
    target.btGuanZhu = Utils.castView(view, R.id.btGuanZhu, "field 'btGuanZhu'", Button.class);
    btGuanZhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llJieXi = Utils.findRequiredViewAsType(source, R.id.llJieXi, "field 'llJieXi'", LinearLayout.class);
    target.llDes = Utils.findRequiredViewAsType(source, R.id.llDes, "field 'llDes'", LinearLayout.class);
    target.mRecyclerViewJx = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewJx, "field 'mRecyclerViewJx'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvMianJi = Utils.findRequiredViewAsType(source, R.id.tvMianJi, "field 'tvMianJi'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tvStyle, "field 'tvStyle'", TextView.class);
    target.tvTitleDes = Utils.findRequiredViewAsType(source, R.id.tvTitleDes, "field 'tvTitleDes'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.edComment = Utils.findRequiredViewAsType(source, R.id.edComment, "field 'edComment'", EditText.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.ll_type1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'll_type1'", LinearLayout.class);
    target.rv_video_play = Utils.findRequiredViewAsType(source, R.id.rv_video_play, "field 'rv_video_play'", RecyclerView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'", TextView.class);
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zanNum'", TextView.class);
    target.ivBrowse = Utils.findRequiredViewAsType(source, R.id.iv_browse, "field 'ivBrowse'", ImageView.class);
    target.yueduNum = Utils.findRequiredViewAsType(source, R.id.yuedu_num, "field 'yueduNum'", TextView.class);
    target.ivPl = Utils.findRequiredViewAsType(source, R.id.iv_pl, "field 'ivPl'", ImageView.class);
    target.plNum = Utils.findRequiredViewAsType(source, R.id.pl_num, "field 'plNum'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.oneTx = Utils.findRequiredViewAsType(source, R.id.one_tx, "field 'oneTx'", ImageView.class);
    // one_comment is an EditText that also gets a click listener, so taps on it go to onClick like
    // the buttons.
    view = Utils.findRequiredView(source, R.id.one_comment, "field 'oneComment' and method 'onClick'");
    target.oneComment = Utils.castView(view, R.id.one_comment, "field 'oneComment'", EditText.class);
    oneCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_redact, "field 'btnRedact' and method 'onClick'");
    target.btnRedact = Utils.castView(view, R.id.btn_redact, "field 'btnRedact'", Button.class);
    btnRedactClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageShare, "field 'imageShare' and method 'onClick'");
    target.imageShare = Utils.castView(view, R.id.imageShare, "field 'imageShare'", ImageView.class);
    imageShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llSend and llZan are looked up only to attach clicks, which is why the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.llSend, "method 'onClick'");
    llSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llZan, "method 'onClick'");
    llZanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes any later unbind() hit the
    // check and throw.
    ZuoPinAnLiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, matching each assignment
    // made in the constructor.
    target.imgRight = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.ivHead = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.rbMark = null;
    target.tvMark = null;
    target.stMark = null;
    target.btCancelGuanZhu = null;
    target.btGuanZhu = null;
    target.llJieXi = null;
    target.llDes = null;
    target.mRecyclerViewJx = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvAddress = null;
    target.tvMianJi = null;
    target.tvStyle = null;
    target.tvTitleDes = null;
    target.tvDes = null;
    target.ivZan = null;
    target.edComment = null;
    target.ll_type = null;
    target.ll_type1 = null;
    target.rv_video_play = null;
    target.commentNum = null;
    target.zanNum = null;
    target.ivBrowse = null;
    target.yueduNum = null;
    target.ivPl = null;
    target.plNum = null;
    target.scrollview = null;
    target.oneTx = null;
    target.oneComment = null;
    target.btnRedact = null;
    target.imageShare = null;

    // Removing each listener stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    imgRightClickView.setOnClickListener(null);
    imgRightClickView = null;
    btCancelGuanZhuClickView.setOnClickListener(null);
    btCancelGuanZhuClickView = null;
    btGuanZhuClickView.setOnClickListener(null);
    btGuanZhuClickView = null;
    oneCommentClickView.setOnClickListener(null);
    oneCommentClickView = null;
    btnRedactClickView.setOnClickListener(null);
    btnRedactClickView = null;
    imageShareClickView.setOnClickListener(null);
    imageShareClickView = null;
    llSendClickView.setOnClickListener(null);
    llSendClickView = null;
    llZanClickView.setOnClickListener(null);
    llZanClickView = null;
  }
}
