/*
 * Connects GoodsSpecDialog's views and clicks for ButterKnife. The constructor looks up each bound
 * view in the dialog's view tree, stores it in the dialog's fields and routes the five clickable
 * views to onClick; unbind reverses all of it. The ids and field names here must match the
 * @BindView and @OnClick annotations in the dialog.
 */
package com.garderio.anxinzhuang.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class GoodsSpecDialog_ViewBinding implements Unbinder {
  private GoodsSpecDialog target;

  /**
   * The click views are kept here because tvClose, ivReduce and ivAdd have no field on the dialog,
   * and unbind still needs them to detach their listeners.
   */
  private View ivImgClickView;

  private View tvConfirmClickView;

  private View tvCloseClickView;

  private View ivReduceClickView;

  private View ivAddClickView;

  @UiThread
  public GoodsSpecDialog_ViewBinding(GoodsSpecDialog target) {
    // With no explicit root, the dialog window's decor view is searched, so the layout must
    // already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSpecDialog_ViewBinding(final GoodsSpecDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing from the
    // layout; ivImg is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.ivImg, "field 'ivImg' and method 'onClick'");
    target.ivImg = Utils.castView(view, R.id.ivImg, "field 'ivImg'", ImageView.class);
    ivImgClickView = view;
    // A debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, which drops rapid double taps on confirm or add.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", Button.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.kuSum = Utils.findRequiredViewAsType(source, R.id.ku_sum, "field 'kuSum'", TextView.class);
    // tvClose, ivReduce and ivAdd are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClick'");
    tvCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivReduce, "method 'onClick'");
    ivReduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdd, "method 'onClick'");
    ivAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSpecDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the links between the views and the dialog in both
    // directions.
    target.ivImg = null;
    target.tvPrice = null;
    target.tvDes = null;
    target.mRecyclerView = null;
    target.tvNum = null;
    target.tvConfirm = null;
    target.kuSum = null;

    ivImgClickView.setOnClickListener(null);
    ivImgClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
    tvCloseClickView.setOnClickListener(null);
    tvCloseClickView = null;
    ivReduceClickView.setOnClickListener(null);
    ivReduceClickView = null;
    ivAddClickView.setOnClickListener(null);
    ivAddClickView = null;
  }
}
