/*
 * Opens the settings screen from the my tab, then taps its profile, account-security and about
 * entries in turn. For each one it checks only the screen the tap starts. setUp logs a user in
 * against a fresh StubServer, so the my tab has a session to show.
 */
package com.garderio.anxinzhuang.personal;

import static com.garderio.anxinzhuang.personal.PersonalUi.click;
import static org.junit.Assert.assertEquals;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.AboutAppActivity;
import com.garderio.anxinzhuang.activity.AccountSecureActivity;
import com.garderio.anxinzhuang.activity.PersonalActivity;
import com.garderio.anxinzhuang.activity.SetActivity;
import com.garderio.anxinzhuang.fragment.PersonalFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** J80: the my tab's settings entry and the settings screen's profile, account and about entries. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.login(server, "13700000080");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void settingsEntriesOpenTheirScreens() {
        PersonalFragment my = PersonalUi.myTab();
        click(my.getView().findViewById(R.id.llSet));
        SetActivity set = PersonalUi.follow(my.requireActivity(), SetActivity.class);
        assertEquals("设置", set.getTitle().toString());
        click(set.findViewById(R.id.llGeren));
        // TestSupport.next only checks the intent the settings screen started; the target is never
        // built, so the settings screen stays in front and its next entry can be tapped.
        TestSupport.next(set, PersonalActivity.class);
        click(set.findViewById(R.id.llAccount));
        TestSupport.next(set, AccountSecureActivity.class);
        click(set.findViewById(R.id.llAbout));
        TestSupport.next(set, AboutAppActivity.class);
    }
}
