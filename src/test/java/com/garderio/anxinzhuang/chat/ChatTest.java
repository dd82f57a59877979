/*
 * Exercises the chat screens against the stub server and the chat client. Each test logs in as the
 * seed customer, with every seed user's conversations cleared first and opened screens closed
 * after. The first test opens a chat from shop 7's page, waits for its title and notice, and sends
 * two texts. It then consults from goods 1's page: the chat offers a goods card, sending it adds a
 * third message, and tapping the card reopens the goods. The conversation list ends with one row
 * for the shop. The second test reports provider 3: an empty text is refused in the app, and a
 * filled one stores one feedback row naming the partner's chat id.
 */
package com.garderio.anxinzhuang.chat;

import static com.garderio.anxinzhuang.chat.ChatUi.click;
import static com.garderio.anxinzhuang.chat.ChatUi.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.GoodsDetailActivity;
import com.garderio.anxinzhuang.activity.JuBaoActivity;
import com.garderio.anxinzhuang.easeui.section.chat.activity.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StubServer;

/** J70: a customer chats with a shop from its page, then sends a goods card from the goods' consult button; J72 report. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Chat history outlives a test, so it is wiped before any message is sent.
        ChatUi.clearChats();
    }

    @After
    public void tearDown() {
        ChatUi.closeAll();
        server.stop();
    }

    @Test
    public void textsAndAGoodsCardShowInTheChatAndTheConversationList() throws Exception {
        ChatUi.login(server, ChatUi.CUSTOMER);
        ChatActivity chat = ChatUi.chatFromPage("7");
        // The title arrives with the partner's profile from the server.
        ChatUi.waitForTitle(chat, "美家建材");
        TestSupport.waitFor(() -> "请勿在平台外交易或转账，谨防诈骗。".contentEquals(((TextView) chat.findViewById(R.id.tvTop)).getText()));
        // A chat opened from a provider page offers no goods card; only the consult button below
        // brings one.
        assertEquals(View.GONE, chat.findViewById(R.id.shop_link).getVisibility());
        ChatUi.send(chat, "你好，在吗？");
        ChatUi.send(chat, "想买地砖");
        // messages joins each row's visible texts with a trailing "|", so a plain text row reads
        // "text|".
        assertEquals(List.of("你好，在吗？|", "想买地砖|"), messages(chat));
        chat.finish();

        GoodsDetailActivity goods = ChatUi.open(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", "1"));
        // The store name filling in shows that the goods details have loaded before consult is
        // tapped.
        TestSupport.waitFor(() -> ((TextView) goods.findViewById(R.id.tvStoreName)).length() > 0);
        click(goods.findViewById(R.id.llConsult));
        ChatActivity consult = ChatUi.follow(goods, ChatActivity.class);
        // The offer strip shows the goods' name, price and a send button, joined by text().
        assertEquals("东鹏 600x1200 大理石纹地砖|89.00|发送链接|", ChatUi.text(consult.findViewById(R.id.shop_link)));
        // The two earlier texts are already there, so consulting reopened the same conversation
        // with the shop.
        assertEquals(2, messages(consult).size());
        click(consult.findViewById(R.id.link_send));
        TestSupport.settle();
        // Sending the card hides the offer strip.
        assertEquals(View.GONE, consult.findViewById(R.id.shop_link).getVisibility());
        // Index 2 is the third message: the card, after the two texts.
        assertEquals("东鹏 600x1200 大理石纹地砖|89.00|", messages(consult).get(2));

        // The card opens the goods again.
        click(ChatUi.row(ChatUi.messageList(consult), 2).findViewById(R.id.ll_goods_card_view));
        // next reads the intent the card's tap started; id 1 is the goods that was consulted.
        assertEquals("1", TestSupport.next(consult, GoodsDetailActivity.class).getStringExtra("id"));
        consult.finish();

        List<String> rows = ChatUi.conversations(ChatUi.conversationScreen());
        // A single row confirms that both chats went into one conversation.
        assertEquals(1, rows.size());
        // The row holds the shop's name, the card's goods name as the last message, and a time
        // matched as any hh:mm, since it depends on when the test runs.
        assertTrue(rows.get(0), rows.get(0).matches("美家建材旗舰店\\|东鹏 600x1200 大理石纹地砖\\|\\d\\d:\\d\\d\\|"));
    }

    @Test
    public void aReportReachesTheServerNamingThePartnerAndNeedsAText() throws Exception {
        ChatUi.login(server, ChatUi.CUSTOMER);
        ChatActivity chat = ChatUi.chatFromPage("3");
        // The report action is found by its text in the title bar.
        click(TestSupport.child(chat.findViewById(R.id.title_bar_message), "举报"));
        JuBaoActivity report = ChatUi.follow(chat, JuBaoActivity.class);
        click(report.findViewById(R.id.tv_submit));
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        // Pending work runs so that the finishing and table checks below are meaningful.
        TestSupport.settle();
        assertFalse(report.isFinishing());
        // An empty report writes nothing to the feedback table.
        assertTrue(TestSupport.table(server, "feedback").isEmpty());
        ((EditText) report.findViewById(R.id.et_text)).setText("发布虚假广告");
        click(report.findViewById(R.id.tv_submit));
        // The screen finishes only after the server answers, so the test polls for it.
        TestSupport.waitFor(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        List<JSONObject> stored = TestSupport.table(server, "feedback");
        assertEquals(1, stored.size());
        // The stored content puts the reported partner's chat id in front of the typed text.
        assertEquals("举报用户axz3：发布虚假广告", stored.get(0).getString("content"));
    }
}
