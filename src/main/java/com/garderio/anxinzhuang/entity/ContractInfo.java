/*
 * Serializable data holder of String fields plus one int, with accessors, equals, hashCode and
 * toString generated by Lombok's @Data.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ContractInfo implements Serializable {

    private String commissionMoneyProportion;
    private String createdBy;
    private String createdTime;
    private String delFlag;
    /**
     * A primitive int, so it reads as 0 when never set, while the String fields read as null.
     */
    private int fileType;
    private String id;
    private String img;
    private String name;
    private String projectType;
    private String state;
    private String updatedBy;
    private String updatedTime;
}
