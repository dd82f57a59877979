package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * An entry of the home tab's top menu, as the server's dictionary gives it: keyName names the
 * screen it opens, keyValue its icon, remark its title.
 */
@Data
public class IconList implements Serializable {
    private String id;
    private String keyName;
    private String keyValue;
    private String remark;
}
