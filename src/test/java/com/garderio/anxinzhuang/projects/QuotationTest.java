/*
 * Checks that a construction team's view-house tap on a customer's house card sends back a
 * quotation card. The card reads the same in both chats, and its sheet holds the priced rows.
 */
package com.garderio.anxinzhuang.projects;

import static com.garderio.anxinzhuang.projects.ProjectsUi.click;
import static com.garderio.anxinzhuang.projects.ProjectsUi.message;
import static com.garderio.anxinzhuang.projects.ProjectsUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.easeui.section.chat.activity.ChatActivity;
import com.hyphenate.chat.EMClient;

import org.junit.Test;

/** J62: a construction team answers a received house card with its quotation list. */
public class QuotationTest extends ProjectsCase {
    /**
     * Expected text of the quotation card, the same on the team's and the customer's screen.
     */
    private static final String CARD = "杭州市西湖区西湖花园3幢1单元502,报价清单.xlsx|总金额：30648.10元|查看|";

    @Test
    public void theTeamSendsTheQuotationListComputedFromItsRows() throws Exception {
        ProjectsUi.login(server, ProjectsUi.CUSTOMER);
        ProjectsUi.sendHouse(ProjectsUi.chat("axz5"));
        ProjectsUi.closeAll();

        ProjectsUi.login(server, ProjectsUi.TEAM);
        ChatActivity team = ProjectsUi.chat("axz1");
        click(message(team, 0).findViewById(R.id.tvGoFangwu));
        TestSupport.waitFor(() -> ProjectsUi.messages(team).getAdapter().getItemCount() == 2);
        assertEquals(CARD, text(message(team, 1)));
        // The sheet link lives in the last message's "imgUrl" attribute and is read before the
        // next login logs the chat client out.
        String sheet = EMClient.getInstance().chatManager().getConversation("axz1").getLastMessage().getStringAttribute("imgUrl");
        ProjectsUi.closeAll();

        ProjectsUi.login(server, ProjectsUi.CUSTOMER);
        assertEquals(CARD, text(message(ProjectsUi.chat("axz5"), 1)));
        String rows = ProjectsUi.get(server, sheet).getString("page");
        // A row's amount is its two numbers multiplied, 60.00 × 89 = 5340.00, and the total row
        // carries the card's 30648.10.
        assertTrue(rows, rows.contains("泥瓦工程,瓷砖铺贴,㎡,60.00,89,5340.00") && rows.contains("合计,,,,,30648.10"));
    }
}
