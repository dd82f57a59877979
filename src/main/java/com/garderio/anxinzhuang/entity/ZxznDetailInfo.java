package com.garderio.anxinzhuang.entity;

import lombok.Data;

@Data
public class ZxznDetailInfo {
    /**
     * browseNum : 0
     * content : string
     * delFlag : 0
     * id : 0
     * title : string
     * typeId : 0
     * updatedBy : string
     * updatedTime : {}
     */

    private Integer browseNum;
    private String content;
    private String createdBy;
    /**
     * Object, like updatedTime, which the sample shows as {}; numeric fields are wrappers, so a
     * missing value stays null.
     */
    private Object createdTime;
    private Integer delFlag;
    private Integer id;
    private String title;
    private Integer typeId;
    private String updatedBy;
    private Object updatedTime;
}
