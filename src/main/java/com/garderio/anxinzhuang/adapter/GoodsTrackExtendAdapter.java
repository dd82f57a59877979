/*
 * Shows browsing history grouped by day. Each outer row prints the group's date and hosts a
 * three-column grid of that day's goods, built with GoodsTrackInnerAdapter. Tapping a grid cell
 * opens GoodsDetailActivity and passes that goods' target id as the string extra "id".
 */
package com.garderio.anxinzhuang.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.GoodsDetailActivity;
import com.garderio.anxinzhuang.adapter.decoration.DividerGridItemDecoration;
import com.garderio.anxinzhuang.entity.GoodsTrackInfo;
import com.zds.base.util.DateTimeUtil;
import com.zds.base.util.DensityUtils;

import java.util.List;

public class GoodsTrackExtendAdapter extends BaseQuickAdapter<GoodsTrackInfo, BaseViewHolder> {
    public GoodsTrackExtendAdapter(List<GoodsTrackInfo> data) {
        super(R.layout.adapter_goods_track_extend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsTrackInfo item) {
        helper.setText(R.id.tvDate, DateTimeUtil.formatDateTime(item.getTime(), "yyyy年MM月dd日"));
        RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
        // A new inner adapter and layout manager are created on every bind, so a recycled row
        // always shows the current item's goods.
        GoodsTrackInnerAdapter adapter = new GoodsTrackInnerAdapter(item.getData());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Decorations pile up on a reused RecyclerView, so the 5dp transparent divider is added
        // only the first time this view is bound.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext, DensityUtils.dip2px(mContext, 5), R.color.transparent));
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the inner adapter was built from. The id is
                // turned into a string with + "" before it goes into the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData().get(position).getTargetId() + "");
                mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtras(bundle));
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
