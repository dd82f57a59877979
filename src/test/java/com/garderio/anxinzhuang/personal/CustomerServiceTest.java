/*
 * Checks two ways to reach platform customer service. On the my tab, two entries open a sheet
 * whose choice either dials or opens the chat. On the service tab, two views do the same directly.
 * Each launch is taken from the host activity's started-activity queue and checked for the dial
 * action and number, or for the chat component and its extras.
 */
package com.garderio.anxinzhuang.personal;

import static com.garderio.anxinzhuang.personal.PersonalUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.fragment.PersonalFragment;
import com.garderio.anxinzhuang.fragment.ServiceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** J74: platform customer service from the my tab's sheet and the service tab: the dialler with the dictionary's number, or the service chat. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    /**
     * The chat screen is named by its class string and compared with the started component's class
     * name.
     */
    private static final String CHAT = "com.garderio.anxinzhuang.easeui.section.chat.activity.ChatActivity";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.login(server, "13700000074");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent started(Activity host) {
        // getNextStartedActivity removes the Intent it returns, so each call sees a given launch
        // only once.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    private static void assertServiceChat(Intent chat) {
        assertEquals(CHAT, chat.getComponent().getClassName());
        // The conversation id and display name are the extras the chat screen receives for the
        // platform's service account.
        assertEquals("YOUR_SERVICE_IM_NUMBER", chat.getStringExtra("conversationId"));
        assertEquals("平台客服", chat.getStringExtra("userName"));
    }

    @Test
    public void theMyTabSheetDialsOrOpensTheServiceChat() {
        PersonalFragment my = PersonalUi.myTab();
        Activity host = my.requireActivity();
        // Waits until the fragment's phone field, read through PersonalUi.field, is no longer
        // empty, so the dial step below sees the loaded number.
        TestSupport.waitFor(() -> !"".equals(PersonalUi.field(my, "phone")));
        click(my.getView().findViewById(R.id.llKeFu));
        PersonalUi.choose("电话客服");
        Intent dial = started(host);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        // A second entry on the same tab opens the sheet again, this time for the online chat.
        click(my.getView().findViewById(R.id.the_service));
        PersonalUi.choose("在线客服");
        assertServiceChat(started(host));
    }

    @Test
    public void theServiceTabDialsOrOpensTheServiceChat() {
        ServiceFragment service = PersonalUi.serviceTab();
        Activity host = service.requireActivity();
        click(service.getView().findViewById(R.id.service_phone));
        // peekNextStartedActivity looks without removing, so the launch stays queued for started
        // below.
        TestSupport.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent dial = started(host);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        click(service.getView().findViewById(R.id.service_kefu));
        assertServiceChat(started(host));
    }
}
