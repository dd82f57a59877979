/*
 * Plain data holder for a titled content item with author, province, city and district ids and
 * names, attachments, and like and comment counts; Lombok's @Data generates its accessors, equals,
 * hashCode and toString.
 */
package com.garderio.anxinzhuang.entity;

import lombok.Data;

@Data
public class SheQuInfo {

    private Integer cityId;
    private String cityName;
    private Integer commentNum;
    private String content;
    private String createdBy;
    private Long createdTime;
    private Integer delFlag;
    private Integer districtId;
    private String districtName;
    private String enclosures;
    private String headImg;
    private Integer id;
    /**
     * Wrapper types such as Boolean and Integer can be null, so unboxing them needs a null check
     * first.
     */
    private Boolean ifLike;
    private Integer likeNum;
    private String name;
    private Integer provinceId;
    private String provinceName;
    private Integer queryType;
    private Integer serviceUserId;
    private Integer state;
    private String title;
    private String updatedBy;
    /**
     * Unlike createdTime, which is a Long, this is an untyped Object, so callers must check or
     * cast its type.
     */
    private Object updatedTime;
    private Integer userId;
    private String userName;
}
