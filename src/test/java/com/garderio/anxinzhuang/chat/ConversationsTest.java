/*
 * Tests the message screen's conversation list against the stub server and the chat client, with
 * every seed user's chats cleared before each test. chat() opens a provider page, waits for its
 * name and sends texts, and menu() long-presses a row and fires one popup item. The customer's
 * test builds two conversations, checks newest-first order, searches one by its text, pins the
 * older one, deletes one and clears the rest through a confirm dialog. The provider's test has two
 * customers write to the designer and checks unread counts, and that opening one chat clears only
 * its own. Without a login the list holds only its empty-state row.
 */
package com.garderio.anxinzhuang.chat;

import static com.garderio.anxinzhuang.chat.ChatUi.click;
import static com.garderio.anxinzhuang.chat.ChatUi.conversations;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.MessageActivity;
import com.garderio.anxinzhuang.easeui.section.chat.activity.ChatActivity;
import com.garderio.anxinzhuang.easeui.section.search.SearchConversationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

import server.StubServer;

/** J68: the conversation list (newest first, search, pin, delete, clear all; unread counts of the receiver). */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        ChatUi.clearChats();
    }

    @After
    public void tearDown() {
        ChatUi.closeAll();
        server.stop();
    }

    /** Sends the texts to the provider from its page once its name has arrived. */
    private static void chat(String providerId, String name, String... texts) {
        ChatActivity chat = ChatUi.chatFromPage(providerId);
        // Sending waits for the name, so that the profile has arrived before the first text.
        ChatUi.waitForTitle(chat, name);
        for (String text : texts) {
            ChatUi.send(chat, text);
        }
        // Finishing the chat lets the next chat or the list screen start from the provider page
        // again.
        chat.finish();
    }

    private static void menu(MessageActivity screen, int position, int itemId) {
        // The long press opens the row's popup menu, which the shadow records as the latest one.
        ChatUi.row(ChatUi.conversationList(screen), position).performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The item's listener is called directly instead of tapping a menu view.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        TestSupport.settle();
    }

    @Test
    public void theCustomerSearchesPinsDeletesAndClearsItsConversations() throws Exception {
        ChatUi.login(server, ChatUi.CUSTOMER);
        chat("3", "王明", "设计费怎么算？");
        // The short pause gives the second conversation a later timestamp, so the order is never a
        // tie.
        Thread.sleep(5);
        chat("5", "孙强", "你好", "什么时候能开工？");

        MessageActivity screen = ChatUi.conversationScreen();
        List<String> rows = conversations(screen);
        assertEquals(2, rows.size());
        // Newest first: the chat with provider 5 was written last.
        assertTrue(rows.get(0), rows.get(0).startsWith("孙强|什么时候能开工？|"));
        assertTrue(rows.get(1), rows.get(1).startsWith("王明|设计费怎么算？|"));

        click(screen.findViewById(R.id.tv_search));
        SearchConversationActivity search = ChatUi.follow(screen, SearchConversationActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("设计费");
        ListView found = search.findViewById(R.id.list_view);
        assertEquals(1, found.getCount());
        // A search hit joins the partner's name and the matching message with a newline.
        assertEquals("王明\n设计费怎么算？", found.getItemAtPosition(0));

        // Pinning row 1, the older conversation, moves it to the top.
        menu(screen, 1, R.id.action_con_make_top);
        assertTrue(conversations(screen).get(0).startsWith("王明|"));
        // Row 1 is now the unpinned chat with provider 5, and deleting it leaves one row.
        menu(screen, 1, R.id.action_con_delete);
        assertEquals(1, conversations(screen).size());

        // The toolbar subtitle clears all conversations once the prompt is confirmed.
        click(screen.findViewById(R.id.toolbar_subtitle));
        Dialog prompt = ShadowDialog.getLatestDialog();
        click(prompt.findViewById(R.id.tvConfirm));
        // An empty list shows a single placeholder row.
        assertEquals(List.of("暂无消息|"), conversations(screen));
    }

    @Test
    public void theProviderSeesUnreadCountsAndOpeningAChatReadsOnlyThatOne() throws Exception {
        ChatUi.login(server, ChatUi.CUSTOMER);
        chat("3", "王明", "你好");
        // A second customer writes to the same designer, so the designer gets two conversations.
        ChatUi.login(server, "13800000002");
        chat("3", "王明", "在吗", "报价多少？");
        // The customers' screens are closed before the designer logs in, so none stays subscribed
        // under the new user.
        ChatUi.closeAll();

        // The designer is the partner both customers wrote to, seen here as axz1 and axz2.
        ChatUi.login(server, ChatUi.DESIGNER);
        MessageActivity screen = ChatUi.conversationScreen();
        List<String> rows = conversations(screen);
        // The last field is the unread count: 2 for axz2's two texts, ahead because it is newest.
        assertTrue(rows.get(0), rows.get(0).matches("axz2\\|报价多少？\\|\\d\\d:\\d\\d\\|2\\|"));
        // axz1's single text gives it a count of 1.
        assertTrue(rows.get(1), rows.get(1).matches("axz1\\|你好\\|\\d\\d:\\d\\d\\|1\\|"));

        ChatActivity chat = ChatUi.openConversation(screen, 0);
        // Only axz2's two texts appear, oldest first.
        assertEquals(List.of("在吗|", "报价多少？|"), ChatUi.messages(chat));
        chat.finish();
        ChatUi.closeAll();
        // A fresh list screen rebuilds the rows from the chat client's current counts.
        rows = conversations(ChatUi.conversationScreen());
        // axz2's row now ends after the time, with no count, while axz1's still shows 1.
        assertTrue(rows.get(0), rows.get(0).matches("axz2\\|报价多少？\\|\\d\\d:\\d\\d\\|"));
        assertTrue(rows.get(1), rows.get(1).endsWith("|1|"));
    }

    @Test
    public void withoutALoginTheListOpensEmpty() {
        // Nobody logged in yields only the placeholder row.
        assertEquals(List.of("暂无消息|"), conversations(ChatUi.conversationScreen()));
    }
}
