/*
 * Checks the settings screens for a logged-in user by tapping entries and opening each started
 * intent as the next activity. The account and security screen must show the phone that was logged
 * in, and the about screen must lead to the QR code screen.
 */
package com.garderio.anxinzhuang.account;

import static com.garderio.anxinzhuang.account.AccountUi.click;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.AboutAppActivity;
import com.garderio.anxinzhuang.activity.AccountSecureActivity;
import com.garderio.anxinzhuang.activity.CodeActivity;
import com.garderio.anxinzhuang.activity.SetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** J11: account and security shows the bound phone; the about screen opens the app's QR code. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecureTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // This is the phone the security screen is expected to show.
        TestSupport.login(server, "13800000002");
    }

    @After
    public void tearDown() {
        // Screens are closed before the server stops, so none of them calls it or reacts to events
        // afterwards.
        AccountUi.closeAll();
        server.stop();
    }

    @Test
    public void settingsShowTheBoundPhoneAndTheQrCode() {
        SetActivity set = AccountUi.open(SetActivity.class, new Intent());
        click(set, R.id.llAccount);
        // follow opens the exact started intent as a new activity and registers it for closeAll.
        AccountSecureActivity secure = AccountUi.follow(set, AccountSecureActivity.class);
        assertEquals("账户与安全", secure.getTitle().toString());
        assertEquals("13800000002", ((TextView) secure.findViewById(R.id.tv_phone)).getText().toString());

        // The settings screen stays usable after a follow; each tap queues a fresh intent for the
        // next follow.
        click(set, R.id.llAbout);
        AboutAppActivity about = AccountUi.follow(set, AboutAppActivity.class);
        click(about, R.id.llcode);
        assertEquals("二维码", AccountUi.follow(about, CodeActivity.class).getTitle().toString());
    }
}
