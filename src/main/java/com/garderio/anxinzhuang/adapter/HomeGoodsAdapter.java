/*
 * Binds a home-page goods card: a title with an optional colored label in front of it, an
 * advertisement line, the price and a front image with rounded top corners.
 */
package com.garderio.anxinzhuang.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.HomeGoodsInfo;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeGoodsAdapter extends BaseQuickAdapter<HomeGoodsInfo, BaseViewHolder> {
    public HomeGoodsAdapter(List<HomeGoodsInfo> data) {
        super(R.layout.adapter_home_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsInfo info) {
        // When a label exists, the title is built as a spanned string so that only the label part
        // gets a red background and white text.
        if (!StringUtil.isEmpty(info.getLabel())) {
            // Padding the label with a space on each side makes the colored block wider than its
            // text. For example, label 新品 becomes " 新品 " of length 4, so both spans cover indices
            // 0 to 4 and the two following spaces stay unstyled before the title.
            String label = " " + info.getLabel()+" ";
            TextView tv_title=  helper.getView(R.id.tv_title);
            String str=label+"  "+ info.getTitle();
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            BackgroundColorSpan labelBackground=new BackgroundColorSpan(mContext.getResources().getColor(R.color.colorTextRed));
            builder.setSpan(labelBackground,0,label.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.white)),0,
                   label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_title.setText(builder);
        }else {
            helper.setText(R.id.tv_title, info.getTitle());
        }


        helper.setText(R.id.tv_cont, info.getAdvertisement());
        // setVisible hides an empty advertisement but keeps its layout space.
        helper.setVisible(R.id.tv_cont, !StringUtil.isEmpty(info.getAdvertisement()));
        helper.setText(R.id.tv_price, info.getShowPrice());
        // Uses img_head_default as the placeholder and radius 5, rounding only the top corners.
        GlideUtils.loadCustRoundCircleImage(ImageAddressUrlUtils.getAddress(info.getFrontImg()), (ImageView) helper.getView(R.id.iv_img)
                , R.mipmap.img_head_default, 5, RoundedCornersTransformation.CornerType.TOP);
    }

}
