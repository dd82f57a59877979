package com.garderio.anxinzhuang.account;

import static com.garderio.anxinzhuang.account.AccountUi.click;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.BindPhoneActivity;
import com.garderio.anxinzhuang.activity.LoginActivity;
import com.garderio.anxinzhuang.activity.MainActivity;
import com.garderio.anxinzhuang.base.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** J6: QQ login; a QQ account the server does not know binds a phone first, then the same QQ logs straight in. */
@RunWith(RobolectricTestRunner.class)
public class QqLoginTest {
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
    public void newQqAccountBindsAPhoneThenLogsStraightIn() {
        LoginActivity login = AccountUi.openLogin();
        click(login, R.id.llQQ);
        assertEquals("您还未安装QQ客户端", AccountUi.toast());

        AccountUi.install("com.tencent.mobileqq");
        click(login, R.id.llQQ);
        AccountUi.awaitStart(login); // the toast alone could come from another LoginActivity still subscribed to the events
        assertEquals("请绑定手机号", AccountUi.toast());
        BindPhoneActivity bind = AccountUi.follow(login, BindPhoneActivity.class);
        assertEquals(1, bind.getIntent().getIntExtra("flag", -1));
        // The phone already has an account (from data.json): the QQ is bound to it.
        Intent main = AccountUi.bindPhone(server, bind, "13800000002");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, MyApplication.getInstance().getUserInfo().getUserId());
        AccountUi.closeAll();

        MyApplication.getInstance().cleanUserInfo();
        LoginActivity again = AccountUi.openLogin();
        click(again, R.id.llQQ);
        main = AccountUi.awaitStart(again);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        TestSupport.waitFor(() -> MyApplication.getInstance().getUserInfo().getUserId() == 2);
    }
}
