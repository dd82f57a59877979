/*
 * Binds ZxfgInfo entries as a tab-like list: each row shows the name, and the selected row shows
 * the position_yellow marker and a darker text color.
 */
package com.garderio.anxinzhuang.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.ZxfgInfo;

import java.util.List;

public class ZxznAdapter extends BaseQuickAdapter<ZxfgInfo, BaseViewHolder> {

    public ZxznAdapter(List<ZxfgInfo> data) {
        super(R.layout.adapter_zxzn, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZxfgInfo item) {
        TextView tvText = helper.getView(R.id.tv_text);
        View positionYellow = helper.getView(R.id.position_yellow);
        helper.setText(R.id.tv_text, item.getName());
        // Both branches set the marker and the color so a recycled row never keeps the previous
        // row's selected look.
        if (item.isSelect()) {
            positionYellow.setVisibility(View.VISIBLE);
            tvText.setTextColor(Color.parseColor("#2b2c2b"));
        } else {
            positionYellow.setVisibility(View.GONE);
            tvText.setTextColor(Color.parseColor("#646564"));
        }
    }

}
