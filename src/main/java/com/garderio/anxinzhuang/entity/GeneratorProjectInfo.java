/*
 * Holds one project record with numeric ids, type and state codes, and a total amount. Lombok's
 * @Data generates its accessors, equals, hashCode and toString.
 */
package com.garderio.anxinzhuang.entity;

import lombok.Data;

@Data
public class GeneratorProjectInfo {

    private Integer contractId;
    private String createdBy;
    /**
     * Stored as a Long, unlike the String creation time in FangWuInfo.
     */
    private Long createdTime;
    private Integer delFlag;
    private Integer houseId;
    private Integer payType;
    private Integer projectId;
    private String projectName;
    private String projectNo;
    private Integer projectType;
    private Integer serviceUserId;
    private Integer state;
    private Integer sysUserId;
    private Double totalMoney;
    private String updatedBy;
    private Integer userId;

}
