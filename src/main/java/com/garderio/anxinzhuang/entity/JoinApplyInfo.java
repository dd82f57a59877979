/*
 * Lombok's @AllArgsConstructor takes all seven fields in declaration order, from res to zlass.
 */
package com.garderio.anxinzhuang.entity;

import android.os.Bundle;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class JoinApplyInfo {
    private int res;
    private String title;
    private int state;
    private int unionState;
    private String accountVerifyState;
    private Bundle bundle;
    private Class zlass;
}
