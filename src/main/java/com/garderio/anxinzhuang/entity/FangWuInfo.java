/*
 * Holds one house record as a serializable bean. Lombok's @Data generates its getters, setters,
 * equals, hashCode and toString, and all but one field are kept as text.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class FangWuInfo implements Serializable {

    private String budget;
    private String cityId;
    private String cityName;
    private String createdBy;
    private String createdTime;
    private String decorationTime;
    private String decorationType;
    private String delFlag;
    private String districtId;
    private String districtName;
    private String floorage;
    private String groupId;
    private String houseId;
    private String houseType;
    private String provinceId;
    private String provinceName;
    private String realEstate;
    private String roomNumber;
    private String updatedBy;
    /**
     * Typed as Object, unlike the String createdTime, so this field can hold a value of any type.
     */
    private Object updatedTime;
    private String userId;
}
