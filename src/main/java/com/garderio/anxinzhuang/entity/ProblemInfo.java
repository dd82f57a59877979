/*
 * Serializable Lombok @Data bean for a problem-rectification item that holds a list of child
 * entries; each child has the same fields plus imgUrl.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @Description:问题整治
 */
@Data
public class ProblemInfo implements Serializable {

    private String content;
    private String createdBy;
    /**
     * Typed as Object, so callers must check the runtime type before use.
     */
    private Object createdTime;
    private int delFlag;
    private int id;
    private int level;
    private String name;
    private int state;
    private int supId;
    private String updatedBy;
    private Object updatedTime;
    /**
     * Has no initializer, so it is null until set.
     */
    private List<ChildrenBean> children;

    /**
     * Has no children list, so the nesting goes only one level deep.
     */
    @Data
    public static class ChildrenBean implements Serializable{

        private String content;
        private String createdBy;
        private Object createdTime;
        private int delFlag;
        private int id;
        private String imgUrl;
        private int level;
        private String name;
        private int state;
        private int supId;
        private String updatedBy;
        private Object updatedTime;
    }
}
