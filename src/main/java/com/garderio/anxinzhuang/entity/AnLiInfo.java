/*
 * Holds one record's fields as a plain data bean. Lombok's @Data generates getters, setters,
 * equals, hashCode and toString over every field, and Serializable allows Java serialization of
 * instances.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class AnLiInfo implements Serializable {
    private Integer appStyleId;
    private Integer areaMax;
    private Integer areaMin;
    private String coverImg;
    private String listCoverImg;
    private String createdBy;
    private String url;
    private String route;
    private Long createdTime;
    private Integer delFlag;
    private String headImg;
    private String serviceName;
    private Integer houseArea;
    private String houseType;
    private String imageHeight;
    private String imageWidth;
    private Integer id;
    /**
     * Lombok keeps the underscore in the accessor names, producing getWorks_type and
     * setWorks_type.
     */
    private Integer works_type;
    private String name;
    private Integer price;
    private Integer priceMax;
    private Integer priceMin;
    private Integer state;
    private String styleName;
    private String title;
    private String updatedBy;
    /**
     * Typed Object, unlike createdTime's Long, so readers must check or cast the runtime type.
     */
    private Object updatedTime;
    private Integer userId;
    private Integer value;
    private Integer worksId;
    private Integer pageViews;
    private String video;
}
