/*
 * Binds SheJiInfo.UserTagIconDTOList tags as pill-shaped labels. Each label shows the tag text in
 * the tag's own color, or in black when that color string has no '#'. getRoundRectDrawable builds
 * the rounded background of fixed color #FEF9EF, with a radius of 50 px on every corner.
 */
package com.garderio.anxinzhuang.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.SheJiInfo;

import java.util.List;

public class sheJiAdapter extends BaseQuickAdapter<SheJiInfo.UserTagIconDTOList, BaseViewHolder> {

    public sheJiAdapter(List<SheJiInfo.UserTagIconDTOList> data) {
        super(R.layout.adapter_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SheJiInfo.UserTagIconDTOList item) {

        helper.setText(R.id.tv_text, item.getLabel());
        TextView text = helper.getView(R.id.tv_text);
        // Only the presence of '#' is checked. A string that contains '#' but is not a valid color
        // still makes Color.parseColor throw IllegalArgumentException.
        if (item.getColor().contains("#")){
            text.setTextColor(Color.parseColor(item.getColor()));
        }else{
            text.setTextColor(Color.parseColor("#000000"));
        }
        // A new drawable is built for each bind, so no label shares a background object with
        // another.
        text.setBackground(getRoundRectDrawable(50,Color.parseColor("#FEF9EF")));
    }


    /**
     * Gives the same x and y radius to all four corners. The radius is in pixels, since
     * GradientDrawable radii are pixel values. A radius of at least half the view height gives
     * fully rounded ends.
     */
    public static GradientDrawable getRoundRectDrawable(int radius, int color) {
        // 创建一个float类型的包含8个元素的数组
        float[] radiusArray = new float[8];
        // 分别设置四个圆角的左上、右上、右下、左下的x和y半径
        radiusArray[0] = radius; // 左上角x半径
        radiusArray[1] = radius; // 左上角y半径
        radiusArray[2] = radius; // 右上角x半径
        radiusArray[3] = radius; // 右上角y半径
        radiusArray[4] = radius; // 右下角x半径
        radiusArray[5] = radius; // 右下角y半径
        radiusArray[6] = radius; // 左下角x半径
        radiusArray[7] = radius; // 左下角y半径

        // 创建一个GradientDrawable（渐变可绘制对象）
        GradientDrawable drawable = new GradientDrawable();
        // 设置矩形的圆角半径
        drawable.setCornerRadii(radiusArray);
        // 设置颜色
        drawable.setColor(color);
        // 返回创建的圆角矩形
        return drawable;
    }
}
