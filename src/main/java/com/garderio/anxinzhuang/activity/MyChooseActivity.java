/*
 * Shows the user's services in two tabs, each a ChooseFragment told which project type to load,
 * paged in a MyViewPage linked to an XTabLayout. The starting tab comes from the "index" extra,
 * which getBundleExtras must store before initLogic selects it.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.ViewPageAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.fragment.choose.ChooseFragment;
import com.garderio.anxinzhuang.view.MyViewPage;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class MyChooseActivity extends BaseActivity {

    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;
    @BindView(R.id.mViewPage)
    MyViewPage mViewPage;

    private ViewPageAdapter mAdapter;
    private List<Fragment> fgFragment;
    /**
     * There is one tab and one fragment per title, and this order fixes the tab order.
     */
    private String[] titles = {"设计服务", "施工服务"};

    private int index;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_choose);
    }

    @Override
    protected void initLogic() {
        setTitle("我的服务");
        fgFragment = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            ChooseFragment projectFragment = new ChooseFragment();
            Bundle bundle = new Bundle();
            // projectType is 1-based: tab 0 gets 1 and tab 1 gets 2.
            bundle.putInt("projectType", i + 1);
            projectFragment.setArguments(bundle);
            fgFragment.add(projectFragment);
        }

        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, titles);
        mViewPage.setEditHieght(false);
        mViewPage.setAdapter(mAdapter);
        // The limit equals the page count, so both fragments stay alive while switching tabs.
        mViewPage.setOffscreenPageLimit(fgFragment.size());
        mXTabLayout.setupWithViewPager(mViewPage);

        mViewPage.setCurrentItem(index);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt gives 0 when the key is absent, which opens the first tab.
        index = extras.getInt("index");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

}
