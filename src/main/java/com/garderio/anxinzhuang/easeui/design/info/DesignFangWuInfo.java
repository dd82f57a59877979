/*
 * Holds the details of one house for decoration, such as its location ids and names, type, area,
 * budget and timing. Lombok's @Data generates the getters, setters, equals, hashCode and toString
 * for every field.
 */
package com.garderio.anxinzhuang.easeui.design.info;

import lombok.Data;

@Data
public class DesignFangWuInfo {

    /**
     * districtId	区id
     * createdTime	创建时间
     * delFlag	逻辑端
     * houseId	id
     * userId	用户id
     * cityId	城市id
     * budget	装修预算
     * updatedBy	最后修改人
     * groupId	楼盘id
     */
    private   String    districtId    ;
    /**
     * Every field is a String, so numeric values such as budget, floorage and room number stay
     * text until a caller parses them.
     */
    private   String    createdTime    ;
    private   String    delFlag    ;
    private   String    houseId     ;
    /**
     * Fields added after the block comment above, from here on, are not described in it.
     */
    private   String    decorationType;
    private   String    roomNumber;
    private   String    floorage;
    private   String    decorationTime;
    private   String    cityName     ;
    private   String    realEstate       ;
    private   String    userId      ;
    private   String    createdBy   ;
    private   String    houseType;
    private   String    budget    ;
    private   String    districtName    ;
    private   String    provinceId    ;
    private   String    cityId    ;
    private   String    updatedBy ;
    private   String    groupId   ;

}
