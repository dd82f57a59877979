/*
 * Starts WeChat or QQ login after checking that the matching client app is installed, showing a
 * short toast and returning early when it is not. WeChat login sends a SendAuth request through
 * the API that registerWx returns; QQ login calls login on the object from registerQq with the
 * caller's listener and logs the returned code.
 */
package com.garderio.anxinzhuang.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.garderio.anxinzhuang.base.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.zds.base.log.XLog;

public class WxQQLoginUtil {

    public static void openWx(Context activity) {
        MyApplication.getInstance();
        if (!MyApplication.isWeixinAvilible(activity)) {
            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests access to the user's profile; WeChat returns the state string
        // in its response so the reply can be matched to this request.
        req.scope = "snsapi_userinfo";
        req.state = "skit_wx_login";
        MyApplication.getInstance().registerWx().sendReq(req);
    }

    public static void openQq(Context activity, IUiListener mLoginListener) {
        if (!MyApplication.getInstance().isQqAvilible(activity)) {
            Toast.makeText(activity, "您还未安装QQ客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "skit_wx_login";

        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here; results arrive through mLoginListener, not ret.
        int ret = MyApplication.getInstance().registerQq().login((Activity) activity, "", mLoginListener);
        XLog.d("TAG", "login:" + ret, new Object[0]);

    }
}
