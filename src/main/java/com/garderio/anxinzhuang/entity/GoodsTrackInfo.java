/*
 * Holds a goods tracking history result: a list of record entries plus a time value. Lombok @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.garderio.anxinzhuang.entity;

import java.util.List;

import lombok.Data;

/**
 * Describe:商品跟踪历史记录
 */
@Data
public class GoodsTrackInfo {
    private List<DataBean> data;

    /**
     * Each entry is one tracked goods record with title, front image, display price, record date
     * and audit fields.
     */
    @Data
    public static class DataBean {
        private String createdBy;
        private Long createdTime;

        private Integer delFlag;

        private String frontImg;

        private Integer id;

        private Object ids;

        private Long recordDate;

        private String showPrice;

        private Integer targetId;

        private String title;
        private String updatedBy;

        private Object updatedTime;
        private Integer userId;

    }

    private Long time;
}
