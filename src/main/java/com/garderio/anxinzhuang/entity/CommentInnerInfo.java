/*
 * Plain serializable data holder with mutable fields, whose getters, setters, equals, hashCode and
 * toString are all generated by Lombok's @Data from the field list.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class CommentInnerInfo implements Serializable {

    /**
     * Typed as Object, so any value can be stored and callers must check or cast it before use.
     */
    private Object children;
    private Integer communityId;
    private String content;
    private String createdBy;
    private Long createdTime;
    private Integer delFlag;
    private String headImg;
    private Integer id;
    private Integer level;
    private Integer likeNum;
    private Integer supId;
    private Integer targetUserId;
    private String targetUserName;
    private String updatedBy;
    /**
     * Object here while createdTime is Long, so the two timestamps need not share a type.
     */
    private Object updatedTime;
    private Integer userId;
    private String userName;
}
