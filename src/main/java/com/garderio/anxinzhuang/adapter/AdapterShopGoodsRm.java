/*
 * Renders recommended goods cards. Each card has a top-rounded image that is squared once laid
 * out, a title with an optional red label badge, an advert line, a price and a compact sales
 * total. The static setWidthHeightWithRatio helper sizes a view from a width and a ratio; convert
 * posts it so that the image's measured width is known before the image is squared.
 */
package com.garderio.anxinzhuang.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.GoodsInfo;
import com.garderio.anxinzhuang.util.EmptyUtils;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AdapterShopGoodsRm extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {


    public AdapterShopGoodsRm(List<GoodsInfo> list) {
        super(R.layout.adapter_shop_rm_goods, list);
    }

    /**
     * A width of 0 or less falls back to the view's current width. Height is width*hRatio/wRatio
     * in integer maths: width 300 with a 4:3 ratio gives 225. A view without layout params is left
     * unchanged.
     */
    public static void setWidthHeightWithRatio(final View v, int width, int wRatio, int hRatio) {


        width =  width > 0 ? width : v.getWidth();
        int height = (width * hRatio) / wRatio;

        final ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = height;
            layoutParams.width  = width;
            v.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {

        //设置icon
        ImageView ivIcon = helper.getView(R.id.iv_img);
        TextView orderSum = helper.getView(R.id.order_sum);


        GlideUtils.loadCustRoundCircleImage(ImageAddressUrlUtils.getAddress(item.getFrontImg()), ivIcon, -1, 5, RoundedCornersTransformation.CornerType.TOP);
        // Posting defers the resize until after layout, when getWidth returns the measured width.
        // A ratio of 1:1 then sets the height equal to that width.
        ivIcon.post(new Runnable() {
            @Override
            public void run() {
                setWidthHeightWithRatio(ivIcon, ivIcon.getWidth(), 1, 1);
            }
        });

        if (!StringUtil.isEmpty(item.getLabel())) {
            // The label is padded with one space on each side, so label "new" becomes " new " of
            // length 5. The spans cover only indexes 0 to 5, and the two spaces that follow
            // separate the badge from the uncoloured title.
            String label = " " + item.getLabel() + " ";
            TextView tv_title = helper.getView(R.id.tv_title);
            String PLUS_TITLE = label + "  " + item.getTitle();
            SpannableStringBuilder style = new SpannableStringBuilder(PLUS_TITLE);
            style.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.colorTextRed)), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.white)), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_title.setText(style);
        }else {
            helper.setText(R.id.tv_title, item.getTitle());
        }
        helper.setText(R.id.tv_cont, StringUtil.isEmpty(item.getAdvertisement()) ? "" : item.getAdvertisement());
        helper.setText(R.id.tv_price, StringUtil.isEmpty(item.getShowPrice()) ? "" : item.getShowPrice());

        int orderNum = item.getOrderNum() == null?0: item.getOrderNum();
        // A null order number also sends virtualSale to 0, since this branch tests getOrderNum.
        int virtualSale = item.getOrderNum() == null?0: item.getVirtualSale();

        int totalSales = orderNum + virtualSale;

        // The count text is set only when EmptyUtils.isEmpty reports neither number empty;
        // otherwise orderSum keeps the text it had before.
        if(!EmptyUtils.isEmpty(orderNum) && !EmptyUtils.isEmpty(virtualSale)) {
            if (totalSales >= 10000) {
                // Integer division runs before floor. 12345/100 = 123, and 123/100f gives "1.23万";
                // exactly 10000 gives "1.0万".
                orderSum.setText((float) Math.floor(totalSales / 100) / 100 + "万");
            } else if (totalSales >= 1000) {
                // Here 2345/10 = 234, shown as "2.34千". Totals below 1000 are printed as plain
                // numbers.
                orderSum.setText((float) Math.floor(totalSales / 10) / 100 + "千");
            } else {
                orderSum.setText(totalSales + "");
            }
        }
    }
}
