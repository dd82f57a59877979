/*
 * Models a goods-type tree as serializable string fields, where child nodes of the nested type can
 * nest to any depth.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GoodsTypeTreeListInfo implements Serializable {

    private String ancestorId;
    /**
     * Only the top node uses the outer class, and every lower level is a ChildrenBean, so
     * tree-walking code must handle both types.
     */
    private List<ChildrenBean> children;
    private String createdBy;
    private String createdTime;
    private String delFlag;
    private String icon;
    private String id;
    private String level;
    private String name;
    private String state;
    private String supId;
    private String updatedBy;

    @Data
    public static class ChildrenBean implements Serializable {
        private String ancestorId;
        /**
         * Each child can hold its own children, so the type places no limit on depth.
         */
        private List<ChildrenBean> children;
        private String createdBy;
        private String createdTime;
        private String delFlag;
        private String icon;
        private String id;
        private String level;
        private String name;
        private String state;
        private String supId;
        private String updatedBy;
    }
}
