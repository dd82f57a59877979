/*
 * Holds one record as flat mutable properties plus three nested lists of work, tag and tag-icon
 * records, with Lombok generating the accessors, equals, hashCode and toString.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
public class SheJiInfo implements Serializable {

    private String appStyleIds;
    /**
     * Element types are static nested classes that also implement Serializable, so the whole
     * object graph serializes as long as the List implementation assigned here is serializable
     * too.
     */
    private List<AppUserWorksListBean> appUserWorksList;
    private List<TagList> tagList;
    private List<UserTagIconDTOList> userTagIconDTOList;
    private String cityId;
    private String cityName;
    private String coverImg;
    private String createdTime;
    private String delFlag;
    private String districtId;
    private String districtName;
    /**
     * Counts and prices are kept as String, so comparing them compares text ("9" sorts after
     * "10"); callers must parse them, and unset ones are null rather than zero.
     */
    private String fansCount;
    private String headImg;
    private String hxUserId;
    private String id;
    private String idCard;
    private String introduce;
    private String likeCount;
    private String listIntroduce;
    private String maxOffer;
    private String maxOfferPrice;
    private String minOffer;
    private String minOfferPrice;
    private String name;
    private String nickName;
    private String offerTypeId;
    private String offerTypeIds;
    private String provinceId;
    private String provinceName;
    private String realCertification;
    private String realName;
    private String serviceName;
    private String sex;
    private String star;
    private String toFansCount;
    private String updatedBy;
    private String updatedTime;
    private String userId;
    private String userType;
    private String vipLevel;

    @ToString
    @Data
    public static class AppUserWorksListBean implements Serializable {

        private String appStyleId;
        private String areaName;
        private String cityName;
        private String coverImg;
        private String listCoverImg;
        private String createdBy;
        private String createdTime;
        private String delFlag;
        private String hardPrice;
        private String houseArea;
        private String houseType;
        private String id;
        private String ifLike;
        private String price;
        private String putState;
        private String serviceUserId;
        private String softPrice;
        private String state;
        private String styleName;
        private String title;
        private String type;
        private String updatedBy;
        private String updatedTime;
        private String userId;
    }

    @ToString
    @Data
    public static class TagList implements Serializable {

        private String createdBy;
        private String createdTime;
        private String delFlag;
        private String icon;
        /**
         * Unlike the String fields, id and weight are primitives that read 0 when never set, so an
         * absent value cannot be told from a real 0.
         */
        private int id;
        private String label;
        private String remark;
        private String updatedBy;
        private String updatedTime;
        private int weight;
    }

    @ToString
    @Data
    public static class UserTagIconDTOList implements Serializable {

        private String color;
        private String createTime;
        private int id;
        private String label;
        private String remark;
        private int weight;
    }
}
