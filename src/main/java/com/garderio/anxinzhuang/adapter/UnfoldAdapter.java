/*
 * Lays out guide child entries as image-and-name cells in one row, sizing each cell from the
 * screen width and the number of entries. Fewer than five entries share the width evenly, minus
 * 16dp. Five or more each get a fixed width of the screen divided by 5.3.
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
import com.garderio.anxinzhuang.entity.GuideInfo;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.hyphenate.util.DensityUtil;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class UnfoldAdapter extends BaseQuickAdapter<GuideInfo.ChildrenBean, BaseViewHolder> {
    public UnfoldAdapter(List<GuideInfo.ChildrenBean> data) {
        super(R.layout.item_unfold, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideInfo.ChildrenBean item) {
        LinearLayout llContent = helper.getView(R.id.ll_unfolde);
        // Below five entries, only the width of the existing params changes; for example, 3
        // entries on 1080px at density 3 give (1080 − 48) / 3 = 344px each. From five on, new
        // LinearLayout params set each cell to 1080 / 5.3 ≈ 203px with MATCH_PARENT height, so
        // part of a sixth cell shows.
        if (getData().size() < 5) {
            ViewGroup.LayoutParams lp = llContent.getLayoutParams();
            lp.width = (getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 16)) / getData().size();
            llContent.setLayoutParams(lp);
        } else {
            llContent.setLayoutParams(new LinearLayout.LayoutParams((int) (getScreenWidth(mContext) / 5.3), LinearLayout.LayoutParams.MATCH_PARENT));
        }
        ImageView iv = helper.getView(R.id.unfold_img);
        GlideUtils.loadImageView(ImageAddressUrlUtils.getAddress(item.getFrontImg()), iv);
        helper.setText(R.id.unfold_name, item.getName());

    }

    /**
     * Reads the default display's full width in pixels from the WindowManager metrics.
     */
    private int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        return dm.widthPixels;
    }
}
