package com.garderio.anxinzhuang.entity;

import lombok.Data;

/**
 * Dictionary entry GOODS_TYPE_NOT_DISCOUNT: keyValue lists, comma-separated, the goods type ids
 * that are kept out of the cart and of coupons.
 */
@Data
public class ElectricInfo {
    private String keyValue;
}
