/*
 * Plain holder of share fields, with Lombok-generated accessors.
 */
package com.garderio.anxinzhuang.entity;

import lombok.Data;

@Data
public class ShareInfo {
    private String url;//分享地址
    private String iconImage;
    private String title;
    private String context;
}
