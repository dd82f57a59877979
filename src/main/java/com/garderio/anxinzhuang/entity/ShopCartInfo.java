/*
 * Serializable shopping-cart line record whose accessors, equals, hashCode and toString come from
 * Lombok's @Data; counts, prices and times are all kept as strings, so any arithmetic needs
 * parsing first.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ShopCartInfo  implements Serializable {

    private String businessId;
    private String businessName;
    private String createdBy;
    private String createdTime;
    private String delFlag;
    private String discountVolumeId;
    private String freightMoney;
    private String goodsId;
    private String goodsNum;
    private String goodsSpecId;
    private String goodsSpecImg;
    private String goodsSpecName;
    private String goodsTitle;
    private String id;
    private String ids;
    private String totalPrice;
    private String unitPrice;
    private String updatedBy;
    private String updatedTime;
    private String userId;
    private String stock;
    private String limitNumber;
    /**
     * The only primitive field, so it defaults to false rather than null, and Lombok names its
     * getter isSelect.
     */
    private boolean select;


}
