package com.garderio.anxinzhuang.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One paragraph of a case / effect-picture work as sent with works/submit and works/save: its
 * title, text and photos (enclosures, a JSON array of uploaded image URLs).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class WorksRowList {
    private String rowName;
    private String content;
    private String enclosures;
}
