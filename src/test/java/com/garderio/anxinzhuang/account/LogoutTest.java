/*
 * Checks that logging out, and cancelling the account, from the settings both end the session.
 * Each test starts logged in on the stub server and in the chat client, as the login screen does.
 * confirmOn taps a settings button, checks the confirmation prompt and confirms it. It then
 * expects login to start in a cleared task, the settings screen to finish, and the token, the
 * saved user and the chat user to be empty. After logging out, the next launch goes to login.
 */
package com.garderio.anxinzhuang.account;

import static com.garderio.anxinzhuang.account.AccountUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.LoginActivity;
import com.garderio.anxinzhuang.activity.SetActivity;
import com.garderio.anxinzhuang.activity.WelcomeActoivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zds.base.util.Preference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.StubServer;

/** J9: logging out (or "cancelling the account") from the settings ends the session; the next start asks to log in. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.login(server, "13800000001");
        // The callbacks do nothing and the result is not awaited.
        EMClient.getInstance().login("axz1", "123456", new EMCallBack() { // the chat login of LoginActivity
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }
        });
    }

    @After
    public void tearDown() {
        AccountUi.closeAll();
        server.stop();
    }

    private void confirmOn(int button, String prompt) {
        SetActivity set = AccountUi.open(SetActivity.class, new Intent());
        click(set, button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(prompt, ((TextView) dialog.findViewById(R.id.tvDetail)).getText().toString());
        dialog.findViewById(R.id.tvConfirm).performClick();
        // Runs the work that the confirm tap posts to the main looper before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent login = shadowOf(set).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Compared for equality, so no flag other than these two may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(set.isFinishing());
        assertTrue(MyApplication.getInstance().getToken().isEmpty());
        // getUserInfo still returns an object after logout; an empty token marks it as nobody.
        assertTrue(TextUtils.isEmpty(MyApplication.getInstance().getUserInfo().getToken())); // an empty user: nobody logged in
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void logoutClearsTheSessionAndTheNextStartShowsLogin() {
        confirmOn(R.id.btLogout, "退出登录后会清除登录信息，确定退出登录?");
        // Closes the settings screen before the launcher opens, so it cannot react to the
        // launcher's events.
        AccountUi.closeAll();

        // With the flag set, no consent dialog appears; because the session is cleared, the
        // launcher must choose login rather than the main screen.
        Preference.saveBoolPreferences(MyApplication.getInstance(), "first_show", true); // agreed on an earlier start
        WelcomeActoivity welcome = AccountUi.open(WelcomeActoivity.class, new Intent());
        // Three seconds is past the launcher's start delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingTheAccountLogsOutTheSameWay() {
        // The same end state is required as for logging out, reached through a different button
        // and prompt.
        confirmOn(R.id.btZhzx, "注销账号后会清除用户账号信息，确定注销账号吗?");
    }
}
