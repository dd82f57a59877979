/*
 * Sets up the "my orders" screen as five tabbed pages, one GoodsOrderFragment per title. Each
 * fragment receives a state string that tells it which order status to show. The pager is linked
 * to the tab bar, and the screen then opens on the tab index passed in the extras.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.ViewPageAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.fragment.order.GoodsOrderFragment;
import com.garderio.anxinzhuang.view.MyViewPage;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class GoodsOrderListActivity extends BaseActivity {
    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;
    @BindView(R.id.mViewPage)
    MyViewPage mViewPage;
    private List<Fragment> fgFragment;
    private ViewPageAdapter mAdapter;
    /**
     * The array order fixes the state code each tab receives in initLogic, so reordering titles
     * changes which orders each tab shows.
     */
    private String[] titles = new String[]{"全部", "待付款", "待发货", "待收货", "待评价"};
    private int index;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_order_list);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt returns 0 when the key is missing, so the screen then opens on the first
        // tab.
        index = extras.getInt("index");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        setTitle("我的订单");
        fgFragment = new ArrayList<>();
        String state;
        for (int i = 0; i < titles.length; i++) {
            GoodsOrderFragment fragment = new GoodsOrderFragment();
            Bundle bundle = new Bundle();
            // Tab 0 gets an empty state, meaning all orders; tab i gets i-1, e.g. 待付款 at index 1
            // sends "0" and 待评价 at index 4 sends "3".
            if (i == 0) {
                state = "";
            } else {
                state = (i - 1) + "";
            }
            bundle.putSerializable("state",state);
            fragment.setArguments(bundle);
            fgFragment.add(fragment);
        }
        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, titles);
        mViewPage.setEditHieght(false);
        mViewPage.setAdapter(mAdapter);
        // Setting the limit to the page count keeps all five fragments alive, so switching tabs
        // does not recreate them.
        mViewPage.setOffscreenPageLimit(fgFragment.size());
        mXTabLayout.setupWithViewPager(mViewPage);
        // Called after setupWithViewPager so the tab indicator follows the initial page.
        mViewPage.setCurrentItem(index);
    }

}
