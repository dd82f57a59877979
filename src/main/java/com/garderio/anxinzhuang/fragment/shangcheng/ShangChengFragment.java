/*
 * Shows a shop home screen for the category and goods type passed in its arguments. The screen has
 * a banner, a four-column category grid, an optional four-column chosen-goods grid and a paged
 * two-column hot-sale grid. initLogic wires the search box and the refresh container, then calls
 * getList. A parsed home response is stored in goodsHomeInfo, and initUI builds the banner and
 * adapters before asking for hot-sale page 1 through getGengDuoReMai(true). Hot-sale pages build
 * up in spList, and item and banner clicks share one Bundle field.
 */
package com.garderio.anxinzhuang.fragment.shangcheng;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.GoodsDetailActivity;
import com.garderio.anxinzhuang.activity.GoodsSearchListActivity;
import com.garderio.anxinzhuang.activity.GoodsTypeActivity;
import com.garderio.anxinzhuang.adapter.AdapterShopClassifyIcon;
import com.garderio.anxinzhuang.adapter.AdapterShopClassifyJx;
import com.garderio.anxinzhuang.adapter.AdapterShopGoodsRm;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.entity.GoodsHomeInfo;
import com.garderio.anxinzhuang.entity.GoodsInfo;
import com.garderio.anxinzhuang.entity.GoodsTypeTreeListInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;
import com.zds.base.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShangChengFragment extends BaseFragment {

    @BindView(R.id.tvSearchKey)
    TextView tvSearchKey;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mRecyclerViewClassify)
    RecyclerView mRecyclerViewClassify;
    @BindView(R.id.mRecyclerViewJx)
    RecyclerView mRecyclerViewJx;
    @BindView(R.id.mRecyclerViewRm)
    RecyclerView mRecyclerViewRm;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_shop_jx)
    LinearLayout llShopJx;
    private AdapterShopClassifyIcon adapterClassify;
    private AdapterShopClassifyJx adapterJx;
    private AdapterShopGoodsRm adapterRm;
    private GoodsHomeInfo goodsHomeInfo;
    private int classifyIndex = 0;
    /**
     * Created once in initLogic and shared by the category, chosen-goods, hot-sale and banner
     * click handlers; each puts only its own keys, so keys from an earlier click stay in it for
     * later launches.
     */
    private Bundle bundle;

    /**
     * Both come from the arguments and are sent with the home and hot-sale requests; both requests
     * call bean.getId(), so they need a non-null bean.
     */
    private GoodsTypeTreeListInfo bean;
    private String goodsType;
    /**
     * pageNum is 1-based and holds the page most recently requested; pageSize is both the request
     * size and the full-page test that keeps load-more enabled.
     */
    int pageSize = 10;
    int pageNum = 1;

    /**
     * Handed to the hot-sale adapter and only changed in place (clear, addAll), so the adapter
     * keeps seeing this same list after every refresh or load-more.
     */
    List<GoodsInfo> spList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.frg_shop;
    }

    @Override
    protected void initLogic() {
        bundle = new Bundle();
        tvSearchKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search click builds its own Bundle with goodsType fixed to "1" instead of
                // using the shared field or the fragment's goodsType.
                Bundle bundle = new Bundle();
                bundle.putString("goodsType", "1");
                startActivity(GoodsSearchListActivity.class, bundle);
            }
        });
        // A refresh reloads the home data and hot-sale page 1; when the home response parses,
        // initUI asks for page 1 a second time.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
                getGengDuoReMai(true);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getGengDuoReMai(false);
            }
        });
        // The first load asks only for home data; hot-sale page 1 follows from initUI once that
        // response parses.
        getList();

    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        if (bundle != null) {
            bean = (GoodsTypeTreeListInfo) bundle.getSerializable("bean");
            goodsType = bundle.getString("goodsType");
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * Runs on every parsed home response, so each refresh builds new adapters over the latest
     * goodsHomeInfo and rebinds them; the hot-sale adapter is rebuilt over the same spList.
     */
    private void initAdapter() {
        adapterClassify = new AdapterShopClassifyIcon(goodsHomeInfo.getAppGoodsTypeList());
        adapterClassify.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is sent with the whole type list, which is cast to
                // Serializable to fit in the Bundle; the cast fails at runtime if the list's class
                // is not Serializable.
                bundle.putSerializable("pos", position);
                bundle.putString("goodsType", goodsType);
                bundle.putSerializable("list", (Serializable) goodsHomeInfo.getAppGoodsTypeList());
                startActivity(GoodsTypeActivity.class, bundle);
            }
        });
        mRecyclerViewClassify.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Adds the 10dp transparent divider only when the grid has none, so repeated initAdapter
        // calls do not stack spacing: on first load the count is 0 and one is added, and on a
        // refresh the count is 1 and the existing one is kept.
        if (mRecyclerViewClassify.getItemDecorationCount() > 0) {
            if (mRecyclerViewClassify.getItemDecorationAt(0) == null) {
                mRecyclerViewClassify.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
            }
        } else {
            mRecyclerViewClassify.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
        }
        mRecyclerViewClassify.setAdapter(adapterClassify);
        adapterClassify.notifyDataSetChanged();

        // An empty chosen-goods list hides its whole section and skips building that adapter;
        // nothing in this class sets the section visible again.
        if (goodsHomeInfo.getChosenGoodsList().size() == 0) {
            llShopJx.setVisibility(View.GONE);
        } else {
            //精选好物RV适配器
            adapterJx = new AdapterShopClassifyJx(goodsHomeInfo.getChosenGoodsList());
            adapterJx.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    bundle.putString("id", goodsHomeInfo.getChosenGoodsList().get(position).getId());
                    bundle.putString("goodsType", goodsType);
                    bundle.putString("typeId", bean.getId());
                    startActivity(GoodsDetailActivity.class, bundle);
                }
            });
            mRecyclerViewJx.setLayoutManager(new GridLayoutManager(mContext, 4));
            if (mRecyclerViewJx.getItemDecorationCount() > 0) {
                if (mRecyclerViewJx.getItemDecorationAt(0) == null) {
                    mRecyclerViewJx.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
                }
            } else {
                mRecyclerViewJx.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
            }
            mRecyclerViewJx.setAdapter(adapterJx);
            adapterJx.notifyDataSetChanged();
        }

        //热卖商品
        adapterRm = new AdapterShopGoodsRm(spList);
        // Positions index spList directly, which is the list this adapter displays.
        adapterRm.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the id is set here, so goodsType and typeId in the shared Bundle hold
                // whatever an earlier chosen-goods click left, or are absent.
                bundle.putString("id", spList.get(position).getId());
                startActivity(GoodsDetailActivity.class, bundle);
            }
        });
        mRecyclerViewRm.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerViewRm.setAdapter(adapterRm);
        mRecyclerViewRm.setNestedScrollingEnabled(false);
    }

    /**
     * Loads one hot-sale page into spList. A refresh resets pageNum to 1 and replaces the list;
     * otherwise pageNum is advanced first and the page is appended. For example, after pages 1 and
     * 2, load-more sends pageNum 3, and a failed answer returns it to 2, so the next load-more
     * asks for 3 again.
     */
    public void getGengDuoReMai(boolean isRefresh) {
        // Any exception while building or sending the request only ends both the refresh and
        // load-more indicators, so the container is not left spinning.
        try {
            if (isRefresh) {
                pageNum = 1;
            } else {
                pageNum++;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("typeId", bean.getId());
            map.put("goodsType", goodsType);
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            ApiClient.requestNetGet(mContext, "https://www.shop-backend.example/anxinzhuang//app/goods/popularGoodsList", "加载中...", map, new ResultListener() {
                @Override
                public void onSuccess(String result, String successMsg) {
                    List<GoodsInfo> list = FastJsonUtil.getList(result, GoodsInfo.class);

                    // A null parse leaves spList unchanged, resets the counter to 1 and turns
                    // load-more back on, as a refresh's answer does. Until a home response has
                    // built the hot-sale adapter, the items wait in spList.
                    if (list == null) {
                        smartRefresh.setEnableLoadMore(true);
                        pageNum = 1;
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        if (adapterRm != null) adapterRm.notifyDataSetChanged();
                    } else {
                        // A refresh clears and refills spList in place and turns load-more back
                        // on, since an earlier short page may have turned it off; a load-more page
                        // is appended.
                        if (isRefresh) {
                            spList.clear();
                            spList.addAll(list);
                            smartRefresh.setEnableLoadMore(true);
                        } else {
                            spList.addAll(list);
                        }

                        // A page shorter or longer than pageSize items is taken as the end of the
                        // data. A full page of 10 keeps load-more on; a page of 7 turns it off.
                        if (list.size() != pageSize) {
                            smartRefresh.setEnableLoadMore(false);
                        }
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        if (adapterRm != null) adapterRm.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // Only a load-more rolls back its increment; a failed refresh leaves pageNum
                    // at 1.
                    if (!isRefresh) {
                        pageNum = pageNum - 1;
                    }
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }
            });
        } catch (Exception e) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }

    }

    /**
     * Posts typeId and goodsType as a JSON body to get the banner, category and chosen-goods data;
     * it ends only the refresh indicator, since load-more never calls it.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", bean.getId());
        map.put("goodsType", goodsType);
        ApiClient.requestNetPostJson(mContext, "https://www.shop-backend.example/anxinzhuang//app/goods/home", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String successMsg) {
                GoodsHomeInfo info = FastJsonUtil.getObject(result, GoodsHomeInfo.class);
                // A failed parse keeps the previous UI and its data but still ends the refresh.
                if (info != null) {
                    goodsHomeInfo = info;
                    initUI();
                }
                smartRefresh.finishRefresh();
            }

            @Override
            public void onFailure(String msg) {
                smartRefresh.finishRefresh();
            }
        });
    }


    /**
     * initAdapter creates the hot-sale adapter before page 1 is requested, so that page's
     * notifyDataSetChanged reaches it.
     */
    private void initUI() {
        initBanner();
        initAdapter();

        getGengDuoReMai(true);
    }

    private void initBanner() {
        // The banner gets a copy of the banner list, while the click handler reads the entry by
        // position from goodsHomeInfo at click time.
        List<GoodsHomeInfo.AppGoodsBannerListBean> list = new ArrayList<>();
        list.addAll(goodsHomeInfo.getAppGoodsBannerList());
        banner
                .setAdapter(new BannerImageAdapter<GoodsHomeInfo.AppGoodsBannerListBean>(list) {
                    @Override
                    public void onBindView(BannerImageHolder holder, GoodsHomeInfo.AppGoodsBannerListBean data, int position, int size) {
                        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(data.getImgUrl()), holder.imageView, 10);
                        //点击事件
                        holder.imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String jumpGoodsId = goodsHomeInfo.getAppGoodsBannerList().get(position).getJumpGoodsId();
                                // An empty id or "0" marks a banner with no goods to open, so the
                                // tap is ignored; any other id opens the detail screen.
                                if (StringUtil.isEmpty(jumpGoodsId) || jumpGoodsId.equals("0")) {
                                    return;
                                }
                                bundle.putString("id", jumpGoodsId);
                                startActivity(GoodsDetailActivity.class, bundle);
                            }
                        });
                    }
                }, true)
                .setIndicator(new CircleIndicator(mContext));


    }
}
