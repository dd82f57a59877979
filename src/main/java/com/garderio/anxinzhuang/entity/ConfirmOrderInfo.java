/*
 * Plain data holders for an order, a nested group type that carries a list of row types, with
 * every field kept as a String and all accessors generated by Lombok.
 */
package com.garderio.anxinzhuang.entity;

import java.util.List;

import lombok.Data;

@Data
public class ConfirmOrderInfo {

    private String cityId;
    private String cityName;
    private String createdBy;
    private String createdTime;
    private String delFlag;
    private String detailAddress;
    /**
     * Amounts are stored as Strings, so any arithmetic must first parse them; an empty or
     * non-numeric value is not rejected here.
     */
    private String discountAmount;
    private String discountVolumeId;
    private String districtId;
    private String districtName;
    private String groupId;
    private String id;
    private String orderCode;
    private String payAmount;
    private String payType;
    private String provinceId;
    private String provinceName;
    private String receiverName;
    private String receiverPhone;
    private String refundTypeId;
    private String rowId;
    private String state;
    private String totalAmount;
    private String updatedBy;
    private String updatedTime;
    private String userAddressId;
    private String userId;

    /**
     * Static nested, so instances exist without an enclosing ConfirmOrderInfo; the outer class
     * declares no field of this type.
     */
    @Data
    public static class AppGoodsOrderGroupDtoListBean {

        /**
         * Stays null until set; the generated equals compares this list element by element, in
         * order, through each row's own generated equals.
         */
        private List<AppGoodsOrderRowListBean> appGoodsOrderRowList;

        private String businessId;
        private String businessName;
        private String createdBy;
        private String createdTime;
        private String delFlag;
        private String delFlagUser;
        private String detailAddress;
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

        /**
         * Static and nested inside the group bean, so outside code names it as
         * AppGoodsOrderGroupDtoListBean.AppGoodsOrderRowListBean.
         */
        @Data
        public static class AppGoodsOrderRowListBean {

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
            /**
             * Prices are Strings like the amounts above, so a value such as 12.50 keeps exactly
             * the text it was set with.
             */
            private String payPrice;
            private String state;
            private String totalPrice;
            private String unitPrice;
            private String updatedBy;

        }
    }
}
