/*
 * Central table of integer event codes, each named for the refresh or result it signals, such as
 * payment success, login results, and address or coupon selection. Every constant has a distinct
 * value, so codes can be told apart by number alone.
 */
package com.garderio.anxinzhuang.util;

public class EventUtil {
    /**
     * LOGOUT is the only negative code, and no constant uses 0.
     */
    public static final int LOGOUT = -1;
    public static final int FLUSHBUTTON = 1;
    public static final int PAYSUCCESS = 2;//支付成功刷新我的工程和订单
    public static final int FLUSHLOGIN = 3;//登录成功刷新主页和我的页面
    public static final int REFRESHMONEY = 4; //刷新账户信息
    public static final int ADDADDRESS = 5; //添加了地址
    public static final int SELADDRESS = 6; //选择了地址
    public static final int SELDISCOUNT = 7; //选择了优惠券
    public static final int ADDCOMMUNITY = 8;//刷新小区列表
    public static final int SHOWGENAPPORDER = 9;//展示跟我施工
    public static final int JOINAPPLY = 10;//加入我们的申请（工头申请）
    public static final int USERREFRESH = 11;//老用户刷新新作业
    public static final int HOUSEOFFER = 12;//房屋竣工刷新新作业
    public static final int REFRESHORDER = 13;//微信支付成功后刷新订单
    public static final int SELCITY = 14;//选择城市
    public static final int QQCANCEL = 15;//qq登录取消
    public static final int QQWARING= 16;//qq登陆失败
    /**
     * QQWARING and QQERROR carry the same comment but different values, 16 and 17.
     */
    public static final int QQERROR= 17;//qq登陆失败
    public static final int WXLOGIN = 18;//微信登录成功
    public static final int QQLOGIN = 19;//qq登录成功
    public static final int SERVICEPROMPT = 20;//服务项目价格或者描述 项目介绍 刷新
    public static final int ERSHOU_CHECK = 21;//二手房选择城市区域


    public static final int HOME_DINGWEI = 22;//首页定位回调

    public static final int GENGXINTOUXIANG = 23;//更新头像

    public static final int ADBEIDIANJI = 24;//点击广告位的点击事件

    public static final int FUQIAN = 25;//支付成功刷新订单

    /**
     * SHUAXIN and scheme below have no comment describing their event.
     */
    public static final int SHUAXIN = 26;
    public static final int Message = 27;//新消息提醒
    public static final int scheme = 28;
    public static final int autoFresh = 29;//刷新我的和订单
    public static final int Refund = 30; //退款
    public static final int Quotation = 31;//首页搜索报价
    /**
     * Numbering skips 32 here; 33 through 35 follow.
     */
    public static final int CityName = 33;//城市

    public static final int reFresh = 34;//重新报价提醒

    public static final int serveSure = 35;//服务确认刷新

}
