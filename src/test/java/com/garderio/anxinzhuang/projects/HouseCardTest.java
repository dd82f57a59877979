/*
 * Covers the house card from both ends of a chat. The customer opens the chat's extended menu and
 * picks its one house from the house list. It sees the add button lead to a web page, and the
 * picked house comes back to the chat by activity result, which sends the card. The card then
 * links to the house page, and sending it has the server price the team's quotation. The second
 * test sends cards to the team and the designer, then logs in as each to compare the button row
 * each receiver sees.
 */
package com.garderio.anxinzhuang.projects;

import static com.garderio.anxinzhuang.TestSupport.child;
import static com.garderio.anxinzhuang.projects.ProjectsUi.click;
import static com.garderio.anxinzhuang.projects.ProjectsUi.message;
import static com.garderio.anxinzhuang.projects.ProjectsUi.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.FangWuActivity;
import com.garderio.anxinzhuang.activity.WebViewActivity;
import com.garderio.anxinzhuang.easeui.section.chat.activity.ChatActivity;
import com.hyphenate.easeui.modules.chat.EaseChatLayout;

import org.junit.Test;

/** J61: a customer sends its house into a chat and adds houses; the card's buttons follow the receiver's user type. */
public class HouseCardTest extends ProjectsCase {
    @Test
    public void theCustomerPicksAHouseForTheChatAndAddsHousesOnTheirPage() throws Exception {
        ProjectsUi.login(server, ProjectsUi.CUSTOMER);
        ChatActivity chat = ProjectsUi.chat("axz5");
        EaseChatLayout layout = ProjectsUi.layout(chat);
        // The extended menu's items only appear once the "+" button of the primary menu opens it.
        click(child(layout.getChatInputMenu().getPrimaryMenu(), "+"));
        // The click goes to the label's parent, the item view holding it, rather than to the text
        // view itself.
        click((View) child(layout.getChatInputMenu(), "房屋信息").getParent());
        Intent pick = TestSupport.next(chat, FangWuActivity.class);
        FangWuActivity houses = ProjectsUi.open(FangWuActivity.class, pick);
        RecyclerView list = TestSupport.find(houses.getWindow().getDecorView(), RecyclerView.class);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The wait above accepts any number of rows; this checks that exactly one arrived.
        assertEquals(1, list.getAdapter().getItemCount()); // only the customer's own house
        assertEquals("西湖花园|2025-06|", text(ProjectsUi.row(list, 0)));

        click(child(houses.getWindow().getDecorView(), "添加"));
        assertEquals("https://www.api-host.example/h5/#/pages/zhuangxiuInfo/zhuangxiuInfo",
                TestSupport.next(houses, WebViewActivity.class).getStringExtra("url"));

        // Tapping the row picks the house; result() then hands the list's answer to the chat,
        // which sends the card that becomes message 0.
        click(ProjectsUi.row(list, 0));
        ProjectsUi.result(chat, pick, houses);
        assertEquals("装修信息|杭州市西湖区，西湖花园，3幢1单元502，89㎡ |查看房屋|", text(message(chat, 0)));
        click(message(chat, 0).findViewById(R.id.tvGoFangwu));
        assertEquals("https://www.renovation-app.example/h5/#/pages/houseInfo/houseInfo?houseId=1",
                TestSupport.next(chat, WebViewActivity.class).getStringExtra("url"));

        // Sending the card had the server price the team's quotation for the house from its rows.
        ProjectsUi.login(server, ProjectsUi.TEAM);
        assertEquals("30648.10", ProjectsUi.get(server, "app/project/offer/row/detail?userId=1&houseId=1")
                .getJSONObject("data").getString("reduceAmount"));
    }

    @Test
    public void theCardsButtonsFollowTheReceiversUserType() throws Exception {
        ProjectsUi.login(server, ProjectsUi.CUSTOMER);
        ChatActivity toTeam = ProjectsUi.chat("axz5");
        ProjectsUi.sendHouse(toTeam);
        ProjectsUi.sendHouse(ProjectsUi.chat("axz3"));
        // On the sender's side the card offers only the view-house button.
        assertEquals("查看房屋|", buttons(message(toTeam, 0)));
        ProjectsUi.closeAll();

        ProjectsUi.login(server, ProjectsUi.TEAM);
        // A team receiver gets send-quotation in place of view-house, while a designer keeps
        // view-house; both get the two contract buttons.
        assertEquals("发送报价单|选择合同|发起合同|", buttons(message(ProjectsUi.chat("axz1"), 0)));
        ProjectsUi.closeAll();
        ProjectsUi.login(server, ProjectsUi.DESIGNER);
        assertEquals("查看房屋|选择合同|发起合同|", buttons(message(ProjectsUi.chat("axz1"), 0)));
    }

    private static String buttons(View card) {
        // Reads the buttons as the joined texts of their shared parent, each followed by a bar, so
        // one button reads "查看房屋|".
        return text((View) card.findViewById(R.id.tvGoFangwu).getParent());
    }
}
