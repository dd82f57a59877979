/*
 * Binds each favourited goods entry to one row of the goods layout. The front image loads with
 * only its top corners rounded. The title gets a highlighted label badge when a label is present,
 * and the advertisement and price texts are set with blank values shown as empty strings.
 * BaseQuickAdapter calls convert once per visible row, so all views are set again on every bind.
 */
package com.garderio.anxinzhuang.adapter.list;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.GoodsInfo;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 描述：商品收藏列表
 */

public class Adapter_Collect_Goods extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {
    public Adapter_Collect_Goods(List<GoodsInfo> data) {
        // The given list becomes the adapter's backing data, and each of its entries is rendered
        // with this row layout.
        super(R.layout.adapter_goods_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {
        ImageView iv = helper.getView(R.id.ivImg);
        // The stored image path goes through ImageAddressUrlUtils.getAddress before Glide loads
        // it, and the TOP corner type rounds only the upper edge of the image.
        GlideUtils.loadCustRoundCircleImage(ImageAddressUrlUtils.getAddress(item.getFrontImg()),
                iv, -1, 5, RoundedCornersTransformation.CornerType.TOP);
        if (!StringUtil.isEmpty(item.getLabel())) {
            // The padding is kept in a local copy, so the span lengths below measure the
            // padded label. Example: label "New" becomes " New " (5 chars), and the spans cover 0
            // to 5.
            String label = " " + item.getLabel() + " ";
            TextView textView = helper.getView(R.id.tvTitle);
            // The two spaces between label and title fall outside the coloured spans, so they give
            // a plain gap after the badge.
            String content = label + "  " + item.getTitle();
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(mContext.getResources().getColor(R.color.colorTextRed));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.white));
            // Both spans cover exactly the padded label: white text on the red background.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps them from growing if text is inserted at either edge.
            builder.setSpan(backgroundColorSpan, 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(foregroundColorSpan, 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        } else {
            helper.setText(R.id.tvTitle, item.getTitle());
        }
        // A blank advertisement is set as an empty string, so the row still gets its text replaced
        // on every bind.
        helper.setText(R.id.tvCont, StringUtil.isEmpty(item.getAdvertisement()) ? "" : item.getAdvertisement());
        helper.setText(R.id.tvPrice, !StringUtil.isEmpty(item.getShowPrice()) ? item.getShowPrice() : "");
    }
}
