/*
 * Stores a record and its ordered list of nested row entries as plain mutable data, and gives both
 * levels equality, hashing and printing over every field. Data enters only through the setters and
 * leaves through the getters. The outer object holds the row list by reference and otherwise
 * shares no state with its rows. Equals, hashCode and toString read through the getters rather
 * than the fields, so a subclass that overrides a getter changes all three. Both classes are
 * Serializable and have only the implicit no-argument constructor, so each instance starts empty
 * and is filled field by field.
 */
package com.garderio.anxinzhuang.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Every reference field starts as null and state starts as 0 until a setter runs. No
 * serialVersionUID field is declared, so Java derives the serialization identifier from the class
 * structure: adding, removing or retyping a field changes it, and data serialized under the
 * earlier shape no longer matches.
 */
public class ChooseInfo implements Serializable {

    /**
     * 项目的节点
     */
    private List<AppProjectRowDtoListBean> appProjectRowDtoList;
    /**
     * 合同编号
     */
    private String contractId;

    /**
     * 合同类型
     */
    private String contractTypeId;

    /**
     * Like most fields here, kept as raw text with no parsing or validation; the value is stored
     * and compared exactly as the setter received it.
     */
    private String createdBy;

    /**
     * Held as a String rather than a date type, so equals matches only identical text; two values
     * naming the same instant in different formats compare unequal.
     */
    private String createdTime;
    /**
     * 甲方合同ID
     */
    private String companyContractId;

    /**
     * Nothing in this class reads this value beyond equality, hashing and printing.
     */
    private String delFlag;

    private String headImg;

    private String houseId;
    /**
     * 环信用户ID
     */
    private String hxUserId;

    /**
     * Text only; the class defines no set of allowed values and accepts whatever string is set.
     */
    private String payType;
    /**
     * 项目ID
     */
    private String projectId;

    private String projectName;

    private String projectNo;

    private String projectType;

    /**
     * A String, not a number, so equals compares characters literally: "100" on one side and
     * "100.00" on the other make two objects unequal, and any arithmetic needs the text parsed
     * first.
     */
    private String reduceAmount;

    private String serviceName;

    private String serviceUserId;

    /**
     * The only primitive field of the outer class: it defaults to 0 when never set, is compared
     * with != in equals, and is added to the hash with no null substitute.
     */
    private int state;
    /**
     * 用户id
     */
    private String sysUserId;
    /**
     * 项目总价
     */
    private String totalMoney;

    private String updatedBy;

    private String updatedTime;

    /**
     * Checked last in equals, so its comparison result becomes the method's return value directly.
     */
    private String userId;

    /**
     * Called on the other object inside equals, so equality holds only when each side accepts the
     * other's type. A subclass that overrides this to require its own type stops its instances
     * from equalling a plain ChooseInfo, which keeps equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ChooseInfo;
    }

    /**
     * Compares the fields in declaration order and returns false at the first difference. A
     * reference field matches when both sides are null or when equals on this side's value holds.
     * The list check relies on List.equals, which walks both lists in order and calls
     * AppProjectRowDtoListBean.equals on each pair. Two objects whose rows hold the same values in
     * a different order are therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference: every field check is skipped.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(o instanceof ChooseInfo)) {
            return false;
        }
        ChooseInfo other = (ChooseInfo) o;
        // The reverse check lets other decide whether it accepts this, which matters when other is
        // a subclass with a stricter canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        List<AppProjectRowDtoListBean> this$appProjectRowDtoList = getAppProjectRowDtoList();
        List<AppProjectRowDtoListBean> other$appProjectRowDtoList = other.getAppProjectRowDtoList();
        // Null-safe pattern repeated for every reference field. If this side is null, the pair
        // matches only when other is also null. Otherwise the check goes to this side's equals,
        // which returns false when the other side is null.
        if (this$appProjectRowDtoList == null ? other$appProjectRowDtoList != null : !this$appProjectRowDtoList.equals(other$appProjectRowDtoList)) {
            return false;
        }
        String this$contractId = getContractId();
        String other$contractId = other.getContractId();
        if (this$contractId == null ? other$contractId != null : !this$contractId.equals(other$contractId)) {
            return false;
        }
        String this$contractTypeId = getContractTypeId();
        String other$contractTypeId = other.getContractTypeId();
        if (this$contractTypeId == null ? other$contractTypeId != null : !this$contractTypeId.equals(other$contractTypeId)) {
            return false;
        }
        String this$createdBy = getCreatedBy();
        String other$createdBy = other.getCreatedBy();
        if (this$createdBy == null ? other$createdBy != null : !this$createdBy.equals(other$createdBy)) {
            return false;
        }
        String this$createdTime = getCreatedTime();
        String other$createdTime = other.getCreatedTime();
        if (this$createdTime == null ? other$createdTime != null : !this$createdTime.equals(other$createdTime)) {
            return false;
        }
        String this$companyContractId = getCompanyContractId();
        String other$companyContractId = other.getCompanyContractId();
        if (this$companyContractId == null ? other$companyContractId != null : !this$companyContractId.equals(other$companyContractId)) {
            return false;
        }
        String this$delFlag = getDelFlag();
        String other$delFlag = other.getDelFlag();
        if (this$delFlag == null ? other$delFlag != null : !this$delFlag.equals(other$delFlag)) {
            return false;
        }
        String this$headImg = getHeadImg();
        String other$headImg = other.getHeadImg();
        if (this$headImg == null ? other$headImg != null : !this$headImg.equals(other$headImg)) {
            return false;
        }
        String this$houseId = getHouseId();
        String other$houseId = other.getHouseId();
        if (this$houseId == null ? other$houseId != null : !this$houseId.equals(other$houseId)) {
            return false;
        }
        String this$hxUserId = getHxUserId();
        String other$hxUserId = other.getHxUserId();
        if (this$hxUserId == null ? other$hxUserId != null : !this$hxUserId.equals(other$hxUserId)) {
            return false;
        }
        String this$payType = getPayType();
        String other$payType = other.getPayType();
        if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType)) {
            return false;
        }
        String this$projectId = getProjectId();
        String other$projectId = other.getProjectId();
        if (this$projectId == null ? other$projectId != null : !this$projectId.equals(other$projectId)) {
            return false;
        }
        String this$projectName = getProjectName();
        String other$projectName = other.getProjectName();
        if (this$projectName == null ? other$projectName != null : !this$projectName.equals(other$projectName)) {
            return false;
        }
        String this$projectNo = getProjectNo();
        String other$projectNo = other.getProjectNo();
        if (this$projectNo == null ? other$projectNo != null : !this$projectNo.equals(other$projectNo)) {
            return false;
        }
        String this$projectType = getProjectType();
        String other$projectType = other.getProjectType();
        if (this$projectType == null ? other$projectType != null : !this$projectType.equals(other$projectType)) {
            return false;
        }
        String this$reduceAmount = getReduceAmount();
        String other$reduceAmount = other.getReduceAmount();
        if (this$reduceAmount == null ? other$reduceAmount != null : !this$reduceAmount.equals(other$reduceAmount)) {
            return false;
        }
        String this$serviceName = getServiceName();
        String other$serviceName = other.getServiceName();
        if (this$serviceName == null ? other$serviceName != null : !this$serviceName.equals(other$serviceName)) {
            return false;
        }
        String this$serviceUserId = getServiceUserId();
        String other$serviceUserId = other.getServiceUserId();
        if (this$serviceUserId == null ? other$serviceUserId != null : !this$serviceUserId.equals(other$serviceUserId)) {
            return false;
        }
        // Primitive int, so it is compared by value with no null case.
        if (getState() != other.getState()) {
            return false;
        }
        String this$sysUserId = getSysUserId();
        String other$sysUserId = other.getSysUserId();
        if (this$sysUserId == null ? other$sysUserId != null : !this$sysUserId.equals(other$sysUserId)) {
            return false;
        }
        String this$totalMoney = getTotalMoney();
        String other$totalMoney = other.getTotalMoney();
        if (this$totalMoney == null ? other$totalMoney != null : !this$totalMoney.equals(other$totalMoney)) {
            return false;
        }
        String this$updatedBy = getUpdatedBy();
        String other$updatedBy = other.getUpdatedBy();
        if (this$updatedBy == null ? other$updatedBy != null : !this$updatedBy.equals(other$updatedBy)) {
            return false;
        }
        String this$updatedTime = getUpdatedTime();
        String other$updatedTime = other.getUpdatedTime();
        if (this$updatedTime == null ? other$updatedTime != null : !this$updatedTime.equals(other$updatedTime)) {
            return false;
        }
        String this$userId = getUserId();
        String other$userId = other.getUserId();
        // True only when every earlier check passed and this last pair is both null or equal.
        return this$userId == null ? other$userId == null : this$userId.equals(other$userId);
    }

    /**
     * Mixes in every field that equals compares, in the same order, so equal objects always hash
     * equal. Changing the field set in one method without the other breaks HashMap and HashSet
     * lookups. Starting from 1, each step multiplies by 59 and adds the field's hash, or 43 for
     * null. Example: with the first two fields null, result goes 1 to 1*59+43 = 102, then
     * 102*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        List<AppProjectRowDtoListBean> $appProjectRowDtoList = getAppProjectRowDtoList();
        int result = 1;
        // List.hashCode combines each row's hashCode in order. Mutating a row that sits inside a
        // ChooseInfo already stored in a hashed collection therefore changes this value, and later
        // lookups miss.
        result = result * 59 + ($appProjectRowDtoList == null ? 43 : $appProjectRowDtoList.hashCode());
        String $contractId = getContractId();
        result = result * 59 + ($contractId == null ? 43 : $contractId.hashCode());
        String $contractTypeId = getContractTypeId();
        result = result * 59 + ($contractTypeId == null ? 43 : $contractTypeId.hashCode());
        String $createdBy = getCreatedBy();
        result = result * 59 + ($createdBy == null ? 43 : $createdBy.hashCode());
        String $createdTime = getCreatedTime();
        result = result * 59 + ($createdTime == null ? 43 : $createdTime.hashCode());
        String $companyContractId = getCompanyContractId();
        result = result * 59 + ($companyContractId == null ? 43 : $companyContractId.hashCode());
        String $delFlag = getDelFlag();
        result = result * 59 + ($delFlag == null ? 43 : $delFlag.hashCode());
        String $headImg = getHeadImg();
        result = result * 59 + ($headImg == null ? 43 : $headImg.hashCode());
        String $houseId = getHouseId();
        result = result * 59 + ($houseId == null ? 43 : $houseId.hashCode());
        String $hxUserId = getHxUserId();
        result = result * 59 + ($hxUserId == null ? 43 : $hxUserId.hashCode());
        String $payType = getPayType();
        result = result * 59 + ($payType == null ? 43 : $payType.hashCode());
        String $projectId = getProjectId();
        result = result * 59 + ($projectId == null ? 43 : $projectId.hashCode());
        String $projectName = getProjectName();
        result = result * 59 + ($projectName == null ? 43 : $projectName.hashCode());
        String $projectNo = getProjectNo();
        result = result * 59 + ($projectNo == null ? 43 : $projectNo.hashCode());
        String $projectType = getProjectType();
        result = result * 59 + ($projectType == null ? 43 : $projectType.hashCode());
        String $reduceAmount = getReduceAmount();
        result = result * 59 + ($reduceAmount == null ? 43 : $reduceAmount.hashCode());
        String $serviceName = getServiceName();
        result = result * 59 + ($serviceName == null ? 43 : $serviceName.hashCode());
        String $serviceUserId = getServiceUserId();
        result = result * 59 + ($serviceUserId == null ? 43 : $serviceUserId.hashCode());
        // state is added as its raw int value, so 0 contributes nothing beyond the multiplication.
        result = result * 59 + getState();
        String $sysUserId = getSysUserId();
        result = result * 59 + ($sysUserId == null ? 43 : $sysUserId.hashCode());
        String $totalMoney = getTotalMoney();
        result = result * 59 + ($totalMoney == null ? 43 : $totalMoney.hashCode());
        String $updatedBy = getUpdatedBy();
        result = result * 59 + ($updatedBy == null ? 43 : $updatedBy.hashCode());
        String $updatedTime = getUpdatedTime();
        result = result * 59 + ($updatedTime == null ? 43 : $updatedTime.hashCode());
        String $userId = getUserId();
        // int arithmetic overflows silently and wraps around, which still yields a usable hash.
        return result * 59 + ($userId == null ? 43 : $userId.hashCode());
    }

    /**
     * Stores the caller's list reference as is, without copying. Later changes the caller makes to
     * that list show through this object and alter its equals and hashCode results. null is
     * accepted and is treated as a value in equals, hashCode and toString.
     */
    public void setAppProjectRowDtoList(List<AppProjectRowDtoListBean> appProjectRowDtoList) {
        this.appProjectRowDtoList = appProjectRowDtoList;
    }

    public void setCompanyContractId(String companyContractId) {
        this.companyContractId = companyContractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractTypeId(String contractTypeId) {
        this.contractTypeId = contractTypeId;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHxUserId(String hxUserId) {
        this.hxUserId = hxUserId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setReduceAmount(String reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceUserId(String serviceUserId) {
        this.serviceUserId = serviceUserId;
    }

    /**
     * Accepts any int; no range is enforced here.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builds the text from the getters in field order, and null fields print as "null". The row
     * list prints through List.toString, which calls each row's own toString, so the output grows
     * with the row count.
     */
    public String toString() {
        return "ChooseInfo(appProjectRowDtoList=" + getAppProjectRowDtoList() + ", contractId=" + getContractId() + ", contractTypeId=" + getContractTypeId() + ", createdBy=" + getCreatedBy() + ", createdTime=" + getCreatedTime() + ", companyContractId=" + getCompanyContractId() + ", delFlag=" + getDelFlag() + ", headImg=" + getHeadImg() + ", houseId=" + getHouseId() + ", hxUserId=" + getHxUserId() + ", payType=" + getPayType() + ", projectId=" + getProjectId() + ", projectName=" + getProjectName() + ", projectNo=" + getProjectNo() + ", projectType=" + getProjectType() + ", reduceAmount=" + getReduceAmount() + ", serviceName=" + getServiceName() + ", serviceUserId=" + getServiceUserId() + ", state=" + getState() + ", sysUserId=" + getSysUserId() + ", totalMoney=" + getTotalMoney() + ", updatedBy=" + getUpdatedBy() + ", updatedTime=" + getUpdatedTime() + ", userId=" + getUserId() + ")";
    }
    /**
     * Returns the stored reference itself, so a caller that modifies the returned list modifies
     * this object's state. Returns null when no list was set.
     */
    public List<AppProjectRowDtoListBean> getAppProjectRowDtoList() {
        return this.appProjectRowDtoList;
    }

    public String getContractId() {
        return this.contractId;
    }

    public String getContractTypeId() {
        return this.contractTypeId;
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public String getCreatedTime() {
        return this.createdTime;
    }

    public String getCompanyContractId() {
        return this.companyContractId;
    }

    public String getDelFlag() {
        return this.delFlag;
    }

    public String getHeadImg() {
        return this.headImg;
    }

    public String getHouseId() {
        return this.houseId;
    }

    public String getHxUserId() {
        return this.hxUserId;
    }

    public String getPayType() {
        return this.payType;
    }

    public String getProjectId() {
        return this.projectId;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public String getProjectNo() {
        return this.projectNo;
    }

    public String getProjectType() {
        return this.projectType;
    }

    public String getReduceAmount() {
        return this.reduceAmount;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public String getServiceUserId() {
        return this.serviceUserId;
    }

    /**
     * Returns 0 both when state was never set and when 0 was set explicitly; the two cases cannot
     * be told apart.
     */
    public int getState() {
        return this.state;
    }

    public String getSysUserId() {
        return this.sysUserId;
    }

    public String getTotalMoney() {
        return this.totalMoney;
    }

    public String getUpdatedBy() {
        return this.updatedBy;
    }

    public String getUpdatedTime() {
        return this.updatedTime;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * One entry of the outer list, declared as a static nested class, so it holds no reference to
     * an enclosing ChooseInfo and can be created and serialized on its own. Like its owner, it
     * keeps every field as text except state.
     */
    public static class AppProjectRowDtoListBean implements Serializable {

        // 阶段显示金额
        private String amount;
        // 阶段显示金额比例
        private String amountProportion;
        /**
         * The time fields in this class are plain strings whose format is whatever the setter
         * receives; equality on them is textual.
         */
        private String arriveTime;
        private String createdBy;
        private String createdTime;
        private String delFlag;
        private String describe;
        /**
         * A single String; this class neither splits nor parses it.
         */
        private String enclosures;
        /**
         * Only one of many fields in equals: two rows with the same id but any other differing
         * field compare unequal.
         */
        private String id;
        /**
         * Held as a String, not a boolean, so testing it means comparing text, and differently
         * spelled values count as different in equals.
         */
        private String ifNeedConfirmation;
        /**
         * Typed String while state is an int, so comparing the two requires converting one side
         * first.
         */
        private String oldState;
        /**
         * Held as text, like amount and reduceAmount; equality on it is literal on the characters.
         */
        private String money;
        private String planTime;
        private String processingTime;
        private String projectId;
        private String reduceAmount;
        /**
         * Stored as text with no numeric interpretation anywhere in this class.
         */
        private String rows;
        // 顺序
        private String sort;
        // 状态
        private int state;
        private String updatedBy;
        private String updatedTime;

        /**
         * Same role as the outer canEqual: equals calls it on the other row, so a subclass can
         * refuse equality with plain rows and keep equals symmetric.
         */
        protected boolean canEqual(Object other) {
            return other instanceof AppProjectRowDtoListBean;
        }

        /**
         * Follows the same field-by-field scheme as the outer equals, in this class's declaration
         * order, and stops at the first difference.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AppProjectRowDtoListBean)) {
                return false;
            }
            AppProjectRowDtoListBean other = (AppProjectRowDtoListBean) o;
            if (!other.canEqual(this)) {
                return false;
            }
            String this$amount = getAmount();
            String other$amount = other.getAmount();
            if (this$amount == null ? other$amount != null : !this$amount.equals(other$amount)) {
                return false;
            }
            String this$amountProportion = getAmountProportion();
            String other$amountProportion = other.getAmountProportion();
            if (this$amountProportion == null ? other$amountProportion != null : !this$amountProportion.equals(other$amountProportion)) {
                return false;
            }
            String this$arriveTime = getArriveTime();
            String other$arriveTime = other.getArriveTime();
            if (this$arriveTime == null ? other$arriveTime != null : !this$arriveTime.equals(other$arriveTime)) {
                return false;
            }
            String this$createdBy = getCreatedBy();
            String other$createdBy = other.getCreatedBy();
            if (this$createdBy == null ? other$createdBy != null : !this$createdBy.equals(other$createdBy)) {
                return false;
            }
            String this$createdTime = getCreatedTime();
            String other$createdTime = other.getCreatedTime();
            if (this$createdTime == null ? other$createdTime != null : !this$createdTime.equals(other$createdTime)) {
                return false;
            }
            String this$delFlag = getDelFlag();
            String other$delFlag = other.getDelFlag();
            if (this$delFlag == null ? other$delFlag != null : !this$delFlag.equals(other$delFlag)) {
                return false;
            }
            String this$describe = getDescribe();
            String other$describe = other.getDescribe();
            if (this$describe == null ? other$describe != null : !this$describe.equals(other$describe)) {
                return false;
            }
            String this$enclosures = getEnclosures();
            String other$enclosures = other.getEnclosures();
            if (this$enclosures == null ? other$enclosures != null : !this$enclosures.equals(other$enclosures)) {
                return false;
            }
            String this$id = getId();
            String other$id = other.getId();
            if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
                return false;
            }
            String this$ifNeedConfirmation = getIfNeedConfirmation();
            String other$ifNeedConfirmation = other.getIfNeedConfirmation();
            if (this$ifNeedConfirmation == null ? other$ifNeedConfirmation != null : !this$ifNeedConfirmation.equals(other$ifNeedConfirmation)) {
                return false;
            }
            String this$oldState = getOldState();
            String other$oldState = other.getOldState();
            if (this$oldState == null ? other$oldState != null : !this$oldState.equals(other$oldState)) {
                return false;
            }
            String this$money = getMoney();
            String other$money = other.getMoney();
            if (this$money == null ? other$money != null : !this$money.equals(other$money)) {
                return false;
            }
            String this$planTime = getPlanTime();
            String other$planTime = other.getPlanTime();
            if (this$planTime == null ? other$planTime != null : !this$planTime.equals(other$planTime)) {
                return false;
            }
            String this$processingTime = getProcessingTime();
            String other$processingTime = other.getProcessingTime();
            if (this$processingTime == null ? other$processingTime != null : !this$processingTime.equals(other$processingTime)) {
                return false;
            }
            String this$projectId = getProjectId();
            String other$projectId = other.getProjectId();
            if (this$projectId == null ? other$projectId != null : !this$projectId.equals(other$projectId)) {
                return false;
            }
            String this$reduceAmount = getReduceAmount();
            String other$reduceAmount = other.getReduceAmount();
            if (this$reduceAmount == null ? other$reduceAmount != null : !this$reduceAmount.equals(other$reduceAmount)) {
                return false;
            }
            String this$rows = getRows();
            String other$rows = other.getRows();
            if (this$rows == null ? other$rows != null : !this$rows.equals(other$rows)) {
                return false;
            }
            String this$sort = getSort();
            String other$sort = other.getSort();
            if (this$sort == null ? other$sort != null : !this$sort.equals(other$sort)) {
                return false;
            }
            // state is an int, compared by value.
            if (getState() != other.getState()) {
                return false;
            }
            String this$updatedBy = getUpdatedBy();
            String other$updatedBy = other.getUpdatedBy();
            if (this$updatedBy == null ? other$updatedBy != null : !this$updatedBy.equals(other$updatedBy)) {
                return false;
            }
            String this$updatedTime = getUpdatedTime();
            String other$updatedTime = other.getUpdatedTime();
            // The final field uses an if/else instead of one expression, but the outcome matches
            // the earlier checks. It returns true only when both updatedTime values are null or
            // equal by String.equals, and false otherwise.
            if (this$updatedTime == null) {
                if (other$updatedTime == null) {
                    return true;
                }
            } else if (this$updatedTime.equals(other$updatedTime)) {
                return true;
            }
            return false;
        }

        /**
         * Uses the same recipe as the outer hashCode (start at 1, multiply by 59, add 43 for null)
         * over exactly the fields equals checks. Equal rows therefore hash equal, which keeps the
         * outer list's hash consistent with its equals. Example: amount "a" has String hash 97, so
         * 1*59+97 = 156. A null amountProportion then gives 156*59+43 = 9247.
         */
        public int hashCode() {
            String $amount = getAmount();
            int result = 1;
            result = result * 59 + ($amount == null ? 43 : $amount.hashCode());
            String $amountProportion = getAmountProportion();
            result = result * 59 + ($amountProportion == null ? 43 : $amountProportion.hashCode());
            String $arriveTime = getArriveTime();
            result = result * 59 + ($arriveTime == null ? 43 : $arriveTime.hashCode());
            String $createdBy = getCreatedBy();
            result = result * 59 + ($createdBy == null ? 43 : $createdBy.hashCode());
            String $createdTime = getCreatedTime();
            result = result * 59 + ($createdTime == null ? 43 : $createdTime.hashCode());
            String $delFlag = getDelFlag();
            result = result * 59 + ($delFlag == null ? 43 : $delFlag.hashCode());
            String $describe = getDescribe();
            result = result * 59 + ($describe == null ? 43 : $describe.hashCode());
            String $enclosures = getEnclosures();
            result = result * 59 + ($enclosures == null ? 43 : $enclosures.hashCode());
            String $id = getId();
            result = result * 59 + ($id == null ? 43 : $id.hashCode());
            String $ifNeedConfirmation = getIfNeedConfirmation();
            result = result * 59 + ($ifNeedConfirmation == null ? 43 : $ifNeedConfirmation.hashCode());
            String $oldState = getOldState();
            result = result * 59 + ($oldState == null ? 43 : $oldState.hashCode());
            String $money = getMoney();
            result = result * 59 + ($money == null ? 43 : $money.hashCode());
            String $planTime = getPlanTime();
            result = result * 59 + ($planTime == null ? 43 : $planTime.hashCode());
            String $processingTime = getProcessingTime();
            result = result * 59 + ($processingTime == null ? 43 : $processingTime.hashCode());
            String $projectId = getProjectId();
            result = result * 59 + ($projectId == null ? 43 : $projectId.hashCode());
            String $reduceAmount = getReduceAmount();
            result = result * 59 + ($reduceAmount == null ? 43 : $reduceAmount.hashCode());
            String $rows = getRows();
            result = result * 59 + ($rows == null ? 43 : $rows.hashCode());
            String $sort = getSort();
            result = result * 59 + ($sort == null ? 43 : $sort.hashCode());
            // A row whose state changes after it was placed in a hashed collection hashes
            // differently, so lookups for that row then miss.
            result = result * 59 + getState();
            String $updatedBy = getUpdatedBy();
            result = result * 59 + ($updatedBy == null ? 43 : $updatedBy.hashCode());
            String $updatedTime = getUpdatedTime();
            // The last step's sum is returned directly; any overflow along the way has already
            // wrapped.
            return result * 59 + ($updatedTime == null ? 43 : $updatedTime.hashCode());
        }

        /**
         * Stored as given; nothing here recomputes amountProportion when amount changes, or the
         * other way round.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAmountProportion(String amountProportion) {
            this.amountProportion = amountProportion;
        }

        public void setArriveTime(String arriveTime) {
            this.arriveTime = arriveTime;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setEnclosures(String enclosures) {
            this.enclosures = enclosures;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIfNeedConfirmation(String ifNeedConfirmation) {
            this.ifNeedConfirmation = ifNeedConfirmation;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setOldState(String oldState) {
            this.oldState = oldState;
        }

        public void setPlanTime(String planTime) {
            this.planTime = planTime;
        }

        public void setProcessingTime(String processingTime) {
            this.processingTime = processingTime;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setReduceAmount(String reduceAmount) {
            this.reduceAmount = reduceAmount;
        }

        public void setRows(String rows) {
            this.rows = rows;
        }

        /**
         * Held as text, so plain String ordering would put "10" before "9"; numeric ordering needs
         * the value parsed first.
         */
        public void setSort(String sort) {
            this.sort = sort;
        }

        /**
         * Any int is accepted; there is no range check and no link to oldState.
         */
        public void setState(int state) {
            this.state = state;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        /**
         * Prefixes the output with the outer class name and prints every field in declaration
         * order through the getters. This is the text that appears for each row inside the outer
         * toString.
         */
        public String toString() {
            return "ChooseInfo.AppProjectRowDtoListBean(amount=" + getAmount() + ", amountProportion=" + getAmountProportion() + ", arriveTime=" + getArriveTime() + ", createdBy=" + getCreatedBy() + ", createdTime=" + getCreatedTime() + ", delFlag=" + getDelFlag() + ", describe=" + getDescribe() + ", enclosures=" + getEnclosures() + ", id=" + getId() + ", ifNeedConfirmation=" + getIfNeedConfirmation() + ", oldState=" + getOldState() + ", money=" + getMoney() + ", planTime=" + getPlanTime() + ", processingTime=" + getProcessingTime() + ", projectId=" + getProjectId() + ", reduceAmount=" + getReduceAmount() + ", rows=" + getRows() + ", sort=" + getSort() + ", state=" + getState() + ", updatedBy=" + getUpdatedBy() + ", updatedTime=" + getUpdatedTime() + ")";
        }

        public String getAmount() {
            return this.amount;
        }

        public String getAmountProportion() {
            return this.amountProportion;
        }

        public String getArriveTime() {
            return this.arriveTime;
        }

        public String getCreatedBy() {
            return this.createdBy;
        }

        public String getCreatedTime() {
            return this.createdTime;
        }

        public String getDelFlag() {
            return this.delFlag;
        }

        public String getDescribe() {
            return this.describe;
        }

        public String getEnclosures() {
            return this.enclosures;
        }

        public String getId() {
            return this.id;
        }

        public String getIfNeedConfirmation() {
            return this.ifNeedConfirmation;
        }

        public String getOldState() {
            return this.oldState;
        }

        public String getMoney() {
            return this.money;
        }

        public String getPlanTime() {
            return this.planTime;
        }

        public String getProcessingTime() {
            return this.processingTime;
        }

        public String getProjectId() {
            return this.projectId;
        }

        public String getReduceAmount() {
            return this.reduceAmount;
        }

        public String getRows() {
            return this.rows;
        }

        public String getSort() {
            return this.sort;
        }

        /**
         * Returns 0 for a row whose state was never set, which cannot be told apart from an
         * explicit 0.
         */
        public int getState() {
            return this.state;
        }

        public String getUpdatedBy() {
            return this.updatedBy;
        }

        /**
         * Like every getter here, returns the stored value without a default; null means the
         * setter was never called or was given null.
         */
        public String getUpdatedTime() {
            return this.updatedTime;
        }
    }
}
