/*
 * Holds a record and its child records. Each ChildrenBean repeats the parent's fields but has no
 * children list, so the tree stops one level down. Lombok's @Data generates accessors, equals,
 * hashCode and toString for both classes.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GuideInfo implements Serializable {

    private String content;
    private String createdBy;
    private Object createdTime;
    private int delFlag;
    private String frontImg;
    private int id;
    private int level;
    private String name;
    private int state;
    private int supId;
    private String title;
    private int typeId;
    private String updatedBy;
    private Object updatedTime;
    private List<ChildrenBean> children;

    /**
     * Only the top record has a selection flag, because ChildrenBean has no such field; Lombok
     * names its getter isSelect.
     */
    private boolean select;

    @Data
    public static class ChildrenBean implements Serializable{

        private String content;
        private String createdBy;
        private Object createdTime;
        private int delFlag;
        private String frontImg;
        private int id;
        private int level;
        private String name;
        private int state;
        private int supId;
        private String title;
        private int typeId;
        private String updatedBy;
        private Object updatedTime;
    }
}
