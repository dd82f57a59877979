package com.garderio.anxinzhuang.entity;

import lombok.Data;

/**
 * A work in a user's works list (works/list, works/myWorks).
 */
@Data
public class AppUserWorksList {
    private Integer id;
    private String title;
    private String coverImg;
    private Integer worksType;
    private String route;
    /** 0 draft, 1 in review, 2 approved, 3 rejected. */
    private Integer state;
    private String houseArea;
    private Double price;
}
