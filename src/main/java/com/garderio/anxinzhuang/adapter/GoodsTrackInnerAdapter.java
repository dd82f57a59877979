/*
 * Fills one grid cell of a day's browsing history with the goods' price and a square front image
 * sized to a third of the usable screen width.
 */
package com.garderio.anxinzhuang.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.GoodsTrackInfo;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.DensityUtils;

import java.util.List;

public class GoodsTrackInnerAdapter extends BaseQuickAdapter<GoodsTrackInfo.DataBean, BaseViewHolder> {
    public GoodsTrackInnerAdapter(List<GoodsTrackInfo.DataBean> data) {
        super(R.layout.adapter_goods_track_inner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTrackInfo.DataBean info) {
        helper.setText(R.id.tvPrice, "¥ " + info.getShowPrice());
        ImageView photo = helper.getView(R.id.ivIcon);
        GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(info.getFrontImg()), photo, 1);
        ViewGroup.LayoutParams params = photo.getLayoutParams();
        // The width in pixels is the screen width minus 40dp, split across the three grid columns.
        // For example, 1080px at density 3 gives (1080 − 120) / 3 = 320px, and the height equals
        // the width so the image is square.
        params.width = (int) (DensityUtils.getWidthInPx(mContext) - DensityUtils.dip2px(mContext, 40)) / 3;
        params.height = params.width;
        photo.setLayoutParams(params);
    }
}
