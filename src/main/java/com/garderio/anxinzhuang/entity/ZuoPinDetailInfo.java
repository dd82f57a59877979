/*
 * Holds the detail of one user work for a page: style, location, prices, house data, counters and
 * state as strings, plus a list of row beans. Lombok supplies the accessors, and the video field
 * is decoded from JSON only when asked.
 */
package com.garderio.anxinzhuang.entity;

import com.garderio.anxinzhuang.util.EmptyUtils;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ZuoPinDetailInfo {

    private String appStyleId;
    private List<AppUserWorksRowListBean> appUserWorksRowList;
    private String areaName;
    private String cityName;
    private String coverImg;
    private String createdBy;
    private String createdTime;
    private String delFlag;
    private String hardPrice;
    private String houseArea;
    private String houseType;
    private String id;
    /**
     * A Boolean wrapper, so it stays null when the source leaves it unset.
     */
    private Boolean ifLike;
    private String price;
    private Integer pageViews;
    private Integer likeCount;
    private String putState;
    private String serviceUserId;
    private String softPrice;
    private String state;
    private String styleName;
    private String name;
    private String title;
    private String type;
    private String video;
    private String updatedBy;
    private String updatedTime;
    private String userId;

    /**
     * Parses {@code video} as a JSON list of strings; empty list when there is none.
     */
    public List<String> getGoodsVideoList() {
        // Skips the parser for a null or empty string, so callers get a fresh empty list instead
        // of a parse result.
        if (!EmptyUtils.isEmpty(video)) {
            return FastJsonUtil.getList(video, String.class);
        }
        return new ArrayList<>();
    }

    /**
     * Each row keeps all its values, including the width, height and goods lists, as raw strings
     * that this class does not parse.
     */
    @Data
    public static class AppUserWorksRowListBean {
        private String content;
        private String createdBy;
        private String createdTime;
        private String delFlag;
        private String enclosures;
        private String heightList;
        private String widthList;
        private String goodsIds;
        private String id;
        private String rowName;
        private String updatedBy;
        private String updatedTime;
        private String userWorksId;
    }
}
