/*
 * Checks which row draws each kind of chat message: plain text, a house card and a goods card
 * (text messages told apart by msgId), and a custom message. Four messages are sent into one chat
 * and the rendered rows are read. Then the two adapter delegates are asked directly which messages
 * they claim. Last, one view holder is reused across three messages to check that no earlier
 * card's views remain.
 */
package com.garderio.anxinzhuang.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.easeui.design.EaseHeTongAdapterDelegate;
import com.garderio.anxinzhuang.easeui.design.txt.EaseDesignTxtAdapterDelegate;
import com.garderio.anxinzhuang.easeui.section.chat.activity.ChatActivity;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.modules.chat.EaseChatLayout;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.StubServer;

/** Which row draws a message: text messages by their msgId attribute, custom messages by the contract row. */
@RunWith(RobolectricTestRunner.class)
public class MessageRowTest {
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

    /**
     * Builds a text message to axz3; attributes come as key and value pairs, so an even count is
     * needed, since the value is read at i + 1.
     */
    private static EMMessage text(String content, String... attributes) {
        EMMessage message = EMMessage.createTxtSendMessage(content, "axz3");
        for (int i = 0; i < attributes.length; i += 2) {
            message.setAttribute(attributes[i], attributes[i + 1]);
        }
        return message;
    }

    @Test
    public void theMsgIdPicksTheCardAndCustomMessagesGoToTheContractRow() throws Exception {
        // The customer's userId is put into the house card below.
        UserInfo me = ChatUi.login(server, ChatUi.CUSTOMER);
        ChatActivity chat = ChatUi.open(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("conversationId", "axz3").putExtra("chatType", 1));
        EMMessage plain = text("普通消息");
        // msgId 1001 marks a house card; its userId is the logged-in customer's.
        EMMessage house = text("【装修信息】", "msgId", "1001", "userId", "" + me.getUserId());
        // This JSON supplies the city, district, room and area that row 1 shows.
        house.setAttribute("houseInfo", new JSONObject("{\"houseId\":\"1\",\"cityName\":\"杭州市\",\"districtName\":\"西湖区\",\"roomNumber\":\"3幢502\",\"floorage\":\"89\"}"));
        // msgId 1003 marks a goods card, showing skuTitle and showPrice.
        EMMessage goods = text("地砖", "msgId", "1003", "goodsId", "1", "skuTitle", "东鹏地砖", "showPrice", "89.00", "skuImgUrl", "");
        // A custom message whose body event is "userCard"; it is drawn by the contract row.
        EMMessage card = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        card.setBody(new EMCustomMessageBody("userCard"));
        EaseChatLayout layout = ChatUi.chat(chat);
        // Sent in this order, so rows 0 to 3 follow it.
        for (EMMessage message : new EMMessage[] {plain, house, goods, card}) {
            layout.sendMessage(message);
        }
        TestSupport.settle();

        List<String> rows = ChatUi.messages(chat);
        assertEquals("普通消息|", rows.get(0));
        // The house row joins city and district, then room, then area with ㎡, then the button
        // text.
        assertEquals("装修信息|杭州市西湖区，3幢502，89㎡ |查看房屋|", rows.get(1));
        assertEquals("东鹏地砖|89.00|", rows.get(2));
        assertEquals("userCard|", rows.get(3));

        // The delegates are built on their own to test their isForViewType choice apart from the
        // list, passing 0 as the position.
        EaseDesignTxtAdapterDelegate txt = new EaseDesignTxtAdapterDelegate(null, new EaseMessageListItemStyle());
        EaseHeTongAdapterDelegate contract = new EaseHeTongAdapterDelegate();
        // The text delegate claims a text message with msgId but not the custom one; the contract
        // delegate claims the custom one but not plain text.
        assertTrue(txt.isForViewType(goods, 0));
        assertFalse(txt.isForViewType(card, 0));
        assertTrue(contract.isForViewType(card, 0));
        assertFalse(contract.isForViewType(plain, 0));

        // A row that drew a text, then a house card, draws the goods card alone when reused.
        EaseChatRowViewHolder reused = txt.onCreateViewHolder(ChatUi.messageList(chat), true);
        // One holder is given three messages in turn, as a recycled row would be.
        reused.setData(plain, 0);
        reused.setData(house, 1);
        reused.setData(goods, 2);
        // The laid-out row must show only the goods card's texts, with none of the house card's
        // left over.
        assertEquals("东鹏地砖|89.00|", ChatUi.text(ChatUi.layout(reused.itemView)));
    }
}
