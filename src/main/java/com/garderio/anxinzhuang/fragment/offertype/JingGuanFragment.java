/*
 * Lists services for the user type passed in the bundle, with the offer type fixed to [1], in a
 * vertical list paged ten at a time, and narrows it with a price picker and a star picker. Each
 * picker stores its choice in sel and calls refresh, which empties infoList, resets pageNum to 1
 * and calls getList. Pull-to-refresh takes the same path, while load-more increments pageNum
 * first. getList turns sel into query values and appends each reply to infoList, which the adapter
 * renders.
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
import com.garderio.anxinzhuang.adapter.SheJiExtendAdapter;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.entity.MyPickerInfo;
import com.garderio.anxinzhuang.entity.SheJiInfo;
import com.garderio.anxinzhuang.entity.UserOfferTypeInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.FilterDataUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wzbos.android.widget.filter.FilterView;
import com.yyydjk.library.DropDownMenu;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JingGuanFragment extends BaseFragment {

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

    /**
     * Read from the bean extra; getList dereferences it, so the fragment needs that extra before
     * its first load.
     */
    private UserOfferTypeInfo typeInfo;
    private List<SheJiInfo> infoList;
    private SheJiExtendAdapter adapter;

    /**
     * One-based page sent with each request; stepped back when a page comes back empty or fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    //已选的价格、星级下标，-1 表示未选
    private int[] sel = {-1, -1, -1};

    /**
     * Option lists behind the two pickers; getList reads min, max and id from them by the values
     * stored in sel.
     */
    private List<MyPickerInfo> moneyPickers;
    private List<MyPickerInfo> starPickers;

    private LinkedView moneyView;
    private LinkedView starView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            typeInfo = (UserOfferTypeInfo) extras.getSerializable("bean");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_jz_inner;
    }

    @Override
    protected void initLogic() {
        infoList = new ArrayList<>();

        ivTopBg.setBackground(getResources().getDrawable(R.mipmap.img_jgyy_bg));

        initAdapter();
        initFilterView();

        // Pull-down restarts from page 1 with the current filters.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        // Load-more asks for the next page without clearing what is shown.
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                getList();
            }
        });

        // First load: page 1 with no filters, since sel starts at -1.
        getList();

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    private void initFilterView() {
        moneyPickers = FilterDataUtils.getPriceData();
        moneyView = new LinkedView(mContext);
        moneyView.setBackgroundColor(Color.WHITE);
        moneyView.setResetButtonVisible(false);
        moneyView.setDivider(true);
        moneyView.setConfirmButtonVisible(false);
        PickerView pickerView = new PickerView(mContext)
                .setShowIcon(true)
                .setMultiSelect(false)
                .setShowDivider(true)
                .setWeight(1)
                .setData(moneyPickers);
        moneyView.addPickerView(pickerView);
        moneyView.setOnPickedListener(new ILinked.OnPickedListener() {
            @Override
            public void onPicked(ILinked iLinked, PickerResult result) {
                // The picked result's text is parsed as the option's index in moneyPickers.
                // Picking the current option again deselects it: with sel[0] at 2, a second tap on
                // option 2 clears its mark, sets sel[0] to -1 and reloads without a price filter.
                int pos = Integer.parseInt(result.toString());
                if (pos == sel[0]) {
                    moneyPickers.get(pos).setSelected(false);
                    sel[0] = -1;
                } else {
                    sel[0] = pos;
                }

                // The dropdown closes and the list reloads from page 1 on every pick, whether it
                // selects or deselects.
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
        PickerView starPickerView = new PickerView(mContext)
                .setShowIcon(true)
                .setMultiSelect(false)
                .setShowDivider(true)
                .setWeight(1)
                .setData(starPickers);
        starView.addPickerView(starPickerView);
        starView.setOnPickedListener(new ILinked.OnPickedListener() {
            @Override
            public void onPicked(ILinked iLinked, PickerResult result) {
                // This works the same way as the price picker, but for the star filter in sel[1];
                // star ids run 1 to 5, one above their position in starPickers.
                int pos = Integer.parseInt(result.toString());
                if (pos == sel[1]) {
                    // The stored value is one above the list index, so both this deselect and
                    // getList subtract 1.
                    starPickers.get(pos - 1).setSelected(false);
                    sel[1] = -1;
                } else {
                    sel[1] = pos;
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
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
            }
        });
        // Items are separated by a transparent 10dp gap.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(
                new DividerDecoration(getResources().getColor(R.color.transparent),
                        DensityUtils.dip2px(mContext, 10)));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clearing and notifying first empties the screen while the new first page loads.
     */
    private void refresh() {
        infoList.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userType", typeInfo.getUserType());
        map.put("offerTypeIds", "[1]");
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);

        // Price filter: with no choice, both min and max are sent empty. Choosing the last option
        // sends only its min, leaving the top open; with five options, sel[0] = 4 gives minOffer
        // from option 4 and an empty maxOffer.
        map.put("minOffer", sel[0] == -1 ? "" : moneyPickers.get(sel[0]).getMin());
        map.put("maxOffer", sel[0] == -1 || sel[0] == moneyPickers.size() - 1 ? "" : moneyPickers.get(sel[0]).getMax());
        // The star filter sends the id of the option one below the stored value, or empty when
        // none is chosen.
        map.put("star", sel[1] == -1 ? "" : starPickers.get(sel[1] - 1).getId());

        ApiClient.requestNetGet(mContext, "https://server.example/anxinzhuang//app/user/serviceList", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                List<SheJiInfo> list = FastJsonUtil.getList(result, SheJiInfo.class);
                // An empty page on load-more steps pageNum back, so after page 3 comes back empty
                // the next load-more asks for page 3 again.
                if (list.size() > 0) {
                    infoList.addAll(list);
                } else {
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                // Both finish calls run because either gesture may have started this request.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadmore();
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(String error) {
                // On failure the page is stepped back the same way, and page 1 stays at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                smartRefresh.finishLoadmore();
                smartRefresh.finishRefresh();
                adapter.notifyDataSetChanged();
            }
        });
    }

}
