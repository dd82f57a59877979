/*
 * Holds one user's home-page profile as plain data: identity, location, price range, counters, and
 * three nested lists of works, tags and tag icons. Lombok's @Data generates accessors, equals,
 * hashCode and toString for the outer class and for each nested class. All of them implement
 * Serializable, so the nested element types can be serialized along with the profile.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class UserHomeInfo implements Serializable {
    private String appStyleIds;
    /**
     * These lists are null until set, and the generated setters store the reference they are
     * given.
     */
    private List<AppUserWorksListBean> appUserWorksList;
    private List<TagList> tagList;
    private List<UserTagIconDTOList> userTagIconDTOList;
    private Integer cityId;
    private String cityName;
    private String coverImg;
    private Long createdTime;

    private Integer delFlag;
    private Integer districtId;
    private String districtName;
    private Integer fansCount;
    private String headImg;
    private String hxUserId;
    private Integer id;
    private String idCard;
    private Boolean ifFans;
    private String introduce;
    private Integer likeCount;
    private String listIntroduce;
    /**
     * Offer counts and offer prices are separate fields, and nothing here keeps them in step or
     * keeps min at or below max.
     */
    private Integer maxOffer;
    private Double maxOfferPrice;
    private Integer minOffer;
    private Double minOfferPrice;
    private String name;
    private String nickName;
    private String offerTypeId;
    private String offerTypeIds;
    private Integer provinceId;
    private String provinceName;
    /**
     * Boxed Boolean fields have three states: true, false or null when unset.
     */
    private Boolean realCertification;
    private String realName;
    private String serviceName;
    private Integer sex;
    private Float star;
    private Integer toFansCount;
    private String updatedBy;
    private Long updatedTime;
    private Integer userId;
    private Integer userType;
    private Integer vipLevel;

    @Data
    public static class TagList implements Serializable {

        private String createdBy;
        /**
         * Here createdTime and delFlag are Strings, while the outer class uses Long and Integer
         * for fields with the same names.
         */
        private String createdTime;
        private String delFlag;
        private String icon;
        /**
         * Primitive int fields default to 0 when unset, so an absent id cannot be told apart from
         * 0.
         */
        private int id;
        private String label;
        private String remark;
        private String updatedBy;
        private String updatedTime;
        private int weight;
    }

    @Data
    public static class UserTagIconDTOList implements Serializable {

        private String color;
        private String createTime;
        private int id;
        private String label;
        private String remark;
        private int weight;
    }

    @Data
    public static class AppUserWorksListBean implements Serializable{

        private Integer appStyleId;
        private String areaName;
        private String cityName;
        private String coverImg;
        private String createdBy;
        private Long createdTime;
        private Integer delFlag;
        private Double hardPrice;
        private Integer houseArea;
        private String houseType;
        private Integer id;
        private Boolean ifLike;
        private Double price;
        private Integer putState;
        private Integer serviceUserId;
        private Double softPrice;
        private Integer state;
        private String styleName;
        private String title;
        private String route;
        private String type;
        private String updatedBy;
        private Long updatedTime;
        private Integer worksType;
        private Integer userId;
    }
}
