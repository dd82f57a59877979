/* Stand-in for the com.zds.base library (not served): only the members this app calls. */
package com.zds.base.upDated.model;

/** Describes an available app version, handed to the updater. Getters are for the updater. */
public class UpdateEntity {

    private int versionCode;
    private int isForceUpdate;
    private int preBaselineCode;
    private String versionName;
    private String downurl;
    private String updateLog;
    private String size;
    private String hasAffectCodes;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /** 1 = the update is forced. */
    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    /** Lowest version code that may keep running without updating. */
    public int getPreBaselineCode() {
        return preBaselineCode;
    }

    public void setPreBaselineCode(int preBaselineCode) {
        this.preBaselineCode = preBaselineCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownurl() {
        return downurl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    /** Apk size as the server reports it. */
    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /** Version codes that must update, as the server lists them. */
    public String getHasAffectCodes() {
        return hasAffectCodes;
    }

    public void setHasAffectCodes(String hasAffectCodes) {
        this.hasAffectCodes = hasAffectCodes;
    }
}
