/*
 * Runs WeChat login twice against the stub server, with the test playing the WeChat app. A tap
 * before the WeChat package is installed only toasts. After installing it, the server maps an
 * OAuth code to an openid, and weChatAnswers sends a SendAuth response with that code through the
 * SDK's channel, then opens the WXEntryActivity it starts. The first login goes to
 * BindPhoneActivity with flag 0, and binding a new phone reaches MainActivity. After the stored
 * user is cleared, a second code for the same openid leads straight to MainActivity as the same
 * user id.
 */
package com.garderio.anxinzhuang.account;

import static com.garderio.anxinzhuang.account.AccountUi.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.BindPhoneActivity;
import com.garderio.anxinzhuang.activity.LoginActivity;
import com.garderio.anxinzhuang.activity.MainActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** J5: WeChat login; a WeChat account without a phone binds one first, a bound one logs straight in. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        AccountUi.closeAll();
        server.stop();
    }

    @Test
    public void newWeChatAccountBindsAPhoneThenLogsStraightIn() {
        LoginActivity login = AccountUi.openLogin();
        click(login, R.id.llWx);
        // Without the WeChat package the tap stops at a toast and starts nothing.
        assertEquals("您还未安装微信客户端", AccountUi.toast());

        AccountUi.install("com.tencent.mm");
        click(login, R.id.llWx);
        // The code must be issued before weChatAnswers, so the server can turn it into this openid
        // when the app asks.
        server.issueOAuthCode("wx", "code-1", "wx-openid-7");
        weChatAnswers("code-1");
        AccountUi.awaitStart(login); // the server's answer comes on another thread
        BindPhoneActivity bind = AccountUi.follow(login, BindPhoneActivity.class);
        // The bind screen is started with flag 0 on this path; QqLoginTest expects 1 for QQ.
        assertEquals(0, bind.getIntent().getIntExtra("flag", -1));
        // 13733334444 has no account yet, so after binding, the user's phone is this number.
        Intent main = AccountUi.bindPhone(server, bind, "13733334444");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The id is kept so the second login can be shown to reach the same account.
        int userId = MyApplication.getInstance().getUserInfo().getUserId();
        assertEquals("13733334444", MyApplication.getInstance().getUserInfo().getPhone());
        AccountUi.closeAll();

        // Clearing the stored user makes the second pass a fresh login rather than a resumed
        // session.
        MyApplication.getInstance().cleanUserInfo();
        LoginActivity again = AccountUi.openLogin();
        click(again, R.id.llWx);
        // A new code for the same openid, because each sign-in carries its own code.
        server.issueOAuthCode("wx", "code-2", "wx-openid-7");
        weChatAnswers("code-2");
        main = AccountUi.awaitStart(again);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The id is polled because it may be stored after MainActivity's intent appears.
        TestSupport.waitFor(() -> MyApplication.getInstance().getUserInfo().getUserId() == userId);
    }

    /** Plays WeChat's part: answers the sign-in with an authorisation code through the SDK's channel to WXEntryActivity. */
    private static void weChatAnswers(String code) {
        // The response is built as WeChat would: SendAuth fields written into a bundle, then sent
        // to this app's package.
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "skit_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token key and the sendresp content carrying the app's WeChat id make the bundle look
        // like a response that WeChat sent to this app.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + MyApplication.WX_APP_ID;
        args.bundle = bundle;
        // send starts an activity in the app rather than delivering the response directly, so the
        // intent is picked out of the started ones below.
        MMessageActV2.send(app, args);
        Intent answer;
        do { // what went to WeChat before is left aside
            answer = shadowOf(app).getNextStartedActivity();
        } while (!WXEntryActivity.class.getName().equals(answer.getComponent().getClassName()));
        // Opening WXEntryActivity with that intent is what hands the code to the app's login.
        AccountUi.open(WXEntryActivity.class, answer);
    }
}
