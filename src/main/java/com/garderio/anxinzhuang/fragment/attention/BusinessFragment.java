/*
 * Lists users from a paged server query, and tapping a row opens that user's center screen. Up to
 * three drop-down filters narrow the list: style, price range and star rating. Extras supply the
 * userType sent to the server and an index that decides whether the style filter is shown and the
 * style list fetched. Picking an entry stores the choice in sel and reloads from page 1. getList
 * turns sel into request parameters and appends each page to infoList, the list the adapter was
 * built on.
 */
package com.garderio.anxinzhuang.fragment.attention;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.entity.MyPickerInfo;
import com.garderio.anxinzhuang.entity.SheJiInfo;
import com.garderio.anxinzhuang.entity.SheJiStyleInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.FilterDataUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wzbos.android.widget.filter.FilterView;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.fvStyle)
    FilterView fvStyle;
    @BindView(R.id.fvPrice)
    FilterView fvPrice;
    @BindView(R.id.fvStar)
    FilterView fvStar;
    @BindView(R.id.llLine1)
    LinearLayout llLine1;

    private SheJiExtendAdapter adapter;
    private List<SheJiInfo> infoList;
    private List<SheJiStyleInfo> styleInfos;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Sent unchanged as the userType parameter; it stays 0 unless the extras carry it.
     */
    private int userType;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            index = extras.getInt("index");
            userType = extras.getInt("userType");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_attention_bussiness;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        // Any index other than 0 hides the style bar and its divider row.
        if (index == 0) {
            fvStyle.setVisibility(View.VISIBLE);
            llLine1.setVisibility(View.VISIBLE);
        } else {
            fvStyle.setVisibility(View.GONE);
            llLine1.setVisibility(View.GONE);
        }
        styleInfos = new ArrayList<>();
        infoList = new ArrayList<>();
        initAdapter();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum++;
                getList();
            }
        });
        // Runs before the picker lists exist. This works because sel starts all -1, so getList
        // reads none of those lists on this first call.
        getList();
        // For index 0, the filter views are built only after the style list request ends. If that
        // request fails, they are built with an empty style picker. For other index values they
        // are built now, with an empty style picker.
        if (index == 0) {
            getStyleList();
        } else {
            initFilterView();
        }
    }

    private void initFilterView() {
        // Each run rebuilds all three picker lists and views. Style and price picker ids are list
        // positions; star ids run 1 to 5, one above their position in starPickers.
        stylePickers = new ArrayList<>();
        // Picker ids equal positions in styleInfos, so sel[0] can index styleInfos directly when
        // appStyleIds is built.
        for (int i = 0; i < styleInfos.size(); i++) {
            stylePickers.add(new MyPickerInfo(i, styleInfos.get(i).getStyleName()));
        }
        styleView = new LinkedView(mContext);
        styleView.setBackgroundColor(Color.WHITE);
        styleView.setResetButtonVisible(false);
        styleView.setDivider(true);
        styleView.setConfirmButtonVisible(false);
        PickerView pickerView = new PickerView(mContext)
                .setShowIcon(true)
                .setMultiSelect(false)
                .setShowDivider(true)
                .setWeight(1)
                .setData(stylePickers);
        styleView.addPickerView(pickerView);
        styleView.setOnPickedListener(new ILinked.OnPickedListener() {
            @Override
            public void onPicked(ILinked iLinked, PickerResult pickerResult) {
                // The picked id comes back as the result's text and is parsed to an int. Picking
                // the current choice again unmarks it and sets sel[0] to -1, which turns the style
                // filter off.
                int position = Integer.parseInt(pickerResult.toString());
                if (position == sel[0]) {
                    stylePickers.get(position).setSelected(false);
                    sel[0] = -1;
                } else {
                    sel[0] = position;
                }
                fvStyle.close();
                // Every pick, whether it sets or clears a choice, restarts the list from page 1
                // with the new filters.
                refresh();
            }
        });
        fvStyle.setExpandedView(styleView);

        /**
         * 价格区间
         */
        moneyPickers = FilterDataUtils.getPriceData();
        moneyView = new LinkedView(mContext);
        moneyView.setBackgroundColor(Color.WHITE);
        moneyView.setResetButtonVisible(false);
        moneyView.setDivider(true);
        moneyView.setConfirmButtonVisible(false);
        PickerView pickerView1 = new PickerView(mContext)
                .setShowIcon(true)
                .setMultiSelect(false)
                .setShowDivider(true)
                .setWeight(1)
                .setData(moneyPickers);
        moneyView.addPickerView(pickerView1);
        moneyView.setOnPickedListener(new ILinked.OnPickedListener() {
            @Override
            public void onPicked(ILinked iLinked, PickerResult pickerResult) {
                int position = Integer.parseInt(pickerResult.toString());
                // The price toggle works like the style one: the picked position goes into sel[1],
                // or sel[1] is cleared to -1 if that position was already chosen.
                if (position == sel[1]) {
                    moneyPickers.get(position).setSelected(false);
                    sel[1] = -1;
                } else {
                    sel[1] = position;
                }
                fvPrice.close();
                refresh();
            }
        });
        fvPrice.setExpandedView(moneyView);

        /**
         * 星级
         */
        starPickers = FilterDataUtils.getStarData();
        starView = new LinkedView(mContext);
        starView.setBackgroundColor(Color.WHITE);
        starView.setResetButtonVisible(false);
        starView.setDivider(true);
        starView.setConfirmButtonVisible(false);
        PickerView pickerView2 = new PickerView(mContext)
                .setShowIcon(true)
                .setMultiSelect(false)
                .setShowDivider(true)
                .setWeight(1)
                .setData(starPickers);
        starView.addPickerView(pickerView2);
        starView.setOnPickedListener(new ILinked.OnPickedListener() {
            @Override
            public void onPicked(ILinked iLinked, PickerResult pickerResult) {
                int position = Integer.parseInt(pickerResult.toString());
                if (position == sel[2]) {
                    // Star ids start at 1, so each entry sits one place lower in starPickers; for
                    // example, id 3 is index 2.
                    starPickers.get(position - 1).setSelected(false);
                    sel[2] = -1;
                } else {
                    sel[2] = position;
                }
                fvStar.close();
                refresh();
            }
        });
        fvStar.setExpandedView(starView);
    }

    private void initAdapter() {
        adapter = new SheJiExtendAdapter(infoList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Opens the user center for the tapped row and passes that row's userId.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", infoList.get(position).getUserId());
                startActivity(UserCenterActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Adds a transparent divider between rows, sized 10 dp and converted to pixels for the
        // device.
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Copied from the "index" extra. A value of 0 turns on the style filter and the style request;
     * any other value hides the filter and skips the request.
     */
    private int index;
    private List<MyPickerInfo> stylePickers;
    private List<MyPickerInfo> moneyPickers;
    private List<MyPickerInfo> starPickers;
    private LinkedView styleView;
    private LinkedView moneyView;
    private LinkedView starView;

    /**
     * Holds the current choice for each filter, in this order: style position, price position,
     * star id. -1 means no choice, and that parameter is then sent as an empty string; the style
     * parameter is left out entirely when no styles are loaded.
     */
    private int[] sel = {-1, -1, -1};

    /**
     * Drops the loaded rows, resets paging and requests page 1. Both pull-to-refresh and every
     * filter pick use it.
     */
    private void refresh() {
        infoList.clear();
        pageNum = 1;
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userType", userType);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("ifFans", true);
        // With no price choice, minOffer and maxOffer are both sent empty. Choosing the last price
        // entry also sends an empty maxOffer, which leaves the range open at the top: with four
        // entries, picking position 3 sends only that entry's min.
        map.put("minOffer", sel[1] == -1 ? "" : moneyPickers.get(sel[1]).getMin());
        map.put("maxOffer", sel[1] == -1 || sel[1] == moneyPickers.size() - 1 ? "" : moneyPickers.get(sel[1]).getMax());
        // sel[2] holds a star id rather than a position, hence the minus one; for example, id 5
        // reads starPickers index 4 and sends its id.
        map.put("star", sel[2] == -1 ? "" : starPickers.get(sel[2] - 1).getId());
        if (styleInfos != null && styleInfos.size() > 0) {
            // The single chosen style id is wrapped in brackets, so id 7 goes out as "[7]".
            map.put("appStyleIds", sel[0] == -1 ? "" : "[" + styleInfos.get(sel[0]).getId() + "]");
        }
        map.put("fansUserId", MyApplication.getInstance().getUserInfo().getUserId());
        ApiClient.requestNetGet(mContext, "https://api.example/anxinzhuang//app/user/serviceList", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String message) {
                List<SheJiInfo> list = FastJsonUtil.getList(result, SheJiInfo.class);
                // An empty page rolls pageNum back, but never below 1, so the next load-more asks
                // for the same page again.
                if (list.size() > 0) {
                    infoList.addAll(list);
                } else {
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                smartRefresh.finishRefresh();
                // Both spinners are stopped because either a refresh or a load-more may have
                // started this request.
                smartRefresh.finishLoadmore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // A failure rolls pageNum back the same way: a failed page 4 leaves pageNum at 3,
                // and the next load-more retries page 4.
                if (pageNum > 1) {
                    pageNum--;
                }
                smartRefresh.finishLoadmore();
                smartRefresh.finishRefresh();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void getStyleList() {
        HashMap<String, Object> map = new HashMap<>();
        // The request body is an empty map. Returned styles are appended to styleInfos, whose
        // positions later become the style picker ids.
        ApiClient.requestNetPostJson(mContext, "https://api.example/anxinzhuang//app/style/list", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String message) {
                List<SheJiStyleInfo> list = FastJsonUtil.getList(result, SheJiStyleInfo.class);
                if (list.size() > 0) {
                    styleInfos.addAll(list);
                }
                initFilterView();
            }

            @Override
            public void onFailure(String msg) {
                initFilterView();
            }
        });
    }

}
