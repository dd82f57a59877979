/*
 * Plain data holder for a project record: location ids and names, house and user fields, and one
 * nested schedule entry. Lombok's @Data generates getters, setters, equals, hashCode and toString
 * for both classes.
 */
package com.garderio.anxinzhuang.entity;

import lombok.Data;

@Data
public class ProjectScheduleInfo {

    /**
     * Starts null until set, and takes part in the generated equals and hashCode.
     */
    private AppHouseScheduleBean appHouseSchedule;
    private String appUserName;
    /**
     * Boxed types let each field stay null when unset; unboxing a null budget into a double throws
     * NullPointerException.
     */
    private Double budget;
    private Integer cityId;
    private String cityName;
    private String createdBy;
    private Long createdTime;
    private String decorationTime;
    private Integer decorationType;
    private Integer delFlag;
    private Integer districtId;
    private String districtName;
    private Integer floorage;
    private String groupId;
    private Integer houseId;
    private String houseType;
    private Integer provinceId;
    private String provinceName;
    private String realEstate;
    private String roomNumber;
    private String sysUserHxId;
    private String sysUserName;
    private String sysUserPhone;
    private String updatedBy;
    private Integer userId;

    /**
     * Static, so it can be created without an outer instance; its houseId and userId are not
     * linked to the outer fields by any code here.
     */
    @Data
    public static class AppHouseScheduleBean {
        private String createdBy;
        private Integer delFlag;
        private String detail;
        private String enclosures;
        private Integer houseId;
        private Integer id;
        private Integer serviceUserId;
        private Long startDate;
        private Integer sysUserId;
        private String updatedBy;
        private Integer userId;
    }
}
