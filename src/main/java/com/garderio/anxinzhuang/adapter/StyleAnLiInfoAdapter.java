/*
 * Binds each AnLiInfo with the same layout and sizing as the D3Info tiles: a cover loaded with
 * corner value 5 inside a square container.
 */
package com.garderio.anxinzhuang.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.AnLiInfo;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.DensityUtils;

import java.util.List;

public class StyleAnLiInfoAdapter extends BaseQuickAdapter<AnLiInfo, BaseViewHolder> {
    public StyleAnLiInfoAdapter(List<AnLiInfo> data) {
        super(R.layout.adapter_style_result_3d, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnLiInfo item) {
        ImageView ivBg = helper.getView(R.id.ivBg);
        GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(item.getCoverImg()), ivBg, 5);
        LinearLayout llContain = helper.getView(R.id.llContain);
        ViewGroup.LayoutParams lp = llContain.getLayoutParams();
        // The int cast happens before dividing by three, so the side is rounded down; for example,
        // 720px at density 2 gives (720 − 100) / 3 = 206px.
        lp.width = ((int) (DensityUtils.getWidthInPx(mContext) - DensityUtils.dip2px(mContext, 50))) / 3;
        lp.height = lp.width;
        llContain.setLayoutParams(lp);
    }
}
