/*
 * Holds one refund or exception record for an ordered item, with Lombok @Data supplying accessors,
 * equals, hashCode and toString.
 */
package com.garderio.anxinzhuang.entity;

import lombok.Data;

@Data
public class GoodsOrderExceptionInfo {

    /**
     * Every field uses a reference type, so an unset value stays null, and unboxing a null number
     * throws.
     */
    private String authRemark;

    private String businessName;

    private String content;

    private String createdBy;

    private Integer delFlag;

    private String enclosures;

    private String frontImg;

    private Integer goodsNum;

    private String goodsSpecName;

    private String goodsTitle;

    private Integer id;

    private Integer orderRowId;

    private Double payPrice;

    private String refundNumber;

    private Integer refundTypeId;

    private String refundTypeName;

    private Integer state;

    private Integer unitPrice;

    private String updatedBy;

    private Integer userId;

}
