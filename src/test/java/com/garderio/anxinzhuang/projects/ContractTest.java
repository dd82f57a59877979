/*
 * Checks where the house card's start-contract button leads a provider, depending on the server's
 * company state. The customer first sends its house into the provider's chat, then the provider
 * opens the same conversation from its side. The team is sent through company authorisation twice,
 * for answers 502 and 503, before it reaches the construction contract form. The designer goes
 * straight to the design contract form. Both forms get a template from my contracts by activity
 * result and then submit into a signing page; server and login state come from ProjectsCase.
 */
package com.garderio.anxinzhuang.projects;

import static com.garderio.anxinzhuang.projects.ProjectsUi.click;
import static com.garderio.anxinzhuang.projects.ProjectsUi.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.FaqiHeTongActivity;
import com.garderio.anxinzhuang.activity.MyContractActivity;
import com.garderio.anxinzhuang.activity.QiyeShouquanRenzhengActivity;
import com.garderio.anxinzhuang.activity.ShejiHeTongActivity;
import com.garderio.anxinzhuang.activity.WebViewActivity;
import com.garderio.anxinzhuang.easeui.section.chat.activity.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J63: a provider starts an e-contract for a received house; queryCompanyState's 502, 503 and 200 each lead where the code says. */
public class ContractTest extends ProjectsCase {
    @Test
    public void theTeamAuthorisesItsCompanyGrantsThePrivilegeThenStartsTheContract() throws Exception {
        ProjectsUi.login(server, ProjectsUi.CUSTOMER);
        ProjectsUi.sendHouse(ProjectsUi.chat("axz5"));
        // Closes the customer's screens before switching user, so the provider's chat is built
        // fresh under the new login.
        ProjectsUi.closeAll();
        ProjectsUi.login(server, ProjectsUi.TEAM);
        ChatActivity team = ProjectsUi.chat("axz1");
        // Message 0 is the card the customer just sent; the same button is tapped for all three
        // answers, since confirming each authorisation page changes only where the tap leads.
        View start = message(team, 0).findViewById(R.id.tvfqHt);

        // 502: no company authorisation yet.
        authorise(team, start, "请先完成企业授权认证", "企业授权认证", "/esign/auth?");
        // 503: authorised, the privilege not granted yet.
        authorise(team, start, "请先完成企业授权签署", "公司授权认证", "/esign/privilege?");

        // 200: the construction contract form, its total the team's quotation amount.
        FaqiHeTongActivity form = ProjectsUi.open(FaqiHeTongActivity.class, started(team, start, FaqiHeTongActivity.class));
        // The form's total is the team's quotation amount for this house, the same figure
        // HouseCardTest reads from the server after the card is sent.
        assertEquals("30648.10", ProjectsUi.text(form, R.id.zje));
        click(form.findViewById(R.id.ht));
        Intent ask = TestSupport.next(form, MyContractActivity.class);
        MyContractActivity templates = ProjectsUi.open(MyContractActivity.class, ask);
        RecyclerView list = templates.findViewById(R.id.mRecyclerView);
        // The list fills asynchronously, so this waits on the exact count before reading row 0.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2); // the team's templates only
        assertEquals("家装施工合同（全包）|预览|选择|", ProjectsUi.text(ProjectsUi.row(list, 0)));
        click(ProjectsUi.row(list, 0).findViewById(R.id.tvRight));
        // Delivers the template screen's answer back to the form, which is what fills the chosen
        // contract's name checked next.
        ProjectsUi.result(form, ask, templates);
        assertEquals("家装施工合同（全包）", ProjectsUi.text(form, R.id.tvContract));
        ((EditText) form.findViewById(R.id.jfxm)).setText("张先生");
        ((EditText) form.findViewById(R.id.jfsjh)).setText("13800000001");
        Intent page = started(form, form.findViewById(R.id.btSubmit), WebViewActivity.class);
        // The provider's submission leads to contract 3 with party=B; MyContractsTest opens the
        // same contract id with party=A from the customer's side.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("/esign/contract?id=3&party=B"));

        JSONArray contracts = ProjectsUi.get(server, "app/project/queryContractList?houseId=1&serviceUserId=5").getJSONArray("data");
        assertEquals("30648.10", contracts.getJSONObject(0).getString("totalMoney"));
        // The stored total matches the form's, and companyContractState is still 0 here;
        // MyContractsTest sees it become 1 after the customer signs.
        assertEquals(0, contracts.getJSONObject(0).getIntValue("companyContractState"));
    }

    @Test
    public void anAuthorisedDesignerGoesStraightToTheDesignContract() throws Exception {
        ProjectsUi.login(server, ProjectsUi.CUSTOMER);
        ProjectsUi.sendHouse(ProjectsUi.chat("axz3"));
        ProjectsUi.closeAll();
        ProjectsUi.login(server, ProjectsUi.DESIGNER);
        ChatActivity designer = ProjectsUi.chat("axz1");
        ShejiHeTongActivity form = ProjectsUi.open(ShejiHeTongActivity.class,
                started(designer, message(designer, 0).findViewById(R.id.tvfqHt), ShejiHeTongActivity.class));
        click(form.findViewById(R.id.btSubmit));
        // Submitting before a template is chosen is refused with this toast.
        assertEquals("请选择合同", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.ht));
        Intent ask = TestSupport.next(form, MyContractActivity.class);
        MyContractActivity templates = ProjectsUi.open(MyContractActivity.class, ask);
        RecyclerView list = templates.findViewById(R.id.mRecyclerView);
        // The designer has a single template, so row 0 is the only choice.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(ProjectsUi.row(list, 0).findViewById(R.id.tvRight));
        ProjectsUi.result(form, ask, templates);
        ((EditText) form.findViewById(R.id.jfxm)).setText("张先生");
        ((EditText) form.findViewById(R.id.jfsjh)).setText("13800000001");
        ((EditText) form.findViewById(R.id.zje)).setText("6000");
        Intent page = started(form, form.findViewById(R.id.btSubmit), WebViewActivity.class);
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("/esign/contract?id=3&party=B"));
        // The form finishes itself once the signing page is started.
        assertTrue(form.isFinishing());
    }

    /** Taps start, expects the toast and the authorisation screen, submits it and confirms the page it opens. */
    private void authorise(ChatActivity team, View start, String toast, String title, String page) throws Exception {
        // Both the 502 and 503 answers lead to this same screen; only the toast and the title
        // differ between them.
        QiyeShouquanRenzhengActivity screen = ProjectsUi.open(QiyeShouquanRenzhengActivity.class,
                started(team, start, QiyeShouquanRenzhengActivity.class));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(title, screen.getTitle().toString());
        ((EditText) screen.findViewById(R.id.name)).setText("孙强");
        ((EditText) screen.findViewById(R.id.contact)).setText("13900000005");
        // Submitting the filled screen starts a web page carrying the same title and a link to the
        // matching signing step.
        Intent web = started(screen, screen.findViewById(R.id.btSubmit), WebViewActivity.class);
        assertEquals(title, web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains(page));
        assertTrue(screen.isFinishing());
        // Confirming the page on the StubServer moves the company state on, so the next tap on the
        // same card gets the next answer: 503 after 502, then 200.
        assertTrue(ProjectsUi.confirm(server, web.getStringExtra("url")).contains("已完成"));
    }

    /** Taps the view and waits for the screen the answer starts. */
    private static Intent started(Activity from, View view, Class<?> cls) {
        click(view);
        // The start is decided by an asynchronous server answer, so this waits for a started
        // screen; peeking leaves the intent in place for next() to check and consume.
        TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return TestSupport.next(from, cls);
    }
}
