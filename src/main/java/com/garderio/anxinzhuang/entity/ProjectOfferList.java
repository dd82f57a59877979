package com.garderio.anxinzhuang.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * A work group of an itemised quotation (demolition, plumbing, ...) with its priced rows; the
 * group total is kept as text.
 */
@Data
public class ProjectOfferList implements Serializable {
    private String id;
    private String name;
    private String totalMonetAll;
    private List<ChildrenBean> children;
    /** Whether the group's rows are shown. */
    private boolean spread;

    public boolean isSpreadead() {
        return spread;
    }

    @Data
    public static class ChildrenBean implements Serializable {
        private String id;
        private String name;
        private String price;
        private String unit;
        private String workNum;
        private int level;
        private String descstr;
        private boolean click;
        private BigDecimal totalMoney;
    }
}
