/*
 * Shows a user's tags as rows of adapter_taglist1. BaseQuickAdapter calls convert once per bound
 * row. It loads the tag's icon, with its path first turned into a full address, through
 * GlideUtils.yuanjiao with argument 1 and R.mipmap.img_head_default, then sets the tag's label
 * beside it.
 */
package com.garderio.anxinzhuang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.UserHomeInfo;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

/**
 * The medal wall on a user's page: each tag's icon above its label.
 */
public class AdapterTagList1 extends BaseQuickAdapter<UserHomeInfo.TagList, BaseViewHolder> {
    public AdapterTagList1(List<UserHomeInfo.TagList> list) {
        super(R.layout.adapter_taglist1, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserHomeInfo.TagList item) {
        ImageView icon = helper.getView(R.id.iv_img);
        GlideUtils.yuanjiao(ImageAddressUrlUtils.getAddress(item.getIcon()), icon, 1, R.mipmap.img_head_default);
        helper.setText(R.id.tv_text, item.getLabel());
    }
}
