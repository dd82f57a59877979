/*
 * Holds an app notice as plain data, with a nested notice object that repeats most fields and adds
 * a creation time; Lombok's @Data generates accessors, equality and string output.
 */
package com.garderio.anxinzhuang.entity;

import lombok.Data;

@Data
public class AppNoticeInfo {

    /**
     * Defaults to null until a setter fills it.
     */
    private AppNoticeBean appNotice;
    private String content;
    private String createdBy;
    private Integer delFlag;
    private Integer id;
    private Boolean ifNewNotice;
    private Integer status;
    private String title;
    private String updateBy;

    @Data
    public static class AppNoticeBean {

        private String content;
        private String createdBy;
        /**
         * Only the nested type carries a creation time.
         */
        private Long createdTime;
        private Integer delFlag;
        private Integer id;
        private Integer status;
        private String title;
        private String updateBy;
    }
}
