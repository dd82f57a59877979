/*
 * Connects SheQuDetailActivity's annotated view fields to views found in its layout and sends six
 * click targets to its onClick. The constructor finds each view by id and casts it to the field's
 * type. It keeps the clickable views in fields of its own so that unbind can detach their
 * listeners. unbind clears the activity's view fields and these references, and may run only once.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class SheQuDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private SheQuDetailActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View btZiXunView;
  private View btHadGuanZhuView;
  private View llZanView;
  private View llPinglunView;
  private View ivSendView;
  private View llUserInfoView;

  public SheQuDetailActivity_ViewBinding(SheQuDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SheQuDetailActivity_ViewBinding(final SheQuDetailActivity target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    View view;
    // The btZiXun view is stored in the btGuanZhu field and also routed to onClick.
    view = Utils.findRequiredView(source, R.id.btZiXun, "field 'btGuanZhu' and method 'onClick'");
    target.btGuanZhu = Utils.castView(view, R.id.btZiXun, "field 'btGuanZhu'", Button.class);
    btZiXunView = view;
    // Each listener is a DebouncingOnClickListener, so rapid repeat taps are not each passed to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btHadGuanZhu, "field 'btHadGuanZhu' and method 'onClick'");
    target.btHadGuanZhu = Utils.castView(view, R.id.btHadGuanZhu, "field 'btHadGuanZhu'", Button.class);
    btHadGuanZhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
    target.ivPinglun = Utils.findRequiredViewAsType(source, R.id.ivPinglun, "field 'ivPinglun'", ImageView.class);
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tvPinglun, "field 'tvPinglun'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.edComment = Utils.findRequiredViewAsType(source, R.id.edComment, "field 'edComment'", EditText.class);
    // llZan, llPinglun, ivSend and llUserInfo get only a click listener and no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.llZan, "method 'onClick'");
    llZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPinglun, "method 'onClick'");
    llPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSend, "method 'onClick'");
    ivSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserInfo, "method 'onClick'");
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SheQuDetailActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvDate = null;
    target.btGuanZhu = null;
    target.btHadGuanZhu = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.mBanner = null;
    target.ivZan = null;
    target.tvZan = null;
    target.ivPinglun = null;
    target.tvPinglun = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.edComment = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    btZiXunView.setOnClickListener(null);
    btZiXunView = null;
    btHadGuanZhuView.setOnClickListener(null);
    btHadGuanZhuView = null;
    llZanView.setOnClickListener(null);
    llZanView = null;
    llPinglunView.setOnClickListener(null);
    llPinglunView = null;
    ivSendView.setOnClickListener(null);
    ivSendView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
  }
}
