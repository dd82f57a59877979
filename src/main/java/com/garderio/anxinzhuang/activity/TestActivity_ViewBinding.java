/*
 * Binds the fourteen view fields of TestActivity from its view tree, and nulls them all again in
 * unbind.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garderio.anxinzhuang.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups search the activity's whole view
   * tree.
   */
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of the wrong type makes binding fail, and the
   * quoted field name is reported in the error.
   */
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.topImage = Utils.findRequiredViewAsType(source, R.id.topImage, "field 'topImage'", ImageView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userDescribe = Utils.findRequiredViewAsType(source, R.id.userDescribe, "field 'userDescribe'", TextView.class);
    target.userSignature = Utils.findRequiredViewAsType(source, R.id.userSignature, "field 'userSignature'", TextView.class);
    target.attentionNum = Utils.findRequiredViewAsType(source, R.id.attentionNum, "field 'attentionNum'", TextView.class);
    target.follower = Utils.findRequiredViewAsType(source, R.id.follower, "field 'follower'", TextView.class);
    target.relay = Utils.findRequiredViewAsType(source, R.id.relay, "field 'relay'", TextView.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.userLayout, "field 'userLayout'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // A second call fails here, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    // After unbind, these activity fields are null, so any later code that touches them will get a
    // NullPointerException.
    target.topImage = null;
    target.headImage = null;
    target.userName = null;
    target.userDescribe = null;
    target.userSignature = null;
    target.attentionNum = null;
    target.follower = null;
    target.relay = null;
    target.userLayout = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
  }
}
