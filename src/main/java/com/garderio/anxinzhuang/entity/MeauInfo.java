package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

/** An entry of the old order menu: icon, title and a count shown as text. */
@Data
public class MeauInfo implements Serializable {
    private int res;
    private String title;
    private String msgCount;
}
