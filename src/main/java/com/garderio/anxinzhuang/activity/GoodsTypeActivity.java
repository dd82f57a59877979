/*
 * Shows a two-pane goods category browser: the left list holds the categories passed in the launch
 * extras, and the right 4-column grid shows the children of the selected one. initLogic relies on
 * getBundleExtras having already filled leftInfos and leftIndex, and then getRight fetches the
 * category tree for goodsType. initRight attaches the fetched third-level lists to the left
 * entries, drops left entries that end up with no children, and restores the selection. Tapping a
 * left row swaps the grid's contents. Tapping a grid cell opens GoodsListActivity with that item,
 * the left id and goodsType.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.AdapterShopClassifyIcon;
import com.garderio.anxinzhuang.adapter.GoodsTypeLeftAdapter;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.GoodsTypeInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsTypeActivity extends BaseActivity {
    @BindView(R.id.mRecyclerViewLeft)
    RecyclerView mRecyclerViewLeft;
    @BindView(R.id.mRecyclerViewRight)
    RecyclerView mRecyclerViewRight;
    @BindView(R.id.tvTypeName)
    TextView tvTypeName;

    private GoodsTypeLeftAdapter leftAdapter;
    private AdapterShopClassifyIcon adapterClassify;

    /**
     * Category list from the extras; it is also the list the left adapter is built on, so removals
     * in initRight change what that adapter shows.
     */
    private List<GoodsTypeInfo> leftInfos;
    /**
     * The grid adapter is built on this list, so it is always cleared and refilled in place and
     * never replaced.
     */
    private List<GoodsTypeInfo> rightInfos;

    /**
     * Position in leftInfos of the selected row; it is kept in step with the single entry whose
     * select flag is true.
     */
    private int leftIndex = 0;
    private String goodsType;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_type);
    }

    @Override
    protected void initLogic() {
        initAdapter();
        // The title is set from the passed-in list before the network data arrives.
        tvTypeName.setText(leftInfos.get(leftIndex).getName());
        getRight();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt yields 0 when "pos" is absent, so the first category is selected by default.
        leftIndex = extras.getInt("pos");
        goodsType = extras.getString("goodsType");
        leftInfos = (List<GoodsTypeInfo>) extras.getSerializable("list");
        // Marks the initial selection; a position outside the list throws here.
        leftInfos.get(leftIndex).setSelect(true);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @OnClick({R.id.ll_back, R.id.tvSearchBar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tvSearchBar:
                startActivity(SearchActivity.class);
                break;
        }
    }

    private void initAdapter() {
        leftAdapter = new GoodsTypeLeftAdapter(leftInfos);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (leftIndex == position) return; //如果是同个位置，不做处理

                // The old flag is cleared before the new one is set, so only one row is
                // highlighted.
                leftInfos.get(leftIndex).setSelect(false);
                leftIndex = position;
                leftInfos.get(leftIndex).setSelect(true);

                tvTypeName.setText(leftInfos.get(leftIndex).getName());

                leftAdapter.notifyDataSetChanged();

                rightInfos.clear();
                // A category without children gets an empty list, leaving the grid blank.
                rightInfos.addAll(leftInfos.get(leftIndex).getChildren() != null ? leftInfos.get(leftIndex).getChildren() : new ArrayList<>());
                adapterClassify.notifyDataSetChanged();
            }
        });
        mRecyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        // The left rows are spaced 10dp apart, converted to pixels for the current density.
        mRecyclerViewLeft.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
        mRecyclerViewLeft.setAdapter(leftAdapter);
        leftAdapter.notifyDataSetChanged();

        rightInfos = new ArrayList<>();
        adapterClassify = new AdapterShopClassifyIcon(rightInfos);
        adapterClassify.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // GoodsListActivity receives the tapped child as "info", the parent's id as
                // "leftId" and the original "goodsType".
                bundle.putSerializable("info", rightInfos.get(position));
                bundle.putString("leftId", leftInfos.get(leftIndex).getId());
                bundle.putSerializable("goodsType", goodsType);
                startActivity(GoodsListActivity.class, bundle);
            }
        });
        mRecyclerViewRight.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Here the spacing is passed as 10 directly, with no dp conversion.
        mRecyclerViewRight.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), 10));
        mRecyclerViewRight.setAdapter(adapterClassify);
        adapterClassify.notifyDataSetChanged();
    }

    private void getRight() {
        // The grid is emptied before the request, so it stays empty if the call fails or returns
        // nothing.
        rightInfos.clear();
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.requestNetGet(this, "https://www.mall.example/api//app/goods/type/" + "treeList/" + goodsType, "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String info, String msg) {
                List<GoodsTypeInfo> list = FastJsonUtil.getList(info, GoodsTypeInfo.class);
                // A null or empty response leaves the left list as passed in.
                if (list != null && list.size() > 0) {
                    initRight(list);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });

    }

    /**
     * Builds a map from each second-level id to that node's own children, then copies the mapped
     * lists onto left entries with matching ids. For example, a tree [A{children: [B(id
     * "5"){children: [x, y]}]}] maps "5" to [x, y], and the left entry with id "5" gets [x, y].
     */
    private void initRight(List<GoodsTypeInfo> list) {
        Map<String, List<GoodsTypeInfo>> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            List<GoodsTypeInfo> children = list.get(i).getChildren();
            if (children != null && children.size() > 0) {
                for (int j = 0; j < list.get(i).getChildren().size(); j++) {
                    // The id is turned into a String to match the getId keys used below; a
                    // repeated id keeps the last list put, and a null list can be stored.
                    map.put(children.get(j).getId() + "", children.get(j).getChildren());
                }
            }
        }
        //获取左侧的三级数据 赋值
        for (int i = 0; i < leftInfos.size(); i++) {
            List<GoodsTypeInfo> goodsTypeInfos = map.get(leftInfos.get(i).getId());
            // Entries with no match, or a null match, keep whatever children they already had.
            if(goodsTypeInfos != null) {
                leftInfos.get(i).setChildren(goodsTypeInfos);
            }
        }
        //删除不需要的三级分类
        GoodsTypeInfo selected = leftInfos.get(leftIndex);
        // Decrementing i after a removal rechecks the element that shifted into slot i. With
        // [a(empty), b(empty), c], a is removed, i returns to 0, b is removed, and c stays.
        for (int i = 0; i < leftInfos.size(); i++) {
            if(leftInfos.get(i).getChildren() == null || leftInfos.get(i).getChildren().size() == 0) {
                leftInfos.remove(i);
                i--;
            }
        }

        for (int i = 0; i < leftInfos.size(); i++) {
            if (leftInfos.get(i).getChildren() == null || leftInfos.get(i).getChildren().size() == 0) {
                leftInfos.remove(i);
            }
        }

        // Finds where the previously selected entry now sits. If it was at index 2 and index 0 was
        // removed, it is now at 1; if it was removed itself, the code falls back to the first row.
        int index = leftInfos.indexOf(selected);
        if (index < 0) {
            leftIndex = 0;
            if (!leftInfos.isEmpty()) {
                // The fallback row is flagged and named here, because no click handler runs for
                // it.
                leftInfos.get(0).setSelect(true);
                tvTypeName.setText(leftInfos.get(0).getName());
            }
        } else {
            leftIndex = index;
        }

        leftAdapter.notifyDataSetChanged();
        // If no category has children, both panes are refreshed and the grid stays empty.
        if (leftInfos.isEmpty()) {
            adapterClassify.notifyDataSetChanged();
            return;
        }
        rightInfos.addAll(leftInfos.get(leftIndex).getChildren() != null ? leftInfos.get(leftIndex).getChildren() : new ArrayList<>());
        adapterClassify.notifyDataSetChanged();

    }
}
