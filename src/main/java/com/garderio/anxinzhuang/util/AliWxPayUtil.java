/*
 * Starts third-party payments from app code: aliPay hands backend payment data to the UnifyPay
 * plugin on channel "04", and both WxPay overloads open the released WeChat mini program at its
 * index page with the user's token and either an order code and site type or a project id. Each
 * call returns nothing to the caller.
 */
package com.garderio.anxinzhuang.util;

import android.content.Context;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.garderio.anxinzhuang.base.MyApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zds.base.log.XLog;

/**
 * 支付工具类
 */
public class AliWxPayUtil {


    /**
     * 银联跳转支付宝支付
     *
     * @param mContext
     * @param body     后台返回的支付数据
     */
    public static void aliPay(Context mContext, String body) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "04"; // 支付渠道：支付宝支付
        msg.payData = body; //后台返回的支付数据
        // The listener is set before sendPayRequest, and its onResult only logs both result
        // strings, so no outcome reaches the caller.
        UnifyPayPlugin.getInstance(mContext).setListener(new UnifyPayListener() {
            @Override
            public void onResult(String s, String s1) {
                XLog.e("payMsgs=" + s + "------s1=" + s1);

            }
        }).sendPayRequest(msg);
    }

    //微信应用ID
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * 微信支付（拉起小程序）
     * @param mContext
     */
    public static  void WxPay(Context mContext,String data,int siteType){
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        // The token is read from the application when this runs, and the order code and site type
        // are joined into the query exactly as passed.
        req.path = "pages/index/index?token="+ MyApplication.getInstance().getToken()+"&orderCode="+data+"&id="+siteType;                  //拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
    }

    /**
     * Same launch as the overload above, but the query carries projectId instead of orderCode and
     * id.
     */
    public static  void WxPay(Context mContext,String projectId){
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        req.path = "pages/index/index?token="+ MyApplication.getInstance().getToken()+"&projectId="+projectId;                  //拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
    }


}
