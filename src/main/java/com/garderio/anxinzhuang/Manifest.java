/*
 * Holds six custom permission names as string constants. Five of them are the app id followed by
 * ".permission." and a name, while MESSAGE has ".push" before that part.
 */
package com.garderio.anxinzhuang;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.garderio.anxinzhuang.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.garderio.anxinzhuang.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.garderio.anxinzhuang.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.garderio.anxinzhuang.permission.PUSH_WRITE_PROVIDER";
    public static final String MESSAGE = "com.garderio.anxinzhuang.push.permission.MESSAGE";
    public static final String C2D_MESSAGE = "com.garderio.anxinzhuang.permission.C2D_MESSAGE";
  }
}
