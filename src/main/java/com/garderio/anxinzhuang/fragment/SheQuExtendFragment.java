/*
 * Hosts one SheQuInnerFragment page per title under a tab bar, and tells each page its index
 * through the flag argument. initLogic builds the bar and the pager once. The search view opens
 * SqSearchActivity with a gz value taken from the selected tab, and the add icon opens
 * AddSheQuDynamicActivity.
 */
package com.garderio.anxinzhuang.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.AddSheQuDynamicActivity;
import com.garderio.anxinzhuang.activity.SqSearchActivity;
import com.garderio.anxinzhuang.adapter.ViewPageAdapter;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.view.MyViewPage;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区
 */
public class SheQuExtendFragment extends BaseFragment {
    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;
    @BindView(R.id.mViewPage)
    MyViewPage mViewPage;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    private ViewPageAdapter mAdapter;
    /**
     * The number of titles sets how many inner pages are built and how many are kept off screen.
     */
    private String[] titles = new String[]{"社区广场", "我的关注"};
    private List<Fragment> fgFragment;

    @Override
    protected void initLogic() {
        initBar();
        initFrg();
    }



    private void initFrg() {
        fgFragment = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            SheQuInnerFragment frg = new SheQuInnerFragment();
            Bundle b = new Bundle();
            // flag is the page index: 0 for the first title and 1 for the second.
            b.putInt("flag", i);
            frg.setArguments(b);
            fgFragment.add(frg);
        }
        mAdapter = new ViewPageAdapter(getChildFragmentManager(), fgFragment, titles);
        mViewPage.setEditHieght(false);
        mViewPage.setAdapter(mAdapter);
        // The limit equals the page count, so every page stays alive and switching tabs does not
        // recreate either inner fragment.
        mViewPage.setOffscreenPageLimit(fgFragment.size());
        // The tabs follow the pager, so the selected tab position equals the page index.
        mXTabLayout.setupWithViewPager(mViewPage);
    }
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_shequ_extend;
    }

    @OnClick({R.id.tvSearch, R.id.ivAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                int flag;
                // gz is the tab index plus one for the first tab: tab 0 sends 1, and any other
                // position, including none selected, sends 2.
                if (mXTabLayout.getSelectedTabPosition() == 0) {
                    flag = 1;
                } else {
                    flag = 2;
                }
                Bundle b = new Bundle();
                b.putInt("gz", flag);
                startActivity(SqSearchActivity.class, b);
                break;
            case R.id.ivAdd:
                startActivity(AddSheQuDynamicActivity.class);
                break;
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }


}
