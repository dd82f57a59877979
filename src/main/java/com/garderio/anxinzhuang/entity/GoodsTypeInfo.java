/*
 * Describes a goods category as a tree node whose children list holds nested categories of the
 * same type. Lombok @Data supplies the accessors, equals, hashCode and toString.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Describe:商品分类实体类
 */
@Data
public class GoodsTypeInfo implements Serializable {
    /**
     * 子类列表
     */
    private List<GoodsTypeInfo> children;
    private String ancestorId;
    private String createdBy;
    private String createdTime;
    /**
     * Flags, state and level are all held as strings rather than numbers.
     */
    private String delFlag;
    private String icon;
    private String id;
    private String level;
    private String name;
    private String state;
    private String supId;
    private String updatedBy;
    /**
     * 标志该项是否被选中
     */
    private boolean select;
}
