/*
 * The designer creates a company contract for the house through the API and confirms its own
 * signing page. The customer then opens my e-contracts from the my tab, taps the first of three
 * contracts and signs it on the page that opens. A final API call checks that the contract's state
 * has become 1.
 */
package com.garderio.anxinzhuang.projects;

import static com.garderio.anxinzhuang.projects.ProjectsUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.Electronic_ContractActivity;
import com.garderio.anxinzhuang.activity.WebViewActivity;
import com.garderio.anxinzhuang.fragment.PersonalFragment;

import org.junit.Test;

/** J67: my e-contracts from the my tab; a contract the designer started opens its signing page for the customer. */
public class MyContractsTest extends ProjectsCase {
    @Test
    public void theCustomerOpensAndSignsTheNewContract() throws Exception {
        ProjectsUi.login(server, ProjectsUi.DESIGNER);
        // The create call answers with the designer's signing page in msg rather than in data.
        String designerPage = TestSupport.post(server, "app/project/createCompanyContract", ProjectsUi.token(), new JSONObject()
                .fluentPut("userName", "张先生").fluentPut("userPhone", "13800000001").fluentPut("houseId", "1")
                .fluentPut("totalMoney", "6000").fluentPut("contractTypeId", "1")).getString("msg");
        // The designer's side is confirmed before the login switches; the customer then signs the
        // same contract id.
        ProjectsUi.confirm(server, designerPage);

        ProjectsUi.login(server, ProjectsUi.CUSTOMER);
        PersonalFragment tab = ProjectsUi.myTab();
        click(tab.getView().findViewById(R.id.llHeTong));
        Electronic_ContractActivity mine = ProjectsUi.follow(tab.getActivity(), Electronic_ContractActivity.class);
        RecyclerView list = mine.findViewById(R.id.mRecyclerView);
        // The new contract joins two already on the server, so the list is complete at three.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("浙江省杭州市西湖区西湖花园3幢1单元502|查看合同 〉|", ProjectsUi.text(ProjectsUi.row(list, 0)));

        click(ProjectsUi.row(list, 0));
        TestSupport.waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null);
        Intent page = TestSupport.next(mine, WebViewActivity.class);
        assertEquals("合同信息详情", page.getStringExtra("title"));
        // party=A is the customer's side of contract 3, the same id the provider's submission
        // reached with party=B in ContractTest.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("/esign/contract?id=3&party=A"));
        assertTrue(ProjectsUi.confirm(server, page.getStringExtra("url")).contains("签署成功"));
        // After signing, the contract's companyContractState reads 1 in the customer's contract
        // list.
        assertEquals("1", ProjectsUi.get(server, "app/contract/myContract").getJSONArray("data").getJSONObject(0).getString("companyContractState"));
    }
}
