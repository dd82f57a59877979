/*
 * Binds each work entry as a rounded cover image in a square tile, sized so three tiles fit across
 * the screen.
 */
package com.garderio.anxinzhuang.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.SheJiInfo;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.DensityUtils;

import java.util.List;

public class SheJiInnerAdapter extends BaseQuickAdapter<SheJiInfo.AppUserWorksListBean, BaseViewHolder> {
    public SheJiInnerAdapter(List<SheJiInfo.AppUserWorksListBean> data) {
        super(R.layout.adapter_sheji_inner1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SheJiInfo.AppUserWorksListBean item) {
        ImageView iv = helper.getView(R.id.ivIcon);
        GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(item.getListCoverImg()), iv,10);
        LinearLayout llContent = helper.getView(R.id.llContent);
        ViewGroup.LayoutParams lp = llContent.getLayoutParams();
        // The tile side is the screen width minus 120dp, split three ways. For example, a 1080px
        // screen at density 3 gives (1080 − 360) / 3 = 240px, and the height copies the width to
        // keep the tile square.
        lp.width = ((int) (DensityUtils.getWidthInPx(mContext) - DensityUtils.dip2px(mContext, 120))) / 3;
        lp.height = lp.width;
        llContent.setLayoutParams(lp);
    }
}
