/*
 * Serializable Lombok data holder for one merchant's share of an order, with its amounts, item
 * count and discount, and the per-item entries kept in goodsOrderDtos.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 商家
 */
@Data
public class BusinessGoodsOrderDto implements Serializable{

    private String name; // 商品名称
    private String id; //商品id
    private String businessId; //商户id

    /**
     * Money amounts and counts are held as strings, so any arithmetic on them needs parsing first.
     */
    private String freightMoney; // 运费
    private String totalPrice; //商品总金额
    private String unitPrice; // 商品单件产品金额
    private String totalNum; // 一共多少件
    private String discountPrice; // 折扣金额
    private String discountVolumeId;
    private List<GoodsOrderDto> goodsOrderDtos; // 商品

}
