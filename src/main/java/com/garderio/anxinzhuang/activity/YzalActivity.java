/*
 * Shows a two-column staggered list of items fetched page by page, under four horizontal filter
 * rows whose options come from a dictionary request. initLogic wires the search bar, builds the
 * item list, starts the dictionary request and loads page 1. The dictionary callback then builds
 * the filter rows through initAdapter. selIndex holds the chosen position in each row, and every
 * change of choice calls refresh, which clears the list and has getList rebuild the request
 * parameters from those positions. Pull-to-refresh calls getList(true), which resets pageNum to 1,
 * while load-more calls getList(false), which advances it.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.YzalCommonAdapter;
import com.garderio.anxinzhuang.adapter.YzalInfoAdapter;
import com.garderio.anxinzhuang.adapter.YzalStyleAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.AnLiConditionInfo;
import com.garderio.anxinzhuang.entity.AnLiInfo;
import com.garderio.anxinzhuang.entity.TypeSelectInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YzalActivity extends BaseActivity {


    /**
     * Filled by YzalActivity_ViewBinding from the layout id given on each annotation.
     */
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

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tvSearchBar)
    TextView tvSearchBar;

    /**
     * Each filter list holds a selected no-filter entry at index 0, followed by the server's
     * options; all of them stay null until initAdapter runs.
     */
    private YzalStyleAdapter fgAdapter;
    private List<AnLiConditionInfo.StyleBean> fgList;
    private YzalCommonAdapter hxAdapter;
    private List<AnLiConditionInfo.DataBean> hxList;
    private YzalCommonAdapter mjAdapter;
    private List<AnLiConditionInfo.DataBean> mjList;
    private YzalCommonAdapter ysAdapter;
    private List<AnLiConditionInfo.DataBean> ysList;
    /**
     * One entry per filter row, in the order of the lists feeding houseType, areaMin/areaMax,
     * appStyleId and priceMin/priceMax; each entry is the selected position, and 0 means no
     * filter.
     */
    private int[] selIndex;
    private String priceMinv ;
    private String areaMax = "";
    private String areaMin = "";
    private String priceMax = "";
    private String houseType = "";
    /**
     * Set only by the success callback of sysDictDataList, and read by initAdapter.
     */
    private AnLiConditionInfo anLiConditionInfo;

    @Override
    protected void initContentView(Bundle bundle) {
        setContentView(R.layout.activity_yzal);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void initLogic() {
        // All zeros before the first refresh(), so getList reads none of the filter lists, which
        // are still null until the dictionary response arrives.
        selIndex = new int[]{0, 0, 0, 0};
        tvSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(YzalSearchActivity.class);
            }
        });

        // initList must come before refresh(), because refresh clears infos and the request
        // callback notifies yzalInfoAdapter.
        initList();
        sysDictDataList();
        refresh();

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList(true);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList(false);
            }
        });

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }


    private List<AnLiInfo> infos;
    private YzalInfoAdapter yzalInfoAdapter; //案例的适配器

    /**
     * Creates infos and the adapter that shares it, so every later change to infos only needs a
     * notifyDataSetChanged call; the empty view shows whenever infos has no items.
     */
    private void initList() {
        infos = new ArrayList<>();
        yzalInfoAdapter = new YzalInfoAdapter(infos);
        yzalInfoAdapter.setEmptyView(new EmptyView(mContext));
        yzalInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A works_type of 2 or 3 opens the web view with the item's route, while null or
                // any other type opens ZuoPinAnLiActivity. String concatenation turns a null field
                // into the text "null" in the bundle.
                if (infos.get(position).getWorks_type() != null && (infos.get(position).getWorks_type() == 2 || infos.get(position).getWorks_type() == 3)) {
                    Bundle bundle3D = new Bundle();
                    bundle3D.putString("url", "" + infos.get(position).getRoute());
                    startActivity(WebView3DActivity.class, bundle3D);
                } else {
                    Bundle bundleB = new Bundle();
                    bundleB.putString("id", "" + infos.get(position).getWorksId());
                    bundleB.putString("userId", "" + infos.get(position).getUserId());
                    bundleB.putString("works_type", "" + infos.get(position).getWorks_type());
                    startActivity(ZuoPinAnLiActivity.class, bundleB);
                }
            }
        });
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        rv_info_recycle.setLayoutManager(layoutManager);
        rv_info_recycle.setAdapter(yzalInfoAdapter);
        yzalInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the four filter rows from anLiConditionInfo, so it may run only after sysDictDataList
     * has stored that object. Each row gets the same treatment: a no-filter entry, the server
     * options, a one-row horizontal grid, and a click handler tied to its own selIndex slot.
     */
    private void initAdapter() {
        hxList = new ArrayList<>();
        AnLiConditionInfo.DataBean quanbuHX = new AnLiConditionInfo.DataBean();
        quanbuHX.setSelect(true);
        quanbuHX.setDictLabel("全部");
        hxList.add(quanbuHX);

        // A null or empty option list leaves the row with just the no-filter entry.
        if (anLiConditionInfo.getApp_wosk_house() != null && anLiConditionInfo.getApp_wosk_house().size() > 0){
            hxList.addAll(anLiConditionInfo.getApp_wosk_house());
        }

        hxAdapter = new YzalCommonAdapter(hxList);
        mRvHxRecycle.setAdapter(hxAdapter);
        // A span count of 1 with HORIZONTAL orientation puts every option in a single row that
        // scrolls sideways.
        mRvHxRecycle.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));
        hxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the option that is already chosen does nothing, so no reload is sent.
                if (selIndex[0] == position) {
                    return;
                }
                // The old option is deselected before the index moves, so exactly one option stays
                // marked. For example, with selIndex[0] = 2 and a tap on 4, item 2 is cleared,
                // item 4 is marked, and refresh() asks for page 1 with the new houseType.
                hxList.get(selIndex[0]).setSelect(false);
                selIndex[0] = position;
                hxList.get(selIndex[0]).setSelect(true);
                hxAdapter.notifyDataSetChanged();
                refresh();

            }
        });


        hxAdapter.notifyDataSetChanged();


        mjList = new ArrayList<>();
        AnLiConditionInfo.DataBean quanbuMJ = new AnLiConditionInfo.DataBean();
        quanbuMJ.setSelect(true);
        quanbuMJ.setDictLabel("全部");
        mjList.add(quanbuMJ);
        if (anLiConditionInfo.getHouse_area() != null && anLiConditionInfo.getHouse_area().size() > 0){
            mjList.addAll(anLiConditionInfo.getHouse_area());
        }
        mjAdapter = new YzalCommonAdapter(mjList);
        mRvMjRecycle.setAdapter(mjAdapter);
        mRvMjRecycle.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));
        mjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selIndex[1] == position) {
                    return;
                }
                mjList.get(selIndex[1]).setSelect(false);
                selIndex[1] = position;
                mjList.get(selIndex[1]).setSelect(true);
                mjAdapter.notifyDataSetChanged();
                refresh();
            }
        });
        mjAdapter.notifyDataSetChanged();




        // This row uses StyleBean items, labelled by styleName; getList sends the chosen bean's
        // getId() as appStyleId.
        fgList = new ArrayList<>();
        AnLiConditionInfo.StyleBean quanbuFG = new AnLiConditionInfo.StyleBean();
        quanbuFG.setSelect(true);
        quanbuFG.setStyleName("全部");
        fgList.add(quanbuFG);
        if (anLiConditionInfo.getStyle() != null && anLiConditionInfo.getStyle().size() > 0) {
            fgList.addAll(anLiConditionInfo.getStyle());
        }

        fgAdapter = new YzalStyleAdapter(fgList);
        mRvFgRecycle.setAdapter(fgAdapter);
        mRvFgRecycle.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));
        fgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selIndex[2] == position) {
                    return;
                }
                fgList.get(selIndex[2]).setSelect(false);
                selIndex[2] = position;
                fgList.get(selIndex[2]).setSelect(true);
                fgAdapter.notifyDataSetChanged();
                refresh();
            }
        });
        fgAdapter.notifyDataSetChanged();


        ysList = new ArrayList<>();
        AnLiConditionInfo.DataBean quanbuYS = new AnLiConditionInfo.DataBean();
        quanbuYS.setSelect(true);
        quanbuYS.setDictLabel("全部");
        ysList.add(quanbuYS);
        if (anLiConditionInfo.getBudget() != null && anLiConditionInfo.getBudget().size() > 0){
            ysList.addAll(anLiConditionInfo.getBudget());
        }

        ysAdapter = new YzalCommonAdapter(ysList);
        mRvYsRecycle.setAdapter(ysAdapter);
        mRvYsRecycle.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));
        ysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selIndex[3] == position) {
                    return;
                }
                ysList.get(selIndex[3]).setSelect(false);
                selIndex[3] = position;
                ysList.get(selIndex[3]).setSelect(true);
                ysAdapter.notifyDataSetChanged();
                refresh();
            }
        });
        ysAdapter.notifyDataSetChanged();

    }


    /**
     * Clears the shown items at once, so the empty view appears while page 1 loads with the
     * current filters.
     */
    private void refresh() {
        infos.clear();
        getList(true);


    }


    /**
     * Number of the last page requested. It starts at 0, becomes 1 on every first-page load and
     * rises by 1 for each load-more.
     */
    int pageNum = 0;
    /*加载列表*/
    private void getList(final boolean isxl) {
        // The parameters are rebuilt on every call, and only rows with a selection other than 0
        // add keys.
        Map<String, Object> params = new HashMap<>();
        if (selIndex[0] != 0) {
            params.put("houseType", hxList.get(selIndex[0]).getDictValue());
        }

        if (selIndex[1] != 0) {
            if (!empty(mjList.get(selIndex[1]).getDictValue())){
                // The area dictValue is parsed as a JSON array of strings and used only when it
                // has exactly two elements. For example, ["60","90"] sends areaMin 60 and areaMax
                // 90, while ["","60"] sends only areaMax 60.
                List<String> mianjis = FastJsonUtil.getList(mjList.get(selIndex[1]).getDictValue(), String.class);
                if (mianjis.size() == 2){
                    if (!empty(mianjis.get(0))){
                        params.put("areaMin", mianjis.get(0));
                    }
                    if (!empty(mianjis.get(1))){
                        params.put("areaMax", mianjis.get(1));
                    }
                }
            }
        }
        if (selIndex[2] != 0) {
            params.put("appStyleId", fgList.get(selIndex[2]).getId());
        }
        if (selIndex[3] != 0) {
            if (!empty(ysList.get(selIndex[3]).getDictValue())){
                // The budget value follows the same two-element rule as area, filling priceMin and
                // priceMax.
                List<String> yusuans = FastJsonUtil.getList(ysList.get(selIndex[3]).getDictValue(), String.class);
                if (yusuans.size() == 2){
                    if (!empty(yusuans.get(0))){
                        params.put("priceMin", yusuans.get(0));
                    }
                    if (!empty(yusuans.get(1))){
                        params.put("priceMax", yusuans.get(1));
                    }
                }
            }
        }

        // The page size must match the check against 10 in onSuccess that ends load-more.
        params.put("pageSize", 10);
        // isxl true means a first-page load: pageNum goes back to 1 and load-more is re-enabled,
        // since an earlier short page may have turned it off. For example, after two load-mores
        // pageNum is 3, and the next refresh sends 1.
        if (isxl) {
            pageNum = 1;
            smartRefresh.setEnableLoadMore(true);
        } else {
            pageNum += 1;
        }
        params.put("pageNum", pageNum);

        ApiClient.requestNetGet(mContext, "https://www.decor-app.example/anxinzhuang//app/user/works/quality/qualityList", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String response, String message) {
                // A null or empty page leaves infos and the load-more setting as they are.
                List<AnLiInfo> infoList = FastJsonUtil.getList(response, AnLiInfo.class);
                if (infoList != null && infoList.size() != 0) {
                    if (isxl) {
                        infos.clear();
                        infos.addAll(infoList);
                    } else {
                        infos.addAll(infoList);
                    }
                    // A page shorter than 10 items is treated as the last one. For example, 7
                    // items turns load-more off until the next first-page load.
                    if (infoList.size() < 10){
                        smartRefresh.setEnableLoadMore(false);
                    }
                }

                // Both finish calls run because one callback serves both the refresh and the
                // load-more gesture.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                yzalInfoAdapter.notifyDataSetChanged();

            }


            @Override
            public void onFailure(String message) {
                // A failed load more gives its page back so the next attempt asks for it again.
                if (!isxl) {
                    pageNum -= 1;
                }
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                // After refresh() cleared the list, this shows the empty view.
                yzalInfoAdapter.notifyDataSetChanged();

            }
        });
    }


    /*获取各个模块的数据*/
    private void sysDictDataList() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends one GET with no parameters and passes the parsed result to initAdapter. On failure
        // nothing happens, so the filter rows keep no adapter and selIndex stays all zeros.
        ApiClient.requestNetGet(mContext, "https://www.decor-app.example/anxinzhuang//sys/dict/data/list", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String response, String message) {
                anLiConditionInfo = FastJsonUtil.getObject(response, AnLiConditionInfo.class);
                initAdapter();
            }


            @Override
            public void onFailure(String message) {

            }
        });
    }


    /**
     * Builds a fixed list of TypeSelectInfo labels, with the first entry selected; the next three
     * methods follow the same pattern for their own labels.
     */
    private List<TypeSelectInfo> getHxList() {
        List<TypeSelectInfo> hxList = new ArrayList<>();

        TypeSelectInfo quanbuYS = new TypeSelectInfo("全部");
        quanbuYS.setSelect(true);
        hxList.add(quanbuYS);
        TypeSelectInfo yjs = new TypeSelectInfo("一室");
        hxList.add(yjs);

        TypeSelectInfo ejs = new TypeSelectInfo("二室");
        hxList.add(ejs);
        TypeSelectInfo sanjs = new TypeSelectInfo("三室");
        hxList.add(sanjs);
        TypeSelectInfo sjs = new TypeSelectInfo("四室");
        hxList.add(sjs);
        TypeSelectInfo wjs = new TypeSelectInfo("四室");
        hxList.add(wjs);

        return hxList;
    }


    /**
     * Fixed list of area-range labels, with the leading entry selected.
     */
    private List<TypeSelectInfo> getMianJiList() {
        List<TypeSelectInfo> mjList = new ArrayList<>();
        TypeSelectInfo quanbuMJ = new TypeSelectInfo("全部");
        quanbuMJ.setSelect(true);
        mjList.add(quanbuMJ);
        TypeSelectInfo mianji1 = new TypeSelectInfo("60㎡以下");
        mjList.add(mianji1);
        TypeSelectInfo mianji2 = new TypeSelectInfo("60-90㎡");
        mjList.add(mianji2);
        TypeSelectInfo mianji3 = new TypeSelectInfo("90-120㎡");
        mjList.add(mianji3);
        TypeSelectInfo mianji4 = new TypeSelectInfo("120㎡-150㎡");
        mjList.add(mianji4);
        TypeSelectInfo mianji5 = new TypeSelectInfo("150㎡以上");
        mjList.add(mianji5);
        return mjList;
    }
    /**
     * Fixed list of style labels, with the leading entry selected.
     */
    private List<TypeSelectInfo> getFengGeList() {
        List<TypeSelectInfo> fgList = new ArrayList<>();
        TypeSelectInfo quanbuFG = new TypeSelectInfo("全部");
        quanbuFG.setSelect(true);
        fgList.add(quanbuFG);
        TypeSelectInfo fmgge1 = new TypeSelectInfo("北欧");
        fgList.add(fmgge1);
        TypeSelectInfo fmgge2 = new TypeSelectInfo("中式");
        fgList.add(fmgge2);
        TypeSelectInfo fmgge3 = new TypeSelectInfo("美式");
        fgList.add(fmgge3);
        TypeSelectInfo fmgge4 = new TypeSelectInfo("现代");
        fgList.add(fmgge4);
        TypeSelectInfo fmgge5 = new TypeSelectInfo("日式");
        fgList.add(fmgge5);
        return fgList;
    }
    /**
     * Fixed list of budget-range labels, with the leading entry selected.
     */
    private List<TypeSelectInfo> getYuSuanList() {
        List<TypeSelectInfo> fgList = new ArrayList<>();
        TypeSelectInfo quanbuFG = new TypeSelectInfo("全部");
        quanbuFG.setSelect(true);
        fgList.add(quanbuFG);
        TypeSelectInfo fmgge1 = new TypeSelectInfo("5万以下");
        fgList.add(fmgge1);
        TypeSelectInfo fmgge2 = new TypeSelectInfo("5-10万");
        fgList.add(fmgge2);
        TypeSelectInfo fmgge3 = new TypeSelectInfo("10-20万");
        fgList.add(fmgge3);
        TypeSelectInfo fmgge4 = new TypeSelectInfo("20-30万");
        fgList.add(fmgge4);
        TypeSelectInfo fmgge5 = new TypeSelectInfo("30万以上");
        fgList.add(fmgge5);
        return fgList;
    }


}
