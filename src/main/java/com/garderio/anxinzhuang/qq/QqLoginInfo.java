package com.garderio.anxinzhuang.qq;

import java.io.Serializable;

import lombok.Data;

/**
 * What the QQ SDK's login listener hands to onComplete (its JSON answer): the user's openid and
 * the access token the server logs in with.
 */
@Data
public class QqLoginInfo implements Serializable {
    private int ret;
    private String openid;
    private String access_token;
    private String pay_token;
    private String expires_in;
    private String pf;
    private String pfkey;
    private String msg;
}
