/*
 * Shows a paged list of service providers for one offer type, filtered by a price range and a star
 * level, with a banner above it. getBundleExtras supplies the type bean, flag, index and userType;
 * initLogic then builds the adapter and the two filter pickers, wires pull-to-refresh and
 * load-more, and starts both the list request and the banner request. Both pickers write into the
 * shared sel array, and every request reads it to build the query. infoList is one list shared by
 * the fragment and the adapter, so clearing or appending to it is what the adapter shows after
 * notifyDataSetChanged.
 */
package com.garderio.anxinzhuang.fragment.offertype;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.wzbos.android.widget.linked.ILinked;
import cn.wzbos.android.widget.linked.LinkedView;
import cn.wzbos.android.widget.linked.PickerResult;
import cn.wzbos.android.widget.linked.PickerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.UserCenterActivity;
import com.garderio.anxinzhuang.adapter.SheJiExtendAdapter;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.entity.MyPickerInfo;
import com.garderio.anxinzhuang.entity.ServiceUserInfo;
import com.garderio.anxinzhuang.entity.SheJiInfo;
import com.garderio.anxinzhuang.entity.UserOfferTypeInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.FilterDataUtils;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.garderio.anxinzhuang.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wzbos.android.widget.filter.FilterView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.yyydjk.library.DropDownMenu;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JzInnerFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.ivTopBg)
    ImageView ivTopBg;
    @BindView(R.id.fvPrice)
    FilterView fvPrice;
    @BindView(R.id.fvStar)
    FilterView fvStar;
    @BindView(R.id.banner)
    Banner banner;
    private SheJiExtendAdapter adapter;
    private List<ServiceUserInfo> serviceUserInfos;
    private List<SheJiInfo> infoList;
    private UserOfferTypeInfo typeInfo;
    private String userType;
    private int flag;
    private int index;
    /**
     * pageNum starts at 1 and goes up only through load-more; refresh resets it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private List<MyPickerInfo> moneyPickers;//价格条件
    private List<MyPickerInfo> starPickers;//星级

    private LinkedView starView;//星级条件选择器
    private LinkedView moneyView;
    /**
     * sel[0] holds the chosen price index counted from 0, and sel[1] holds the star result, which
     * is counted from 1 when used as an index; -1 means no filter.
     */
    private int[] sel = {-1, -1, -1};//价格,星级,其它 -1表示未选

    @Override
    protected int getLayoutId() {

        // Flag 1 selects frg_sg_inner, and any other value, including an unset 0, selects
        // frg_jz_inner.
        return flag == 1 ? R.layout.frg_sg_inner : R.layout.frg_jz_inner;
    }

    @Override
    protected void initLogic() {
        // infoList has to exist before initAdapter, because the adapter keeps this same list and
        // later clears and appends work on it directly.
        infoList = new ArrayList<>();
        ivTopBg.setBackground(getResources().getDrawable(flag == 1 ? R.mipmap.img_sg_bg : R.mipmap.img_jz_bg));

        // The background is chosen by flag but then hidden at once, so the image is never visible.
        ivTopBg.setVisibility(View.GONE);
        initAdapter();
        initFilterView();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number goes up before the request; getList takes it back down if the
                // page comes back empty or fails.
                pageNum++;
                getList();
            }
        });

        getList();
        getDicByGroupKeyAndUserType();
    }


    private void initFilterView() {
        moneyPickers = FilterDataUtils.getPriceData();
        moneyView = new LinkedView(mContext);
        moneyView.setBackgroundColor(Color.WHITE);
        moneyView.setResetButtonVisible(false);
        moneyView.setDivider(true);
        moneyView.setConfirmButtonVisible(false);
        PickerView pickerView = new PickerView(mContext).setShowIcon(true)
                .setMultiSelect(false)
                .setShowDivider(true)
                .setWeight(1)
                .setData(moneyPickers);

        moneyView.addPickerView(pickerView);
        moneyView.setOnPickedListener(new ILinked.OnPickedListener() {
            @Override
            public void onPicked(ILinked linked, PickerResult result) {
                // The picker result's text is parsed as the index into moneyPickers; picking the
                // already chosen entry again unselects it and clears the price filter.
                int selId = Integer.parseInt(result.toString());
                if (selId == sel[0]) {//如果第二次选中则不选了
                    moneyPickers.get(selId).setSelected(false);
                    sel[0] = -1;
                } else {
                    sel[0] = selId;
                }
                // Any pick closes the price panel and reloads from page 1 with the new filter.
                fvPrice.close();
                refresh();

            }
        });
        fvPrice.setExpandedView(moneyView);

        starPickers = FilterDataUtils.getStarData();
        starView = new LinkedView(mContext);
        starView.setBackgroundColor(Color.WHITE);
        starView.setResetButtonVisible(false);
        starView.setDivider(true);
        starView.setConfirmButtonVisible(false);

        PickerView starPickerView = new PickerView(mContext).setShowIcon(true)
                .setMultiSelect(false)
                .setShowDivider(true)
                .setWeight(1)
                .setData(starPickers);
        starView.addPickerView(starPickerView);
        starView.setOnPickedListener(new ILinked.OnPickedListener() {
            @Override
            public void onPicked(ILinked linked, PickerResult result) {
                try {
                    // The star result is stored as-is but indexes starPickers at selId - 1, so a
                    // result of 1 means the first star entry; a parse failure is swallowed and the
                    // list is still refreshed.
                    int selId = Integer.parseInt(result.toString());
                    if (selId == sel[1]) {
                        starPickers.get(selId - 1).setSelected(false);
                        sel[1] = -1;
                    } else {
                        sel[1] = selId;
                    }

                } catch (Exception e) {
                }
                fvStar.close();
                refresh();
            }
        });
        fvStar.setExpandedView(starView);
    }

    private void initAdapter() {
        adapter = new SheJiExtendAdapter(infoList);
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked row's userId is passed to UserCenterActivity under the key "userId".
                bundle.putString("userId", infoList.get(position).getUserId());
                startActivity(UserCenterActivity.class, bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                view.getId();
            }
        });
        //自定义分割线
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The divider is transparent and 10dp tall, so it only adds spacing between items.
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    private void refresh() {
        // The list is cleared and shown empty before the page-1 request, so old rows do not stay
        // on screen while the filtered result loads.
        infoList.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userType", typeInfo.getUserType());
        // The type id is sent as a one-element bracketed list; id 7 becomes "[7]".
        map.put("offerTypeIds", "[" + typeInfo.getId() + "]");
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("minOffer", (sel[0] == -1) ? "" : moneyPickers.get(sel[0]).getMin());
        // The last price entry sends no maxOffer, so it means "from min upwards"; with five
        // entries and sel[0] = 4, only minOffer is set from entry 4.
        map.put("maxOffer", (sel[0] == -1 || sel[0] == moneyPickers.size() - 1) ? "" : moneyPickers.get(sel[0]).getMax());
        // The star parameter is the id of entry sel[1] - 1, matching the indexing used when the
        // star was picked.
        map.put("star", sel[1] == -1 ? "" : starPickers.get(sel[1] - 1).getId());
        ApiClient.requestNetGet(mContext, "https://www.server.example/anxinzhuang//app/user/serviceList", "", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                List<SheJiInfo> list = FastJsonUtil.getList(json, SheJiInfo.class);
                // New rows are appended, so a refresh relies on refresh() having cleared the list
                // first.
                if (list != null && list.size() > 0) {
                    infoList.addAll(list);
                } else {
                    // An empty page rolls pageNum back; if page 3 is empty it returns to 2, and
                    // the next load-more asks for page 3 again.
                    if (pageNum > 1)
                        pageNum--;
                }
                // Both finish calls run whichever gesture started the request, so the refresh
                // header and load-more footer are both released.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadmore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // Failure rolls the page back the same way, so a retry asks again for the page
                // that failed.
                if (pageNum > 1)
                    pageNum--;
                smartRefresh.finishLoadmore();
                smartRefresh.finishRefresh();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With null extras every field keeps its default: typeInfo stays null and getList would
        // fail when it reads the type.
        if (extras != null) {
            typeInfo = (UserOfferTypeInfo) extras.getSerializable("bean");
            flag = extras.getInt("flag");
            index = extras.getInt("index");
            userType = extras.getString("userType");
        }
    }

    private void getDicByGroupKeyAndUserType() {
        // The list is recreated on each call, so the banner built from it holds at most the one
        // object returned.
        serviceUserInfos = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("groupKey", "SERVICE_LIST_TIPS");
        // userType here is the String taken from the arguments, sent in a JSON body with the fixed
        // group key.
        map.put("userType", userType);
        ApiClient.requestNetPostJson(mContext, "https://www.server.example/anxinzhuang//system/group/dic/getDicByGroupKeyAndUserType", "", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                XLog.d("TAG", "json:" + json);
                ServiceUserInfo serviceUserInfo = FastJsonUtil.getObject(json, ServiceUserInfo.class);
                // Only a parsed, non-null object builds the banner; otherwise, or on failure, the
                // banner is left without an adapter.
                if (serviceUserInfo != null) {
                    serviceUserInfos.add(serviceUserInfo);
                    initBanner();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    //轮播图管理
    private void initBanner() {
        // The true flag turns on the banner's infinite-loop mode.
        banner.setAdapter(new BannerImageAdapter(serviceUserInfos) {
            @Override
            public void onBindView(Object o, Object o2, int position, int size) {
                BannerImageHolder holder = (BannerImageHolder) o;
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each page's image address comes from keyValue through ImageAddressUrlUtils and
                // is stretched to fill the view.
                GlideUtils.loadImageViewCache(ImageAddressUrlUtils.getAddress(serviceUserInfos.get(position).getKeyValue()), holder.imageView);
            }
        }, true).setIndicator(new CircleIndicator(mContext));

    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

}
