package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * The logged-in user as the login calls return it; kept by MyApplication across restarts.
 */
@Data
public class UserInfo implements Serializable {
    private String token;
    private int userId;
    private String hxUserId;
    private String phone;
    private String nickName;
    private String headImg;
    private int userType;
}
