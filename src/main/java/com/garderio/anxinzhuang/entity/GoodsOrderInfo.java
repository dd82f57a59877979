/*
 * Holds one goods order as a serializable data carrier: order totals, receiver details and states,
 * plus a list of item rows. Lombok @Data generates accessors, equals, hashCode and toString, so
 * the class has no logic.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GoodsOrderInfo implements Serializable {

    private List<AppGoodsOrderRowListBean> appGoodsOrderRowList;
    private String businessId;
    private String businessName;
    private String createdBy;
    /**
     * A primitive long, so an unset value reads as 0; the row type keeps createdTime as a String.
     */
    private long createdTime;
    private String delFlag;
    private String delFlagUser;
    private String detailAddress;
    /**
     * Money amounts here and in rows are Strings, so arithmetic needs parsing first.
     */
    private String discountAmount;
    private String discountVolumeId;
    private String freightMoney;
    private String goodsCartId;
    private String id;
    private String intState;
    private String orderCode;
    private String orderId;
    private String payAmount;
    private String receiverName;
    private String receiverPhone;
    private String refundState;
    private String state;
    private String totalAmount;
    private String updatedBy;
    private String userId;
    private String goodsNum;



    /**
     * Static nested, so rows serialize without a reference to an enclosing order.
     */
    @Data
    public static class AppGoodsOrderRowListBean implements Serializable {

        private String businessId;
        private String createdBy;
        private String createdTime;
        private String delFlag;
        private String discountAmount;
        private String freightMoney;
        private String frontImg;
        private String goodsId;
        private String goodsNum;
        private String goodsSpecId;
        private String goodsSpecName;
        private String goodsTitle;
        private String id;
        private String orderId;
        private String payPrice;
        private String state;
        private String totalPrice;
        private String unitPrice;
        private String updatedBy;
    }



}
