/*
 * Finds each view that UserCenterActivity uses inside a root view, stores it in the matching
 * activity field, and sends clicks on seven of those views to the activity's single onClick
 * method. Each clickable view is also kept in one of this binder's own fields so that unbind can
 * remove its listener again. The binder works only in this order: construct it once, which binds
 * everything, then call unbind once. That call clears the activity's view fields and detaches
 * every listener; a second call throws.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.view.MyViewPage;
import com.garderio.anxinzhuang.view.StarBar;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binder fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private UserCenterActivity target;

  /**
   * Holds the btEdit view after binding, so unbind can still reach it to clear its listener after
   * the activity's own field is nulled.
   */
  private View view7f090114;

  /**
   * Holds btGuanZhu for listener removal in unbind.
   */
  private View view7f090118;

  /**
   * Holds btHadGuanZhu for listener removal in unbind.
   */
  private View view7f090119;

  /**
   * Holds tvOperateTop for listener removal in unbind.
   */
  private View view7f0906c8;

  /**
   * Holds btZx for listener removal in unbind.
   */
  private View view7f090128;

  /**
   * Holds btFb for listener removal in unbind.
   */
  private View view7f090116;

  /**
   * Holds btFbZp for listener removal in unbind.
   */
  private View view7f090117;

  /**
   * Searches the window's decor view, so every id is looked up across the whole activity window.
   * The activity's content must already be set when this runs.
   */
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Each required lookup throws if the id is absent or the view has
   * the wrong type, and the quoted text names the field in the error. As a result, a layout that
   * lacks one of these ids fails here instead of leaving a null field behind.
   */
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is found once as a plain View, cast for the activity
    // field, and then kept for later listener removal.
    View view;
    target.topImage = Utils.findRequiredViewAsType(source, R.id.topImage, "field 'topImage'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.stUserMark = Utils.findRequiredViewAsType(source, R.id.stUserMark, "field 'stUserMark'", StarBar.class);
    target.tvUserMark = Utils.findRequiredViewAsType(source, R.id.tvUserMark, "field 'tvUserMark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btEdit, "field 'btEdit' and method 'onClick'");
    target.btEdit = Utils.castView(view, R.id.btEdit, "field 'btEdit'", Button.class);
    view7f090114 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so rapid taps do not run onClick twice. All seven listeners forward to the same
    // target.onClick, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btGuanZhu, "field 'btGuanZhu' and method 'onClick'");
    target.btGuanZhu = Utils.castView(view, R.id.btGuanZhu, "field 'btGuanZhu'", Button.class);
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btHadGuanZhu, "field 'btHadGuanZhu' and method 'onClick'");
    target.btHadGuanZhu = Utils.castView(view, R.id.btHadGuanZhu, "field 'btHadGuanZhu'", Button.class);
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFenSi = Utils.findRequiredViewAsType(source, R.id.tvFenSi, "field 'tvFenSi'", TextView.class);
    target.tvHuoZan = Utils.findRequiredViewAsType(source, R.id.tvHuoZan, "field 'tvHuoZan'", TextView.class);
    target.ivHeadTop = Utils.findRequiredViewAsType(source, R.id.ivHeadTop, "field 'ivHeadTop'", ImageView.class);
    target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tvNameTop, "field 'tvNameTop'", TextView.class);
    // This is the only clickable view here that is bound as a TextView instead of a Button. Its
    // clicks still go to the same onClick.
    view = Utils.findRequiredView(source, R.id.tvOperateTop, "field 'tvOperateTop' and method 'onClick'");
    target.tvOperateTop = Utils.castView(view, R.id.tvOperateTop, "field 'tvOperateTop'", TextView.class);
    view7f0906c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.userLayout, "field 'userLayout'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", MyViewPage.class);
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btZx, "field 'btZx' and method 'onClick'");
    target.btZx = Utils.castView(view, R.id.btZx, "field 'btZx'", Button.class);
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btFb, "field 'btFb' and method 'onClick'");
    target.btFb = Utils.castView(view, R.id.btFb, "field 'btFb'", Button.class);
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btFbZp, "field 'btFbZp' and method 'onClick'");
    target.btFbZp = Utils.castView(view, R.id.btFbZp, "field 'btFbZp'", Button.class);
    view7f090117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound after all the listeners are attached. If this id is missing, the exception leaves the
    // earlier fields set and their listeners in place.
    target.user_sex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'user_sex'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still null the
    // activity's view fields.
    UserCenterActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the view tree. Any use of a view
    // after unbinding then shows up as a null field.
    target.topImage = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.stUserMark = null;
    target.tvUserMark = null;
    target.btEdit = null;
    target.btGuanZhu = null;
    target.btHadGuanZhu = null;
    target.tvFenSi = null;
    target.tvHuoZan = null;
    target.ivHeadTop = null;
    target.tvNameTop = null;
    target.tvOperateTop = null;
    target.userLayout = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.mXTabLayout = null;
    target.appBarLayout = null;
    target.mViewPage = null;
    target.rv_tag = null;
    target.btZx = null;
    target.btFb = null;
    target.btFbZp = null;
    target.user_sex = null;

    // Listeners are removed as well because each anonymous listener holds the activity. If they
    // stayed attached, the views would keep the activity reachable.
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f0906c8.setOnClickListener(null);
    view7f0906c8 = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
  }
}
