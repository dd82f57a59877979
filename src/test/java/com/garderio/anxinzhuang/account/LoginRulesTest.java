/*
 * Checks the login screen's local rules, none of which may reach the server: an unticked agreement
 * blocks login, and a phone with fewer than eleven digits is refused by both the code button and
 * the login button. Every test ends by confirming that nothing started and that no code or token
 * came back.
 */
package com.garderio.anxinzhuang.account;

import static com.garderio.anxinzhuang.account.AccountUi.click;
import static com.garderio.anxinzhuang.account.AccountUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.LoginActivity;
import com.garderio.anxinzhuang.base.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The login screen's checks before it calls the server: the agreement ticked, an 11-digit phone. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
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
    public void untickedAgreementStopsLogin() {
        LoginActivity login = AccountUi.openLogin();
        // Both fields are filled, so only the unticked box can be what stops the login.
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        assertEquals("请先阅读并同意用户协议和隐私协议", AccountUi.toast());
        // Gives any stray request time to answer before checking that nothing started.
        TestSupport.settle();
        assertNull(shadowOf(login).getNextStartedActivity());
        // getToken is non-null when nobody is logged in: it answers an empty string.
        assertTrue(MyApplication.getInstance().getToken().isEmpty());
    }

    @Test
    public void phoneOfOtherThanElevenDigitsIsRefusedBeforeAnyCall() {
        LoginActivity login = AccountUi.openLogin();
        click(login, R.id.checkBox);
        // Ten digits.
        type(login, R.id.et_phone, "1380000000");
        click(login, R.id.tv_getCode);
        // The code button shows the "empty" message for a phone of the wrong length too.
        assertEquals("手机号不能为空", AccountUi.toast());
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", AccountUi.toast());
        TestSupport.settle();
        // No code was recorded for this number, which shows the code request never reached the
        // server.
        assertNull(server.lastSmsCode("1380000000"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
