/*
 * Serializable bundle of mall home page data: banners, goods types, and chosen and popular goods
 * lists, with a nested banner type.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 首页商城分类
 */
@Data
public class GoodsHomeInfo implements Serializable {

    private List<AppGoodsBannerListBean> appGoodsBannerList;
    private List<GoodsTypeInfo> appGoodsTypeList;
    private List<GoodsInfo> chosenGoodsList;
    private List<GoodsInfo> popularGoodsList;

    /**
     * Static, so it can be built without an outer instance. It is Serializable so that Java
     * serialization of the outer banner list can succeed.
     */
    @Data
    public static class AppGoodsBannerListBean implements Serializable {

        private String createdBy;
        /**
         * All banner fields, including flags and sort, are held as strings.
         */
        private String delFlag;
        private String goodsType;
        private String goodsTypeId;
        private String id;
        private String imgUrl;
        private String jumpGoodsId;
        private String sort;
        private String state;
        private String updatedBy;

    }
}
