/*
 * Describes one offer type with all-String fields plus a select flag, with Lombok-generated
 * accessors.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserOfferTypeInfo implements Serializable {

    private String createdBy;
    private String createdTime;
    private String delFlag;
    private String id;
    private String name;
    private String updatedBy;
    private String updatedTime;
    private String userType;
    /**
     * A primitive boolean, so it starts false rather than null.
     */
    private boolean select;

}
