/*
 * Connects UserHomeActivity1's view fields to the views under a given root and sends clicks on six
 * views to the activity's onClick. The constructor looks up each view by resource id, casts it to
 * the field's declared type and stores it on the activity. Views that carry a click handler are
 * also kept in this object's own fields, so that unbind can detach their listeners later. unbind
 * may run only once: it nulls the activity's view fields and removes every listener it installed.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.view.MyViewPage;

public class UserHomeActivity1_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a second unbind call detects that null.
   */
  private UserHomeActivity1 target;

  /**
   * Kept only so unbind can remove this view's click listener; the other view fields below have
   * the same purpose.
   */
  private View ivHeadView;

  private View tvNameView;

  private View tvDesView;

  private View btGuanZhuView;

  private View imgRightView;

  private View llRight1View;

  /**
   * Uses the window's decor view as the search root. The content view must already be set before
   * this runs, or the required lookups fail.
   */
  public UserHomeActivity1_ViewBinding(UserHomeActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserHomeActivity1_ViewBinding(final UserHomeActivity1 target, View source) {
    this.target = target;

    target.rlTranBar = Utils.findRequiredViewAsType(source, R.id.rel_con, "field 'rlTranBar'", RelativeLayout.class);
    View view;
    // The description string goes into the library's error message when the id is missing. A
    // layout without ivHead therefore fails here, at bind time, instead of leaving a null field to
    // fail later.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // dispatched, so a rapid double tap reaches onClick once. Every handler calls the same
    // onClick, which receives the clicked view to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDes, "field 'tvDes' and method 'onClick'");
    target.tvDes = Utils.castView(view, R.id.tvDes, "field 'tvDes'", TextView.class);
    tvDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvGuanZhu = Utils.findRequiredViewAsType(source, R.id.tvGuanZhu, "field 'tvGuanZhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btGuanZhu, "field 'btGuanZhu' and method 'onClick'");
    target.btGuanZhu = Utils.castView(view, R.id.btGuanZhu, "field 'btGuanZhu'", Button.class);
    btGuanZhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvFenSi = Utils.findRequiredViewAsType(source, R.id.tvFenSi, "field 'tvFenSi'", TextView.class);
    target.tvHuoZan = Utils.findRequiredViewAsType(source, R.id.tvHuoZan, "field 'tvHuoZan'", TextView.class);
    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", MyViewPage.class);
    target.ivHeadBar = Utils.findRequiredViewAsType(source, R.id.ivHeadBar, "field 'ivHeadBar'", ImageView.class);
    target.tvNameBar = Utils.findRequiredViewAsType(source, R.id.tvNameBar, "field 'tvNameBar'", TextView.class);
    target.btEdit = Utils.findRequiredViewAsType(source, R.id.btEdit, "field 'btEdit'", Button.class);
    target.btEditBar = Utils.findRequiredViewAsType(source, R.id.btEditBar, "field 'btEditBar'", Button.class);
    target.llToolBar = Utils.findRequiredViewAsType(source, R.id.llToolBar, "field 'llToolBar'", LinearLayout.class);
    // img_right and llRight1 have no field on the activity. Only their click listener is wired,
    // and the view is held here for unbind.
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onClick'");
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRight1, "method 'onClick'");
    llRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserHomeActivity1 target = this.target;
    // A second unbind finds target already null and throws, instead of acting on an activity that
    // is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTranBar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvGuanZhu = null;
    target.btGuanZhu = null;
    target.tvFenSi = null;
    target.tvHuoZan = null;
    target.mXTabLayout = null;
    target.mViewPage = null;
    target.ivHeadBar = null;
    target.tvNameBar = null;
    target.btEdit = null;
    target.btEditBar = null;
    target.llToolBar = null;

    // Each anonymous listener holds the activity, so leaving it attached would keep the activity
    // reachable from the view tree.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvDesView.setOnClickListener(null);
    tvDesView = null;
    btGuanZhuView.setOnClickListener(null);
    btGuanZhuView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    llRight1View.setOnClickListener(null);
    llRight1View = null;
  }
}
