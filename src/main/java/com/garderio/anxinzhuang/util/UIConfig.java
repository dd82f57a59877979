/*
 * Builds the ShanYan login UI configuration with the auth navigation bar shown and the privacy
 * state set to false.
 */
package com.garderio.anxinzhuang.util;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class UIConfig {
    public static ShanYanUIConfig initUi() {
        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();
        return builder
                .setAuthNavHidden(false)
                .setPrivacyState(false)
                .build();
    }
}
