/*
 * Checks the customer's pay flow on an offer card with a coupon. After sendOffer leaves the house
 * and offer cards in both chats, the customer claims a coupon on the server and taps pay on the
 * offer card. The customer then picks the one coupon and confirms, which finishes the picker and
 * starts the pay screen from it. The test checks the pay screen's amounts and taps settle, then
 * polls the server's project list until the discount is recorded.
 */
package com.garderio.anxinzhuang.projects;

import static com.garderio.anxinzhuang.projects.ProjectsUi.click;
import static com.garderio.anxinzhuang.projects.ProjectsUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.ProjectPayActivity;
import com.garderio.anxinzhuang.easeui.design.txt.DiscountDesign;
import com.garderio.anxinzhuang.easeui.section.chat.activity.ChatActivity;

import org.junit.Test;

/** J65: the customer pays the first instalment from the offer card with a design coupon; the payment stays unpaid. */
public class PayTest extends ProjectsCase {
    @Test
    public void theCouponReducesTheFirstInstalmentByItsShare() throws Exception {
        ProjectsUi.sendOffer(server);
        ProjectsUi.login(server, ProjectsUi.CUSTOMER);
        // The coupon is claimed before the pay tap so the coupon screen can list it.
        TestSupport.post(server, "app/goods/discount/volume/getDiscountVolume", ProjectsUi.token(), new JSONObject().fluentPut("groupId", 6));
        ChatActivity chat = ProjectsUi.chat("axz3");
        click(ProjectsUi.message(chat, 1).findViewById(R.id.tvPay));

        DiscountDesign coupons = ProjectsUi.follow(chat, DiscountDesign.class);
        RecyclerView list = coupons.findViewById(R.id.dRecyclerView);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Waiting for any row first and then asserting exactly one keeps a slow load from passing
        // as an empty list.
        assertEquals(1, list.getAdapter().getItemCount());
        click(ProjectsUi.row(list, 0));
        click(coupons.findViewById(R.id.desinConfirm));
        assertTrue(coupons.isFinishing());

        ProjectPayActivity pay = ProjectsUi.follow(coupons, ProjectPayActivity.class);
        assertEquals("¥8000.00", text(pay, R.id.tvMoney));
        assertEquals("优惠金额￥500.00元", text(pay, R.id.dismoney));
        assertEquals("￥2400.00", text(pay, R.id.first_money));
        // The coupon cuts the first instalment only by its share of the total: 500 × 2400 / 8000 =
        // 150, and 2400 − 150 = 2250.
        assertEquals("￥2250.00", text(pay, R.id.endmoney));
        click(pay.findViewById(R.id.tvSettle));
        assertTrue(pay.isFinishing());

        // The server charges what the screen showed; the payment service answers "cancelled", so the project stays unpaid.
        TestSupport.waitFor(() -> "500.00".equals(project().getString("reduceAmount")));
        assertEquals(0, project().getIntValue("state"));
        assertEquals(-1, project().getJSONArray("appProjectRowDtoList").getJSONObject(0).getIntValue("state"));
    }

    /**
     * Reads the first project afresh on each call. A failed read becomes an AssertionError, so
     * callers, including the polling lambda, need not declare IOException.
     */
    private JSONObject project() {
        try {
            return ProjectsUi.get(server, "app/project/list?projectType=1").getJSONArray("data").getJSONObject(0);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
