/*
 * Shows the second-hand trading screen as tabbed pages of goods categories. initLogic wires the
 * back button, hides the cart button, then requests the category tree. Only when that request
 * succeeds does initFrg build one ShangChengFragment per category and attach them to the pager and
 * tab bar. The category list is the state shared by the network callback and page construction, so
 * initFrg relies on it having just been filled. A failed request leaves the screen with no tabs.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.ViewPageAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.GoodsTypeTreeListInfo;
import com.garderio.anxinzhuang.fragment.shangcheng.ShangChengFragment;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.MyViewPage;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErShouJiaoYiActivity extends BaseActivity {

    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;
    @BindView(R.id.mViewPage)
    MyViewPage mViewPage;
    private List<Fragment> fgFragment;
    private ViewPageAdapter mAdapter;
    /**
     * Tab labels, kept parallel by index to fgFragment; initFrg sizes both from the category list.
     */
    private String[] titles;
    private List<GoodsTypeTreeListInfo> typeTreeListInfos;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.llRight)
    LinearLayout llRight;

    @Override
    protected void initContentView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_axsc);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initLogic() {

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(ShopCarActivity.class);
            }
        });
        // The cart shortcut gets a click handler but is hidden, so it cannot be tapped on this
        // screen.
        llRight.setVisibility(View.GONE);

        // Starts empty so the field is non-null before the asynchronous response replaces it.
        typeTreeListInfos = new ArrayList<>();

        getTypes();
    }

    private void getTypes() {

        Map<String, Object> map = new HashMap<>();
        ApiClient.requestNetGet(this, "https://www.api-host.example/anxinzhuang//app/goods/type/treeList/2", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {

                // Replaces the placeholder list as a whole; initFrg must run after this assignment
                // because it reads the new size.
                typeTreeListInfos = FastJsonUtil.getList(data, GoodsTypeTreeListInfo.class);
                initFrg();
            }

            @Override
            public void onFailure(String data) {

            }
        });
    }

    private void initFrg() {

        fgFragment = new ArrayList<>();

        titles = new String[typeTreeListInfos.size()];
        for (int i = 0; i < typeTreeListInfos.size(); i++) {
            ShangChengFragment f = new ShangChengFragment();

            Bundle bundle = new Bundle();
            // Each page gets its own category object plus goodsType "2", the same type number the
            // category tree was requested with.
            bundle.putSerializable("bean", typeTreeListInfos.get(i));
            bundle.putString("goodsType", "2");
            f.setArguments(bundle);
            titles[i] = typeTreeListInfos.get(i).getName();
            fgFragment.add(f);
        }

        mAdapter = new ViewPageAdapter(getSupportFragmentManager(), fgFragment, titles);
        mViewPage.setEditHieght(false);
        mViewPage.setAdapter(mAdapter);
        // Keeps every page alive off-screen; with five categories the limit is 5, so swiping never
        // recreates a fragment.
        mViewPage.setOffscreenPageLimit(fgFragment.size());
        // Linked after the adapter is set, so the tab bar is built from the pages that now exist.
        mXTabLayout.setupWithViewPager(mViewPage);
    }
}
