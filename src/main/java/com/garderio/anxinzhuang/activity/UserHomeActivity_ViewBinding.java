/*
 * Binds UserHomeActivity's view fields from the layout under a root view and sends clicks on five
 * views to the activity's onClick. Each required lookup checks that the id exists and casts the
 * view to the field's type. Views with a click handler are also remembered here so that unbind can
 * detach them. unbind clears both sets of references and may be called only once.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.view.MyViewPage;
import com.garderio.anxinzhuang.view.StarBar;

public class UserHomeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the null check at the start of unbind depends on this.
   */
  private UserHomeActivity target;

  private View ivHeadView;

  private View tvNameView;

  private View tvDesView;

  private View btGuanZhuView;

  private View imgRightView;

  /**
   * With the decor view as root, setContentView must have run before this constructor.
   */
  public UserHomeActivity_ViewBinding(UserHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserHomeActivity_ViewBinding(final UserHomeActivity target, View source) {
    this.target = target;

    target.rlTranBar = Utils.findRequiredViewAsType(source, R.id.rel_con, "field 'rlTranBar'", RelativeLayout.class);
    View view;
    // When a field and a click handler share an id, the view is fetched once without a type and
    // then cast for the field. The same object is reused for the listener, so the field and the
    // listener refer to one view.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // All handlers here forward to the single onClick, which gets the clicked view to decide what
    // to do.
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
    // btHadGuanZhu is bound only as a field with no listener, unlike btGuanZhu above, so this
    // binder does not route its clicks anywhere.
    target.btHadGuanZhu = Utils.findRequiredViewAsType(source, R.id.btHadGuanZhu, "field 'btHadGuanZhu'", Button.class);
    target.tvFenSi = Utils.findRequiredViewAsType(source, R.id.tvFenSi, "field 'tvFenSi'", TextView.class);
    target.tvHuoZan = Utils.findRequiredViewAsType(source, R.id.tvHuoZan, "field 'tvHuoZan'", TextView.class);
    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", MyViewPage.class);
    target.rbMark = Utils.findRequiredViewAsType(source, R.id.rbMark, "field 'rbMark'", RatingBar.class);
    // StarBar is the app's own view class. The cast fails at bind time if the layout's stMark is a
    // different class.
    target.stMark = Utils.findRequiredViewAsType(source, R.id.stMark, "field 'stMark'", StarBar.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'tvMark'", TextView.class);
    // img_right has no field on the activity; only its listener is attached and remembered for
    // unbind.
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onClick'");
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserHomeActivity target = this.target;
    // Calling unbind twice throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTranBar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvGuanZhu = null;
    target.btGuanZhu = null;
    target.btHadGuanZhu = null;
    target.tvFenSi = null;
    target.tvHuoZan = null;
    target.mXTabLayout = null;
    target.mViewPage = null;
    target.rbMark = null;
    target.stMark = null;
    target.tvMark = null;

    // Removing the listeners drops their references to the activity held by the views.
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
  }
}
