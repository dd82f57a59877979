package com.garderio.anxinzhuang.entity;

import java.util.List;

import lombok.Data;

@Data
public class ZxfgInfo {
    /**
     * appDecorationGuideTypeDtoList : []
     * delFlag : 0
     * frontImg : string
     * id : 0
     * level : 0
     * name : string
     * state : 0
     * supId : 0
     * updatedBy : string
     * updatedTime : {}
     */

    private List<AppDecorationGuideTypeDtoListBean> appDecorationGuideTypeDtoList;
    private String createdBy;
    private Long createdTime;
    private Integer delFlag;
    private String frontImg;
    private Integer id;
    private Integer level;
    private String name;
    private Integer state;
    private Integer supId;
    private String updatedBy;
    /**
     * Object because the sample shows updatedTime as {}, unlike createdTime's Long.
     */
    private Object updatedTime;
    /**
     * Absent from the sample above and a primitive, so it starts false; Lombok names its accessors
     * isSelect and setSelect, and equals and hashCode include it.
     */
    private boolean select;

    @Data
    public static class AppDecorationGuideTypeDtoListBean {
        /**
         * createdBy : string
         * createdTime : {}
         * delFlag : 0
         * frontImg : string
         * id : 0
         * level : 0
         * name : string
         * state : 0
         * supId : 0
         * updatedBy : string
         * updatedTime : {}
         */

        private String createdBy;
        private Object createdTime;
        private Integer delFlag;
        private String frontImg;
        private Integer id;
        private Integer level;
        private String name;
        private Integer state;
        private Integer supId;
        private String updatedBy;
        private Object updatedTime;
    }
}
