/*
 * Shows the products of one category, filtered by a type row and a brand row and sorted in one of
 * three orders. initLogic builds three adapters and the refresh listeners, then requests types and
 * brands. getGoodsList refuses to run while typeIndex or brandIndex is still -1, so the first page
 * loads only after both of those requests have answered. Every filter or sort change calls
 * getGoodsList(true), which restarts at page one, while pull-up calls getGoodsList(false) for the
 * next page of ten.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.AdapterShopGoodsRm;
import com.garderio.anxinzhuang.adapter.GoodsBrandAdapter;
import com.garderio.anxinzhuang.adapter.GoodsTypeAdapter;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.GoodsBrandInfo;
import com.garderio.anxinzhuang.entity.GoodsInfo;
import com.garderio.anxinzhuang.entity.GoodsTypeInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述  产品列表主页
 */
public class GoodsListActivity extends BaseActivity {
    @BindView(R.id.tvZh)
    TextView tvZh;
    @BindView(R.id.tvXl)
    TextView tvXl;
    @BindView(R.id.llXl)
    LinearLayout llXl;
    @BindView(R.id.tvJg)
    TextView tvJg;
    @BindView(R.id.ivJg)
    ImageView ivJg;
    @BindView(R.id.llJg)
    LinearLayout llJg;
    @BindView(R.id.llZh)
    LinearLayout llZh;
    @BindView(R.id.ivXl)
    ImageView ivXl;
    @BindView(R.id.mRecyclerViewLx)
    RecyclerView mRecyclerViewLx;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private List<GoodsInfo> goodsInfos;
    private AdapterShopGoodsRm goodsAdapter;

    private List<GoodsTypeInfo> goodsTypeList;
    private GoodsTypeAdapter typeAdapter;
    private List<GoodsBrandInfo> brandInfos;
    private GoodsBrandAdapter brandAdapter;
    /**
     * -1 until types arrive; getGoodsList returns early while it is -1.
     */
    private int typeIndex = -1;
    /**
     * -1 until the brand request answers; both its success and failure set it to 0, so a failed
     * brand list still lets goods load, just without a brandId.
     */
    private int brandIndex = -1;
    private GoodsTypeInfo info;
    /**
     * goodsType, leftId and typeId come from getBundleExtras; leftId is sent as the brand
     * request's typeId, while the goods request takes typeId from info.
     */
    private String goodsType;
    private String typeId;
    private String leftId;
    /**
     * Last page requested: reset to 1 on refresh, raised before each load-more and lowered again
     * if that request fails.
     */
    int pageNum = 1;
    /**
     * Sort mode 1, 2 or 3 as listed on resetOrderByUi; starts at 1.
     */
    private int orderByState = 1;
    /**
     * Sent as-is only when orderByState is not 1; each tap on tvJg flips it.
     */
    private int isDesc;//是否降序 1是 0 否
    @OnClick({R.id.ll_back, R.id.tvSearchBar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // 进入搜索 携带goodsType
            case R.id.tvSearchBar:
                Bundle bundle = new Bundle();
                bundle.putString("goodsType", goodsType);
                startActivity(GoodsSearchListActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // info has to be present, because every goods request reads info.getId().
        info = (GoodsTypeInfo) extras.getSerializable("info");
        goodsType = extras.getString("goodsType");
        leftId = extras.getString("leftId");
        typeId = extras.getString("typeId");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks up the @OnClick methods of this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_list);
    }

    @Override
    protected void initLogic() {
        // The adapters must exist before the requests, whose callbacks add to their lists and
        // notify them.
        initAdapter();
        initRefresh();
        getTypeList();
        getBrandList();
    }

    /**
     * 下拉刷新 上拉加载
     */
    private void initRefresh() {
        // Pull-down reloads page one; pull-up asks for the next page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getGoodsList(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getGoodsList(false);
            }
        });
    }

    private void initAdapter() {
        goodsTypeList = new ArrayList<>();
        typeAdapter = new GoodsTypeAdapter(goodsTypeList);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                // Tapping the selected type does nothing; otherwise the selection flag moves to
                // the tapped item and goods reload from page one.
                if (typeIndex == postion) return;
                goodsTypeList.get(typeIndex).setSelect(false);
                typeIndex = postion;
                goodsTypeList.get(typeIndex).setSelect(true);
                typeAdapter.notifyDataSetChanged();
                getGoodsList(true);

            }
        });
        mRecyclerViewLx.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Transparent 10dp dividers space out the horizontal type items.
        mRecyclerViewLx.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
        mRecyclerViewLx.setAdapter(typeAdapter);
        typeAdapter.notifyDataSetChanged();

        brandInfos = new ArrayList<>();
        brandAdapter = new GoodsBrandAdapter(brandInfos);
        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                // Same selection rule as the type row; index 0 is the "全部" entry that getBrandList
                // inserts.
                if (brandIndex == postion) return;
                brandInfos.get(brandIndex).setSelect(false);
                brandIndex = postion;
                brandInfos.get(brandIndex).setSelect(true);
                brandAdapter.notifyDataSetChanged();

                getGoodsList(true);

            }
        });

        goodsInfos = new ArrayList<>();
        goodsAdapter = new AdapterShopGoodsRm(goodsInfos);
        // The adapter shows EmptyView while goodsInfos is empty.
        goodsAdapter.setEmptyView(new EmptyView(mContext));
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // Opens the detail screen with the tapped item's id under "id".
                bundle.putString("id", goodsInfos.get(position).getId());
                startActivity(GoodsDetailActivity.class, bundle);
            }
        });

        // Two staggered columns scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2
                , StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    private void getTypeList() {
        Map<String, Object> map = new HashMap<>();
        // Requests level 3 types as a JSON POST; the first type returned becomes the selected one.
        map.put("level", "3");
        ApiClient.requestNetPostJson(mContext, "https://shop.example/anxinzhuang//app/goods/type/list", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                List<GoodsTypeInfo> list = FastJsonUtil.getList(result, GoodsTypeInfo.class);
                // With no types returned, typeIndex stays -1 and getGoodsList never proceeds.
                if (list != null && list.size() > 0) {
                    goodsTypeList.addAll(list);
                    typeIndex = 0;
                    goodsTypeList.get(typeIndex).setSelect(true);
                    // Does nothing yet if the brand answer has not arrived; the brand callback
                    // then makes the call.
                    getGoodsList(true);

                }
                typeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                typeAdapter.notifyDataSetChanged();
            }
        });

    }

    private void getBrandList() {
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", leftId);
        ApiClient.requestNetGet(mContext, "https://shop.example/anxinzhuang//app/goods/brand/list", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // Set before parsing so that even an empty brand list unblocks getGoodsList.
                brandIndex = 0;
                List<GoodsBrandInfo> list = FastJsonUtil.getList(result, GoodsBrandInfo.class);
                if (list != null && list.size() > 0) {
                    brandInfos.addAll(list);

                    GoodsBrandInfo goodsBrandInfo = new GoodsBrandInfo();
                    goodsBrandInfo.setName("全部");
                    goodsBrandInfo.setId("");
                    // The "全部" entry with an empty id goes in front, so index 0 means no brand
                    // filter; for example, server brands [A, B] become [全部, A, B] with 全部
                    // selected.
                    brandInfos.add(0, goodsBrandInfo);

                    brandInfos.get(brandIndex).setSelect(true);

                }
                // Called even with no brands, in which case getGoodsList leaves brandId out.
                getGoodsList(true);
                brandAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                brandIndex = 0;
                getGoodsList(true);
                brandAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 获取产品列表
     *
     * @param isRefresh 是否刷新
     */
    private void getGoodsList(boolean isRefresh) {
        // Waits until both the type and the brand requests have answered.
        if (typeIndex == -1) return;
        if (brandIndex == -1) return;
        Map<String, Object> map = new HashMap<>();
        map.put("goodsType", goodsType);
        map.put("orderByState", orderByState);
        // Sort 1 always sends isDesc 0; sorts 2 and 3 send the current toggle, e.g. sort 3 with
        // isDesc 1 sends isDesc=1.
        map.put("isDesc", orderByState == 1 ? 0 : isDesc);
        map.put("typeId", info.getId());
        // brandId is left out only when no brands were loaded.
        if (brandInfos.size() != 0) {
            map.put("brandId", brandInfos.get(brandIndex).getId());
        }
        map.put("pageSize", 10);
        // A refresh starts over at page 1 and re-enables load-more, which a short page may have
        // turned off; load-more advances first, so after pages 1 and 2 it asks for pageNum 3.
        if (isRefresh) {
            pageNum = 1;
            refreshLayout.setEnableLoadMore(true);
        } else {
            pageNum = pageNum + 1;
        }
        map.put("pageNum", pageNum);

        ApiClient.requestNetGet(mContext, "https://shop.example/anxinzhuang//app/goods/list", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                List<GoodsInfo> list = FastJsonUtil.getList(result, GoodsInfo.class);
                // A refresh replaces the shown goods, and load-more appends to them.
                if (isRefresh) {
                    goodsInfos.clear();
                    goodsInfos.addAll(list);
                } else {
                    goodsInfos.addAll(list);
                }
                // Fewer than pageSize (10) items means no further page: a page of 7 turns
                // load-more off until the next refresh, while a page of exactly 10 leaves it on.
                if (list.size() < 10) {
                    refreshLayout.setEnableLoadMore(false);
                }
                endRefresh();
            }

            @Override
            public void onFailure(String msg) {
                if (!isRefresh) {
                    // Rolls the page back so that the next pull retries the same page.
                    pageNum = pageNum - 1;
                }
                endRefresh();

            }
        });

    }

    /**
     * Stops whichever indicator is running and redraws the goods; used after both success and
     * failure.
     */
    private void endRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * 1 综合 2 销量 3 价格
     */
    private void resetOrderByUi() {
        // Returns all three sort labels to black and hides both arrows before one is highlighted
        // again.
        tvZh.setTextColor(getResources().getColor(R.color.text_black));
        tvXl.setTextColor(getResources().getColor(R.color.text_black));
        tvJg.setTextColor(getResources().getColor(R.color.text_black));
        ivXl.setVisibility(View.GONE);
        ivJg.setVisibility(View.GONE);
    }

    @OnClick({R.id.tvZh, R.id.tvXl, R.id.tvJg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvZh:
                // Tapping tvZh while sort 1 is active is ignored; otherwise it highlights tvZh and
                // reloads.
                if (orderByState == 1) return;
                resetOrderByUi();
                tvZh.setTextColor(getResources().getColor(R.color.colorStoreBg));
                orderByState = 1;
                getGoodsList(true);
                break;
            case R.id.tvXl:
                // Repeated taps on tvXl skip the reset but still reload page one.
                if (orderByState != 2) {
                    resetOrderByUi();
                }
                orderByState = 2;
                tvXl.setTextColor(getResources().getColor(R.color.colorStoreBg));

                getGoodsList(true);
                break;
            case R.id.tvJg:
                if(orderByState != 3) {
                    resetOrderByUi();
                }
                orderByState = 3;
                // Every tap flips the direction, the first one included: isDesc starts at 0, so
                // the first tap sends 1 with the xiangxia arrow and the second sends 0 with
                // xiangshang.
                isDesc = isDesc == 0 ? 1 : 0;
                tvJg.setTextColor(getResources().getColor(R.color.colorStoreBg));
                ivJg.setVisibility(View.VISIBLE);
                ivJg.setBackground(getResources().getDrawable(isDesc==0?R.mipmap.xiangshang:R.mipmap.xiangxia));
                getGoodsList(true);
                break;
        }
    }

}
