/*
 * Holds a banner record. Every field is a boxed or object type, so any of them may be null; Lombok
 * @Data generates the accessors.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class HomeBannerInfo implements Serializable {

    private Long createdTime;
    private String createdby;
    private Integer delFlag;
    private Integer id;
    private String identityPath;
    private String img;
    private String video;
    private Integer state;
    private Integer type;
    private String updateby;

}
