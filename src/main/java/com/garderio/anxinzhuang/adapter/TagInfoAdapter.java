/*
 * Renders each user tag label as white text on a pill-shaped, translucent white background.
 * getRoundRectDrawable builds that background and, being public and static, can be called without
 * an adapter instance.
 */
package com.garderio.anxinzhuang.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.UserHomeInfo;

import java.util.List;

public class TagInfoAdapter extends BaseQuickAdapter<UserHomeInfo.UserTagIconDTOList, BaseViewHolder> {
    public TagInfoAdapter(List<UserHomeInfo.UserTagIconDTOList> data) {
        super(R.layout.adapter_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserHomeInfo.UserTagIconDTOList item) {
        helper.setText(R.id.tv_text,item.getLabel());
        TextView textView = helper.getView(R.id.tv_text);
        // A new drawable is made on every bind. A 50px radius on all corners rounds the ends of
        // short labels, and #47ffffff is ARGB white with alpha 0x47 out of 0xff.
        textView.setBackground(getRoundRectDrawable(50,Color.parseColor("#47ffffff")));
        textView.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Rounded rectangle with every corner at radius px. The eight values are the x and y radii of
     * each of the four corners.
     */
    public static GradientDrawable getRoundRectDrawable(int radius, int color) {
        float[] radiusArr = {radius,radius,radius,radius,radius,radius,radius,radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radiusArr);
        drawable.setColor(color);
        return drawable;
    }
}
