/*
 * Carries one ordered goods line with its business, price and spec details; Lombok's @Data
 * generates accessors, equals, hashCode and toString, and Serializable lets instances be
 * serialized.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * @description: 商品订单
 **/
@Data
public class GoodsOrderDto implements Serializable {
    /**
     * Ids, prices and counts here are all Strings, so callers must parse them before any
     * arithmetic.
     */
    private String businessId;
    private String businessName;
    //运费
    private String freightMoney;
    //总价
    private String totalPrice;
    //商品id
    private String goodsId;
    //数量
    private String goodsNum;
    //规格id
    private String goodsSpecId;
    //规格图片
    private String goodsSpecImg;
    //规格名字
    private String goodsSpecName;
    //商品标题
    private String goodsTitle;
    //商品类型
    private String goodsType ;
    //单价
    private String unitPrice;
    private String id;
    //是否折扣
    private String isDiscount;
    //限购
    private String limitNumber;
    /**
     * Primitive, so it defaults to false, and Lombok names its getter isFlag.
     */
    private boolean flag;
}
