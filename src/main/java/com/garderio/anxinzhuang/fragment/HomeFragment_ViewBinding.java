/*
 * Wires HomeFragment's fields to views in an inflated layout and forwards taps on six of them to
 * the fragment's single onClick(View) handler. The constructor fills every field and installs the
 * listeners. unbind reverses this, clearing the fields and then detaching each listener through
 * the view references kept here. Those references are unbind's only handle on the clickable views
 * once the target's fields are nulled.
 */
package com.garderio.anxinzhuang.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.view.MyViewPage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and nulled by unbind, which uses it as a guard against clearing
     * twice.
     */
    private HomeFragment target;

    // Views holding click listeners, kept so unbind() can detach them
    private View viewTvArea;
    private View viewTvSearch;
    private View viewLlZsj;
    private View viewLlZsg;
    private View viewYxBanner;
    private View viewHomeMsg;

    /**
     * target is final so the anonymous listeners can capture it. Each listener keeps the fragment
     * reachable until unbind detaches it.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // mBar and mainView are looked up without a type, so any View class is accepted for them.
        target.mBar = Utils.findRequiredView(source, R.id.bar, "field 'mBar'");
        target.mRlBarlayout = Utils.findRequiredViewAsType(source, R.id.rl_barlayout, "field 'mRlBarlayout'", RelativeLayout.class);
        target.mRecyclerViewTopMenu = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewTopMenu, "field 'mRecyclerViewTopMenu'", RecyclerView.class);
        target.mRecyclerViewType = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewType, "field 'mRecyclerViewType'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // Each clickable view is found as a plain View and kept for unbind, then cast to the
        // field's type by castView, which throws if the class does not match.
        viewTvArea = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onClick'");
        target.tvArea = Utils.castView(viewTvArea, R.id.tvArea, "field 'tvArea'", TextView.class);
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap reaches onClick once. Every listener passes the tapped
        // view itself, so the shared handler receives the view that was tapped.
        viewTvArea.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
        viewTvSearch = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(viewTvSearch, R.id.tvSearch, "field 'tvSearch'", FrameLayout.class);
        viewTvSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewLlZsj = Utils.findRequiredView(source, R.id.ll_zsj, "field 'llZsj' and method 'onClick'");
        target.llZsj = Utils.castView(viewLlZsj, R.id.ll_zsj, "field 'llZsj'", LinearLayout.class);
        viewLlZsj.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewLlZsg = Utils.findRequiredView(source, R.id.ll_zsg, "field 'llZsg' and method 'onClick'");
        target.llZsg = Utils.castView(viewLlZsg, R.id.ll_zsg, "field 'llZsg'", LinearLayout.class);
        viewLlZsg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // yxBanner is clickable as a whole view, while the banner field bound above gets no
        // listener.
        viewYxBanner = Utils.findRequiredView(source, R.id.yx_banner, "field 'yxBanner' and method 'onClick'");
        target.yxBanner = Utils.castView(viewYxBanner, R.id.yx_banner, "field 'yxBanner'", Banner.class);
        viewYxBanner.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewHomeMsg = Utils.findRequiredView(source, R.id.home_msg, "field 'homeMsg' and method 'onClick'");
        target.homeMsg = Utils.castView(viewHomeMsg, R.id.home_msg, "field 'homeMsg'", ImageView.class);
        viewHomeMsg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining fields are display-only and get no listener, so no reference to them is
        // kept here.
        target.msgCount = Utils.findRequiredViewAsType(source, R.id.msg_count, "field 'msgCount'", TextView.class);
        target.findDesign = Utils.findRequiredViewAsType(source, R.id.find_design, "field 'findDesign'", ImageView.class);
        target.findBuild = Utils.findRequiredViewAsType(source, R.id.find_build, "field 'findBuild'", ImageView.class);
        target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", MyViewPage.class);
        target.mainView = Utils.findRequiredView(source, R.id.main_view, "field 'mainView'");
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Calling unbind twice throws here rather than failing later on a null view reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBar = null;
        target.mRlBarlayout = null;
        target.mRecyclerViewTopMenu = null;
        target.mRecyclerViewType = null;
        target.banner = null;
        target.tvArea = null;
        target.swipeLayout = null;
        target.tvSearch = null;
        target.llZsj = null;
        target.llZsg = null;
        target.yxBanner = null;
        target.homeMsg = null;
        target.msgCount = null;
        target.findDesign = null;
        target.findBuild = null;
        target.mXTabLayout = null;
        target.mViewPage = null;
        target.mainView = null;
        target.rlBg = null;

        // Listeners are removed after the fields are nulled. This works because the kept
        // references are used, not the target's fields. Removing the listeners stops the views
        // from keeping the fragment reachable through the captured target.
        viewTvArea.setOnClickListener(null);
        viewTvArea = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewLlZsj.setOnClickListener(null);
        viewLlZsj = null;
        viewLlZsg.setOnClickListener(null);
        viewLlZsg = null;
        viewYxBanner.setOnClickListener(null);
        viewYxBanner = null;
        viewHomeMsg.setOnClickListener(null);
        viewHomeMsg = null;
    }
}
