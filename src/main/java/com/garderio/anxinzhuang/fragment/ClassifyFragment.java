/*
 * Hosts a two-page ViewPager and keeps a pair of header labels in step with whichever page is
 * shown. initLogic sets up the bar, then the header clicks, then the pages. The page-change
 * listener and both click handlers route through showTitle, which switches each header between its
 * two TextView variants.
 */
package com.garderio.anxinzhuang.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.MyPagerAdapter;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.fragment.shequ.CommunityFragment;
import com.garderio.anxinzhuang.fragment.shequ.MyFollowFragment;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;

public class ClassifyFragment extends BaseFragment {

    @BindView(R.id.bar)
    View bar;

    @BindView(R.id.tv_hd0)
    TextView tv_hd0;
    @BindView(R.id.tv_hd1)
    TextView tv_hd1;
    @BindView(R.id.tv_jszb1)
    TextView tv_jszb1;
    @BindView(R.id.tv_jszb0)
    TextView tv_jszb0;
    @BindView(R.id.viewpage)
    ViewPager viewpage;

    /**
     * Page list handed to the adapter. Index 0 is the CommunityFragment and index 1 the
     * MyFollowFragment, matching the indices that showTitle and the click handlers use.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    Unbinder unbinder;
    CommunityFragment mCommunityFragment;
    MyFollowFragment mMyFollowFragment;




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initLogic() {
        initBar();
        initClick();
        initData();
    }

    private void initData() {


        mCommunityFragment = new CommunityFragment();
        fragments.add(mCommunityFragment);
        mMyFollowFragment = new MyFollowFragment();
        fragments.add(mMyFollowFragment);

        // The pages are attached through the child fragment manager, so they belong to this
        // fragment rather than to the hosting activity.
        viewpage.setAdapter(new MyPagerAdapter(getChildFragmentManager(), getActivity(), fragments));
        viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the headers in step with swipes as well as taps.
                showTitle( position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initClick() {

        // tv_hd0 is only visible while page 1 is showing (see showTitle), so tapping it returns to
        // page 0. tv_jszb0 is the mirror case and leads to page 1.
        tv_hd0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTitle(0);
                viewpage.setCurrentItem(0);
            }
        });
        tv_jszb0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTitle(1);
                viewpage.setCurrentItem(1);
            }
        });

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * Index 0 shows tv_hd1 and tv_jszb0 and hides their partners. Any other index, such as 1,
     * shows tv_hd0 and tv_jszb1 instead, so in each pair one view is visible and the other gone.
     */
    public void showTitle(int i) {

        if (i ==0) {
            tv_hd1.setVisibility(View.VISIBLE);
            tv_hd0.setVisibility(View.GONE);

            tv_jszb0.setVisibility(View.VISIBLE);
            tv_jszb1.setVisibility(View.GONE);
        } else {
            tv_hd1.setVisibility(View.GONE);
            tv_hd0.setVisibility(View.VISIBLE);


            tv_jszb0.setVisibility(View.GONE);
            tv_jszb1.setVisibility(View.VISIBLE);
        }
    }



}
