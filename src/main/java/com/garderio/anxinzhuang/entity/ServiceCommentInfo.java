/*
 * Data holder for a service comment, with Lombok @Data generating accessors, equals, hashCode and
 * toString over every field.
 */
package com.garderio.anxinzhuang.entity;

import lombok.Data;

/**
 * 服务评论
 */
@Data
public class ServiceCommentInfo {

    private String content;
    private String createdBy;
    private Object createdTime;
    /**
     * Integer wrappers let unset fields stay null, so they can be told apart from zero.
     */
    private Integer delFlag;
    private String enclosures;
    private String headImg;
    private Integer id;
    private Integer level;
    private String nickName;
    private Integer projectId;
    private Integer serviceUserId;
    private String updatedBy;
    private Object updatedTime;
    private Integer userId;

}
