/*
 * Binds image address strings to square thumbnails, two per row. Each address is resolved by
 * ImageAddressUrlUtils and loaded into comment_tp with a corner value of 6. The lltwo container is
 * resized so its width and height both equal half of the screen width left after a 120 dp margin.
 */
package com.garderio.anxinzhuang.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.DensityUtils;

import java.util.List;

public class tp_showAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public tp_showAdapter(List<String> data) {
        super(R.layout.tp_show, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        ImageView tp = helper.getView(R.id.comment_tp);

        GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(item), tp,6);
        LinearLayout lltwo = helper.getView(R.id.lltwo);
        ViewGroup.LayoutParams params = lltwo.getLayoutParams();
        // On a 1080 px screen at density 3, 120 dp is 360 px, so (1080 - 360) / 2 = 360 px per
        // side.
        int cellWidth = (int) (DensityUtils.getWidthInPx(mContext) - DensityUtils.dip2px(mContext,120)) /2;
        params.width=cellWidth;
        params.height=cellWidth;
        lltwo.setLayoutParams(params);
    }

}
