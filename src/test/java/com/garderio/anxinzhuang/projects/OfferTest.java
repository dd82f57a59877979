/*
 * Walks a house card from the customer to the designer, and the designer's priced answer back. The
 * customer sends the card into chat "axz3", then the designer opens "axz1" and uses the card's two
 * buttons. One lists the house's contracts and opens the signed one as an e-sign page; the other
 * picks that contract and posts an offer card. Logging in again as the customer checks the card
 * from that side, and the server's project list shows the project the pick created.
 */
package com.garderio.anxinzhuang.projects;

import static com.garderio.anxinzhuang.projects.ProjectsUi.click;
import static com.garderio.anxinzhuang.projects.ProjectsUi.message;
import static com.garderio.anxinzhuang.projects.ProjectsUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.SelectHeTongActivity;
import com.garderio.anxinzhuang.activity.WebViewActivity;
import com.garderio.anxinzhuang.easeui.section.chat.activity.ChatActivity;

import org.junit.Test;

/** J64: a designer answers a house card with the priced offer of the contract both parties signed. */
public class OfferTest extends ProjectsCase {
    @Test
    public void theDesignerViewsTheSignedContractThenSendsItsOffer() throws Exception {
        ProjectsUi.login(server, ProjectsUi.CUSTOMER);
        ProjectsUi.sendHouse(ProjectsUi.chat("axz3"));
        // Screens opened as the customer are torn down before the next login switches the chat
        // account.
        ProjectsUi.closeAll();
        ProjectsUi.login(server, ProjectsUi.DESIGNER);
        ChatActivity designer = ProjectsUi.chat("axz1");

        // A designer's "查看房屋" on a received card lists the contracts for the house to view them.
        click(message(designer, 0).findViewById(R.id.tvGoFangwu));
        SelectHeTongActivity view = ProjectsUi.follow(designer, SelectHeTongActivity.class);
        RecyclerView contracts = view.findViewById(R.id.recyclerView);
        // The list fills only after a server answer, so the test polls until the adapter holds
        // exactly one contract.
        TestSupport.waitFor(() -> contracts.getAdapter() != null && contracts.getAdapter().getItemCount() == 1);
        String row = text(ProjectsUi.row(contracts, 0));
        // Only the two ends are fixed, because the test does not pin the time between them.
        assertTrue(row, row.startsWith("名称：西湖花园|总价：8000.00|时间：") && row.endsWith("|状态：已签署|"));
        click(ProjectsUi.row(contracts, 0));
        TestSupport.waitFor(() -> shadowOf(view).peekNextStartedActivity() != null);
        Intent page = TestSupport.next(view, WebViewActivity.class);
        assertTrue(page.getStringExtra("url").endsWith("/esign/view?id=1"));

        // "选择合同" picks the signed contract: its project is generated and the offer card goes out.
        click(message(designer, 0).findViewById(R.id.tvOffer));
        SelectHeTongActivity pick = ProjectsUi.follow(designer, SelectHeTongActivity.class);
        RecyclerView list = pick.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        click(ProjectsUi.row(list, 0));
        // Two messages are expected: the house card at position 0 and the new offer card at 1.
        TestSupport.waitFor(() -> ProjectsUi.messages(designer).getAdapter().getItemCount() == 2);
        assertTrue(pick.isFinishing());
        assertEquals("报价信息|总费用：8000.0元|查看项目|", text(message(designer, 1)));
        ProjectsUi.closeAll();

        ProjectsUi.login(server, ProjectsUi.CUSTOMER);
        // On the customer's side the same card reads "去支付" where the designer saw "查看项目".
        assertEquals("报价信息|总费用：8000.0元|去支付|", text(message(ProjectsUi.chat("axz3"), 1)));
        JSONObject project = ProjectsUi.get(server, "app/project/list?projectType=1").getJSONArray("data").getJSONObject(0);
        assertEquals(0, project.getIntValue("state"));
        // The first row's 2400.00 is 30% of the 8000.00 contract total.
        assertEquals("2400.00", project.getJSONArray("appProjectRowDtoList").getJSONObject(0).getString("amount"));
    }
}
