/*
 * Serializable data holder for a question record, with Lombok @Data generating accessors, equals,
 * hashCode and toString.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 反馈情和问题目
 */
@Data
public class QuestionInfo implements Serializable {

    private String content;//问题内容
    private String createdBy;//创建人
    /**
     * Typed as Object, so any value is kept as given, with no date parsing.
     */
    private Object createdTime;//创建时间
    private int delFlag;
    private int id;
    private int level;
    private String name;
    private int state;
    private int supId;
    private String updatedBy;
    private Object updatedTime;

}
