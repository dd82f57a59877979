/*
 * Tests placing, discounting and paying goods orders through the confirm, coupon-list, order-list
 * and cashier screens, run against a stub server. Each test checks the amounts shown and then the
 * server's unpaid list (state 0). Addresses and coupons are seeded by direct posts, then
 * OrdersUi.checkout opens the confirm screen for a goods id, a spec id and a quantity. Payment
 * does not complete here: the tests wait for a log line and then find the order still unpaid.
 */
package com.garderio.anxinzhuang.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.AddressListActivity;
import com.garderio.anxinzhuang.activity.ConfirmGoodsOrderActivity;
import com.garderio.anxinzhuang.activity.DiscountListActivity;
import com.garderio.anxinzhuang.activity.GoodsOrderListActivity;
import com.garderio.anxinzhuang.activity.GoodsOrderPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** J30 place a goods order, J31 choose its coupons, J32 pay an unpaid order: payments answer unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private StubServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        token = TestSupport.login(server, "13700000030").getToken();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JSONArray unpaid() throws Exception {
        // Orders in state 0, which the tests treat as unpaid.
        return OrdersUi.list(server, "app/goods/order/list?state=0", token);
    }

    @Test
    public void anOrderGoesToThePickedAddressAndStaysUnpaid() throws Exception {
        OrdersUi.addAddress(server, token, "甲");
        OrdersUi.addAddress(server, token, "乙");
        // Six items of goods 2 with spec 3 cost ¥384.0, which is 64 each. The first address added,
        // "甲", is shown by default.
        ConfirmGoodsOrderActivity confirm = OrdersUi.checkout(server, token, 2, 3, 6);
        OrdersUi.waitFor(() -> "甲".equals(OrdersUi.text(confirm, R.id.tvName)));
        assertEquals("¥384.0", OrdersUi.text(confirm, R.id.tvMoney));

        OrdersUi.click(OrdersUi.own(confirm, R.id.llAddress));
        AddressListActivity pick = OrdersUi.follow(confirm, AddressListActivity.class);
        RecyclerView addresses = pick.findViewById(R.id.mRecyclerView);
        OrdersUi.waitFor(() -> OrdersUi.count(addresses) == 2);
        // Picking row 1 selects "乙", closes the picker, and changes the name on the confirm screen
        // straight away.
        OrdersUi.click(OrdersUi.row(addresses, 1));
        assertTrue(pick.isFinishing());
        assertEquals("乙", OrdersUi.text(confirm, R.id.tvName));

        OrdersUi.click(OrdersUi.own(confirm, R.id.tvSettle));
        // A log message containing "payMsgs=" is the signal that the order request has returned.
        OrdersUi.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains("payMsgs=")));
        JSONObject order = unpaid().getJSONObject(0);
        assertEquals("384.00", order.getString("payAmount"));
        assertEquals("乙", order.getString("receiverName"));
        // The order stays unpaid at 384.00 for "乙", the cart is emptied, and the confirm screen
        // stays open.
        assertEquals(0, OrdersUi.list(server, "app/goods/cart/list", token).size());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void withoutAnAddressTheOrderIsRefused() throws Exception {
        ConfirmGoodsOrderActivity confirm = OrdersUi.checkout(server, token, 2, 3, 6);
        // With no address saved, the empty-address view shows, and settling is refused with a
        // toast.
        assertTrue(confirm.findViewById(R.id.tvAddressNull).isShown());
        OrdersUi.click(OrdersUi.own(confirm, R.id.tvSettle));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        // The refusal sent no order, so the unpaid list stays empty.
        assertEquals(0, unpaid().size());
    }

    /** Opens the coupon list the tap started, picks its only coupon and confirms (event 7). */
    private void chooseOnlyCoupon(Activity from) {
        DiscountListActivity coupons = OrdersUi.follow(from, DiscountListActivity.class);
        RecyclerView list = coupons.findViewById(R.id.mRecyclerView);
        // Waits until exactly one coupon is offered, then picks that row.
        OrdersUi.waitFor(() -> OrdersUi.count(list) == 1);
        OrdersUi.click(OrdersUi.row(list, 0));
        OrdersUi.click(OrdersUi.own(coupons, R.id.tvConfirm));
        assertTrue(coupons.isFinishing());
    }

    @Test
    public void theChosenCouponsChangeTheAmountToPay() throws Exception {
        OrdersUi.addAddress(server, token, "甲");
        OrdersUi.post(server, "app/goods/discount/volume/getDiscountVolume", token, "groupId", 3);
        // One item of goods 8 with spec 10 costs ¥899.0 before any coupon.
        ConfirmGoodsOrderActivity confirm = OrdersUi.checkout(server, token, 8, 10, 1);
        assertEquals("¥899.0", OrdersUi.text(confirm, R.id.tvMoney));

        OrdersUi.click(OrdersUi.own(confirm, R.id.llDiscount));
        chooseOnlyCoupon(confirm);
        // The platform coupon takes 50 off: 899 − 50 = 849.00. The amount now shows two decimals
        // and no ¥ sign.
        assertEquals("849.00", OrdersUi.text(confirm, R.id.tvMoney));

        // The shop's money-off coupon replaces the platform one ...
        OrdersUi.click(OrdersUi.row(confirm.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.llDiscount));
        // The shop's coupon takes 30 off in place of the platform one: 899 − 30 = 869.00.
        chooseOnlyCoupon(confirm);
        assertEquals("869.00", OrdersUi.text(confirm, R.id.tvMoney));
        // ... and a platform money-off coupon can be added on top of it.
        OrdersUi.click(OrdersUi.own(confirm, R.id.llDiscount));
        chooseOnlyCoupon(confirm);
        // Adding a platform coupon on top takes another 50 off: 899 − 30 − 50 = 819.00.
        assertEquals("819.00", OrdersUi.text(confirm, R.id.tvMoney));

        OrdersUi.click(OrdersUi.own(confirm, R.id.tvSettle));
        OrdersUi.waitFor(() -> {
            try {
                return unpaid().size() == 1;
            } catch (Exception e) {
                // Rethrown unchecked, because this lambda cannot throw the exception unpaid()
                // declares.
                throw new AssertionError(e);
            }
        });
        JSONObject order = unpaid().getJSONObject(0);
        assertEquals("819.00", order.getString("payAmount"));
        // The discount saved on the order is the sum of both coupons, 30 + 50 = 80.00, and both
        // coupons move to the used list (state 1).
        assertEquals("80.00", order.getString("discountAmount"));
        assertEquals(2, OrdersUi.list(server, "app/goods/discount/volume/myList?state=1", token).size());
    }

    @Test
    public void payingAnUnpaidOrderByUnionPayLeavesItUnpaid() throws Exception {
        OrdersUi.addAddress(server, token, "甲");
        String addressId = OrdersUi.list(server, "app/user/address/list", token).getJSONObject(0).getString("id");
        JSONObject item = new JSONObject().fluentPut("goodsId", 2).fluentPut("goodsSpecId", 3).fluentPut("goodsNum", 6);
        // Creates the order straight on the server, for the same six items of goods 2 as above, so
        // it is due at 384.00.
        OrdersUi.post(server, "app/goods/order/generateOrder", token, "userAddressId", addressId, "appGoodsCartList", new JSONArray().fluentAdd(item));

        GoodsOrderListActivity orders = OrdersUi.open(GoodsOrderListActivity.class, new Intent().putExtra("index", 1));
        // The list opens at index 1; its state-0 page is the one that shows the new order.
        RecyclerView toPay = OrdersUi.page(orders, "0");
        OrdersUi.waitFor(() -> OrdersUi.count(toPay) == 1);
        OrdersUi.click(OrdersUi.row(toPay, 0).findViewById(R.id.btToPay));
        GoodsOrderPayActivity cashier = OrdersUi.follow(orders, GoodsOrderPayActivity.class);
        assertEquals("¥384.00", OrdersUi.text(cashier, R.id.tvMoney));

        OrdersUi.click(OrdersUi.own(cashier, R.id.llWy));
        OrdersUi.click(OrdersUi.own(cashier, R.id.tvSettle));
        // Selecting llWy and settling leads only to a log under this tag. The order is afterwards
        // still in the unpaid list.
        OrdersUi.waitFor(() -> !ShadowLog.getLogsForTag("UPPayAssistEx").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("UPPayAssistEx").get(0).msg.contains("order  stays"));
        assertEquals(1, unpaid().size());
    }
}
