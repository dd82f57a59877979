/*
 * Connects StyleTestResultActivity's annotated fields and its onClick method to views in the
 * layout. The constructor looks up each id under the given root, lets Utils fail when a required
 * view is missing or has the wrong type, and keeps the six clickable views. unbind clears the
 * activity's view fields, detaches those listeners and may run only once.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class StyleTestResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private StyleTestResultActivity target;

  /**
   * Clickable views kept so that unbind can remove their listeners; llALAll and llD3All have no
   * field in the activity, so these are their only references here.
   */
  private View btAgainView;
  private View btShareView;
  private View llAgainView;
  private View imageShareView;
  private View llALAllView;
  private View llD3AllView;

  public StyleTestResultActivity_ViewBinding(StyleTestResultActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public StyleTestResultActivity_ViewBinding(final StyleTestResultActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the same View goes through lookup, the typed cast and the
    // listener setup.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.mRecyclerViewAnLi = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewAnLi, "field 'mRecyclerViewAnLi'", RecyclerView.class);
    target.mRecyclerViewD3 = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewD3, "field 'mRecyclerViewD3'", RecyclerView.class);
    // Lookup and cast are split because the untyped View is also needed for the listener; the
    // description names both the field and the method for the failure message.
    view = Utils.findRequiredView(source, R.id.btAgain, "field 'btAgain' and method 'onClick'");
    target.btAgain = Utils.castView(view, R.id.btAgain, "field 'btAgain'", Button.class);
    btAgainView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession and forwards the rest
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btShare, "field 'btShare' and method 'onClick'");
    target.btShare = Utils.castView(view, R.id.btShare, "field 'btShare'", Button.class);
    btShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_again, "field 'llAgain' and method 'onClick'");
    target.llAgain = Utils.castView(view, R.id.ll_again, "field 'llAgain'", LinearLayout.class);
    llAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jxCase = Utils.findRequiredViewAsType(source, R.id.jx_case, "field 'jxCase'", LinearLayout.class);
    target.jx3D = Utils.findRequiredViewAsType(source, R.id.jx_3D, "field 'jx3D'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageShare, "field 'imageShare' and method 'onClick'");
    target.imageShare = Utils.castView(view, R.id.imageShare, "field 'imageShare'", ImageView.class);
    imageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llALAll is bound only for its click, with no field assignment.
    view = Utils.findRequiredView(source, R.id.llALAll, "method 'onClick'");
    llALAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llD3All, "method 'onClick'");
    llD3AllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so the method throws IllegalStateException instead
    // of clearing again.
    StyleTestResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBg = null;
    target.tvContent = null;
    target.mRecyclerViewAnLi = null;
    target.mRecyclerViewD3 = null;
    target.btAgain = null;
    target.btShare = null;
    target.imgRight = null;
    target.llAgain = null;
    target.jxCase = null;
    target.jx3D = null;
    target.imageShare = null;

    // Removing each listener stops the views from keeping the activity reachable through the
    // anonymous listener, which holds target.
    btAgainView.setOnClickListener(null);
    btAgainView = null;
    btShareView.setOnClickListener(null);
    btShareView = null;
    llAgainView.setOnClickListener(null);
    llAgainView = null;
    imageShareView.setOnClickListener(null);
    imageShareView = null;
    llALAllView.setOnClickListener(null);
    llALAllView = null;
    llD3AllView.setOnClickListener(null);
    llD3AllView = null;
  }
}
