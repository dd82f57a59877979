/*
 * Builds a scrollable strip of followed-provider lists. initLogic creates one BusinessFragment per
 * entry of TITLES and gives each its position ("index") and the USER_TYPES value at that position
 * ("userType") as arguments. It passes the fragments and titles to a ViewPageAdapter on a
 * MyViewPage, and the XTabLayout then follows that pager.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.ViewPageAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.fragment.attention.BusinessFragment;
import com.garderio.anxinzhuang.view.MyViewPage;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The providers the user follows ("我的关注"), one BusinessFragment tab per provider type. Tab 0
 * (designers) is the one with the style filter.
 */
public class AttentionBusinessActivity extends BaseActivity {
    /**
     * TITLES and USER_TYPES are parallel arrays read with the same index, so they must keep the
     * same length and order. For example, index 3 pairs "家政公司" with type 8, not with type 4.
     */
    private static final String[] TITLES = {"设计师", "施工团队", "个人工种", "家政公司", "家政个人", "景观园艺"};
    private static final int[] USER_TYPES = {1, 2, 3, 8, 5, 6};

    private XTabLayout mXTabLayout;
    private MyViewPage mViewPage;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_attention_business);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initLogic() {
        mXTabLayout = findViewById(R.id.mXTabLayout);
        mViewPage = findViewById(R.id.mViewPage);
        setTitle("我的关注");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            BusinessFragment fragment = new BusinessFragment();
            Bundle bundle = new Bundle();
            // "index" is the tab position (0 to 5), separate from "userType", because the two do
            // not match past index 2.
            bundle.putInt("index", i);
            bundle.putInt("userType", USER_TYPES[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        mViewPage.setEditHieght(false);
        mViewPage.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), fragments, TITLES));
        // Setting the limit to the tab count (6) keeps every created page alive, so moving between
        // tabs does not rebuild a list and load it again.
        mViewPage.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager builds its tabs from the pager's adapter, so it has to run after
        // setAdapter.
        mXTabLayout.setupWithViewPager(mViewPage);
        mXTabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
    }

    @Override
    protected void onEventComing(EventCenter center) {
    }
}
