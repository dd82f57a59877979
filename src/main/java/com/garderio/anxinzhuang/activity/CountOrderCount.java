/*
 * Binds coupon rows on an order screen through BaseQuickAdapter. For each DiscountInfo, convert
 * calls initname, which fills the amount, threshold, validity dates, title and rule lines
 * according to the coupon's type code. convert then wires a details toggle and a selection
 * checkbox. Checkbox taps made by the user go up through OnSelectListener with the row's current
 * position; the adapter never writes the choice back into the item. The showRight flag and the
 * money string are shared by all rows, and each bind reads showRight again, so the flag affects
 * only rows bound after it is set.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.DiscountInfo;
import com.garderio.anxinzhuang.entity.GoodsOrderDto;
import com.garderio.anxinzhuang.util.EmptyUtils;
import com.zds.base.util.DateTimeUtil;
import com.zds.base.util.StringUtil;

import java.util.List;

/**
 * Each row is inflated from activity_count_order_count and filled by view id through the
 * BaseViewHolder that convert receives.
 */
public class CountOrderCount extends BaseQuickAdapter<DiscountInfo, BaseViewHolder> {

    /**
     * Receiver for user checkbox changes; while it is null, taps still toggle the box on screen
     * but nobody is told.
     */
    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Callback for a user tap on a row's checkbox: position is the holder's adapter position at
     * tap time and isSelect is the box's new checked state.
     */
    public interface OnSelectListener {
        void selectListener(int position, boolean isSelect);
    }

    /**
     * Read only at the end of initname; true leaves the row's llRight area as it is, false hides
     * it.
     */
    private boolean showRight = true;

    /**
     * Changes no view directly; rows pick up the new value the next time they are bound.
     */
    public void setCountRight(boolean showRight) {
        this.showRight = showRight;
    }

    /**
     * Passes the row layout and the coupon list to BaseQuickAdapter and keeps the goods list in
     * this adapter.
     */
    public CountOrderCount(List<DiscountInfo> data, List<GoodsOrderDto> goods) {
        super(R.layout.activity_count_order_count, data);
        this.goods = goods;
    }

    /**
     * Shared by all rows and rewritten by every details tap, so it reflects the last tapped row
     * only.
     */
    private boolean xiala = true;
    /**
     * Scratch text for the reduce amount, shared across rows; every branch that uses it first
     * assigns it again, so one row's amount never shows in another.
     */
    private String money = "";

    /**
     * Runs for each row as it is bound. A coupon with an empty type gets no text, no toggle
     * listener and no checkbox state from this call.
     */
    @Override
    protected void convert(BaseViewHolder helper, DiscountInfo item) {

        // This guard is also what keeps initname's switch from ever receiving a type EmptyUtils
        // calls empty.
        if (!EmptyUtils.isEmpty(item.getDiscountType())) {
            initname(helper, item);
            // A new listener is set on every bind and replaces the one from the holder's previous
            // row, so the closure always refers to this holder.
            helper.setOnClickListener(R.id.go_details, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each tap on go_details flips view_xian in the tapped row only, based on that
                    // row's current visibility. setGone(id, true) means visible. The shared flag
                    // is still toggled but does not decide what a tap does.
                    if (helper.getView(R.id.view_xian).getVisibility() != View.VISIBLE) {
                        helper.setGone(R.id.view_xian, true);
                        xiala = false;
                    } else {
                        helper.setGone(R.id.view_xian, false);
                        xiala = true;
                    }
                }
            });


            // The box is set from the model before the new listener is attached; the previous
            // listener may still fire here, which is why it filters on isPressed.
            helper.setChecked(R.id.checkBox, item.isSelect());
            helper.setOnCheckedChangeListener(R.id.checkBox, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // only react to user taps, not to programmatic setChecked during binding
                    if (buttonView.isPressed()) {
                        if (onSelectListener != null) {
                            // The position is read when the tap happens, not captured at bind
                            // time, so it stays right after rows above are inserted or removed; it
                            // can be RecyclerView.NO_POSITION for a holder that is being removed.
                            onSelectListener.selectListener(helper.getAdapterPosition(), isChecked);
                        }
                    }
                }
            });
        }


    }

    /**
     * Fills the row's text views for one coupon. Type codes 1 to 9 each pick a title and rule
     * lines, with extra splits on businessId and goodsId. Most branches format the amount,
     * threshold and start and end dates the same way. A code outside 1 to 9 leaves every text view
     * unchanged and only applies the visibility steps before and after the switch.
     */
    private void initname(BaseViewHolder helper, DiscountInfo item) {
        // Makes discount_five visible on every bind. Branches that hide it leave a recycled holder
        // hidden, and a branch that only writes its text relies on this reset to show it.
        helper.setGone(R.id.discount_five, true);
        // Java switches on a String with equals, so a code like "01" or " 1" matches no case.
        switch (item.getDiscountType()) {
            case "1":
                // businessId must be non-null here; "0" marks a platform product coupon, and any
                // other value is treated as a merchant's coupon.
                if (item.getBusinessId().equals("0")) {
                    money = "";
                    //平台商品
                    if (EmptyUtils.isEmpty(item.getReduceAmount())) {
                        money = "0";
                    } else {

                        // Strips ".00" so whole amounts show without decimals, e.g. "50.00"
                        // becomes "50" and shows as "¥50", while "49.90" is kept as "¥49.90".
                        money = item.getReduceAmount().replace(".00", "");
                    }
                    helper.setText(R.id.tvMoney, "¥" + money);

                    // An empty threshold leaves tvDes blank; "100" shows as "满100可用".
                    helper.setText(R.id.tvDes, EmptyUtils.isEmpty(item.getMinAmount()) ? "" : "满" + item.getMinAmount() + "可用");

                    // startTime and expireTime must be numeric strings: Long.valueOf throws
                    // NumberFormatException for null or non-numeric text, and the bind fails.
                    helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())));
                    helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));

                    helper.setText(R.id.name_discount, "商品满减券");
                    // A named city limits the coupon to that city; a null or empty name shows the
                    // nationwide line.
                    if (item.getCityName() != null && !StringUtil.isEmpty(item.getCityName())) {
                        helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                    } else {
                        helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                    }
                    helper.setText(R.id.discount_one, "· 该券可在商城购买商品满额时使用");
                    helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行抵扣");
                    helper.setText(R.id.discount_three, "· 该券可在购物车累计满额时使用");
                    helper.setText(R.id.discount_four, "· 该券不可单独叠加使用");
                    helper.setText(R.id.discount_five, "· 该券与平台满减券可以叠加使用（只可叠加一张）");
                } else {
                    // goodsId must be non-null; empty means a coupon valid for the merchant's
                    // whole shop, and any other value means a single-product coupon.
                    if (item.getGoodsId().equals("")) {

                        money = "";
                        //商家满减券
                        if (EmptyUtils.isEmpty(item.getReduceAmount())) {
                            money = "0";
                        } else {

                            money = item.getReduceAmount().replace(".00", "");
                        }
                        helper.setText(R.id.tvMoney, "¥" + money);

                        helper.setText(R.id.tvDes, EmptyUtils.isEmpty(item.getMinAmount()) ? "" : "满" + item.getMinAmount() + "可用");

                        helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())));
                        helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));
                        helper.setText(R.id.name_discount, "商家满减券");

                        if (item.getCityName() != null && !StringUtil.isEmpty(item.getCityName())) {
                            helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                        } else {
                            helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                        }
                        helper.setText(R.id.discount_one, "· 该券可在此商户内购买商品满额时使用");
                        helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行抵扣");
                        helper.setText(R.id.discount_three, "· 该券不可单独叠加使用");
                        helper.setText(R.id.discount_four, "· 该券与平台满减券可以叠加使用（只可叠加一张）");
                        // Some branches hide discount_five. It is made visible before the switch,
                        // so branches that only write its text show it.
                        helper.setGone(R.id.discount_five, false);
                    } else {

                        // Same amount, threshold and date layout as the shop-wide branch; only the
                        // title differs, and discount_five is hidden as well.
                        money = "";
                        //单品满减券
                        if (EmptyUtils.isEmpty(item.getReduceAmount())) {
                            money = "0";
                        } else {

                            money = item.getReduceAmount().replace(".00", "");
                        }
                        helper.setText(R.id.tvMoney, "¥" + money);

                        helper.setText(R.id.tvDes, EmptyUtils.isEmpty(item.getMinAmount()) ? "" : "满" + item.getMinAmount() + "可用");

                        helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())));
                        helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));

                        helper.setText(R.id.name_discount, "单品满减券");
                        if (item.getCityName() != null && !StringUtil.isEmpty(item.getCityName())) {
                            helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                        } else {
                            helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                        }
                        helper.setText(R.id.discount_one, "· 该券可在商城购买商品满额时使用");
                        helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行抵扣");
                        helper.setText(R.id.discount_three, "· 该券不可单独叠加使用");
                        helper.setText(R.id.discount_four, "· 该券与平台满减券可以叠加使用（只可叠加一张）");
                        helper.setGone(R.id.discount_five, false);
                    }


                }

                break;
            // Discount coupons show the rate times ten with the 折 suffix, e.g. "0.8" gives 0.8f *
            // 10 = 8.0 and shows "8.0折"; an empty rate shows a bare "0" with no suffix. A
            // non-numeric rate makes Float.valueOf throw.
            case "2":
                //折扣卷
                helper.setText(R.id.tvMoney, EmptyUtils.isEmpty(item.getDiscount()) ? "0" : Float.valueOf(item.getDiscount()) * 10 + "折");
                helper.setText(R.id.tvDes, EmptyUtils.isEmpty(item.getMinAmount()) ? "" : "满" + item.getMinAmount() + "可用");
                helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())));
                helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));
                // Same businessId and goodsId split as type 1, but without the amount logic, since
                // all three discount branches share the rate, threshold and dates set above.
                if (item.getBusinessId().equals("0")) {
                    //平台商品折扣券
                    helper.setText(R.id.name_discount, "商品折扣券");
                    if (item.getCityName() != null && !StringUtil.isEmpty(item.getCityName())) {
                        helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                    } else {
                        helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                    }
                    helper.setText(R.id.discount_one, "· 该券可在商城购买商品满额时使用");
                    helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行比例折扣");
                    helper.setText(R.id.discount_three, "· 该券可在购物车累计满额时使用");
                    helper.setText(R.id.discount_four, "· 该券不可单独叠加使用");
                    helper.setText(R.id.discount_five, "· 该券与平台满减券可以叠加使用（只可叠加一张）");
                } else {
                    // Shop-wide and single-product discount coupons carry the same four rule lines
                    // and differ only in title; both hide discount_five.
                    if (item.getGoodsId().equals("")) {
                        helper.setText(R.id.name_discount, "商家折扣券");
                        if (item.getCityName() != null && !StringUtil.isEmpty(item.getCityName())) {
                            helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                        } else {
                            helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                        }
                        helper.setText(R.id.discount_one, "· 该券可在此商户内购买商品满额时使用");
                        helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行比例折扣");
                        helper.setText(R.id.discount_three, "· 该券不可单独叠加使用");
                        helper.setText(R.id.discount_four, "· 该券与平台满减券可以叠加使用（只可叠加一张）");
                        helper.setGone(R.id.discount_five, false);


                    } else {
                        helper.setText(R.id.name_discount, "单品折扣券");
                        if (item.getCityName() != null && !StringUtil.isEmpty(item.getCityName())) {
                            helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                        } else {
                            helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                        }
                        helper.setText(R.id.discount_one, "· 该券可在此商户内购买商品满额时使用");
                        helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行比例折扣");
                        helper.setText(R.id.discount_three, "· 该券不可单独叠加使用");
                        helper.setText(R.id.discount_four, "· 该券与平台满减券可以叠加使用（只可叠加一张）");
                        helper.setGone(R.id.discount_five, false);
                    }
                }
                break;
            // Platform reduction coupons skip the businessId check. They keep discount_five
            // visible with a line about stacking with shop offers, so the cart-accumulation rule
            // is shown too.
            case "3":
                //平台满减卷
                money = "";
                if (EmptyUtils.isEmpty(item.getReduceAmount())) {
                    money = "0";
                } else {

                    money = item.getReduceAmount().replace(".00", "");
                }
                helper.setText(R.id.tvMoney, "¥" + money);

                helper.setText(R.id.tvDes, EmptyUtils.isEmpty(item.getMinAmount()) ? "" : "满" + item.getMinAmount() + "可用");

                helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())));
                helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));

                helper.setText(R.id.name_discount, "平台满减券");
                if (item.getCityName() != null && !StringUtil.isEmpty(item.getCityName())) {
                    helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                } else {
                    helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                }

                helper.setText(R.id.discount_one, "· 该券可在商城购买商品满额时使用");
                helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行抵扣");
                helper.setText(R.id.discount_three, "· 该券可在购物车累计满额时使用");
                helper.setText(R.id.discount_four, "· 该券不可单独叠加使用");
                helper.setText(R.id.discount_five, "· 该券与店铺优惠可以叠加使用（只可叠加一张）");


                break;
            // Both branches of type 4 use the single-product title; they differ only in how the
            // dates are shown.
            case "4":

                // An empty goodsId keeps the usual start-time line plus a separate end date.
                if (item.getGoodsId().equals("")) {
                    money = "";
                    if (EmptyUtils.isEmpty(item.getReduceAmount())) {
                        money = "0";
                    } else {
                        money = item.getReduceAmount().replace(".00", "");
                    }
                    helper.setText(R.id.tvMoney, "¥" + money);

                    helper.setText(R.id.tvDes, EmptyUtils.isEmpty(item.getMinAmount()) ? "" : "满" + item.getMinAmount() + "可用");

                    helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())));
                    helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));

                    helper.setText(R.id.name_discount, "单品满减券");

                    if (item.getCityName() != null && !StringUtil.isEmpty(item.getCityName())) {
                        helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                    } else {
                        helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                    }
                    helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行抵扣");
                    helper.setText(R.id.discount_one, "· 该券可在商城购买商品满额时使用");
                    helper.setText(R.id.discount_three, "· 该券不可单独叠加使用");
                    helper.setText(R.id.discount_four, "· 该券与平台满减券可以叠加使用（只可叠加一张）");
                    helper.setGone(R.id.discount_five, false);
                } else {
                    // A product-bound coupon of type 4 uses the same amount formatting as the
                    // other reduction branches.
                    money = "";
                    //单品满减券
                    if (EmptyUtils.isEmpty(item.getReduceAmount())) {
                        money = "0";
                    } else {
                        money = item.getReduceAmount().replace(".00", "");
                    }
                    helper.setText(R.id.tvMoney, "¥" + money);

                    helper.setText(R.id.tvDes, EmptyUtils.isEmpty(item.getMinAmount()) ? "" : "满" + item.getMinAmount() + "可用");

                    // This branch puts only the expiry into tvDate and clears endDate.
                    helper.setText(R.id.tvDate, "有效期至" + DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));
                    helper.setText(R.id.endDate, "");

                    helper.setText(R.id.name_discount, "单品满减券");
                    if (item.getCityName() != null && !StringUtil.isEmpty(item.getCityName())) {
                        helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                    } else {
                        helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                    }
                    helper.setText(R.id.discount_one, "· 该券可在商城购买商品满额时使用");
                    helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行抵扣");
                    helper.setText(R.id.discount_three, "· 该券不可单独叠加使用");
                    helper.setText(R.id.discount_four, "· 该券与平台满减券可以叠加使用（只可叠加一张）");
                    helper.setGone(R.id.discount_five, false);
                }
                break;
            // Design coupons reduce the design price in stages and state that they cannot stack;
            // discount_five stays visible with that rule.
            case "5":
                money = "";
                //设计抵扣卷
                if (EmptyUtils.isEmpty(item.getReduceAmount())) {
                    money = "0";
                } else {

                    money = item.getReduceAmount().replace(".00", "");
                }
                helper.setText(R.id.tvMoney, "¥" + money);

                helper.setText(R.id.tvDes, EmptyUtils.isEmpty(item.getMinAmount()) ? "" : "满" + item.getMinAmount() + "可用");

                helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())));
                helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));

                helper.setText(R.id.name_discount, "设计满减券");

                if (item.getCityName() != null && !StringUtil.isEmpty(item.getCityName())) {
                    helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                } else {
                    helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                }

                helper.setText(R.id.discount_one, "· 该券可在平台内设计付款满额时使用");
                helper.setText(R.id.discount_two, "· 该券满额后，在设计总价中进行抵扣");
                helper.setText(R.id.discount_three, "· 该券使用后，根据阶段比例进行分阶段抵扣");
                helper.setText(R.id.discount_four, "· 该券不可单独叠加使用");
                helper.setText(R.id.discount_five, "· 该券与其他券不可叠加使用");
                break;
            // Construction reduction coupons write four rule lines and hide discount_five.
            case "6":
                money = "";
                //施工满减券
                if (EmptyUtils.isEmpty(item.getReduceAmount())) {
                    money = "0";
                } else {

                    money = item.getReduceAmount().replace(".00", "");
                }
                helper.setText(R.id.tvMoney, "¥" + money);

                helper.setText(R.id.tvDes, EmptyUtils.isEmpty(item.getMinAmount()) ? "" : "满" + item.getMinAmount() + "可用");

                helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())));
                helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));

                helper.setText(R.id.name_discount, "施工满减券");
                if (item.getCityName() != null && !StringUtil.isEmpty(item.getCityName())) {
                    helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                } else {
                    helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                }
                if (item.getCityName() != null && !StringUtil.isEmpty(item.getCityName())) {
                    helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                } else {
                    helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                }
                helper.setText(R.id.discount_one, "· 该券可在平台内施工付款满额时使用");
                helper.setText(R.id.discount_two, "· 该券使用后，根据阶段比例进行分阶段抵扣");
                helper.setText(R.id.discount_three, "· 该券不可单独叠加使用");

                helper.setText(R.id.discount_four, "· 该券与其他券不可叠加使用");
                helper.setGone(R.id.discount_five, false);
                break;
            // Platform discount coupons use the same rate formula as type 2, e.g. "0.9" shows
            // "9.0折", and keep discount_five visible.
            case "7":
                helper.setText(R.id.tvMoney, EmptyUtils.isEmpty(item.getDiscount()) ? "0" : Float.valueOf(item.getDiscount()) * 10 + "折");
                helper.setText(R.id.tvDes, EmptyUtils.isEmpty(item.getMinAmount()) ? "" : "满" + item.getMinAmount() + "可用");
                helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())));
                helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));
                //平台折扣卷
                helper.setText(R.id.name_discount, "平台折扣券");
                if (item.getCityName() != null && !StringUtil.isEmpty(item.getCityName())) {
                    helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                } else {
                    helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                }
                helper.setText(R.id.discount_one, "· 该券可在商城购买商品满额时使用");
                helper.setText(R.id.discount_two, "· 该券满额后，在商品总价中进行抵扣");
                helper.setText(R.id.discount_three, "· 该券可在购物车累计满额时使用");
                helper.setText(R.id.discount_four, "· 该券不可单独叠加使用");
                helper.setText(R.id.discount_five, "· 该券与店铺优惠可以叠加使用（只可叠加一张）");

                break;
            // Design discount coupons share the staged design rules of type 5 and keep
            // discount_five visible.
            case "8":
                helper.setText(R.id.tvMoney, EmptyUtils.isEmpty(item.getDiscount()) ? "0" : Float.valueOf(item.getDiscount()) * 10 + "折");
                helper.setText(R.id.tvDes, EmptyUtils.isEmpty(item.getMinAmount()) ? "" : "满" + item.getMinAmount() + "可用");
                helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())));
                helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));

                helper.setText(R.id.name_discount, "设计折扣券");

                if (item.getCityName() != null && !StringUtil.isEmpty(item.getCityName())) {
                    helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                } else {
                    helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                }
                helper.setText(R.id.discount_one, "· 该券可在平台内设计付款满额时使用");
                helper.setText(R.id.discount_two, "· 该券满额后，在设计总价中进行抵扣");
                helper.setText(R.id.discount_three, "· 该券使用后，根据阶段比例进行分阶段抵扣");

                helper.setText(R.id.discount_four, "· 该券不可单独叠加使用");
                helper.setText(R.id.discount_five, "· 该券与其他券不可叠加使用");

                break;
            // Construction discount coupons mirror type 6: four rule lines with discount_five
            // hidden.
            case "9":
                helper.setText(R.id.tvMoney, EmptyUtils.isEmpty(item.getDiscount()) ? "0" : Float.valueOf(item.getDiscount()) * 10 + "折");
                helper.setText(R.id.tvDes, EmptyUtils.isEmpty(item.getMinAmount()) ? "" : "满" + item.getMinAmount() + "可用");
                helper.setText(R.id.tvDate, "使用时间：" + DateTimeUtil.formatDateTime(Long.valueOf(item.getStartTime())));
                helper.setText(R.id.endDate, DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));
                helper.setText(R.id.name_discount, "施工折扣券");

                if (item.getCityName() != null && !StringUtil.isEmpty(item.getCityName())) {
                    helper.setText(R.id.discount_one1, "· 该券仅在" + item.getCityName() + "内使用");
                } else {
                    helper.setText(R.id.discount_one1, "· 该券支持全国范围使用");
                }

                helper.setText(R.id.discount_one, "· 该券可在平台内施工付款满额时使用");
                helper.setText(R.id.discount_two, "· 该券使用后，根据阶段比例进行分阶段抵扣");
                helper.setText(R.id.discount_three, "· 该券不可单独叠加使用");
                helper.setText(R.id.discount_four, "· 该券与其他券不可叠加使用");
                helper.setGone(R.id.discount_five, false);
                break;

        }
        // Runs after the switch, so the hide applies whatever the type, including unknown codes.
        if (!showRight)
            helper.setGone(R.id.llRight, false);


    }

    /**
     * Goods of the order, given at construction alongside the coupon list.
     */
    private List<GoodsOrderDto> goods;
}
