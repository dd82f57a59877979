/*
 * Serializable data holder with twenty-one String fields, each read and written through its own
 * hand-written getter and setter. Setters store the given value as is, with no trimming, parsing
 * or null check, and getters return it unchanged. With no equals, hashCode or toString of its own,
 * two instances are equal only when they are the same object.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

public class ContractList implements Serializable {

    /**
     * Amounts are kept as text, so no numeric format is enforced here; code that adds or compares
     * them must parse each one, and bad text fails there rather than at the setter.
     */
    private String commissionMoney;
    private String companyContractId;
    private String companyContractState;
    private String contractId;
    private String contractTypeId;
    private String createdBy;
    private String createdTime;
    private String delFlag;
    private String enclosures;
    private String houseAddress;
    private String houseId;
    /**
     * Held as a String like the other identifiers, so ids must be compared with equals, not ==.
     */
    private String id;
    private String partyA;
    private String partyB;
    private String projectId;
    private String realEstate;
    private String roomNumber;
    private String serviceMoney;
    private String serviceUserId;
    /**
     * Nothing in this class ties totalMoney to commissionMoney or serviceMoney; keeping them
     * consistent is up to the code that sets them.
     */
    private String totalMoney;
    private String updatedBy;

    /**
     * Returns the stored reference, so the result is null when the setter was never called.
     */
    public String getCommissionMoney() {
        return commissionMoney;
    }

    /**
     * Stores the reference directly; a later call replaces it with no check against the other
     * amounts.
     */
    public void setCommissionMoney(String commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public String getCompanyContractId() {
        return companyContractId;
    }

    public void setCompanyContractId(String companyContractId) {
        this.companyContractId = companyContractId;
    }

    public String getCompanyContractState() {
        return companyContractState;
    }

    public void setCompanyContractState(String companyContractState) {
        this.companyContractState = companyContractState;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractTypeId() {
        return contractTypeId;
    }

    public void setContractTypeId(String contractTypeId) {
        this.contractTypeId = contractTypeId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * Any text, including null, is accepted, since no allowed values are checked here.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getEnclosures() {
        return enclosures;
    }

    public void setEnclosures(String enclosures) {
        this.enclosures = enclosures;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    /**
     * Returns null for a new instance until setId has been called.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPartyA() {
        return partyA;
    }

    public void setPartyA(String partyA) {
        this.partyA = partyA;
    }

    public String getPartyB() {
        return partyB;
    }

    public void setPartyB(String partyB) {
        this.partyB = partyB;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getRealEstate() {
        return realEstate;
    }

    public void setRealEstate(String realEstate) {
        this.realEstate = realEstate;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(String serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public String getServiceUserId() {
        return serviceUserId;
    }

    public void setServiceUserId(String serviceUserId) {
        this.serviceUserId = serviceUserId;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    /**
     * Accepts any text or null and does not recompute it from the other amount fields.
     */
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    /**
     * Like every setter here, it only assigns the field; nothing else in the object changes.
     */
    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
