/*
 * Registers accounts through RegisterActivity, which is reached from LoginActivity's register
 * link, against a stub server started and stopped around each test. A successful run asks the
 * server for an SMS code, fills the form and a referrer, and waits for the success toast and for
 * the screen to finish. It then logs in on the server with the new password. A phone that already
 * has an account gets a refusal toast and the screen stays open. Malformed input is refused in the
 * app: a ten-digit phone gets no code, and unequal passwords leave the phone unregistered.
 */
package com.garderio.anxinzhuang.account;

import static com.garderio.anxinzhuang.account.AccountUi.click;
import static com.garderio.anxinzhuang.account.AccountUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.LoginActivity;
import com.garderio.anxinzhuang.activity.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** J7: registering with phone, SMS code, the password twice and a referrer. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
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
     * Follows the same path a user takes, opening the RegisterActivity that the link's tap
     * started.
     */
    private RegisterActivity openRegister() {
        LoginActivity login = AccountUi.openLogin();
        click(login, R.id.tv_to_register);
        return AccountUi.follow(login, RegisterActivity.class);
    }

    /**
     * Only the code and both password fields are filled here; the phone is typed by requestCode or
     * directly.
     */
    private static void fill(RegisterActivity r, String code, String password, String again) {
        type(r, R.id.et_code, code);
        type(r, R.id.et_password, password);
        type(r, R.id.et_password2, again);
    }

    @Test
    public void registeredAccountLogsInWithItsPassword() throws Exception {
        RegisterActivity r = openRegister();
        // requestCode types the phone, taps the code button and returns the code the server
        // issued. It must run before fill so that the code is valid.
        String code = AccountUi.requestCode(server, r, R.id.et_phone, R.id.tv_code, "13755556666");
        fill(r, code, "abc123", "abc123");
        // The referrer is an existing account's phone, the same one the refusal test shows as
        // registered.
        type(r, R.id.et_tuijianren, "13800000001");
        click(r, R.id.btn_register);
        AccountUi.awaitToast("注册成功");
        // The screen closes itself after a successful registration.
        assertTrue(r.isFinishing());

        // A login with the chosen password returning code 200 and this phone proves that the
        // account stores the password.
        JSONObject env = TestSupport.post(server, "login/commonLogin/13755556666", null, new JSONObject().fluentPut("password", "abc123"));
        assertEquals(200, env.getIntValue("code"));
        assertEquals("13755556666", env.getJSONObject("data").getString("phone"));
    }

    @Test
    public void registeredPhoneIsRefused() {
        RegisterActivity r = openRegister();
        // 13800000001 already has an account, so registration fails even with a valid code.
        String code = AccountUi.requestCode(server, r, R.id.et_phone, R.id.tv_code, "13800000001");
        fill(r, code, "abc123", "abc123");
        click(r, R.id.btn_register);
        AccountUi.awaitToast("该手机号已注册，请直接登录");
        // The form stays open so the user can change the phone.
        assertFalse(r.isFinishing());
    }

    @Test
    public void wrongPhoneAndUnequalPasswordsAreRefusedBeforeAnyCall() throws Exception {
        RegisterActivity r = openRegister();
        // Ten digits, one fewer than the other phones, so both the code button and register refuse
        // it.
        type(r, R.id.et_phone, "1375555666");
        click(r, R.id.tv_code);
        assertEquals("请输入正确的手机号", AccountUi.toast());
        fill(r, "123456", "abc123", "abc123");
        click(r, R.id.btn_register);
        assertEquals("请输入正确的手机号", AccountUi.toast());
        // No SMS code is recorded for the short number, so no code request reached the server.
        assertNull(server.lastSmsCode("1375555666"));

        type(r, R.id.et_phone, "13755557777");
        // The two passwords differ only in their last digit.
        fill(r, "123456", "abc123", "abc124");
        click(r, R.id.btn_register);
        assertEquals("两次输入的密码不一致", AccountUi.toast());
        // Pending work is drained so that a wrongly sent registration would already have reached
        // the server.
        TestSupport.settle();
        // The forget-password reply that the phone is unregistered shows that no registration went
        // through; only its msg is checked.
        JSONObject env = TestSupport.post(server, "login/forgetPassword", null,
                new JSONObject().fluentPut("phone", "13755557777").fluentPut("code", "1").fluentPut("password", "abc123"));
        assertEquals("该手机号未注册", env.getString("msg"));
    }
}
