/*
 * Holds one user's profile, location, pricing and certification data as a mutable bean. Lombok's
 * @Data generates its getters, setters, equals, hashCode and toString, and Serializable lets
 * instances be written with Java serialization.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserDetailInfo implements Serializable {

    private String appStyleIds;
    private Integer cityId;
    private String cityName;
    private String coverImg;
    private Long createdTime;
    private Integer delFlag;
    private Integer districtId;
    private String districtName;
    private String headImg;
    private Integer id;
    private String idCard;
    private String introduce;
    private String listIntroduce;
    private Integer maxOfferPrice;
    private Integer minOfferPrice;
    private String nickName;
    private String offerTypeIds;
    private Integer official;
    private Integer provinceId;
    private String provinceName;
    private Boolean realCertification;
    private String realName;
    private String serviceName;
    private Integer sex;
    private Integer star;
    private String updatedBy;
    /**
     * Typed Object rather than Long like createdTime, so callers must check its runtime type
     * before use.
     */
    private Object updatedTime;
    private Integer userId;
    private Integer userType;
    private Integer vipLevel;

}
