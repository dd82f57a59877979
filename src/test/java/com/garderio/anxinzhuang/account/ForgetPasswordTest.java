/*
 * Resets a forgotten password through the forget screen, which can only be reached from login once
 * the agreement box is ticked. reset requests an SMS code from the stub server, types it, enters
 * the same password twice and submits. On success the screen finishes and a direct password login
 * succeeds; for an unknown phone the screen shows a refusal and stays open.
 */
package com.garderio.anxinzhuang.account;

import static com.garderio.anxinzhuang.account.AccountUi.click;
import static com.garderio.anxinzhuang.account.AccountUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.ForgetActivity;
import com.garderio.anxinzhuang.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** J8: resetting a forgotten password with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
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

    /**
     * The first tap, with the box unticked, must only show the agreement toast and start nothing.
     */
    private ForgetActivity openForget() {
        LoginActivity login = AccountUi.openLogin();
        click(login, R.id.tv_to_forget);
        assertEquals("请先阅读并同意用户协议和隐私协议", AccountUi.toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        click(login, R.id.checkBox);
        click(login, R.id.tv_to_forget);
        return AccountUi.follow(login, ForgetActivity.class);
    }

    private void reset(ForgetActivity f, String phone, String password) {
        // requestCode blocks until the server has recorded a code for the phone, then that code is
        // typed in.
        type(f, R.id.et_code, AccountUi.requestCode(server, f, R.id.et_phone, R.id.tv_code, phone));
        type(f, R.id.et_password, password);
        // The same value goes into both fields, so any match check between them passes.
        type(f, R.id.et_password2, password);
        click(f, R.id.btn_submit);
    }

    @Test
    public void newPasswordLogsIn() throws Exception {
        ForgetActivity f = openForget();
        reset(f, "13800000002", "newpass1");
        // awaitToast polls for up to five seconds, because the answer arrives on an OkHttp thread.
        AccountUi.awaitToast("密码已重置，请重新登录");
        assertTrue(f.isFinishing());
        // Logs in outside the app; the phone is part of the path and the password is in the body.
        JSONObject env = TestSupport.post(server, "login/commonLogin/13800000002", null, new JSONObject().fluentPut("password", "newpass1"));
        // The stub server's account for this phone has id 2.
        assertEquals(2, env.getJSONObject("data").getIntValue("userId"));
    }

    @Test
    public void unknownPhoneIsRefused() {
        ForgetActivity f = openForget();
        // requestCode still waits for an SMS code, so the server must send one even for this
        // unregistered phone.
        reset(f, "13799990000", "newpass1");
        AccountUi.awaitToast("该手机号未注册");
        assertFalse(f.isFinishing());
    }
}
