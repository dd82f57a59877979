/*
 * Assigns the seven views of YzalActivity by id and clears them again on unbind. Each lookup goes
 * through ButterKnife's Utils.findRequiredViewAsType, which fails if the id is missing from the
 * searched tree or the view has another type.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YzalActivity_ViewBinding implements Unbinder {
  private YzalActivity target;

  /**
   * Searches the activity's window decor view, so setContentView must already have run.
   */
  public YzalActivity_ViewBinding(YzalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches any given root view; the string arguments only name the field in the failure message.
   */
  public YzalActivity_ViewBinding(YzalActivity target, View source) {
    this.target = target;

    target.mRvHxRecycle = Utils.findRequiredViewAsType(source, R.id.rv_hx_recycle, "field 'mRvHxRecycle'", RecyclerView.class);
    target.mRvMjRecycle = Utils.findRequiredViewAsType(source, R.id.rv_mj_recycle, "field 'mRvMjRecycle'", RecyclerView.class);
    target.mRvFgRecycle = Utils.findRequiredViewAsType(source, R.id.rv_fg_recycle, "field 'mRvFgRecycle'", RecyclerView.class);
    target.mRvYsRecycle = Utils.findRequiredViewAsType(source, R.id.rv_ys_recycle, "field 'mRvYsRecycle'", RecyclerView.class);
    target.rv_info_recycle = Utils.findRequiredViewAsType(source, R.id.rv_info_recycle, "field 'rv_info_recycle'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvSearchBar = Utils.findRequiredViewAsType(source, R.id.tvSearchBar, "field 'tvSearchBar'", TextView.class);
  }

  /**
   * target is nulled first, so a second unbind call throws IllegalStateException. Then every view
   * field is reset, so the activity keeps no references to its views.
   */
  @Override
  public void unbind() {
    YzalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHxRecycle = null;
    target.mRvMjRecycle = null;
    target.mRvFgRecycle = null;
    target.mRvYsRecycle = null;
    target.rv_info_recycle = null;
    target.smartRefresh = null;
    target.tvSearchBar = null;
  }
}
