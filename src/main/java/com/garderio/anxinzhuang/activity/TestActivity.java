/*
 * Sets up a portrait-locked screen with a collapsing app bar above a five-title TabLayout linked
 * both ways to a ViewPager of five TestFrg pages. An offset listener on the app bar switches
 * between two looks. Once it has collapsed at least a quarter of its scroll range, the status bar
 * and toolbar get opaque colors and the user layout shows. Below that point, both return to
 * transparent and the user layout is hidden.
 */
package com.garderio.anxinzhuang.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.fragment.user.TestFrg;
import com.garderio.anxinzhuang.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends AppCompatActivity {
    private Context mContext;
    @BindView(R.id.topImage)
    ImageView topImage;
    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userDescribe)
    TextView userDescribe;
    @BindView(R.id.userSignature)
    TextView userSignature;
    @BindView(R.id.attentionNum)
    TextView attentionNum;
    @BindView(R.id.follower)
    TextView follower;
    @BindView(R.id.relay)
    TextView relay;
    @BindView(R.id.userLayout)
    ConstraintLayout userLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * getPageTitle indexes this array, so the pager must never have more fragments than there are
     * titles here.
     */
    private String[] mTitles = {"动态", "专栏", "沸点", "分享", "更多"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        mContext = this;
        // Binding must follow setContentView, because the views are looked up in the layout set
        // there.
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();
    }

    private void initView() {
        StatusBarUtils.setTransparent(this);
        // 这样才能真正的和 TabLayout 绑定起来
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Together with the listener above, tab taps move the pager and swipes move the tab
        // indicator.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // Tabs are added by hand from mTitles rather than through setupWithViewPager, so their
        // text does not come from getPageTitle.
        for (int i = 0; i < mTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mTitles[i]));
        }
        fragments.add(new TestFrg());
        fragments.add(new TestFrg());
        fragments.add(new TestFrg());
        fragments.add(new TestFrg());
        fragments.add(new TestFrg());
        // With this behavior, only the visible page reaches the resumed state. The other pages
        // stop at started.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and grows more negative while
                // collapsing. With integer division, a scroll range of 600 gives a threshold of
                // 150, so offsets of -150 or lower select the opaque look.
                if (-verticalOffset >= appBarLayout.getTotalScrollRange() / 4) {
                    // The cast holds because mContext is set to this activity in onCreate.
                    StatusBarUtils.setColor((Activity) mContext, Color.argb(255, 1, 114, 229));
                    toolbar.setBackgroundColor(Color.argb(255, 1, 128, 255));
                    userLayout.setVisibility(View.VISIBLE);
                } else {
                    StatusBarUtils.setTransparent((Activity) mContext);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    // INVISIBLE keeps the layout's space, unlike GONE, so the app bar's size does
                    // not change when the user layout hides.
                    userLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Serves the prebuilt fragments list, so getItem returns the same instances on every call
     * instead of creating pages.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
