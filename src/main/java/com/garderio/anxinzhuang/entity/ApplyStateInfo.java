/*
 * Holds one application-state record as a plain data object. Lombok's @Data generates the getters,
 * setters, equals and hashCode from every field below, so all of them, buttonShow and jumpState
 * included, take part in equality. The hand-written toString replaces the one Lombok would
 * generate.
 */
package com.garderio.anxinzhuang.entity;

import lombok.Data;

/**
 * 申请状态的实体
 *
 */

@Data
public class ApplyStateInfo {
    private String appUserApplyBusiness;
    private String appUserApplyConstructionPersonal;
    private String appUserApplyConstructionTeam;
    private String appUserApplyDesigner;
    private String appUserApplyHouseholdService;
    private String appUserApplyHouseholdServiceBusiness;
    private String appUserApplyLandscapeGardening;
    private String appUserApplySecondhand;
    private String createdBy;
    private String buttonShow;
    /**
     * The creation and update times are kept as String, not a date type, so no format is checked
     * or parsed here.
     */
    private String createdTime;
    /**
     * The numeric fields use Integer rather than int, so each can be null, and a new instance
     * starts with all of them null.
     */
    private Integer delFlag;
    private Integer jumpState;
    private Integer id;
    private Integer state;
    private Integer unionState;
    private Integer targetId;
    private Integer type;
    private String updatedBy;
    private String updatedTime;
    private String accountVerifyState;
    private Integer userId;
    private Integer userType;
    private String userTypeName;

    // buttonShow and jumpState are left out of the text form
    @Override
    public String toString() {
        // Built by concatenation: string fields are wrapped in single quotes and Integer fields
        // are not, and a null field prints as null in either case.
        return "ApplyStateInfo{appUserApplyBusiness='" + appUserApplyBusiness + "', appUserApplyConstructionPersonal='"
                + appUserApplyConstructionPersonal + "', appUserApplyConstructionTeam='" + appUserApplyConstructionTeam
                + "', appUserApplyDesigner='" + appUserApplyDesigner + "', appUserApplyHouseholdService='"
                + appUserApplyHouseholdService + "', appUserApplyHouseholdServiceBusiness='"
                + appUserApplyHouseholdServiceBusiness + "', appUserApplyLandscapeGardening='"
                + appUserApplyLandscapeGardening + "', appUserApplySecondhand='" + appUserApplySecondhand
                + "', createdBy='" + createdBy + "', createdTime='" + createdTime + "', delFlag=" + delFlag + ", id="
                + id + ", state=" + state + ", unionState=" + unionState + ", targetId=" + targetId + ", type=" + type
                + ", updatedBy='" + updatedBy + "', updatedTime='" + updatedTime + "', accountVerifyState='"
                + accountVerifyState + "', userId=" + userId + ", userType=" + userType + ", userTypeName='"
                + userTypeName + "'}";
    }

}
