/*
 * Drives LoginActivity's one-tap button under Robolectric against a stub server started fresh for
 * each test. The SIM's state is set through the TelephonyManager shadow. The first test gives the
 * SIM a line number, ticks the agreement box and taps one-tap. It then checks that MainActivity
 * starts with the app's user and token set, and that a server login with that number returns the
 * same user id. The second test leaves the number unset: a tap before ticking only toasts, and a
 * tap after it starts nothing and leaves the token empty.
 */
package com.garderio.anxinzhuang.account;

import static com.garderio.anxinzhuang.account.AccountUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.LoginActivity;
import com.garderio.anxinzhuang.activity.MainActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.entity.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import server.StubServer;

/** J4: one-tap login with the SIM's number, which registers a phone the server does not know yet. */
@RunWith(RobolectricTestRunner.class)
public class OneTapLoginTest {
    private StubServer server;
    private ShadowTelephonyManager sim;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        sim = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
        // Mobile data is reported on in every test, so only the line number differs between them.
        sim.setDataEnabled(true);
    }

    @After
    public void tearDown() {
        AccountUi.closeAll();
        server.stop();
    }

    @Test
    public void oneTapLogsTheSimNumberInAndOpensTheMainScreen() throws Exception {
        // This is the number the one-tap flow reads from the SIM.
        sim.setLine1Number("13766668888");
        LoginActivity login = AccountUi.openLogin();
        // The button must be shown before it can be tapped.
        assertEquals(View.VISIBLE, login.findViewById(R.id.btOneKey).getVisibility());
        // The agreement box is ticked first; without it the tap only toasts, as the second test
        // shows.
        click(login, R.id.checkBox);
        click(login, R.id.btOneKey);

        // The intent is awaited rather than read at once, because it only appears after the server
        // answers.
        Intent main = AccountUi.awaitStart(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        UserInfo user = MyApplication.getInstance().getUserInfo();
        assertEquals("13766668888", user.getPhone());
        // The token held by the application must be the one in the stored user.
        assertEquals(user.getToken(), MyApplication.getInstance().getToken());
        // The one-tap login registered the phone: an SMS login reaches the same account.
        assertEquals(user.getUserId(), TestSupport.login(server, "13766668888").getUserId());
    }

    @Test
    public void withoutSimNumberNothingHappensAndUncheckedAgreementStopsIt() {
        LoginActivity login = AccountUi.openLogin();
        click(login, R.id.btOneKey);
        assertEquals("请先阅读并同意用户协议和隐私协议", AccountUi.toast());

        click(login, R.id.checkBox);
        click(login, R.id.btOneKey);
        // Pending work runs first, so the null check below is not made too early.
        TestSupport.settle();
        assertNull(shadowOf(login).getNextStartedActivity());
        // An empty token shows that nobody was logged in.
        assertTrue(MyApplication.getInstance().getToken().isEmpty());
    }
}
