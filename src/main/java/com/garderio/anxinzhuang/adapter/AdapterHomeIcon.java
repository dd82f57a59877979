/*
 * Lays out home-page shortcut icons in one row, stretching them to fill the screen when there are
 * fewer than five and giving a fixed width otherwise. Each icon's key value is turned into an
 * image address before loading, and its remark becomes the caption.
 */
package com.garderio.anxinzhuang.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.IconList;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.hyphenate.util.DensityUtil;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class AdapterHomeIcon extends BaseQuickAdapter<IconList, BaseViewHolder> {

    public AdapterHomeIcon(List<IconList> list) {
        super(R.layout.adapter_home_top_icon, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconList item) {

        LinearLayout llContain = helper.getView(R.id.llContain);
        ImageView ivIcon = helper.getView(R.id.ivIcon);

        // convert runs only for an existing item, so the size here is at least 1 and the division
        // below never divides by zero.
        if (getData().size() < 5) {
            ViewGroup.LayoutParams layoutParams = llContain.getLayoutParams();
            // If DensityUtil.dip2px(mContext,16) returns 48 on a 1080-pixel screen with 4 items,
            // each cell gets (1080-48)/4 = 258 pixels.
            layoutParams.width = (getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 16))/getData().size();
            llContain.setLayoutParams(layoutParams);
        } else {
            // With five or more items each cell is screen width / 5.3, cast to int: 1080/5.3 =
            // 203.77, so 203 pixels, leaving five cells and a partial sixth in view.
            llContain.setLayoutParams(new LinearLayout.LayoutParams((int) ((getScreenWidth(mContext))/5.3), ViewGroup.LayoutParams.MATCH_PARENT));
        }

        GlideUtils.loadImageView(ImageAddressUrlUtils.getAddress(item.getKeyValue()), ivIcon);
        helper.setText(R.id.tvTitle, item.getRemark());

    }

    private int getScreenWidth(Context context) {
        // Reads the width of the default display in pixels through WindowManager metrics.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
