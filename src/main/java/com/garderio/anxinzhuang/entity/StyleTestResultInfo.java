/*
 * Holds one style-test result as a plain data record with its own metadata, the matched style, and
 * lists of D3Info and AnLiInfo entries; Lombok generates the accessors, equals, hashCode and
 * toString.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class StyleTestResultInfo implements Serializable {
    private List<D3Info> appHousingEffectDtos;
    private AppStyleBean appStyle;
    private List<AnLiInfo> appUserWorksQualityDtos;
    private String createdBy;
    private String createdTime;
    private String delFlag;
    private String id;
    private String img;
    private String state;
    private String styleIds;
    private String updatedBy;
    private String updatedTime;

    /**
     * Must be Serializable itself, because serializing the outer object also writes its appStyle
     * field.
     */
    @Data
    public static class AppStyleBean implements Serializable {
        private String createdBy;
        private String createdTime;
        private String delFlag;
        private String id;
        private String img;
        private String state;
        private String styleDescride;
        private String styleName;
        private String updatedBy;
        private String updatedTime;
    }
}
