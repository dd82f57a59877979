/*
 * Builds a merchant's store page from two requests keyed by businessId. One fills the horizontal
 * coupon strip, and the other pages the store's goods into a two-column grid. The header starts
 * from the extras; if the name is missing, it is filled from the first goods returned, and
 * showStore redraws it. Pull-to-refresh reloads both requests, while load-more asks only for the
 * next goods page. pageNum records the last page that actually arrived, so after a failure the
 * next load-more asks for the same page again.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.AdapterStoreGoods;
import com.garderio.anxinzhuang.adapter.BusinessDiscountAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.DiscountInfo;
import com.garderio.anxinzhuang.entity.GoodsInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.garderio.anxinzhuang.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A merchant's store: its name, avatar and number of goods on sale, the coupons it offers (claimed
 * with the coupon's button) and its goods in pages of 10; a goods opens its detail, the search bar
 * searches this store's goods. Opened with BusinessId and goodsType; BusinessName, BusinessHeadImg
 * and BusinessGoodsNum when the caller has them (otherwise they come with the goods).
 */
public class StoreDetailActivity extends BaseActivity {
    /**
     * Also the cut-off for more pages: a page shorter than this turns load-more off.
     */
    private static final int PAGE_SIZE = 10;

    private ImageView ivStoreImg;
    private TextView tvStoreName;
    private TextView tvStoreDes;
    private RecyclerView mRecyclerViewCoupon;
    private SmartRefreshLayout refreshLayout;

    private String businessId;
    private String businessName;
    private String businessHeadImg;
    private String businessGoodsNum;
    /**
     * Forwarded unchanged to the goods list request, the search screen and the goods detail
     * screen.
     */
    private String goodsType = "1";
    /**
     * The last page that loaded successfully; it changes only in onSuccess, never when a request
     * is sent.
     */
    private int pageNum = 1;
    private final List<GoodsInfo> goodsInfos = new ArrayList<>();
    private final List<DiscountInfo> discountInfos = new ArrayList<>();
    private AdapterStoreGoods goodsAdapter;
    private BusinessDiscountAdapter discountAdapter;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_store_detail);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        businessId = extras.getString("BusinessId");
        businessName = extras.getString("BusinessName");
        businessHeadImg = extras.getString("BusinessHeadImg");
        businessGoodsNum = extras.getString("BusinessGoodsNum");
        // An empty or missing goodsType is ignored, so the default "1" stays.
        if (!empty(extras.getString("goodsType"))) {
            goodsType = extras.getString("goodsType");
        }
    }

    @Override
    protected void initLogic() {
        ivStoreImg = findViewById(R.id.ivStoreImg);
        tvStoreName = findViewById(R.id.tvStoreName);
        tvStoreDes = findViewById(R.id.tvStoreDes);
        mRecyclerViewCoupon = findViewById(R.id.mRecyclerViewCoupon);
        refreshLayout = findViewById(R.id.refreshLayout);
        findViewById(R.id.tvSearchKey).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("goodsType", goodsType);
            bundle.putString("businessId", businessId);
            startActivity(GoodsSearchListActivity.class, bundle);
        });
        // Called before any request so the header shows the extras, or placeholders, at once;
        // getGoods may call it again later.
        showStore();

        discountAdapter = new BusinessDiscountAdapter(discountInfos);
        mRecyclerViewCoupon.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mRecyclerViewCoupon.setAdapter(discountAdapter);

        goodsAdapter = new AdapterStoreGoods(goodsInfos);
        goodsAdapter.setEmptyView(new EmptyView(mContext));
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", goodsInfos.get(position).getId());
            bundle.putString("goodsType", goodsType);
            startActivity(GoodsDetailActivity.class, bundle);
        });
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(goodsAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A refresh also reloads the coupons; load-more leaves them untouched.
                getDiscounts();
                getGoods(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                getGoods(false);
            }
        });
        getDiscounts();
        getGoods(true);
    }

    private void showStore() {
        // Without a name, the title falls back to "店铺" and the name label to blank; e.g. with no
        // BusinessGoodsNum the label reads 在售商品0件.
        setTitle(empty(businessName) ? "店铺" : businessName);
        tvStoreName.setText(empty(businessName) ? "" : businessName);
        tvStoreDes.setText("在售商品" + (empty(businessGoodsNum) ? "0" : businessGoodsNum) + "件");
        // The avatar reloads on every call, so the call made after the goods arrive replaces the
        // first image.
        GlideUtils.loadImageViewCache(ImageAddressUrlUtils.getAddress(businessHeadImg), ivStoreImg);
    }

    /** The store's coupons; the strip is hidden when it offers none. */
    private void getDiscounts() {
        Map<String, Object> params = new HashMap<>();
        params.put("businessId", businessId);
        ApiClient.requestNetGet(mContext, "https://shop.example/anxinzhuang//app/goods/discount/volume/businessList", "", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                List<DiscountInfo> list = FastJsonUtil.getList(result, DiscountInfo.class);
                discountInfos.clear();
                if (list != null) {
                    discountInfos.addAll(list);
                }
                // Visibility is recomputed from the list each time, so a store left with no
                // coupons hides the strip on the next refresh.
                mRecyclerViewCoupon.setVisibility(discountInfos.isEmpty() ? View.GONE : View.VISIBLE);
                discountAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the strip keeps its old rows and stays visible only if earlier
                // coupons were loaded.
                mRecyclerViewCoupon.setVisibility(discountInfos.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    /** refresh reloads page 1; otherwise the next page is appended. A short page ends the list. */
    private void getGoods(boolean refresh) {
        // Example: after pages 1 and 2 have loaded (pageNum 2), load-more asks for 3 and refresh
        // asks for 1.
        final int page = refresh ? 1 : pageNum + 1;
        Map<String, Object> params = new HashMap<>();
        params.put("businessId", businessId);
        params.put("goodsType", goodsType);
        params.put("pageNum", page);
        params.put("pageSize", PAGE_SIZE);
        ApiClient.requestNetGet(mContext, "https://shop.example/anxinzhuang//app/goods/list", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                List<GoodsInfo> list = FastJsonUtil.getList(result, GoodsInfo.class);
                if (list == null) {
                    // A null parse is treated as an empty page, which then turns load-more off
                    // below.
                    list = new ArrayList<>();
                }
                // Recorded only after the server answers, so pageNum never runs ahead of the goods
                // shown.
                pageNum = page;
                if (refresh) {
                    // Clearing waits for the response, so the old goods stay visible while a
                    // refresh is in flight.
                    goodsInfos.clear();
                }
                goodsInfos.addAll(list);
                // With PAGE_SIZE 10, a page of 10 keeps load-more on and a page of 7 turns it off;
                // a last page that is exactly full costs one extra empty request.
                refreshLayout.setEnableLoadMore(list.size() >= PAGE_SIZE);
                // Runs only while the name is still empty, so a name supplied by the caller is
                // never overwritten.
                if (!list.isEmpty() && empty(businessName)) {
                    GoodsInfo first = list.get(0);
                    businessName = first.getBusinessName();
                    businessHeadImg = first.getBusinessHeadImg();
                    businessGoodsNum = first.getBusinessGoodsNum();
                    showStore();
                }
                endRefresh();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                endRefresh();
            }
        });
    }

    /**
     * Both success and failure end here: it stops both spinners, whichever gesture started the
     * request, and redraws the grid.
     */
    private void endRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onEventComing(EventCenter center) {
    }
}
