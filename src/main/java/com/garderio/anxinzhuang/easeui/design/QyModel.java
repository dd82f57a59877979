/*
 * Holds one company contract record with its id, a numeric state, the creation time, the real
 * estate name and the total amount. Plain getters and setters read and write these fields with no
 * checking.
 */
package com.garderio.anxinzhuang.easeui.design;

public class QyModel {

        /**
         * The fields are package-private, so code in this package can read them without the
         * accessors.
         */
        int companyContractState;
        String createTime;
        String id;
        String realEstate;
        /**
         * The amount is kept as text, so any parsing or arithmetic is left to the caller.
         */
        String totalMoney;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCompanyContractState() {
        return companyContractState;
    }

    public void setCompanyContractState(int companyContractState) {
        this.companyContractState = companyContractState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRealEstate() {
        return realEstate;
    }

    public void setRealEstate(String realEstate) {
        this.realEstate = realEstate;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
