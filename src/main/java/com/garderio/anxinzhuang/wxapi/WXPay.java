package com.garderio.anxinzhuang.wxapi;

/**
 * WeChat payment of the checkout screens. They only hold a field of this type: paying by WeChat
 * launches the mini-program through AliWxPayUtil.WxPay instead.
 */
public class WXPay {
}
