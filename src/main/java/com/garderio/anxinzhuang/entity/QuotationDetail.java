package com.garderio.anxinzhuang.entity;

import lombok.Data;

/** Quotation of a provider for a house (GET app/project/offer/row/detail): the sheet file and the amount after reduction. */
@Data
public class QuotationDetail {
    private String imgUrl;
    private String reduceAmount;
}
