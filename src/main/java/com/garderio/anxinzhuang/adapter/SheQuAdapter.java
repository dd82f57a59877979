/*
 * Binds each community post: an image banner, title, content, author, relative time, like count
 * and comment count. The banner's images come from the post's enclosures field, parsed as a JSON
 * list of strings. Each banner page resolves its path through ImageAddressUrlUtils and loads it
 * center-cropped with rounded corners.
 */
package com.garderio.anxinzhuang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.SheQuInfo;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DateTimeUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SheQuAdapter extends BaseQuickAdapter<SheQuInfo, BaseViewHolder> {
    public SheQuAdapter(List<SheQuInfo> data) {
        super(R.layout.adapter_user_shequ, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SheQuInfo item) {
        Banner mBanner = helper.getView(R.id.mBanner);
        List<String> imgs = new ArrayList<>();
        imgs.addAll(FastJsonUtil.getList(item.getEnclosures(), String.class));
        // A new list and banner adapter are set on every bind, so a reused row gets this post's
        // images. The second setAdapter argument turns on infinite looping.
        mBanner.setAdapter(new BannerImageAdapter<String>(imgs) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(data), holder.imageView,10);
            }
        }, true).setIndicator(new CircleIndicator(mContext));
        helper.setText(R.id.tvTitle, item.getTitle());
        // Adding "" turns values into text, so a null content or name shows as the word null.
        helper.setText(R.id.tvContent, item.getContent() + "");
        helper.setText(R.id.tvName, StringUtil.getUserName(item.getUserName()) + "");
        // createdTime is taken as epoch milliseconds and passed to DateTimeUtil.formatFriendly.
        helper.setText(R.id.tvDate, DateTimeUtil.formatFriendly(new Date(item.getCreatedTime())));
        helper.setText(R.id.tvZan, item.getLikeNum() + "");
        helper.setText(R.id.tvPinglun, item.getCommentNum() + "");
    }
}
