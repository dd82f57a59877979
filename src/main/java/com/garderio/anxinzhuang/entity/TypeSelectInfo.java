package com.garderio.anxinzhuang.entity;

import lombok.Data;

/** A fixed filter choice: its name and whether it is the selected one. */
@Data
public class TypeSelectInfo {
    private String name;
    private boolean select;

    public TypeSelectInfo(String name) {
        this.name = name;
    }
}
