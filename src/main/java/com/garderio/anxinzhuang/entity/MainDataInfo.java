/*
 * Plain serializable holder of two lists, banner adverts and navigation entries. Each entry is a
 * nested serializable bean whose accessors Lombok's @Data generates.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/** The old shop's home data: its banner adverts and navigation buttons. */
@Data
public class MainDataInfo implements Serializable {
    private List<AdvsBean> advs;
    private List<NavsBean> navs;

    @Data
    public static class AdvsBean implements Serializable {
        private String id;
        private String thumb;
        private String link;
    }

    @Data
    public static class NavsBean implements Serializable {
        private String id;
        private String navname;
        private String icon;
        private String url;
    }
}
