package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * The newest app version as the version check (POST {type, versionNumber}) returns it.
 */
@Data
public class UpdateModel implements Serializable {
    /** Version code of the new build; newer than the installed one means an update. */
    private int versionNumber;
    /** Version name shown to the user, e.g. 1.3.7. */
    private String versionShow;
    private String updateContent;
    /** 1 = the user must update or leave the app. */
    private int isForceUpdate;
    /** Where the new apk is downloaded from. */
    private String downloadUrl;
}
