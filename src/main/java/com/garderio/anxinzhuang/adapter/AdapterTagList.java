/*
 * Shows design tags as a grid of icons with nothing else bound.
 */
package com.garderio.anxinzhuang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.SheJiInfo;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class AdapterTagList extends BaseQuickAdapter<SheJiInfo.TagList, BaseViewHolder> {
    public AdapterTagList(List<SheJiInfo.TagList> list) {
        super(R.layout.adapter_taglist, list);
    }
    @Override
    protected void convert(BaseViewHolder helper, SheJiInfo.TagList item) {
        //设置icon
        ImageView img_header = helper.getView(R.id.iv_img);
        // The icon path goes through ImageAddressUrlUtils.getAddress before loading, and
        // GlideUtils.yuanjiao also receives 1 and R.mipmap.img_head_default.
        GlideUtils.yuanjiao(ImageAddressUrlUtils.getAddress(item.getIcon()), img_header, 1, R.mipmap.img_head_default); //设置头像圆角
    }
}
