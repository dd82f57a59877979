/*
 * Serializable data holder whose fields are all wrapper or String types, with Lombok @Data
 * generating accessors, equals and hashCode.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 服务人员信息
 */
@Data
public class ServiceUserInfo implements Serializable {
    /**
     * Held as a Long that may be null when unset, unlike the Object times of the other entities.
     */
    private Long createTime;
    private String creator;
    private Integer delFlag;
    private Integer groupDicId;
    private String groupKey;
    private String keyName;
    private String keyValue;
    private String otherRemark;
    private String remark;
    private Integer type;
    private Long updateTime;
    private String updater;


}
