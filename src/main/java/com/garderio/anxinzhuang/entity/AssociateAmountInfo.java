/*
 * Holds four counts as strings; Lombok generates accessors, equals, hashCode and toString.
 */
package com.garderio.anxinzhuang.entity;

import lombok.Data;
import lombok.ToString;

/**
 * 关联数量实体类
 *
 */

@Data
@ToString
public class AssociateAmountInfo {

    private String collectionNum;
    private String couponNum;
    private String followNum;
    private String footprintNum;
}
