/*
 * Binds each AppDecorationGuideTypeDtoListBean child of a guide group to one grid cell. The cell
 * shows the child's name and its front image, whose address is resolved by ImageAddressUrlUtils
 * and loaded with GlideUtils.
 */
package com.garderio.anxinzhuang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.ZxfgInfo;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class ZxznInnerAdapter extends BaseQuickAdapter<ZxfgInfo.AppDecorationGuideTypeDtoListBean, BaseViewHolder> {
public ZxznInnerAdapter(List<ZxfgInfo.AppDecorationGuideTypeDtoListBean> data) {
        super(R.layout.adapter_zxzn_inner, data);
        }

@Override
protected void convert(BaseViewHolder helper, ZxfgInfo.AppDecorationGuideTypeDtoListBean item) {
        helper.setText(R.id.tvText,item.getName());
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        GlideUtils.loadImageView(ImageAddressUrlUtils.getAddress(item.getFrontImg()),  ivIcon);
        }
}
