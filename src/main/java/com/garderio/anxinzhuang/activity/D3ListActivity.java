/*
 * Shows a two-column staggered list of 3D cases that the user narrows with four horizontal filter
 * rows: house type, area, style and budget. initLogic sets every filter to index 0, builds the
 * result list, requests the filter dictionary and loads the unfiltered list at once. The filter
 * rows appear only when the dictionary reply arrives. Each filter row starts with an added "all"
 * entry at index 0, and selIndex records the picked position in each row. Tapping a new entry
 * moves the selection, clears the results and issues a fresh request, and requestSeq lets only the
 * newest reply fill the list.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.D3Adapter;
import com.garderio.anxinzhuang.adapter.YzalCommonHxAdapter;
import com.garderio.anxinzhuang.adapter.YzalCommonMjAdapter;
import com.garderio.anxinzhuang.adapter.YzalCommonYsAdapter;
import com.garderio.anxinzhuang.adapter.YzalStyleAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.AnLiConditionInfo;
import com.garderio.anxinzhuang.entity.D3Info;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 3D案例列表
 */
public class D3ListActivity extends BaseActivity {
    @BindView(R.id.rv_hx_recycle)
    RecyclerView mRvHxRecycle;
    @BindView(R.id.rv_mj_recycle)
    RecyclerView mRvMjRecycle;
    @BindView(R.id.rv_fg_recycle)
    RecyclerView mRvFgRecycle;
    @BindView(R.id.rv_ys_recycle)
    RecyclerView mRvYsRecycle;
    @BindView(R.id.rv_info_recycle)
    RecyclerView rv_info_recycle;
    private YzalCommonHxAdapter hxAdapter;
    private List<AnLiConditionInfo.EffectWoskHouseBean> hxList;
    private YzalCommonMjAdapter mjAdapter;
    private List<AnLiConditionInfo.EffectHouseAreaBean> mjList;
    private YzalStyleAdapter fgAdapter;
    private List<AnLiConditionInfo.StyleBean> fgList;
    private YzalCommonYsAdapter ysAdapter;
    private List<AnLiConditionInfo.EffectBudgetBean> ysList;
    private D3Adapter d3Adapter;
    private List<D3Info> infos;
    private AnLiConditionInfo anLiConditionInfo;
    /**
     * Positions into hxList, mjList, fgList and ysList, in that order. A 0 always means the added
     * "all" entry, which sends no parameter for that filter.
     */
    private int[] selIndex;//0-户型 1-面积 2-风格 3-预算
    /**
     * Counts list requests. Each reply compares its own number against this, so a slower, older
     * reply cannot add rows after a newer filter choice.
     */
    private int requestSeq;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_d3_list);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initLogic() {
        // All zeros before the first refresh matters: getList reads the filter lists only for
        // non-zero indexes, and those lists stay null until the dictionary reply calls
        // initAdapter.
        selIndex = new int[]{0, 0, 0, 0};
        initList();
        // The dictionary request and the list request below run concurrently; neither waits for
        // the other.
        sysDictDataList();
        refresh();
    }

    private void initList() {
        infos = new ArrayList<>();
        d3Adapter = new D3Adapter(infos);
        d3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle b = new Bundle();
                // Prefixing with an empty string turns a null url into the text "null" rather than
                // putting null into the bundle.
                b.putString("url", "" + infos.get(i).getUrl());
                startActivity(WebView3DActivity.class, b);
            }
        });
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_info_recycle.setLayoutManager(mStaggeredGridLayoutManager);
        rv_info_recycle.setAdapter(d3Adapter);
        d3Adapter.notifyDataSetChanged();
    }

    /**
     * Runs only from the dictionary success callback, so anLiConditionInfo is set here. Each of
     * the four blocks follows the same steps for its own row.
     */
    private void initAdapter() {
        hxList = new ArrayList<>();
        AnLiConditionInfo.EffectWoskHouseBean bean = new AnLiConditionInfo.EffectWoskHouseBean();
        // The added first entry starts selected to match selIndex being 0. Dictionary entries are
        // appended after it, so an item at position k in the reply sits at index k+1.
        bean.setSelect(true);
        bean.setDictLabel("全部");
        hxList.add(bean);
        // A null or empty dictionary group leaves the row with just the "all" entry.
        if (anLiConditionInfo.getEffect_wosk_house() != null && anLiConditionInfo.getEffect_wosk_house().size() > 0)
            hxList.addAll(anLiConditionInfo.getEffect_wosk_house());
        hxAdapter = new YzalCommonHxAdapter(hxList);
        mRvHxRecycle.setAdapter(hxAdapter);
        mRvHxRecycle.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
        hxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Tapping the already-selected entry does nothing, so no duplicate request goes
                // out.
                if (selIndex[0] == i) return;
                // Clears the old entry's flag before moving the index, so only one entry in the
                // row is marked. For example, going from 2 to 4 unmarks entry 2 and then marks
                // entry 4.
                hxList.get(selIndex[0]).setSelect(false);
                selIndex[0] = i;
                hxList.get(selIndex[0]).setSelect(true);
                hxAdapter.notifyDataSetChanged();
                refresh();
            }
        });
        hxAdapter.notifyDataSetChanged();

        mjList = new ArrayList<>();
        AnLiConditionInfo.EffectHouseAreaBean mjBean = new AnLiConditionInfo.EffectHouseAreaBean();
        mjBean.setSelect(true);
        mjBean.setDictLabel("全部");
        mjList.add(mjBean);
        if (anLiConditionInfo.getEffect_house_area() != null && anLiConditionInfo.getEffect_house_area().size() > 0)
            mjList.addAll(anLiConditionInfo.getEffect_house_area());
        mjAdapter = new YzalCommonMjAdapter(mjList);
        mRvMjRecycle.setAdapter(mjAdapter);
        mRvMjRecycle.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
        mjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (selIndex[1] == i) return;
                mjList.get(selIndex[1]).setSelect(false);
                selIndex[1] = i;
                mjList.get(selIndex[1]).setSelect(true);
                mjAdapter.notifyDataSetChanged();
                refresh();
            }
        });
        mjAdapter.notifyDataSetChanged();

        fgList = new ArrayList<>();
        AnLiConditionInfo.StyleBean fgBean = new AnLiConditionInfo.StyleBean();
        fgBean.setSelect(true);
        fgBean.setStyleName("全部");
        fgList.add(fgBean);
        if (anLiConditionInfo.getStyle() != null && anLiConditionInfo.getStyle().size() > 0)
            fgList.addAll(anLiConditionInfo.getStyle());
        fgAdapter = new YzalStyleAdapter(fgList);
        mRvFgRecycle.setAdapter(fgAdapter);
        mRvFgRecycle.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
        fgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (selIndex[2] == i) return;
                fgList.get(selIndex[2]).setSelect(false);
                selIndex[2] = i;
                fgList.get(selIndex[2]).setSelect(true);
                fgAdapter.notifyDataSetChanged();
                refresh();
            }
        });
        fgAdapter.notifyDataSetChanged();

        ysList = new ArrayList<>();
        AnLiConditionInfo.EffectBudgetBean ysBean = new AnLiConditionInfo.EffectBudgetBean();
        ysBean.setSelect(true);
        ysBean.setDictLabel("全部");
        ysList.add(ysBean);
        if (anLiConditionInfo.getEffect_budget() != null && anLiConditionInfo.getEffect_budget().size() > 0)
            ysList.addAll(anLiConditionInfo.getEffect_budget());
        ysAdapter = new YzalCommonYsAdapter(ysList);
        mRvYsRecycle.setAdapter(ysAdapter);
        mRvYsRecycle.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
        ysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (selIndex[3] == i) return;
                ysList.get(selIndex[3]).setSelect(false);
                selIndex[3] = i;
                ysList.get(selIndex[3]).setSelect(true);
                ysAdapter.notifyDataSetChanged();
                refresh();
            }
        });
        ysAdapter.notifyDataSetChanged();
    }

    private void refresh() {
        // Clearing and notifying before the request empties the grid at once, so rows from the
        // previous filter do not stay visible while the new reply is pending.
        infos.clear();
        d3Adapter.notifyDataSetChanged();
        getList();
    }

    private void getList() {
        // The callbacks capture this number. A later refresh raises requestSeq, which makes this
        // request's success reply stale.
        final int seq = ++requestSeq;
        Map<String, Object> map = new HashMap<>();

        if (selIndex[0] != 0)//户型
            map.put("houseType", hxList.get(selIndex[0]).getDictValue());

        // The area value is a JSON array held in the dictionary value. For example, ["60","120"]
        // sends areaMin 60 and areaMax 120, while ["","120"] sends only areaMax. An array of any
        // other length sends no area limit.
        if (selIndex[1] != 0 && !empty(mjList.get(selIndex[1]).getDictValue())) {
            List<String> mjl = FastJsonUtil.getList(mjList.get(selIndex[1]).getDictValue(), String.class);
            if (mjl.size() == 2) {
                if (!empty(mjl.get(0)))
                    map.put("areaMin", mjl.get(0));
                if (!empty(mjl.get(1)))
                    map.put("areaMax", mjl.get(1));
            }
        }//面积

        // Style entries are matched by their id rather than by a dictionary value.
        if (selIndex[2] != 0)//风格
            map.put("styleId", fgList.get(selIndex[2]).getId());

        // Budget uses the same two-element array form as area, mapped to priceMin and priceMax.
        if (selIndex[3] != 0 && !empty(ysList.get(selIndex[3]).getDictValue())) {
            List<String> ysl = FastJsonUtil.getList(ysList.get(selIndex[3]).getDictValue(), String.class);
            if (ysl.size() == 2) {
                if (!empty(ysl.get(0)))
                    map.put("priceMin", ysl.get(0));
                if (!empty(ysl.get(1)))
                    map.put("priceMax", ysl.get(1));
            }
        }//预算
        ApiClient.requestNetGet(mContext, "https://api.example/anxinzhuang//app/housing/effect/list", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // Drops the reply if another refresh started after this request, since infos then
                // belongs to the newer request.
                if (seq != requestSeq) return;
                List<D3Info> list = FastJsonUtil.getList(result, D3Info.class);
                // An empty reply leaves the grid empty; the notify below still runs to redraw it.
                if (list.size()>0){
                    infos.addAll(list);
                }
                d3Adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String result) {
                // On failure no rows are added; the grid is only redrawn with its current
                // contents.
                d3Adapter.notifyDataSetChanged();
            }
        });

    }

    private void sysDictDataList() {
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.requestNetGet(mContext, "https://api.example/anxinzhuang//sys/dict/data/list"
                , "加载中...", params, new ResultListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The parsed dictionary must be stored before initAdapter, which reads it
                        // to build all four filter rows.
                        anLiConditionInfo = FastJsonUtil.getObject(data, AnLiConditionInfo.class);
                        initAdapter();
                    }

                    // If the dictionary request fails, the filter rows are never built and
                    // selIndex stays all zero, so only the unfiltered list is ever requested.
                    @Override
                    public void onFailure(String data) {

                    }
                });
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }
}
