/*
 * Carries one discount or coupon record tied to a merchant, goods item, project, user and city. It
 * holds ratio, minimum and reduction amounts, validity times, state, type and audit fields. All
 * but two fields are String, so amounts and times are held as text. The two exceptions are
 * alreadyReceived, a Boolean that can be null, and select, a primitive boolean that defaults to
 * false.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class DiscountInfo implements Serializable {

    /**
     * 是否已领取
     */
    private Boolean alreadyReceived;
    /**
     * 折扣比例
     */
    private String amountProportion;
    /**
     * 商户Id
     */
    private String businessId;
    /**
     * 商户名称
     */
    private String businessName;

    /**
     * 创建人
     */
    private String createdBy;

    /**
     * 创建时间
     */
    private String createdTime;

    /**
     * 开始时间
     */
    private String startTime;

    /**
     * 删除标记
     */
    private String delFlag;

    /**
     * 折扣
     */
    private String discount;

    /**
     * 过期时间
     */
    private String expireTime;

    /**
     * 商品图片
     */
    private String goodsFrontImg;

    /**
     * 商品ID
     */
    private String goodsId;

    /**
     * 商品名称
     */
    private String goodsTitle;

    /**
     * 项目ID
     */
    private String projectId;

    /**
     * id
     */
    private String id;
    /**
     * 最低金额
     */
    private String minAmount;
    /**
     * 满减金额
     */
    private String reduceAmount;
    /**
     * 状态
     */
    private String state;
    /**
     * 优惠类型
     */
    private String discountType;
    /**
     * 券类型
     */
    private String type;
    /**
     * 修改人
     */
    private String updatedBy;
    /**
     * 修改时间
     */
    private String updatedTime;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 城市
     */
    private String cityName;
    /**
     * 是否选中
     */
    private boolean select;

}
