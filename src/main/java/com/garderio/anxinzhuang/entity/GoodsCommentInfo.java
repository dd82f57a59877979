/*
 * Holds the data for one goods comment. Lombok generates its accessors, equals, hashCode and
 * toString.
 */
package com.garderio.anxinzhuang.entity;

import java.util.List;

import lombok.Data;

@Data
public class GoodsCommentInfo {

    private String content;
    private String createdBy;
    private Long createdTime;
    private Integer delFlag;
    private String enclosures;
    /**
     * Sits beside the string enclosures, but nothing in this class keeps the two in step; each is
     * set on its own.
     */
    private List<String> enclosuresList;
    private Integer goodsId;
    private Integer goodsOrderRowId;
    private Integer id;
    private Integer level;
    private String updatedBy;
    private Integer userId;
}
