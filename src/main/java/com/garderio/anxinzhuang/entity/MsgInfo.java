/*
 * Lombok @Data bean for one message record, with generated accessors, equals, hashCode and
 * toString, holding text, read state, user references and numeric timestamps.
 */
package com.garderio.anxinzhuang.entity;

import lombok.Data;

@Data
public class MsgInfo {

    private String content;
    private String createdBy;
    private Long createdTime;
    private Long updateTime;
    private Integer delFlag;
    private Integer id;
    private Boolean isRead;
    private Integer status;
    private String type;
    private String title;
    private String updateBy;
    private String userId;
    private String targetId;
}
