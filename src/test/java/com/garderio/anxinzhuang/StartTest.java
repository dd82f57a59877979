/*
 * Drives the launcher screen under Robolectric against the in-process stub server, which is
 * started before each test and stopped after it. A first launch must show the consent dialog with
 * exactly two clickable agreement links, and the privacy link must open the web page screen.
 * Declining finishes the launcher without storing the "first_show" flag. Accepting stores the flag
 * and starts login only after a delay. With a saved session and the flag already set, the launcher
 * starts the main screen, whose first fragment is the visible home tab.
 */
package com.garderio.anxinzhuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.garderio.anxinzhuang.activity.LoginActivity;
import com.garderio.anxinzhuang.activity.MainActivity;
import com.garderio.anxinzhuang.activity.WebViewActivity;
import com.garderio.anxinzhuang.activity.WelcomeActoivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.fragment.HomeFragment;
import com.zds.base.util.Preference;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** J1: launcher -> consent dialog -> login or the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Replaced in every setUp; TestSupport.startServer also points the app's API base URL at it
     * through a system property.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Looked up again on each call, so it always reads the dialog that is passed in rather than a
     * cached view.
     */
    private TextView consentText(Dialog dialog) {
        return dialog.findViewById(R.id.text_content);
    }

    @Test
    public void firstLaunchShowsConsentWithBothAgreementLinks() {
        // setup() runs the activity through create, start and resume; with no "first_show" stored
        // yet, the consent dialog is the latest one shown.
        WelcomeActoivity activity = Robolectric.buildActivity(WelcomeActoivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Spanned text = (Spanned) consentText(dialog).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Each span must cover one of the two bracketed titles; privacy stays null, and the click
        // below fails the test, only if no span covers the privacy title.
        assertEquals(2, links.length);
        ClickableSpan privacy = null;
        for (ClickableSpan link : links) {
            String linked = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            assertTrue(linked, linked.equals("《用户协议》") || linked.equals("《隐私政策》"));
            if (linked.equals("《隐私政策》")) {
                privacy = link;
            }
        }
        // Calling the span directly stands in for a tap; the started intent is then recorded by
        // the activity's shadow.
        privacy.onClick(consentText(dialog));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The title extra is the bare text, without the brackets that appear in the dialog.
        assertEquals("隐私政策", web.getStringExtra("title"));
    }

    @Test
    public void declineFinishesWithoutSaving() {
        WelcomeActoivity activity = Robolectric.buildActivity(WelcomeActoivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cell).performClick();
        assertTrue(activity.isFinishing());
        // The default is false, so a key that was never written also passes this check.
        assertFalse(Preference.getBoolPreferences(activity, "first_show", false));
    }

    @Test
    public void acceptSavesAndOpensLoginAfterTheDelay() {
        WelcomeActoivity activity = Robolectric.buildActivity(WelcomeActoivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(Preference.getBoolPreferences(activity, "first_show", false));
        // The main looper is paused, so only idleFor moves its clock: nothing has started at 1900
        // ms, and login has started by 2100 ms, which places the delay in (1900, 2100].
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedSessionOpensMainWithTheHomeTab() throws Exception {
        // Gets a real token from the server and saves the user the way the login screen does;
        // setting "first_show" skips the consent dialog.
        TestSupport.login(server, "13800000001");
        Preference.saveBoolPreferences(MyApplication.getInstance(), "first_show", true);
        WelcomeActoivity activity = Robolectric.buildActivity(WelcomeActoivity.class).setup().get();
        // Three seconds is past the launch delay seen in the accept test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Built from the launcher's own intent so that any extras it carries reach MainActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        // Gives the server's answers for the home tab time to arrive on the main looper.
        TestSupport.settle();
        // The cast fails the test if any fragment other than the home tab is first.
        HomeFragment home = (HomeFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        assertNotNull(home.getView());
        assertTrue(home.getView().isShown());
    }
}
