/*
 * Checks which items the chat's "+" menu shows for three kinds of logged-in user, and that a
 * provider's SMS reminder is sent. Each test opens the chat with axz1 after logging in. The
 * reminder check reads the line printed to standard output while the send runs.
 */
package com.garderio.anxinzhuang.chat;

import static com.garderio.anxinzhuang.chat.ChatUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.easeui.section.chat.activity.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import server.StubServer;

/** The "+" menu by user type (ChatFragment.resetChatExtendMenu) and J71, a provider's SMS reminder. */
@RunWith(RobolectricTestRunner.class)
public class ExtendMenuTest {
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

    /** The chat with axz1 as the conversation list opens it. */
    private static ChatActivity chatWithCustomer() {
        // A new ChatActivity is built on each call, so after each login the menu is built for the
        // account now logged in.
        return ChatUi.open(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("conversationId", "axz1").putExtra("chatType", 1));
    }

    /** The names in the "+" menu, shown. */
    private static String items(ChatActivity chat) {
        // Taps the "+" child of the primary menu, then reads every text under the extend menu;
        // ChatUi.text ends each one with "|", as the expected strings show.
        click(TestSupport.child(ChatUi.chat(chat).getChatInputMenu().getPrimaryMenu(), "+"));
        return ChatUi.text((View) ChatUi.chat(chat).getChatInputMenu().getChatExtendMenu());
    }

    @Test
    public void customersGetNoReminderProvidersDoAndShopsAlsoGetTheContract() throws Exception {
        ChatUi.login(server, "13800000002");
        // The first account gets no reminder item; the menu stops at house info.
        assertEquals("图片|拍照|房屋信息|", items(chatWithCustomer()));
        ChatUi.login(server, ChatUi.DESIGNER);
        // Each later account adds items: the designer gets the SMS reminder, and the shop gets
        // both the reminder and the contract.
        assertEquals("图片|拍照|房屋信息|短信提醒|", items(chatWithCustomer()));
        ChatUi.login(server, ChatUi.SHOP);
        assertEquals("图片|拍照|房屋信息|短信提醒|合同|", items(chatWithCustomer()));
    }

    @Test
    public void aProviderRemindsTheCustomerBySms() throws Exception {
        ChatUi.login(server, ChatUi.DESIGNER);
        ChatUi.menuItem(chatWithCustomer(), "短信提醒");
        // The reminder item opens a confirm dialog, taken as the latest dialog shown.
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The detail text comes back with ChatUi.text's "|" separators, which are stripped before
        // comparing.
        assertEquals("点击确定后将发送短信提醒，是否发送？", ChatUi.text(prompt.findViewById(R.id.tvDetail)).replace("|", ""));

        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // System.out is swapped for a UTF-8 buffer so the Chinese reminder text printed during the
        // send can be read back.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            click(prompt.findViewById(R.id.tvConfirm));
            // Polls until any SMS line appears, since the send finishes after the click returns.
            TestSupport.waitFor(() -> printed.toString().contains("SMS to"));
        } finally {
            // Restored in finally, so a timeout does not leave later output going into this
            // buffer.
            System.setOut(out);
        }
        // The reminder must go to the customer's number and name the sending studio.
        assertTrue(printed.toString("UTF-8"), printed.toString("UTF-8").contains("SMS to 13800000001: 王设计工作室 给您发来了新消息"));
    }
}
