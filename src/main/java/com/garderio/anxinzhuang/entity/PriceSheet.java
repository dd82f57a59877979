package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

/** A saved quotation sheet: the amount after reduction and the sheet's image. */
@Data
public class PriceSheet implements Serializable {
    private String reduceAmount;
    private String imgUrl;
}
