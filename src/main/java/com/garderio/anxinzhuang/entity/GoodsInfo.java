package com.garderio.anxinzhuang.entity;

import com.garderio.anxinzhuang.util.EmptyUtils;
import com.zds.base.json.FastJsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
public class GoodsInfo implements Serializable {

    /**
     * advertisement : string
     * ancestorId : string
     * banner : string
     * bannerList : string
     * brandId : string
     * brandName : string
     * businessGoodsNum : string
     * businessHeadImg : string
     * businessId : string
     * businessName : string
     * cityId : string
     * collection : boolean
     * createdBy : string
     * createdTime : 0
     * delFlag : string
     * detail : string
     * express : boolean
     * frontImg : string
     * id : string
     * isDesc : string
     * isDiscount : string
     * keyword : string
     * label : string
     * level : string
     * limitNumber : string
     * limitTime : string
     * name : string
     * nationwide : boolean
     * orderByState : string
     * orderNum : 0
     * parameters : string
     * sale : string
     * showPrice : string
     * sort : string
     * state : string
     * title : string
     * typeId : string
     * typeName : string
     * updatedBy : string
     * userId : string
     * virtualSale : 0
     */

    private String advertisement;
    private String ancestorId;
    private String banner;
    private String video;
    private String bannerList;
    private String brandId;
    private String brandName;
    private String businessGoodsNum;
    private String businessHeadImg;
    private String businessId;
    private String businessName;
    private String cityId;
    private String hxUserId;
    private Boolean collection;
    private String createdBy;
    private Long createdTime;
    private String delFlag;
    private String detail;
    private Boolean express;
    private String frontImg;
    private String goodsType;
    private String id;
    private String isDesc;
    private String isDiscount;
    private String keyword;
    private String label;
    private String level;
    private String limitNumber;
    private String limitTime;
    private String name;
    private Boolean nationwide;
    private String orderByState;
    private Integer orderNum;
    private String parameters;
    private String sale;
    private String showPrice;
    private String sort;
    private String state;
    private String title;
    private String typeId;
    private String typeName;
    private String updatedBy;
    private String userId;
    private Integer virtualSale;
    private String supId;
    /**
     * This is a primitive set to false, so it is false rather than null when no value is assigned.
     */
    private boolean show = false;

    private List<GoodsInfo> appGoodsDtoRecommendList; // 推荐商品列表
    private List<AppGoodsSpecBean> appGoodsSpecList; // app规格列表
    private String updatedTime;

    /**
     * Being non-static, every spec belongs to an enclosing GoodsInfo instance. Its equals and
     * hashCode also compare the inherited GoodsInfo fields.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public class AppGoodsSpecBean extends GoodsInfo implements Serializable {
        private String freightMoney;
        private String freightType;
        private String goodsId;
        private String img;
        private String price;
        private String specCode;
        private String stock;
        private boolean select;

        // Uses the first entry of the spec's own list when the spec image is a JSON array
        public String getSpecImg() {
            // An empty img, or an array img with no entries, gives "", never null.
            if (!EmptyUtils.isEmpty(img)) {

                // Any "[" in img counts as a JSON array, and its first entry is returned.
                if (img.contains("[")) {
                    List<String> imgs = FastJsonUtil.getList(img, String.class);
                    return imgs.isEmpty() ? "" : imgs.get(0);
                } else {
                    return img;
                }
            } else {
                return "";
            }
        }
    }


    public List<String> getGoodsBannerList() {
        // banner holds a JSON array of strings. Null or empty yields a new empty list, so callers
        // never receive null.
        if (!EmptyUtils.isEmpty(banner)) {
            return FastJsonUtil.getList(banner, String.class);
        } else {
            return new ArrayList<>();
        }
    }

    public List<String> getGoodsVideoList() {
        // video follows the same JSON array rule as banner.
        if (!EmptyUtils.isEmpty(video)) {
            return FastJsonUtil.getList(video, String.class);
        } else {
            return new ArrayList<>();
        }
    }
}
