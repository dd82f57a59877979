/*
 * Shows a paged list of service providers for one offer type, with style, price and star filters
 * and a banner on top. initLogic starts three requests: the list page, the style list that builds
 * the filter pickers once it answers, and a dictionary entry that feeds the banner and may post an
 * event. Every filter pick and every pull-to-refresh goes through refresh, which clears the rows
 * and reloads from page 1, while load-more raises pageNum and appends rows. The shared array sel
 * carries the current picks into each list request, and the adapter is created on the first
 * non-empty page over the same infoList.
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
import com.garderio.anxinzhuang.base.Constant;
import com.garderio.anxinzhuang.entity.MyPickerInfo;
import com.garderio.anxinzhuang.entity.ServiceUserInfo;
import com.garderio.anxinzhuang.entity.SheJiInfo;
import com.garderio.anxinzhuang.entity.SheJiStyleInfo;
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
import com.zds.base.util.Preference;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SheJiFuWuFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private SheJiExtendAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.ivTopBg)
    ImageView ivTopBg;
    @BindView(R.id.fvStyle)
    FilterView fvStyle;
    @BindView(R.id.fvPrice)
    FilterView fvPrice;
    @BindView(R.id.fvStar)
    FilterView fvStar;

    /**
     * Offer type read from the "bean" argument; getList reads its user type and id on every
     * request, so it must be in the arguments before initLogic runs.
     */
    private UserOfferTypeInfo typeInfo;
    /**
     * Only compared with 1 in initLogic to pick the top background; any other value, including 0
     * when the argument is absent, gives the second image.
     */
    private int flag;
    /**
     * One-based page counter: load-more raises it before requesting, refresh resets it to 1, and
     * an empty or failed page rolls it back by one.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Holds the entry from the latest dictionary success and backs the banner;
     * getDicByGroupKeyAndUserType replaces it with a new list each time it runs.
     */
    private List<ServiceUserInfo> serviceUserInfos;
    /**
     * Rows of every page loaded since the last refresh; the adapter wraps this same list, so
     * changes here need only a notify.
     */
    private List<SheJiInfo> infoList;
    private List<MyPickerInfo> stylePickers, starPickers, moneyPickers;
    private LinkedView styleView, starView, moneyView;
    /**
     * Styles from the style request; stylePickers is built from it in the same order, so a picked
     * style index also indexes this list.
     */
    private List<SheJiStyleInfo> styleInfos;
    /**
     * Current picks for style, price and star, in that order, with -1 meaning no filter. Style and
     * price hold list indexes, while the star slot holds the picked value, one above its index in
     * starPickers.
     */
    private int[] sel = {-1, -1, -1};
    /**
     * Raw user type string from the arguments, used for the dictionary request and the preference
     * key; getList sends typeInfo's user type instead.
     */
    private String userType;
    @BindView(R.id.banner)
    Banner banner;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_she_ji;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        if (bundle != null) {
            typeInfo = (UserOfferTypeInfo) bundle.getSerializable("bean");
            flag = bundle.getInt("flag");
            userType = bundle.getString("userType");
        }
    }


    @Override
    protected void initLogic() {
        // flag 1 gives img_sjfu_bg; for example flag 2 or a missing flag gives img_jgyy_bg.
        ivTopBg.setBackground(getResources().getDrawable(flag == 1 ? R.mipmap.img_sjfu_bg : R.mipmap.img_jgyy_bg));
        styleInfos = new ArrayList<>();
        infoList = new ArrayList<>();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request so getList asks for the next page; getList lowers it
                // again if that page comes back empty or fails.
                pageNum++;
                getList();
            }
        });
        // These three requests run independently. The filter views exist only after the style list
        // request ends, so until then every entry in sel stays -1 and the list loads unfiltered.
        getList();
        getStyleList();
        getDicByGroupKeyAndUserType();
    }

    /**
     * Builds three single-select pickers and attaches each to its FilterView. It runs when the
     * style request ends, on success or failure, so with no styles the style picker is still
     * built, just empty.
     */
    private void initFilterView() {
        stylePickers = new ArrayList<>();
        for (int i = 0; i < styleInfos.size(); i++) {
            // Each style's id is its position, matching how sel[0] later indexes styleInfos.
            stylePickers.add(new MyPickerInfo(i, styleInfos.get(i).getStyleName()));
        }
        styleView = new LinkedView(mContext);
        styleView.setBackgroundColor(Color.WHITE);
        styleView.setResetButtonVisible(false);
        styleView.setDivider(true);
        styleView.setConfirmButtonVisible(false);
        PickerView pickerStyle = new PickerView(mContext).setShowIcon(true).setMultiSelect(false).setShowDivider(true).setWeight(1).setData(stylePickers);
        styleView.addPickerView(pickerStyle);
        styleView.setOnPickedListener(new ILinked.OnPickedListener() {
            @Override
            public void onPicked(ILinked view, PickerResult result) {
                // Picking the same entry twice toggles it off: picking index 2 sets sel[0] to 2,
                // picking 2 again clears that picker entry and sets sel[0] back to -1. Either way
                // the panel closes and the list reloads from page 1.
                int selected = Integer.parseInt(result.toString());
                if (selected == sel[0]) {
                    stylePickers.get(selected).setSelected(false);
                    sel[0] = -1;
                } else {
                    sel[0] = selected;
                }
                fvStyle.close();
                refresh();
            }
        });
        fvStyle.setExpandedView(styleView);
        // Price entries come from FilterDataUtils; getList reads their min and max through sel[1].
        moneyPickers = FilterDataUtils.getPriceData();
        moneyView = new LinkedView(mContext);
        moneyView.setBackgroundColor(Color.WHITE);
        moneyView.setResetButtonVisible(false);
        moneyView.setDivider(true);
        moneyView.setConfirmButtonVisible(false);
        PickerView pickerPrice = new PickerView(mContext).setShowIcon(true).setMultiSelect(false).setShowDivider(true).setWeight(1).setData(moneyPickers);
        moneyView.addPickerView(pickerPrice);
        moneyView.setOnPickedListener(new ILinked.OnPickedListener() {
            @Override
            public void onPicked(ILinked view, PickerResult result) {
                int selected = Integer.parseInt(result.toString());
                if (selected == sel[1]) {
                    moneyPickers.get(selected).setSelected(false);
                    sel[1] = -1;
                } else {
                    sel[1] = selected;
                }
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
        PickerView pickerStar = new PickerView(mContext).setShowIcon(true).setMultiSelect(false).setShowDivider(true).setWeight(1).setData(starPickers);
        starView.addPickerView(pickerStar);
        starView.setOnPickedListener(new ILinked.OnPickedListener() {
            @Override
            public void onPicked(ILinked view, PickerResult result) {
                // The picked star value is stored as is, and deselecting clears the picker entry
                // one index lower. If parsing throws, sel[2] keeps its old value and the list
                // still refreshes.
                try {
                    int selected = Integer.parseInt(result.toString());
                    if (selected == sel[2]) {
                        starPickers.get(selected - 1).setSelected(false);
                        sel[2] = -1;
                    } else {
                        sel[2] = selected;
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
        // Runs after the first non-empty page. The adapter wraps infoList, so pages added later
        // show up once the adapter is notified.
        adapter = new SheJiExtendAdapter(infoList);
        // Shown when infoList is empty, for example after a refresh whose first page returns no
        // rows.
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes infoList directly because the adapter wraps that same list.
                bundle.putString("userId", infoList.get(position).getUserId());
                startActivity(UserCenterActivity.class, bundle);

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Adds a 10 dp transparent gap between rows.
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * Clears rows before the request, so until the response arrives the list is empty, and after a
     * failure it stays empty.
     */
    private void refresh() {
        infoList.clear();
        pageNum = 1;
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userType", typeInfo.getUserType());
        // The single type id is sent as a bracketed list, for example id 7 gives "[7]".
        map.put("offerTypeIds", "[" + typeInfo.getId() + "]");
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // Unset filters are sent as empty strings rather than left out.
        map.put("minOffer", sel[1] == -1 ? "" : moneyPickers.get(sel[1]).getMin());
        // The last price entry has no upper bound: with five entries, picking index 4 sends its
        // min and an empty maxOffer, while index 2 sends both its min and max.
        map.put("maxOffer", sel[1] == -1 ? "" : sel[1] == moneyPickers.size() - 1 ? "" : moneyPickers.get(sel[1]).getMax());
        // sel[2] holds the star value, so value 3 reads starPickers entry 2.
        map.put("star", sel[2] == -1 ? "" : starPickers.get(sel[2] - 1).getId());
        map.put("appStyleIds", sel[0] == -1 ? "" : styleInfos.get(sel[0]).getId());
        ApiClient.requestNetGet(mContext, "https://api.example/anxinzhuang//app/user/serviceList", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                List<SheJiInfo> infos = FastJsonUtil.getList(json, SheJiInfo.class);
                // Before the first non-empty page the RecyclerView has no adapter, so an empty
                // first page shows nothing.
                if (infos.size() > 0) {
                    infoList.addAll(infos);
                    if (adapter == null) {
                        initAdapter();
                    }
                } else {
                    // Example: load-more raised pageNum to 3 and page 3 was empty, so it drops
                    // back to 2 and the next load-more asks for page 3 again. Page 1 is never
                    // lowered.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                // Both are finished because the same callback serves refresh and load-more and
                // cannot tell which started it.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadmore();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Rolls back the page a failed load-more asked for, the same way as an empty page.
                if (pageNum > 1) {
                    pageNum--;
                }
                smartRefresh.finishLoadmore();
                smartRefresh.finishRefresh();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getStyleList() {
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.requestNetPostJson(mContext, "https://api.example/anxinzhuang//app/style/list", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                List<SheJiStyleInfo> sheJiStyleInfos = FastJsonUtil.getList(json, SheJiStyleInfo.class);
                if (sheJiStyleInfos.size() > 0) {
                    styleInfos.addAll(sheJiStyleInfos);
                }
                // Called on failure too, so the filter views always exist once this request ends,
                // with an empty style picker if nothing came back.
                initFilterView();
            }

            @Override
            public void onFailure(String errorMsg) {
                initFilterView();
            }
        });
    }

    private void getDicByGroupKeyAndUserType() {
        // A new list on each call, so the banner only shows the entry from this response.
        serviceUserInfos = new ArrayList<>();
        Map<String, Object> map = new HashMap();
        map.put("groupKey", "SERVICE_LIST_TIPS");
        map.put("userType", userType);
        ApiClient.requestNetPostJson(mContext, "https://api.example/anxinzhuang//system/group/dic/getDicByGroupKeyAndUserType", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                XLog.d("TAG", "json:" + json);
                ServiceUserInfo serviceUserInfo = FastJsonUtil.getObject(json, ServiceUserInfo.class);
                if (null != serviceUserInfo) {
                    serviceUserInfos.add(serviceUserInfo);
                    // The event is posted only when the entry has a non-empty remark and the
                    // preference stored under Constant.SERVICE_TYPE plus userType is still false.
                    if (!StringUtil.isEmpty(serviceUserInfo.getOtherRemark()) && !Preference.getBoolPreferences(mContext, Constant.SERVICE_TYPE + userType, false)) {
                        Map<String, Object> map = new HashMap();
                        map.put("userType", userType);
                        map.put("data", serviceUserInfo.getOtherRemark());
                        // Posts event code 20 carrying the user type and the remark text.
                        EventBus.getDefault().post(new EventCenter<Map<String, Object>>(20, map));
                    }
                    // The banner is set up only when the entry parses; on failure or a null entry
                    // it is left without an adapter.
                    initBanner();
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    private void initBanner() {
        banner.setAdapter(new BannerImageAdapter<ServiceUserInfo>(serviceUserInfos) {
            @Override
            public void onBindView(BannerImageHolder holder, ServiceUserInfo data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // position indexes serviceUserInfos, the same list passed to the adapter, and its
                // key value is turned into an image address for Glide.
                GlideUtils.loadImageViewCache(ImageAddressUrlUtils.getAddress(serviceUserInfos.get(position).getKeyValue()), holder.imageView);
            }
        }, true).setIndicator(new CircleIndicator(mContext));
    }
}
