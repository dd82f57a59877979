package com.garderio.anxinzhuang.entity;

import java.util.List;

import lombok.Data;

/**
 * The filter dictionary of the case and 3D lists (sys/dict/data/list): one list per dictionary
 * type, each entry a label and a value (a JSON pair "[min, max]" for ranges); styles carry an id.
 */
@Data
public class AnLiConditionInfo {
    private List<DataBean> app_wosk_house;
    private List<DataBean> house_area;
    private List<DataBean> budget;
    private List<StyleBean> style;
    private List<EffectWoskHouseBean> effect_wosk_house;
    private List<EffectHouseAreaBean> effect_house_area;
    private List<EffectBudgetBean> effect_budget;

    @Data
    public static class DataBean {
        private String dictLabel;
        private String dictValue;
        private boolean select;
    }

    @Data
    public static class StyleBean {
        private Integer id;
        private String styleName;
        private boolean select;
    }

    @Data
    public static class EffectWoskHouseBean {
        private String dictLabel;
        private String dictValue;
        private boolean select;
    }

    @Data
    public static class EffectHouseAreaBean {
        private String dictLabel;
        private String dictValue;
        private boolean select;
    }

    @Data
    public static class EffectBudgetBean {
        private String dictLabel;
        private String dictValue;
        private boolean select;
    }
}
