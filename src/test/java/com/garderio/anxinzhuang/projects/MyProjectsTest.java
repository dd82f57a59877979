/*
 * Drives the my services screen from the my tab through the project stages, against the StubServer
 * in ProjectsCase. The customer's construction project (projectType 2) shows its stages, contract
 * and review links, and opens the cashier for an unpaid stage. In another test the team reports a
 * stage done and the customer confirms paying it. An unpaid design project (projectType 1),
 * created through the API, is either paid or cancelled, and a refund request moves the project and
 * its first stage into refund states. The helpers services, list and stages reach the nested lists
 * only once loaded, and confirm answers the dialog shown last.
 */
package com.garderio.anxinzhuang.projects;

import static com.garderio.anxinzhuang.projects.ProjectsUi.click;
import static com.garderio.anxinzhuang.projects.ProjectsUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.MyChooseActivity;
import com.garderio.anxinzhuang.activity.ProjectPayActivity;
import com.garderio.anxinzhuang.activity.WebViewActivity;
import com.garderio.anxinzhuang.fragment.PersonalFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J66: my service projects from the my tab: contract, review, paying and confirming stages, cancelling, refunding. */
public class MyProjectsTest extends ProjectsCase {
    @Test
    public void theCustomerOpensTheContractAndTheReviewAndPaysTheNextStage() throws Exception {
        ProjectsUi.login(server, ProjectsUi.CUSTOMER);
        MyChooseActivity screen = services(R.id.llChooseService);
        RecyclerView list = list(screen, 2);
        // The row reads header, amount, each stage with its state and buttons, then the contract
        // and review buttons; only the first stage is under way and the four after it are unpaid.
        assertEquals("安居装饰施工队|进行中|西湖花园 家装施工|¥ 100000.00|开工款|进行中|申请退款|水电验收|待付款|泥木验收|待付款|竣工验收|待付款|质保金|待付款|查看合同|评价|",
                text(ProjectsUi.row(list, 0)));

        Intent contract = web(screen, ProjectsUi.row(list, 0).findViewById(R.id.tvHeTong));
        // The contract link opens the view page of contract 2.
        assertTrue(contract.getStringExtra("url").endsWith("/esign/view?id=2"));
        click(ProjectsUi.row(list, 0).findViewById(R.id.btComment));
        assertEquals("https://www.app.example/h5/#/pages/order/projectEvaluation/projectEvaluation?projectId=1",
                TestSupport.next(screen, WebViewActivity.class).getStringExtra("url"));

        // Stage index 1 is the first unpaid stage after the running one.
        click(TestSupport.child(stages(list).getChildAt(1), "待付款"));
        ProjectPayActivity pay = ProjectsUi.follow(screen, ProjectPayActivity.class);
        // follow() has already consumed the cashier's intent, so any further started screen would
        // mean the tap started the cashier twice.
        assertNull("one cashier screen per tap", shadowOf(screen).getNextStartedActivity());
        // The cashier asks for this stage's share, 30000.00 of the 100000.00 total.
        assertEquals("￥30000.00", text(pay, R.id.endmoney));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.jine_deng).getVisibility());
    }

    @Test
    public void theTeamReportsTheStageDoneAndTheCustomerConfirmsIt() throws Exception {
        ProjectsUi.login(server, ProjectsUi.TEAM);
        RecyclerView team = list(services(R.id.llChooseService), 2);
        assertTrue(text(ProjectsUi.row(team, 0)).startsWith("张先生|进行中|"));
        click(TestSupport.child(stages(team).getChildAt(0), "确认完成"));
        // The team's tap only reports the stage done; the stage is not complete until the customer
        // confirms below.
        confirm("是否确定本阶段已完成！");
        TestSupport.waitFor(() -> "已提交完成，等待业主确认".equals(ShadowToast.getTextOfLatestToast()));
        ProjectsUi.closeAll();

        ProjectsUi.login(server, ProjectsUi.CUSTOMER);
        RecyclerView customer = list(services(R.id.llChooseService), 2);
        // After the team's report the first stage waits on the customer and offers refund or
        // confirm-payment.
        assertEquals("开工款|待用户确认|申请退款|确认支付|", text(stages(customer).getChildAt(0)));
        click(TestSupport.child(stages(customer).getChildAt(0), "确认支付"));
        confirm("当前阶段确认后将无法进行退款，是否确认支付当前阶段费用给服务者?");
        // Waits for the server's first stage row to reach state 3 before checking the screen,
        // since the list reloads asynchronously.
        TestSupport.waitFor(() -> stage(0).getIntValue("state") == 3);
        // View type 0 marks a project row; a non-zero type fills the list when there is no
        // project, as the cancel test shows, and the completed stage has no buttons left.
        TestSupport.waitFor(() -> customer.getAdapter().getItemViewType(0) == 0 && text(stages(customer).getChildAt(0)).equals("开工款|完成|"));
    }

    @Test
    public void anUnpaidProjectIsPaidOrCancelled() throws Exception {
        ProjectsUi.login(server, ProjectsUi.DESIGNER);
        // Generates a design project from company contract 1 for the chat user, giving the
        // customer one unpaid design project.
        TestSupport.post(server, "app/project/generatorAppProject", ProjectsUi.token(),
                new JSONObject().fluentPut("companyContractId", "1").fluentPut("hxUserId", "axz1"));
        ProjectsUi.login(server, ProjectsUi.CUSTOMER);
        MyChooseActivity screen = services(R.id.tvChooseSheJi);
        RecyclerView list = list(screen, 1);
        assertEquals("王设计工作室|待付款|西湖花园 家装设计|¥ 8000.00|取消订单|评价|去支付|", text(ProjectsUi.row(list, 0)));

        click(ProjectsUi.row(list, 0).findViewById(R.id.btToPay));
        // The cashier asks for 2400.00 of the 8000.00 price.
        assertEquals("￥2400.00", text(ProjectsUi.follow(screen, ProjectPayActivity.class), R.id.endmoney));

        click(ProjectsUi.row(list, 0).findViewById(R.id.btCancel));
        confirm("确定取消吗？");
        TestSupport.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // After cancelling, the list holds a single non-zero-type row, and the server's design
        // list is empty.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) != 0);
        assertEquals(0, ProjectsUi.get(server, "app/project/list?projectType=1").getJSONArray("data").size());
    }

    @Test
    public void aRefundMovesTheProjectToItsRefundState() throws Exception {
        ProjectsUi.login(server, ProjectsUi.CUSTOMER);
        RecyclerView list = list(services(R.id.llChooseService), 2);
        click(TestSupport.child(stages(list).getChildAt(0), "申请退款"));
        confirm("请确认已经与服务者达成退款意见一致，若无法达成一致可申请客服介入，是否确认申请退款？");
        TestSupport.waitFor(() -> "退款申请已提交，等待平台处理".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject project = ProjectsUi.get(server, "app/project/list?projectType=2").getJSONArray("data").getJSONObject(0);
        // The refund request leaves the project at state 5 and its first stage at state 4; the
        // screen then shows both as refunding.
        assertEquals(5, project.getIntValue("state"));
        assertEquals(4, project.getJSONArray("appProjectRowDtoList").getJSONObject(0).getIntValue("state"));
        // The list reloads through the refresh layout's animated auto-refresh.
        TestSupport.waitFor(() -> ProjectsUi.later() && list.getAdapter().getItemViewType(0) == 0 && text(ProjectsUi.row(list, 0)).startsWith("安居装饰施工队|退款中|西湖花园 家装施工|¥ 100000.00|开工款|退款中|"));
    }

    /** The my tab's entry followed into my services. */
    private static MyChooseActivity services(int entry) {
        PersonalFragment tab = ProjectsUi.myTab();
        click(tab.getView().findViewById(entry));
        return ProjectsUi.follow(tab.getActivity(), MyChooseActivity.class);
    }

    /** The list of the tab for this project type, once loaded. */
    private static RecyclerView list(MyChooseActivity screen, int projectType) {
        Fragment page = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("projectType") == projectType).findFirst().get();
        RecyclerView list = page.getView().findViewById(R.id.mRecyclerView);
        // The extra view-type check keeps a non-project row from counting as loaded.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getAdapter().getItemViewType(0) == 0);
        return list;
    }

    /** The stage list of the first project. */
    private static RecyclerView stages(RecyclerView list) {
        RecyclerView stages = ProjectsUi.row(list, 0).findViewById(R.id.mRecyclerView);
        // The nested stage list is laid out on its own so its rows exist before their children are
        // looked up.
        ProjectsUi.layout(stages);
        return stages;
    }

    private static void confirm(String prompt) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text must match the prompt exactly, with the joined-text trailing bar, so
        // confirm is never tapped on the wrong dialog.
        assertEquals(prompt + "|", ProjectsUi.text(dialog.findViewById(R.id.tvDetail)));
        click(dialog.findViewById(R.id.tvConfirm));
    }

    private static Intent web(MyChooseActivity screen, View tap) {
        click(tap);
        TestSupport.waitFor(() -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        return TestSupport.next(screen, WebViewActivity.class);
    }

    private JSONObject stage(int index) {
        try {
            // Reads a stage row from the server's construction project list; the IOException is
            // rethrown as an assertion failure so the call can sit inside a waitFor condition.
            return ProjectsUi.get(server, "app/project/list?projectType=2").getJSONArray("data").getJSONObject(0)
                    .getJSONArray("appProjectRowDtoList").getJSONObject(index);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
