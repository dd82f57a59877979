/*
 * Shows two JzExtendFragment instances in one container, one set to user type 8 and one to type 5,
 * and lets a tab strip flip which one is visible. initLogic runs initFrg, which reuses fragments
 * by tag, adds any that are missing, shows the type 8 fragment first and registers the tab
 * listener. currentTabIndex indexes the fragments array, and frgSwitch toggles it between 0 and 1
 * on each tab selection. Clicks on the back area finish the activity, and clicks on the search bar
 * open SearchActivity.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.fragment.offertype.JzExtendFragment;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.DensityUtils;

public class JzfwActivity extends BaseActivity {

    @BindView(R.id.tvSearchBar)
    TextView tvSearchBar;
    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;
    /**
     * Holds the type 8 fragment at index 0 and the type 5 fragment at index 1, and currentTabIndex
     * picks the visible one.
     */
    private Fragment[] fragments;
    private int currentTabIndex;
    private float width;
    private JzExtendFragment jzExtendFragmentJz;
    private JzExtendFragment jzExtendFragmentGr;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jzfw);
    }

    @Override
    protected void initLogic() {
        initFrg();
    }

    private void initFrg() {
        // Looking up by tag first reuses a fragment the fragment manager already holds, for
        // example after the activity is recreated, instead of putting a second copy in the
        // container.
        jzExtendFragmentJz = (JzExtendFragment) getSupportFragmentManager().findFragmentByTag("jzfw_jz");
        if (jzExtendFragmentJz == null) {
            jzExtendFragmentJz = new JzExtendFragment();
        }
        // The user type is set on reused and new fragments alike, so both paths end with the same
        // setting.
        jzExtendFragmentJz.setUserType(8);
        jzExtendFragmentGr = (JzExtendFragment) getSupportFragmentManager().findFragmentByTag("jzfw_gr");
        if (jzExtendFragmentGr == null) {
            jzExtendFragmentGr = new JzExtendFragment();
        }
        jzExtendFragmentGr.setUserType(5);
        fragments = new Fragment[]{jzExtendFragmentJz, jzExtendFragmentGr};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only fragments not yet added are added, because the fragment manager rejects adding a
        // fragment that is already added.
        if (!jzExtendFragmentJz.isAdded()) {
            transaction.add(R.id.rlContainer, jzExtendFragmentJz, "jzfw_jz");
        }
        if (!jzExtendFragmentGr.isAdded()) {
            transaction.add(R.id.rlContainer, jzExtendFragmentGr, "jzfw_gr");
        }
        // The type 8 fragment starts visible, which matches currentTabIndex starting at 0.
        transaction.hide(jzExtendFragmentGr)
                .show(jzExtendFragmentJz)
                .commit();
        width = DensityUtils.getWidthInPx(mContext);
        switchUI();
        // The two kinds of household provider are switched by the tab strip of the layout.
        XTabLayout tabs = findViewById(R.id.mXTabLayout);
        tabs.addTab(tabs.newTab().setText("家政公司"));
        tabs.addTab(tabs.newTab().setText("家政个人"));
        // Each selection of a different tab toggles the visible fragment, and reselecting the
        // current tab does nothing.
        tabs.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                frgSwitch();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter center) {
    }

    @OnClick({R.id.tvSearchBar, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tvSearchBar:
                startActivity(SearchActivity.class);
                break;
        }
    }

    private void frgSwitch() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[currentTabIndex]);
        // The index flips from 0 to 1 and from 1 to 0, so with two fragments the one hidden above
        // is never the one shown next.
        currentTabIndex = currentTabIndex == 0 ? 1 : 0;
        // Fragments added here get no tag, unlike those added in initFrg, so a later tag lookup
        // would not find them.
        if (!fragments[currentTabIndex].isAdded()) {
            transaction.add(R.id.rlContainer, fragments[currentTabIndex]);
        }
        transaction.show(fragments[currentTabIndex]).commit();
        switchUI();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds tvSearchBar, rlContainer and the click handler for the search bar and back area to
        // this activity's views.
        ButterKnife.bind(this);
    }

    private void switchUI() {
    }

}
