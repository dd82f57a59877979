package com.garderio.anxinzhuang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garderio.anxinzhuang.base.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zds.base.entity.EventCenter;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat answers here after a sign-in (or a share / mini-program launch). An accepted sign-in
 * hands its code to LoginActivity as event 18; every answer closes this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!MyApplication.getInstance().registerWx().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A cancelled or denied sign-in, a share or a mini-program answer only closes this screen.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventCenter<>(18, ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
