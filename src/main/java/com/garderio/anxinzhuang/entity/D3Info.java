/*
 * Carries one design-scheme record, such as area and price ranges, style, city, images and audit
 * fields, as a mutable serializable bean with no logic of its own; every field is a boxed type, so
 * an unset value reads as null rather than zero.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields, plus a
 * no-argument constructor since no field is final.
 */
@Data
public class D3Info implements Serializable {

    /**
     * 最大面积
     */
    private Integer areaMax;
    /**
     * 最小面积
     */
    private Integer areaMin;
    /**
     * 预算
     */
    private Integer budget;
    /**
     * 创建人
     */
    private String createdBy;
    /**
     * 创建日期
     */
    private Long createdTime;
    /**
     * 删除标记字段
     */
    private Integer delFlag;
    /**
     * 户型
     */
    private String houseType;
    /**
     * ID
     */
    private Integer id;
    /**
     * 展示图片
     */
    private String img;
    /**
     * 实测面积
     */
    private Integer measureArea;
    /**
     * 方案名称
     */
    private String name;
    /**
     * 最大价格
     */
    private Integer priceMax;
    /**
     * 最小价格
     */
    private Integer priceMin;
    /**
     * 状态
     */
    private Integer state;
    /**
     * 风格ID
     */
    private Integer styleId;
    /**
     * 风格名称
     */
    private String styleName;
    /**
     * 更新人
     */
    private String updatedBy;
    /**
     * 效果图
     */
    private String url;
    /**
     * 排序值
     */
    private Integer value;
    /**
     * appstyle id
     */
    private Integer appStyleId;

    /**
     * 区域名称
     */
    private String areaName;

    /**
     * 审核备注
     */
    private String authRemark;

    /**
     *  城市ID
     */
    private Integer cityId;


    /**
     * 城市名称
     */
    private String cityName;

    /**
     *  效果图
     */
    private String coverImg;

    /**
     *  硬装
     */
    private Integer hardPrice;

    /**
     *  房屋面积
     */
    private Integer houseArea;

    /**
     * Being a boxed Boolean, Lombok names its getter getIfLike, not isIfLike, and it may be null.
     */
    private Boolean ifLike;

    private String keyword;

    /**
     *  列表封面图
     */
    private String listCoverImg;

    /**
     * Nothing here keeps price consistent with priceMin, priceMax, hardPrice or softPrice.
     */
    private Integer price;

    private Integer putState;

    /**
     * 路由
     */
    private String route;

    private Integer serviceUserId;

    /**
     *  软装
     */
    private Integer softPrice;

    private String title;

    private String type;

    /**
     * Pairs with createdTime as a Long; this class sets neither timestamp.
     */
    private Long updatedTime;

    private Integer userId;

    private Integer worksType;
}
