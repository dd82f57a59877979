/*
 * Connects each bound view field of DiscountDesign to its view, looked up by id inside a source
 * view, and sets them all back to null on unbind. The one-argument constructor uses the activity
 * window's decor view as the source, so the content view must already be set when binding happens.
 * The required lookups make binding fail if a view is absent, and the typed lookups also check the
 * view's class.
 */
package com.garderio.anxinzhuang.easeui.design.txt;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountDesign_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks these bindings as already cleared.
   */
  private DiscountDesign target;

  public DiscountDesign_ViewBinding(DiscountDesign target) {
    // The decor view contains the whole window, so every id from the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public DiscountDesign_ViewBinding(DiscountDesign target, View source) {
    this.target = target;

    target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
    target.iconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'iconBack'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.relCon = Utils.findRequiredViewAsType(source, R.id.rel_con, "field 'relCon'", RelativeLayout.class);
    target.dRecyclerView = Utils.findRequiredViewAsType(source, R.id.dRecyclerView, "field 'dRecyclerView'", RecyclerView.class);
    target.refreshdesin = Utils.findRequiredViewAsType(source, R.id.refreshdesin, "field 'refreshdesin'", SmartRefreshLayout.class);
    target.desinConfirm = Utils.findRequiredViewAsType(source, R.id.desinConfirm, "field 'desinConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    DiscountDesign target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, and then each field is nulled so the activity stops holding
    // its views.
    this.target = null;

    target.bar = null;
    target.iconBack = null;
    target.llBack = null;
    target.toolbarSubtitle = null;
    target.imgRight = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.viewLine = null;
    target.relCon = null;
    target.dRecyclerView = null;
    target.refreshdesin = null;
    target.desinConfirm = null;
  }
}
