package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * The "newversion" object of the version check (GET {versions, platform}), read by
 * AppConfig.checkVersion and CretinAutoUpdateUtils.
 */
@Data
public class VersionInfo implements Serializable {
    private int versionCodes;
    private String versionNames;
    private String updateLogs;
    /** 1 = the update is forced. */
    private int isForceUpdates;
    /** Lowest version code that may keep running without updating. */
    private int preBaselineCodes;
    private String downurls;
    private String apkSizes;
    /** Version codes (comma separated) that must update. */
    private String hasAffectCodess;
}
