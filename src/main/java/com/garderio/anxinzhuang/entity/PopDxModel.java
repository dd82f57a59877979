package com.garderio.anxinzhuang.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

/** One option of a multiple-choice list: its name, its id and whether it is ticked. */
@Data
@AllArgsConstructor
public class PopDxModel {
    private String name;
    private String id;
    private boolean select;
}
