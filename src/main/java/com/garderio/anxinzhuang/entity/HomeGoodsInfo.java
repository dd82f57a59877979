package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

/** A goods row of the old home list: picture, label, title, advert line and price. */
@Data
public class HomeGoodsInfo implements Serializable {
    private String id;
    private String title;
    private String label;
    private String frontImg;
    private String advertisement;
    private String showPrice;
}
