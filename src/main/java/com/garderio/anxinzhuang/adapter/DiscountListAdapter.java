/*
 * Binds a user's coupon list into RecyclerView rows through BaseQuickAdapter, one DiscountInfo per
 * row. For each row, convert calls initname. initname switches on the coupon's type code and fills
 * either the standard coupon block or the single-goods block, passing goods-bound coupons to
 * disCount_dp (amount off) or initData (percentage off). convert then greys out both use buttons
 * for states 1 to 3. Click handlers capture the row's holder and item, read the item's state at
 * tap time and open a screen only while the state is "0". The money and xiala fields are shared by
 * all rows, and receiveDiscount posts a claim request for one coupon.
 */
package com.garderio.anxinzhuang.adapter;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.DesignServicesActivity;
import com.garderio.anxinzhuang.activity.GoodsDetailActivity;
import com.garderio.anxinzhuang.activity.MainActivity;
import com.garderio.anxinzhuang.activity.ShiGongfwActivity;
import com.garderio.anxinzhuang.activity.StoreDetailActivity;
import com.garderio.anxinzhuang.entity.DiscountInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.EmptyUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.util.DateTimeUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row holders are kept out of recycling (see convert), so every visibility and listener set here
 * stays with the row and item it was set for.
 */
public class DiscountListAdapter extends BaseQuickAdapter<DiscountInfo, BaseViewHolder> {
    /**
     * Last toggle of a rules panel view_xian, one flag for all rows. The toggles decide from the
     * tapped row's own panel visibility, not from this flag.
     */
    private boolean xiala = true;
    /**
     * Scratch text for the amount label, shared by all rows. Every branch assigns it just before
     * building its "¥" label, so no value carries over from an earlier row.
     */
    private String money = "";

    /**
     * Every item uses the adapter_discount row layout. The list goes to BaseQuickAdapter, which
     * hands each element to convert.
     */
    public DiscountListAdapter(List<DiscountInfo> datas) {
        super(R.layout.adapter_discount, datas);
    }

    /**
     * Called by BaseQuickAdapter for each row it binds. A row whose type code EmptyUtils reports
     * as empty gets no binding at all and shows the layout's defaults.
     */
    @Override
    protected void convert(BaseViewHolder helper, DiscountInfo item) {
        // The binding only ever hides the standard block and shows the single-goods block (type 4
        // and goods-bound coupons), and never switches them back. A reused holder would carry
        // those visibilities, the shown diejia view and a hidden discount_five line into a row of
        // another type. Keeping every holder also keeps the holder and item captured by its click
        // handlers matched to the row.
        helper.setIsRecyclable(false);
        // The type check comes first because initname switches on the type code, and a switch on a
        // String throws NullPointerException when the value is null.
        if (!EmptyUtils.isEmpty(item.getDiscountType())) {
            initname(helper, item);
            // Runs after initname, so these styles apply whichever block the type chose. go_use
            // and go_use1 are both styled because a row shows only one of them: go_use in the
            // standard block, go_use1 in the single-goods block. State "0" and any unlisted value
            // keep the layout's own button look. A null state throws NullPointerException here.
            switch (item.getState()) {
                // States 1, 2 and 3 differ only in the label text. Each sets grey text and the
                // huise background. The buttons still get click handlers, but those do nothing
                // unless the state is "0".
                case "1":
                    helper.setTextColor(R.id.go_use, mContext.getResources().getColor(R.color.colorDisGrey));
                    helper.setBackgroundRes(R.id.go_use, R.drawable.huise);
                    helper.setText(R.id.go_use, "预付中");
                    helper.setTextColor(R.id.go_use1, mContext.getResources().getColor(R.color.colorDisGrey));
                    helper.setBackgroundRes(R.id.go_use1, R.drawable.huise);
                    helper.setText(R.id.go_use1, "预付中");
                    break;
                case "2":
                    helper.setTextColor(R.id.go_use, mContext.getResources().getColor(R.color.colorDisGrey));
                    helper.setBackgroundRes(R.id.go_use, R.drawable.huise);
                    helper.setText(R.id.go_use, "已使用");
                    helper.setTextColor(R.id.go_use1, mContext.getResources().getColor(R.color.colorDisGrey));
                    helper.setBackgroundRes(R.id.go_use1, R.drawable.huise);
                    helper.setText(R.id.go_use1, "已使用");
                    break;
                case "3":
                    helper.setTextColor(R.id.go_use, mContext.getResources().getColor(R.color.colorDisGrey));
                    helper.setBackgroundRes(R.id.go_use, R.drawable.huise);
                    helper.setText(R.id.go_use, "已过期");
                    helper.setTextColor(R.id.go_use1, mContext.getResources().getColor(R.color.colorDisGrey));
                    helper.setBackgroundRes(R.id.go_use1, R.drawable.huise);
                    helper.setText(R.id.go_use1, "已过期");
                    break;
            }
        }
    }

    /**
     * Fills one row from item.getDiscountType(). Codes 1 and 2 split further. BusinessId "0"
     * selects the mall-wide texts. Otherwise an empty goodsId selects a shop-wide coupon, and a
     * non-empty one hands the row to disCount_dp or initData. Codes 3 to 9 each fill a fixed set
     * of texts. Any other code gets only the rules toggle. BusinessId and goodsId must be non-null
     * where they are compared, because equals is called on them.
     */
    private void initname(BaseViewHolder helper, DiscountInfo item) {
        // The rules toggle is attached for every type. For type 4 and goods-bound coupons,
        // discount_guize is then hidden and danp_title carries the same toggle.
        helper.setOnClickListener(R.id.discount_guize, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With BaseViewHolder.setGone, true shows the view and false sets it GONE. Testing
                // for "not VISIBLE" makes an INVISIBLE panel count as closed, so the first tap
                // shows it.
                if (helper.getView(R.id.view_xian).getVisibility() != View.VISIBLE) {
                    helper.setGone(R.id.view_xian, true);
                    xiala = false;
                } else {
                    helper.setGone(R.id.view_xian, false);
                    xiala = true;
                }
            }
        });
        switch (item.getDiscountType()) {
            // Amount-off coupon. BusinessId "0" gives the mall-wide texts and a go_use button that
            // returns to MainActivity. Any other id is a shop coupon, split below by whether a
            // goods id is set.
            case "1":
                if (item.getBusinessId().equals("0")) {
                    // An empty reduce amount shows "¥0". Otherwise every ".00" in the text is
                    // removed: "50.00" becomes "50", while "12.50" stays "12.50".
                    if (EmptyUtils.isEmpty(item.getReduceAmount())) {
                        money = "0";
                    } else {
                        money = item.getReduceAmount().replace(".00", "");
                    }
                    helper.setText(R.id.tvMoney, "¥" + money);
                    // With no minimum, the threshold line is blanked rather than hidden. A
                    // minAmount of "200" gives "满200可用", and an empty one gives "".
                    helper.setText(R.id.tvDes, !EmptyUtils.isEmpty(item.getMinAmount()) ? "满" + item.getMinAmount() + "可用" : "");
                    helper.setText(R.id.name_discount, "商品满减券");
                    // Long.valueOf throws NumberFormatException for null, empty or non-numeric
                    // text, so start and expire times must be numeric strings. The same holds
                    // everywhere the two dates are formatted.
                    helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())) );
                    helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));
                    // The city name is null-checked before StringUtil.isEmpty. A set city gives
                    // the "only in this city" line; otherwise the nationwide line is shown.
                    if ((item.getCityName() != null) && !StringUtil.isEmpty(item.getCityName())) {
                        helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                    } else {
                        helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                    }
                    helper.setText(R.id.discount_one, "· 该券可在商城购买商品满额时使用");
                    helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行抵扣");
                    helper.setText(R.id.discount_three, "· 该券可在购物车累计满额时使用");
                    helper.setText(R.id.discount_four, "· 该券不可单独叠加使用");
                    helper.setText(R.id.discount_five, "· 该券与平台满减券可以叠加使用（只可叠加一张）");
                    // The item is captured by the handler, and its state is read at tap time, not
                    // bind time. A coupon whose state later changes on the same object follows
                    // that change without a rebind.
                    helper.setOnClickListener(R.id.go_use, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.getState().equals("0")) {
                                Intent intent = new Intent(mContext, MainActivity.class);
                                // CLEAR_TOP closes any activities above an existing MainActivity
                                // in the task instead of stacking a new one. toStore is passed as
                                // true for MainActivity to act on.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("toStore", true);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                } else {
                    // An empty goodsId means the coupon covers the whole shop, and the name line
                    // shows the business name with an icon. A non-empty id means one product, and
                    // disCount_dp switches the row to the single-goods block. equals("") does not
                    // treat null as empty, so goodsId must be non-null here.
                    if (item.getGoodsId().equals("")) {
                        //没有商品
                        if (EmptyUtils.isEmpty(item.getReduceAmount())) {
                            money = "0";
                        } else {
                            money = item.getReduceAmount().replace(".00", "");
                        }
                        helper.setText(R.id.tvMoney, "¥" + money);
                        helper.setText(R.id.tvDes, EmptyUtils.isEmpty(item.getMinAmount()) ? "" : "满" + item.getMinAmount() + "可用");
                        // The text starts with two spaces. The ImageSpan over range [0,1) draws
                        // the sj1 icon in place of the first space, and the second space separates
                        // the icon from the name. A null business name appears as the text "null"
                        // through string concatenation.
                        TextView textView = helper.getView(R.id.name_discount);
                        try {
                            //创建一个 SpannableString对象
                            SpannableStringBuilder sb = new SpannableStringBuilder("  " + item.getBusinessName());
                            //设置图片
                            ImageSpan imageSpan = new ImageSpan(mContext, R.mipmap.sj1);
                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the icon from spreading to text
                            // inserted at either edge of its one-character range.
                            sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(sb);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())) );
                        helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));
                        if ((item.getCityName() != null) && !StringUtil.isEmpty(item.getCityName())) {
                            helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                        } else {
                            helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                        }
                        helper.setText(R.id.discount_one, "· 该券可在此商户内购买商品满额时使用");
                        helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行抵扣");
                        helper.setText(R.id.discount_three, "· 该券不可单独叠加使用");
                        helper.setText(R.id.discount_four, "· 该券与平台满减券可以叠加使用（只可叠加一张）");
                        // The shop variant lists only four rule lines, so the fifth line is hidden
                        // rather than left with layout text.
                        helper.setGone(R.id.discount_five, false);
                        helper.setOnClickListener(R.id.go_use, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (item.getState().equals("0")) {
                                Intent intent = new Intent(mContext, StoreDetailActivity.class);
                                // StoreDetailActivity receives the coupon's shop id under
                                // "BusinessId" and the string "1" under "goodsType". Both are
                                // strings, not numbers.
                                intent.putExtra("BusinessId", item.getBusinessId());
                                intent.putExtra("goodsType","1");
                                mContext.startActivity(intent);
                                }
                            }
                        });
                        /** 商品优惠券 */
                    } else {
                        // Goods-bound amount-off coupon. disCount_dp hides the standard block and
                        // fills the single-goods block, with its own go_use1 handler.
                        disCount_dp(helper, item);
                    }
                }
                break;
            // Percentage coupon with the same business and goods split as type 1. Goods-bound ones
            // go to initData instead of disCount_dp.
            case "2":
                if (item.getBusinessId().equals("0")) {
                    // The discount is read as a fraction and shown in tenths: "0.8" gives 0.8f ×
                    // 10 = 8.0, and float concatenation prints "8.0折". An empty value shows a
                    // plain "0" without the suffix. A non-numeric value makes Float.valueOf throw
                    // NumberFormatException.
                    helper.setText(R.id.tvMoney, !EmptyUtils.isEmpty(item.getDiscount()) ? Float.valueOf(item.getDiscount()) * 10 + "折" : "0");
                    helper.setText(R.id.tvDes, !EmptyUtils.isEmpty(item.getMinAmount()) ? "满" + item.getMinAmount() + "可用" : "");
                    helper.setText(R.id.name_discount, "商品折扣券");
                    helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())) );
                    helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));
                    if ((item.getCityName() != null) && !StringUtil.isEmpty(item.getCityName())) {
                        helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                    } else {
                        helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                    }
                    helper.setText(R.id.discount_one, "· 该券可在商城购买商品满额时使用");
                    helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行比例折扣");
                    helper.setText(R.id.discount_three, "· 该券可在购物车累计满额时使用");
                    helper.setText(R.id.discount_four, "· 该券不可单独叠加使用");
                    helper.setText(R.id.discount_five, "· 该券与平台满减券可以叠加使用（只可叠加一张）");
                    helper.setOnClickListener(R.id.go_use, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.getState().equals("0")) {
                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("toStore", true);
                            mContext.startActivity(intent);
                            }
                        }
                    });
                } else {
                    // Shop-wide percentage coupon. It mirrors the type 1 shop branch, but uses the
                    // sj2 icon and the proportional-discount wording for the second rule line.
                    if (item.getGoodsId().equals("")) {
                        //没有商品
                        helper.setText(R.id.tvMoney, !EmptyUtils.isEmpty(item.getDiscount()) ? Float.valueOf(item.getDiscount()) * 10 + "折" : "0");
                        helper.setText(R.id.tvDes, EmptyUtils.isEmpty(item.getMinAmount()) ? "" : "满" + item.getMinAmount() + "可用");
                        helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())) );
                        helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));
                        TextView textView = helper.getView(R.id.name_discount);
                        try {
                            //创建一个 SpannableString对象
                            SpannableStringBuilder sb = new SpannableStringBuilder("  " + item.getBusinessName());
                            // Uses the sj2 icon in the same one-character span slot as the
                            // amount-off shop coupon, so the two shop coupon kinds differ only by
                            // icon in the name line.
                            ImageSpan imageSpan = new ImageSpan(mContext, R.mipmap.sj2);
                            sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(sb);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if ((item.getCityName() != null) && !StringUtil.isEmpty(item.getCityName())) {
                            helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                        } else {
                            helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                        }
                        helper.setText(R.id.discount_one, "· 该券可在此商户内购买商品满额时使用");
                        helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行比例折扣");
                        helper.setText(R.id.discount_three, "· 该券不可单独叠加使用");
                        helper.setText(R.id.discount_four, "· 该券与平台满减券可以叠加使用（只可叠加一张）");
                        helper.setGone(R.id.discount_five, false);
                        helper.setOnClickListener(R.id.go_use, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (item.getState().equals("0")) {
                                Intent intent = new Intent(mContext, StoreDetailActivity.class);
                                intent.putExtra("BusinessId", item.getBusinessId());
                                intent.putExtra("goodsType","1");
                                mContext.startActivity(intent);
                                }
                            }
                        });
                        /** 商品优惠券 */
                    } else {
                        // Goods-bound percentage coupon. initData fills the single-goods block,
                        // with the discount shown in tenths as above.
                        initData(helper, item);
                    }
                }
                break;
            // Platform amount-off coupon. There is no business or goods split, so every type 3 row
            // gets the same mall-wide texts and the MainActivity target.
            case "3":
                if (EmptyUtils.isEmpty(item.getReduceAmount())) {
                    money = "0";
                } else {
                    money = item.getReduceAmount().replace(".00", "");
                }
                helper.setText(R.id.tvMoney, "¥" + money);
                helper.setText(R.id.name_discount, "平台满减券");
                // setGone with true shows diejia. Type 7 is the only other code that shows it, and
                // no branch hides it.
                helper.setGone(R.id.diejia, true);
                helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())) );
                helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));
                helper.setText(R.id.tvDes, !EmptyUtils.isEmpty(item.getMinAmount()) ? "满" + item.getMinAmount() + "可用" : "");
                if ((item.getCityName() != null) && !StringUtil.isEmpty(item.getCityName())) {
                    helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                } else {
                    helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                }
                helper.setText(R.id.discount_one, "· 该券可在商城购买商品满额时使用");
                helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行抵扣");
                helper.setText(R.id.discount_three, "· 该券可在购物车累计满额时使用");
                helper.setText(R.id.discount_four, "· 该券不可单独叠加使用");
                helper.setText(R.id.discount_five, "· 该券与店铺优惠可以叠加使用（只可叠加一张）");
                helper.setOnClickListener(R.id.go_use, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getState().equals("0")) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("toStore", true);
                        mContext.startActivity(intent);
                        }
                    }
                });
                break;
            // Single-goods amount-off coupon. The standard money, rules-trigger and use blocks are
            // set GONE and the danp_ views shown. Amount, threshold and dates go to tvMoney1,
            // tvDes1, shop_Date and shop_end instead of their standard ids, while the rule lines
            // keep their ids.
            case "4":
                helper.setGone(R.id.discount_money, false);
                helper.setGone(R.id.discount_guize, false);
                helper.setGone(R.id.discount_use, false);
                helper.setGone(R.id.danp_image, true);
                helper.setGone(R.id.danp_title, true);
                helper.setGone(R.id.danp_discount, true);
                ImageView imageView = helper.getView(R.id.shop_iamge);
                // The front image path is appended to a fixed CDN prefix and handed to GlideUtils.
                // The load is requested whether or not the coupon has a goods id.
                GlideUtils.loadImageView("http://cdn.decor-shop.example/" + item.getGoodsFrontImg(), imageView);
                TextView textViewdp = helper.getView(R.id.shop_title);
                try {
                    //创建一个 SpannableString对象
                    SpannableStringBuilder sb = new SpannableStringBuilder("  " + item.getGoodsTitle());
                    ImageSpan imageSpan = new ImageSpan(mContext, R.mipmap.danpinyouhuiquan);
                    sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textViewdp.setText(sb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same amount rule as above: empty shows "¥0", and "30.00" shows "¥30".
                if (EmptyUtils.isEmpty(item.getReduceAmount())) {
                    money = "0";
                } else {
                    money = item.getReduceAmount().replace(".00", "");
                }
                helper.setText(R.id.tvMoney1, "¥" + money);
                helper.setText(R.id.tvDes1, !EmptyUtils.isEmpty(item.getMinAmount()) ? "满" + item.getMinAmount() + "可用" : "");
                helper.setText(R.id.shop_Date, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())));
                helper.setText(R.id.shop_end, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));
                // This handler, like the discount_guize one, toggles from this row's own panel.
                helper.setOnClickListener(R.id.danp_title, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (helper.getView(R.id.view_xian).getVisibility() != View.VISIBLE) {
                            helper.setGone(R.id.view_xian, true);
                            xiala = false;
                        } else {
                            helper.setGone(R.id.view_xian, false);
                            xiala = true;
                        }
                    }
                });
                if ((item.getCityName() != null) && !StringUtil.isEmpty(item.getCityName())) {
                    helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                } else {
                    helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                }
                helper.setText(R.id.discount_one, "· 该券可在商城购买商品满额时使用");
                helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行抵扣");
                helper.setText(R.id.discount_three, "· 该券不可单独叠加使用");
                helper.setText(R.id.discount_four, "· 该券与平台满减券可以叠加使用（只可叠加一张）");
                helper.setGone(R.id.discount_five, false);
                // Type 4 binds go_use1 rather than go_use. convert styles both buttons, so the
                // state label shows on the visible one.
                helper.setOnClickListener(R.id.go_use1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getState().equals("0")) {
                            // An empty goods id only shows a short toast. Otherwise commas are
                            // removed before the id is passed as "id": "1024," becomes "1024", and
                            // "12,34" becomes "1234".
                            if(item.getGoodsId().equals("")){
                                Toast.makeText(mContext,"暂无该商品！",Toast.LENGTH_SHORT).show();
                            }else{
                                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                                intent.putExtra("id", item.getGoodsId().replace(",", ""));
                                mContext.startActivity(intent);
                            }
                        }
                    }
                });
                break;
            // Design amount-off coupon. With state "0", go_use opens DesignServicesActivity with
            // no extras. All five rule lines are filled, the last saying it cannot be combined
            // with other coupons.
            case "5":
                if (EmptyUtils.isEmpty(item.getReduceAmount())) {
                    money = "0";
                } else {
                    money = item.getReduceAmount().replace(".00", "");
                }
                helper.setText(R.id.tvDes, !EmptyUtils.isEmpty(item.getMinAmount()) ? "满" + item.getMinAmount() + "可用" : "");
                helper.setText(R.id.tvMoney, "¥" + money);
                helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())));
                helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));
                helper.setText(R.id.name_discount, "设计满减券");
                if ((item.getCityName() != null) && !StringUtil.isEmpty(item.getCityName())) {
                    helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                } else {
                    helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                }
                helper.setText(R.id.discount_one, "· 该券可在平台内设计付款满额时使用");
                helper.setText(R.id.discount_two, "· 该券满额后，在设计总价中进行抵扣");
                // The third line tells the user the deduction is applied in stages by proportion.
                // The adapter itself computes nothing for this.
                helper.setText(R.id.discount_three, "· 该券使用后，根据阶段比例进行分阶段抵扣");
                helper.setText(R.id.discount_four, "· 该券不可单独叠加使用");
                helper.setText(R.id.discount_five, "· 该券与其他券不可叠加使用");
                helper.setOnClickListener(R.id.go_use, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getState().equals("0")){
                        mContext.startActivity(new Intent(mContext, DesignServicesActivity.class));
                        }
                    }
                });
                break;
            // Same flow as type 5, but go_use opens ShiGongfwActivity and only four rule lines are
            // filled.
            case "6":
                if (EmptyUtils.isEmpty(item.getReduceAmount())) {
                    money = "0";
                } else {
                    money = item.getReduceAmount().replace(".00", "");
                }
                helper.setText(R.id.tvDes, !EmptyUtils.isEmpty(item.getMinAmount()) ? "满" + item.getMinAmount() + "可用" : "");
                helper.setText(R.id.tvMoney, "¥" + money);
                helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())));
                helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));
                helper.setText(R.id.name_discount, "施工满减券");
                if ((item.getCityName() != null) && !StringUtil.isEmpty(item.getCityName())) {
                    helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                } else {
                    helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                }
                helper.setText(R.id.discount_one, "· 该券可在平台内施工付款满额时使用");
                helper.setText(R.id.discount_two, "· 该券使用后，根据阶段比例进行分阶段抵扣");
                helper.setText(R.id.discount_three, "· 该券不可单独叠加使用");
                helper.setText(R.id.discount_four, "· 该券与其他券不可叠加使用");
                // Hidden because this type fills only four rule lines.
                helper.setGone(R.id.discount_five, false);
                helper.setOnClickListener(R.id.go_use, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getState().equals("0")){
                            mContext.startActivity(new Intent(mContext, ShiGongfwActivity.class));
                        }
                    }
                });
                break;
            // Platform percentage coupon. It shares type 3's rule lines, diejia view and
            // MainActivity target, but shows the amount in tenths.
            case "7":
                helper.setText(R.id.tvMoney, !EmptyUtils.isEmpty(item.getDiscount()) ? Float.valueOf(item.getDiscount()) * 10 + "折" : "0");
                helper.setText(R.id.tvDes, EmptyUtils.isEmpty(item.getMinAmount()) ? "" : "满" + item.getMinAmount() + "可用");
                helper.setText(R.id.name_discount, "平台折扣券");
                helper.setGone(R.id.diejia, true);
                helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())) );
                helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));
                helper.setText(R.id.tvDes, !EmptyUtils.isEmpty(item.getMinAmount()) ? "满" + item.getMinAmount() + "可用" : "");
                if ((item.getCityName() != null) && !StringUtil.isEmpty(item.getCityName())) {
                    helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                } else {
                    helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                }
                helper.setText(R.id.discount_one, "· 该券可在商城购买商品满额时使用");
                helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行抵扣");
                helper.setText(R.id.discount_three, "· 该券可在购物车累计满额时使用");
                helper.setText(R.id.discount_four, "· 该券不可单独叠加使用");
                helper.setText(R.id.discount_five, "· 该券与店铺优惠可以叠加使用（只可叠加一张）");
                helper.setOnClickListener(R.id.go_use, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getState().equals("0")) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("toStore", true);
                        mContext.startActivity(intent);
                        }
                    }
                });
                break;
            // Type 8 is the percentage form of type 5 and opens DesignServicesActivity. Type 9
            // below is the percentage form of type 6.
            case "8":
                helper.setText(R.id.tvMoney, !EmptyUtils.isEmpty(item.getDiscount()) ? Float.valueOf(item.getDiscount()) * 10 + "折" : "0");
                helper.setText(R.id.tvDes, !EmptyUtils.isEmpty(item.getMinAmount()) ? "满" + item.getMinAmount() + "可用" : "");
                helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())) );
                helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));
                helper.setText(R.id.name_discount, "设计折扣券");
                if ((item.getCityName() != null) && !StringUtil.isEmpty(item.getCityName())) {
                    helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                } else {
                    helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                }
                helper.setText(R.id.discount_one, "· 该券可在平台内设计付款满额时使用");
                helper.setText(R.id.discount_two, "· 该券满额后，在设计总价中进行抵扣");
                helper.setText(R.id.discount_three, "· 该券使用后，根据阶段比例进行分阶段抵扣");
                helper.setText(R.id.discount_four, "· 该券不可单独叠加使用");
                helper.setText(R.id.discount_five, "· 该券与其他券不可叠加使用");
                helper.setOnClickListener(R.id.go_use, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getState().equals("0")){
                            mContext.startActivity(new Intent(mContext, DesignServicesActivity.class));
                        }
                    }
                });
                break;
            // Percentage form of type 6. It shows the discount in tenths, fills four rule lines,
            // hides the fifth and opens ShiGongfwActivity for state "0".
            case "9":
                helper.setText(R.id.tvMoney, !EmptyUtils.isEmpty(item.getDiscount()) ? Float.valueOf(item.getDiscount()) * 10 + "折" : "0");
                helper.setText(R.id.tvDes, !EmptyUtils.isEmpty(item.getMinAmount()) ? "满" + item.getMinAmount() + "可用" : "");
                helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())) );
                helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));
                helper.setText(R.id.name_discount, "施工折扣券");
                if ((item.getCityName() != null) && !StringUtil.isEmpty(item.getCityName())) {
                    helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                } else {
                    helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                }
                helper.setText(R.id.discount_one, "· 该券可在平台内施工付款满额时使用");
                helper.setText(R.id.discount_two, "· 该券使用后，根据阶段比例进行分阶段抵扣");
                helper.setText(R.id.discount_three, "· 该券不可单独叠加使用");
                helper.setText(R.id.discount_four, "· 该券与其他券不可叠加使用");
                // Four rule lines only, as in type 6.
                helper.setGone(R.id.discount_five, false);
                helper.setOnClickListener(R.id.go_use, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getState().equals("0")){
                            mContext.startActivity(new Intent(mContext, ShiGongfwActivity.class));
                        }
                    }
                });
                break;
        }
    }

    /**
     * Fills the single-goods block for a goods-bound percentage coupon. With a goods title, it
     * loads the goods image and titles the row with that title. Without one, it falls back to the
     * morendanpin background and the business name. Both titles use the danpinzhekou icon. Both
     * branches bind the same rules toggle on danp_title and the same GoodsDetailActivity launch on
     * go_use1.
     */
    private void initData(BaseViewHolder helper, DiscountInfo item) {
        // The same visibility switch as type 4: standard blocks GONE, single-goods views shown. It
        // is never reversed, which is why convert keeps holders out of recycling.
        helper.setGone(R.id.discount_money, false);
        helper.setGone(R.id.discount_guize, false);
        helper.setGone(R.id.discount_use, false);
        helper.setGone(R.id.danp_image, true);
        helper.setGone(R.id.danp_title, true);
        helper.setGone(R.id.danp_discount, true);
        // The goods title decides only which picture and name are shown. The goods id is non-empty
        // in both branches, because initname comes here only when it is.
        if (!StringUtil.isEmpty(item.getGoodsTitle()) && !item.getGoodsTitle().equals("")) {
            ImageView imageView = helper.getView(R.id.shop_iamge);
            GlideUtils.loadImageView("http://cdn.decor-shop.example/" + item.getGoodsFrontImg(), imageView);
            TextView textViewdp = helper.getView(R.id.shop_title);
            try {
                //创建一个 SpannableString对象
                SpannableStringBuilder sb = new SpannableStringBuilder("  " + item.getGoodsTitle());
                // Same two-space span layout as the name line, with the danpinzhekou icon drawn
                // over the first space.
                ImageSpan imageSpan = new ImageSpan(mContext, R.mipmap.danpinzhekou);
                sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textViewdp.setText(sb);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same tenths conversion as the standard block, written to tvMoney1: "0.5" shows
            // "5.0折".
            helper.setText(R.id.tvMoney1, !EmptyUtils.isEmpty(item.getDiscount()) ? Float.valueOf(item.getDiscount()) * 10 + "折" : "0");
            helper.setText(R.id.tvDes1, !EmptyUtils.isEmpty(item.getMinAmount()) ? "满" + item.getMinAmount() + "可用" : "");
            helper.setText(R.id.shop_Date, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())));
            helper.setText(R.id.shop_end, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));
            helper.setOnClickListener(R.id.danp_title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (helper.getView(R.id.view_xian).getVisibility() != View.VISIBLE) {
                        helper.setGone(R.id.view_xian, true);
                        xiala = false;
                    } else {
                        helper.setGone(R.id.view_xian, false);
                        xiala = true;
                    }
                }
            });
            if ((item.getCityName() != null) && !StringUtil.isEmpty(item.getCityName())) {
                helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
            } else {
                helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
            }
            helper.setText(R.id.discount_one, "· 该券可在商城购买商品满额时使用");
            helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行抵扣");
            helper.setText(R.id.discount_three, "· 该券不可单独叠加使用");
            helper.setText(R.id.discount_four, "· 该券与平台满减券可以叠加使用（只可叠加一张）");
            helper.setGone(R.id.discount_five, false);
            // The listener is set on go_use1, the button convert greys alongside go_use for states
            // 1 to 3.
            helper.setOnClickListener(R.id.go_use1, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Commas are removed from the goods id before it is sent as "id". No empty-id
                    // toast is needed, since this method runs only for a non-empty goods id.
                    if (item.getState().equals("0")) {
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        intent.putExtra("id", item.getGoodsId().replace(",", ""));
                        mContext.startActivity(intent);
                    }

                }
            });
        } else {
            // Fallback with no goods title. The placeholder is set as the view's background rather
            // than its image source, and GlideUtils is not called.
            helper.setBackgroundRes(R.id.shop_iamge, R.mipmap.morendanpin);
            TextView textViewdp = helper.getView(R.id.shop_title);
            try {
                //创建一个 SpannableString对象
                SpannableStringBuilder sb = new SpannableStringBuilder("  " + item.getBusinessName());
                // The fallback title uses the business name, with the same percentage icon as the
                // titled branch.
                ImageSpan imageSpan = new ImageSpan(mContext, R.mipmap.danpinzhekou);
                sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textViewdp.setText(sb);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The amount, threshold and date lines match the titled branch, so only the picture
            // and title differ between the two.
            helper.setText(R.id.tvMoney1, !EmptyUtils.isEmpty(item.getDiscount()) ? Float.valueOf(item.getDiscount()) * 10 + "折" : "0");
            helper.setText(R.id.tvDes1, !EmptyUtils.isEmpty(item.getMinAmount()) ? "满" + item.getMinAmount() + "可用" : "");
            helper.setText(R.id.shop_Date, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())) );
            helper.setText(R.id.shop_end, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));
            helper.setOnClickListener(R.id.danp_title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (helper.getView(R.id.view_xian).getVisibility() != View.VISIBLE) {
                        helper.setGone(R.id.view_xian, true);
                        xiala = false;
                    } else {
                        helper.setGone(R.id.view_xian, false);
                        xiala = true;
                    }
                }
            });
            if ((item.getCityName() != null) && !StringUtil.isEmpty(item.getCityName())) {
                helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
            } else {
                helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
            }
            helper.setText(R.id.discount_one, "· 该券可在商城购买商品满额时使用");
            helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行抵扣");
            helper.setText(R.id.discount_three, "· 该券不可单独叠加使用");
            helper.setText(R.id.discount_four, "· 该券与平台满减券可以叠加使用（只可叠加一张）");
            helper.setGone(R.id.discount_five, false);
            // Launches GoodsDetailActivity the same way as the titled branch, so an untitled
            // goods-bound coupon still opens its product.
            helper.setOnClickListener(R.id.go_use1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getState().equals("0")){
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("id", item.getGoodsId().replace(",", ""));
                    mContext.startActivity(intent);
                    }
                }
            });
        }
    }


    /**
     * Amount-off counterpart of initData, reached from type 1 goods-bound coupons. With a goods
     * title, it shows the image and the title with the danpinyouhuiquan icon. Without one, it
     * shows the morendanpin background and the plain title "单品满减券" without an icon, unlike
     * initData's fallback, which shows the business name.
     */
    private void disCount_dp(BaseViewHolder helper, DiscountInfo item) {
        helper.setGone(R.id.discount_money, false);
        helper.setGone(R.id.discount_guize, false);
        helper.setGone(R.id.discount_use, false);
        helper.setGone(R.id.danp_image, true);
        helper.setGone(R.id.danp_title, true);
        helper.setGone(R.id.danp_discount, true);
        // The goods title decides which picture and title are shown. The goods id is non-empty
        // here, because initname comes here only when it is.
        if (!StringUtil.isEmpty(item.getGoodsTitle()) && !item.getGoodsTitle().equals("")) {
            ImageView imageView = helper.getView(R.id.shop_iamge);
            GlideUtils.loadImageView("http://cdn.decor-shop.example/" + item.getGoodsFrontImg(), imageView);
            TextView textViewdp = helper.getView(R.id.shop_title);
            try {
                //创建一个 SpannableString对象
                SpannableStringBuilder sb = new SpannableStringBuilder("  " + item.getGoodsTitle());
                // Same icon as the type 4 single-goods coupon, so both kinds of amount-off goods
                // coupon look alike.
                ImageSpan imageSpan = new ImageSpan(mContext, R.mipmap.danpinyouhuiquan);
                sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textViewdp.setText(sb);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Amount rule as elsewhere: empty shows "¥0", and "15.00" shows "¥15".
            if (EmptyUtils.isEmpty(item.getReduceAmount())) {
                money = "0";
            } else {
                money = item.getReduceAmount().replace(".00", "");
            }
            helper.setText(R.id.tvMoney1, "¥" + money);
            helper.setText(R.id.tvDes1, !EmptyUtils.isEmpty(item.getMinAmount()) ? "满" + item.getMinAmount() + "可用" : "");
            helper.setText(R.id.shop_Date, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())) );
            helper.setText(R.id.shop_end, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));
            helper.setOnClickListener(R.id.danp_title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (helper.getView(R.id.view_xian).getVisibility() != View.VISIBLE) {
                        helper.setGone(R.id.view_xian, true);
                        xiala = false;
                    } else {
                        helper.setGone(R.id.view_xian, false);
                        xiala = true;
                    }
                }
            });
            if ((item.getCityName() != null) && !StringUtil.isEmpty(item.getCityName())) {
                helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
            } else {
                helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
            }
            helper.setText(R.id.discount_one, "· 该券可在商城购买商品满额时使用");
            helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行抵扣");
            helper.setText(R.id.discount_three, "· 该券不可单独叠加使用");
            helper.setText(R.id.discount_four, "· 该券与平台满减券可以叠加使用（只可叠加一张）");
            helper.setGone(R.id.discount_five, false);
            helper.setOnClickListener(R.id.go_use1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getState().equals("0")){
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("id", item.getGoodsId().replace(",", ""));
                    mContext.startActivity(intent);
                    }
                }
            });
        } else {
            // Placeholder set as background, as in initData. No image load is requested.
            helper.setBackgroundRes(R.id.shop_iamge, R.mipmap.morendanpin);
            // A plain string with no span, so no icon and no try/catch are needed here.
            helper.setText(R.id.shop_title, "单品满减券");
            if (EmptyUtils.isEmpty(item.getReduceAmount())) {
                money = "0";
            } else {
                money = item.getReduceAmount().replace(".00", "");
            }
            helper.setText(R.id.tvMoney1, "¥" + money);
            helper.setText(R.id.tvDes1, !EmptyUtils.isEmpty(item.getMinAmount()) ? "满" + item.getMinAmount() + "可用" : "");
            helper.setText(R.id.shop_Date, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())) );
            helper.setText(R.id.shop_end, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));
            helper.setOnClickListener(R.id.danp_title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (helper.getView(R.id.view_xian).getVisibility() != View.VISIBLE) {
                        helper.setGone(R.id.view_xian, true);
                        xiala = false;
                    } else {
                        helper.setGone(R.id.view_xian, false);
                        xiala = true;
                    }
                }
            });
            if ((item.getCityName() != null) && !StringUtil.isEmpty(item.getCityName())) {
                helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
            } else {
                helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
            }
            helper.setText(R.id.discount_one, "· 该券可在商城购买商品满额时使用");
            helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行抵扣");
            helper.setText(R.id.discount_three, "· 该券不可单独叠加使用");
            helper.setText(R.id.discount_four, "· 该券与平台满减券可以叠加使用（只可叠加一张）");
            helper.setGone(R.id.discount_five, false);
            // Opens the product with the comma-stripped goods id when the state is "0". The
            // untitled branch still has a non-empty id.
            helper.setOnClickListener(R.id.go_use1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getState().equals("0")){
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("id", item.getGoodsId().replace(",", ""));
                    mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Stores the callback. The latest call replaces any earlier listener.
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Null until setOnSelectListener is called.
     */
    private OnSelectListener onSelectListener;

    /**
     * Callback that takes a row position and a selected flag.
     */
    public interface OnSelectListener {
        void selectListener(int position, boolean isSelect);
    }
    /**
     * 领取优惠券
     *
     */
    private void receiveDiscount(DiscountInfo item) {
        // Request body with a single entry: the coupon's id under the key groupId.
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", item.getId());
        // Posts the params as JSON to the claim endpoint, passing ApiClient a fixed label string
        // with the request. Neither callback changes the adapter's data or refreshes any row.
        ApiClient.requestNetPostJson(mContext, "https://www.decor-shop.example/api//app/goods/discount/volume/getDiscountVolume", "领取中...", params,
                new ResultListener() {
                    @Override
                    public void onSuccess(String info, String result) {
                        // Success shows a fixed toast and leaves the coupon's state and the row
                        // display as they were.
                        ToastUtil.toast("领取成功");

                    }

                    @Override
                    public void onFailure(String message) {
                        // Failure shows the message ApiClient supplies, as is.
                        ToastUtil.toast(message);
                    }
                });
    }
}
