/*
 * Binds each D3Info as a rounded cover image inside a square container; three containers span the
 * screen width minus 50dp.
 */
package com.garderio.anxinzhuang.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.D3Info;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.DensityUtils;

import java.util.List;

public class Style3DInfoAdapter extends BaseQuickAdapter<D3Info, BaseViewHolder> {
    public Style3DInfoAdapter(List<D3Info> data) {
        super(R.layout.adapter_style_result_3d, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, D3Info item) {
        ImageView ivBg = helper.getView(R.id.ivBg);
        GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(item.getCoverImg()), ivBg, 5);
        LinearLayout llContain = helper.getView(R.id.llContain);
        ViewGroup.LayoutParams lp = llContain.getLayoutParams();
        // For example, a 1080px screen at density 3 subtracts 150px, giving (1080 − 150) / 3 =
        // 310px per side; the height copies the width.
        lp.width = ((int) (DensityUtils.getWidthInPx(mContext) - DensityUtils.dip2px(mContext, 50))) / 3;
        lp.height = lp.width;
        llContain.setLayoutParams(lp);
    }
}
