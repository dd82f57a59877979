/*
 * Shows coupons in four tabs, each a DiscountFragment given a state filter in its arguments, paged
 * in a MyViewPage tied to an XTabLayout. A separate discount_sy text view opens UseActivity. The
 * views are bound with ButterKnife in onCreate, and getBundleExtras reads no launch extras.
 */
package com.garderio.anxinzhuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.ViewPageAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.fragment.discount.DiscountFragment;
import com.garderio.anxinzhuang.view.MyViewPage;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class MyDiscountListActivity extends BaseActivity {

    @BindView(R.id.discount_sy)
    TextView discountSy;
    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;
    @BindView(R.id.mViewPage)
    MyViewPage mViewPage;

    private ViewPageAdapter mAdapter;
    private List<Fragment> fgFragment;
    private String[] titles = {"全部", "未使用", "已使用", "已过期"};

    /**
     * Scratch value reused by the loop in initLogic; once the loop ends it holds the last tab's
     * filter.
     */
    private String state;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_discount_list);
    }

    private void initData() {
        discountSy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, UseActivity.class));
            }
        });
    }

    @Override
    protected void initLogic() {
        setTitle("优惠券");
        initData();
        fgFragment = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            DiscountFragment discountFragment = new DiscountFragment();
            // The tab index maps to a filter string: 0 gives the empty string, 1 gives "0", 2
            // gives "2" and 3 gives "3".
            switch (i) {
                case 0:
                    state = "";
                    break;
                case 1:
                    state = "0";
                    break;
                case 2:
                    state = "2";
                    break;
                case 3:
                    state = "3";
                    break;
            }
            Bundle bundle = new Bundle();
            // Each fragment gets its own Bundle holding the current string, so reassigning state
            // on the next pass leaves earlier tabs' arguments unchanged.
            bundle.putSerializable("state", state);
            discountFragment.setArguments(bundle);
            fgFragment.add(discountFragment);
        }

        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, titles);
        mViewPage.setEditHieght(false);
        mViewPage.setAdapter(mAdapter);
        // The limit equals the tab count, so all four fragments stay alive while paging.
        mViewPage.setOffscreenPageLimit(fgFragment.size());
        mXTabLayout.setupWithViewPager(mViewPage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views right after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
