/*
 * Wires the collapsing-toolbar activity's seven view fields to views found by id, and clears them
 * again on unbind. A binding is made either from the activity alone, which searches its window's
 * decor view, or from an explicit root view. Each lookup throws an exception naming the field if
 * the id is absent or the view has another type. unbind may run only once per binding: it drops
 * the target first so that a second call throws, then nulls every field so the activity holds no
 * views.
 */
package com.garderio.anxinzhuang;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class CollapsingToolbarLayoutActivity_ViewBinding implements Unbinder {
  private CollapsingToolbarLayoutActivity target;

  public CollapsingToolbarLayoutActivity_ViewBinding(CollapsingToolbarLayoutActivity target) {
    // The decor view covers the whole window, so these lookups succeed only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CollapsingToolbarLayoutActivity_ViewBinding(CollapsingToolbarLayoutActivity target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.topImage = Utils.findRequiredViewAsType(source, R.id.topImage, "field 'topImage'", ImageView.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.userLayout, "field 'userLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CollapsingToolbarLayoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.topImage = null;
    target.userLayout = null;
  }
}
