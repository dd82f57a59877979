/*
 * Binds each evaluation entry into an item_more_comment row showing its formatted creation time,
 * its text and a three-column image grid built from the JSON list in its enclosures. With more
 * than three images the grid shows only the first three, and a rounded translucent label shows the
 * total count. Tapping any image opens ImagePagerActivity with the full URL list and the tapped
 * position. getRoundRectDrawable supplies the label background.
 */
package com.garderio.anxinzhuang.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.ApplyList;
import com.garderio.anxinzhuang.photo.ImagePagerActivity;
import com.garderio.anxinzhuang.util.EmptyUtils;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DateTimeUtil;

import java.util.List;

public class MoreCommentAdapter extends BaseQuickAdapter<ApplyList.AppProjectEvaluationDtoListBean, BaseViewHolder> {
    /**
     * Shared by every row and replaced on each bind, so it only ever holds the grid adapter of the
     * most recently bound row.
     */
    private tp_showAdapter tp_adapter;

    public MoreCommentAdapter(List<ApplyList.AppProjectEvaluationDtoListBean> data) {
        super(R.layout.item_more_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyList.AppProjectEvaluationDtoListBean item) {
        final RecyclerView apply_recycle = helper.getView(R.id.apply_recycle);
        TextView tv_more = helper.getView(R.id.tv_more);
        // The creation time is converted to a long before formatting.
        helper.setText(R.id.apply_up_time, DateTimeUtil.formatDateTime(Long.valueOf(item.getCreatedTime()).longValue()));
        helper.setText(R.id.apply_content, item.getContent());
        // Parses the enclosures JSON into image URL strings. The branch below treats a null result
        // the same as an empty list.
        final List<String> imgList = FastJsonUtil.getList(item.getEnclosures(), String.class);
        // With no images, the count label is hidden and the grid is emptied.
        if (imgList == null || EmptyUtils.isEmpty(imgList)) {
            apply_recycle.setAdapter(null);
            tv_more.setVisibility(View.GONE);
        } else {
            // Example: with 5 URLs, subList(0, 3) feeds the first three to the grid and the label
            // reads "5".
            if (imgList.size() != 0 && imgList.size() > 3) {
                tp_adapter = new tp_showAdapter(imgList.subList(0, 3));
                apply_recycle.setLayoutManager(new GridLayoutManager(mContext, 3));
                apply_recycle.setAdapter(tp_adapter);

                tv_more.setVisibility(View.VISIBLE);
                // Radius 50 px on every corner. The ARGB colour is black with alpha 0x47, giving a
                // translucent badge.
                tv_more.setBackground(getRoundRectDrawable(50, Color.parseColor("#47000000")));
                tv_more.setText(imgList.size() + "");
                //点击图片全屏显示
                tp_adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String firsturl = imgList.get(position);
                        Intent intent = new Intent(mContext, ImagePagerActivity.class);
                        // The pager receives every URL, not just the three shown. Grid positions
                        // 0–2 are the first three entries of imgList, so the index still lines up.
                        intent.putExtra("image_urls", imgList.toArray(new String[0]));
                        intent.putExtra("image_first", firsturl);
                        intent.putExtra("image_index", position);
                        intent.putExtra("image_type", 2);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                // With one to three images, all are shown and the count label stays hidden.
                tp_adapter = new tp_showAdapter(imgList);
                apply_recycle.setLayoutManager(new GridLayoutManager(mContext, 3));
                apply_recycle.setAdapter(tp_adapter);
                tv_more.setVisibility(View.GONE);

                tp_adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String firsturl = imgList.get(position);
                        Intent intent = new Intent(mContext, ImagePagerActivity.class);
                        intent.putExtra("image_urls", imgList.toArray(new String[0]));
                        intent.putExtra("image_first", firsturl);
                        intent.putExtra("image_index", position);
                        intent.putExtra("image_type", 2);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Builds a solid-colour drawable with the same radius on all four corners. The radii array
     * holds an x and a y value per corner, which is why it has eight entries.
     */
    private static GradientDrawable getRoundRectDrawable(int radius, int color) {
        float[] radiusArr = new float[8];
        radiusArr[0] = radiusArr[1] = radiusArr[2] = radiusArr[3] = radiusArr[4] = radiusArr[5] = radiusArr[6] = radiusArr[7] = radius;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radiusArr);
        drawable.setColor(color);
        return drawable;
    }
}
