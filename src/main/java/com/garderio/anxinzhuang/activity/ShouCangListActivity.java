/*
 * Shows a favourites screen with two tabs, titled from titles, each backed by its own fragment in
 * a pager. The tab layout is linked to the pager with setupWithViewPager, so tab taps and page
 * swipes stay in step. The off-screen limit equals the fragment count, so both pages are kept
 * alive when the user switches tabs.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.ViewPageAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.view.MyViewPage;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * function: 收藏列表
 */
public class ShouCangListActivity extends BaseActivity {

    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;
    @BindView(R.id.mViewPage)
    MyViewPage mViewPage;
    /**
     * Tab titles are listed in the same order as the fragments are added in getType, and the
     * adapter pairs them up by index.
     */
    private String[] titles = {"商城", "案例"};
    private List<Fragment> mFragment;
    private ViewPageAdapter mAdapter;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shou_cang_list);

    }

    @Override
    protected void initLogic() {
        setTitle("收藏夹");
        getType();
    }

    private void getType() {
        mFragment = new ArrayList<>();
        ShouCangListFragment mFragment1 = new ShouCangListFragment();
        mFragment.add(mFragment1);
        ShouCangListFragment1 mFragment2 = new ShouCangListFragment1();
        mFragment.add(mFragment2);
        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), mFragment, titles, mXTabLayout.getTabCount());
        mViewPage.setEditHieght(false);
        mViewPage.setAdapter(mAdapter);
        // The off-screen limit is set to the fragment count (2), so neither page is torn down when
        // the user switches tabs.
        mViewPage.setOffscreenPageLimit(mFragment.size());
        // Called after setAdapter so that the tabs are built from the adapter's pages and titles.
        mXTabLayout.setupWithViewPager(mViewPage);
        mXTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        mXTabLayout.setTabGravity(XTabLayout.GRAVITY_FILL);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity once the base onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
