/*
 * Holds the data for one brand. Lombok's @Data generates its accessors, equals, hashCode and
 * toString.
 */
package com.garderio.anxinzhuang.entity;

import lombok.Data;

/**
 * 品牌
 */
@Data
public class GoodsBrandInfo {

    private String id;
    private String name;
    private String brandIcon;
    private String createdBy;
    private Long createdTime;
    private Integer delFlag;
    private Integer state;
    private String updatedBy;
    private Object updatedTime;

    /**
     * A primitive boolean, so it defaults to false and its Lombok getter is isSelect.
     */
    private boolean select;
}
