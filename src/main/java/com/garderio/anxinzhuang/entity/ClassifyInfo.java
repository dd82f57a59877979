package com.garderio.anxinzhuang.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/** A goods category of the old shop with its sub-categories. */
@Data
public class ClassifyInfo implements Serializable {
    private String id;
    private String name;
    private String thumb;
    private List<ChildBean> child;

    @Data
    public static class ChildBean implements Serializable {
        private String id;
        private String name;
        private String thumb;
    }
}
