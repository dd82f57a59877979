/*
 * Drives the message screens against a fresh StubServer for each test, logged in as a new user, so
 * every test starts with the same three unread notices. One test goes from the my tab into the
 * inbox and taps the notices row. It checks that the server's unread count drops to zero, that the
 * list shows all three notices in order, and that the third opens its text. The other test opens
 * the list directly and checks that reading one notice leaves two unread. All counts come from
 * unread(), which asks the server rather than the screens.
 */
package com.garderio.anxinzhuang.personal;

import static com.garderio.anxinzhuang.personal.PersonalUi.click;
import static com.garderio.anxinzhuang.personal.PersonalUi.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.MessageActivity;
import com.garderio.anxinzhuang.activity.MessageDetailActivity;
import com.garderio.anxinzhuang.activity.MessageListActivity;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.fragment.MessageFragment;
import com.garderio.anxinzhuang.fragment.PersonalFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.StubServer;

/** J69: my tab -> messages; the notices row clears the unread notices and lists them; a notice opens its text; reading one marks it read. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
    /**
     * Started in setUp and stopped in tearDown, so no test sees state another test left behind.
     */
    private StubServer server;
    private UserInfo me;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        me = TestSupport.login(server, "13700000069"); // a new user: the welcome notice and two for everyone
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads unReadNum from the newNotice endpoint with the logged-in user's token; the counts
     * asserted below are the server's, not the screen's.
     */
    private int unread() {
        return PersonalUi.call(server, me.getToken(), "app/notice/newNotice", null).getJSONObject("data").getIntValue("unReadNum");
    }

    private static RecyclerView loaded(MessageListActivity list) {
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        // The adapter fills after an asynchronous load, so this waits for all three notices;
        // reading rows earlier would see an empty list.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        return rv;
    }

    @Test
    public void theNoticesRowClearsUnreadAndAListedNoticeOpensItsText() {
        assertEquals(3, unread());
        PersonalFragment my = PersonalUi.myTab();
        click(my.getView().findViewById(R.id.personal_msg));
        MessageActivity inbox = PersonalUi.follow(my.requireActivity(), MessageActivity.class);
        MessageFragment messages = PersonalUi.shown(inbox, MessageFragment.class);
        click(messages.getView().findViewById(R.id.llMsg));
        // Waits until the tap has led to the next screen being started before reading the count,
        // so the server has handled the tap by the time zero is expected.
        TestSupport.waitFor(() -> org.robolectric.Shadows.shadowOf(inbox).peekNextStartedActivity() != null);
        assertEquals(0, unread());
        MessageListActivity list = PersonalUi.follow(inbox, MessageListActivity.class);
        RecyclerView rv = loaded(list);
        assertEquals(List.of("欢迎注册", "春季家装节", "平台服务升级公告"), PersonalUi.texts(rv, R.id.tvContent));
        // Index 2 is the third row, the last notice in the order asserted above.
        click(rows(rv).get(2));
        MessageDetailActivity detail = PersonalUi.follow(list, MessageDetailActivity.class);
        TestSupport.waitFor(() -> PersonalUi.text(detail, R.id.tvDetail).contains("资金托管"));
    }

    @Test
    public void readingANoticeLowersTheUnreadCount() {
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)).setup().get();
        RecyclerView rv = loaded(list);
        click(rows(rv).get(1));
        MessageDetailActivity detail = PersonalUi.follow(list, MessageDetailActivity.class);
        TestSupport.waitFor(() -> PersonalUi.text(detail, R.id.tvDetail).contains("春季家装节"));
        // Opening one of three notices leaves 3 - 1 = 2 unread, and ifNewNotice stays true because
        // some remain.
        assertEquals(2, unread());
        assertTrue(PersonalUi.call(server, me.getToken(), "app/notice/newNotice", null).getJSONObject("data").getBooleanValue("ifNewNotice"));
    }
}
