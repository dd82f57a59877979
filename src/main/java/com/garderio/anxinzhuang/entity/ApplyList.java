/*
 * Plain data holder for a provider's project list. Lombok's @Data generates accessors, equals,
 * hashCode and toString for it and for each nested bean. Almost every value is kept as text as
 * received; only a stage's state is an int.
 */
package com.garderio.anxinzhuang.entity;

import java.util.List;

import lombok.Data;

/**
 * A project of a provider as listed on the provider's page (project/applyList): the house, the
 * stages and the owner's evaluations.
 */
@Data
public class ApplyList {
    private String createdTime;
    private AppHouseDto appHouseDto;
    private List<AppProjectRowDtoListBean> appProjectRowDtoList;
    private List<AppProjectEvaluationDtoListBean> appProjectEvaluationDtoList;

    @Data
    public static class AppHouseDto {
        private String realEstate;
        private String houseType;
        private String floorage;
    }

    @Data
    public static class AppProjectRowDtoListBean {
        private String describe;
        private String sort;
        /**
         * As a primitive, the state reads as 0 when it is never set.
         */
        private int state;
        private String updatedTime;
    }

    @Data
    public static class AppProjectEvaluationDtoListBean {
        private String level;
        private String levelOne;
        private String levelTwo;
        private String headImg;
        private String nickName;
        private String createdTime;
        private String content;
        private String enclosures;
    }
}
