/*
 * Serializable record with Lombok-generated accessors; unset Integer and Long fields read as null.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 测一测风格测试
 */
@Data
public class StyleTestInfo  implements Serializable {
    private String createdBy;
    private Long createdTime;
    private Integer delFlag;
    private Integer id;
    private String img;
    private Integer state;
    private String styleIds;
    private String updatedBy;
    private Object updatedTime;
    /**
     * Primitive, so it starts at 0 and never reads as null.
     */
    private int flag = 0;

}
