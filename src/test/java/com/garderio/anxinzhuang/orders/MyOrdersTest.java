/*
 * Tests a seeded user's goods orders, one status tab at a time, and that user's refund list, each
 * run as a Robolectric activity against a stub server. loaded() gets the page for a state filter
 * from the order list and waits until it shows an exact row count before the test acts on it.
 * Tests tap a row's cancel, urge, delete or refund buttons and then check the list on screen, a
 * toast, and the server's order list. The seed gives four orders under "" for all and one each
 * under states "1", "2" and "3".
 */
package com.garderio.anxinzhuang.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.GoodsOrderExceptionActivity;
import com.garderio.anxinzhuang.activity.GoodsOrderListActivity;
import com.garderio.anxinzhuang.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** J33 my orders by status, J34 cancel / delete / urge, J35 refunds; user 1's orders come from data.json. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    private StubServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        token = TestSupport.login(server, "13800000001").getToken();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private GoodsOrderListActivity openOrders(int index) {
        // The index extra picks the tab the screen opens on; the pages themselves are reached by
        // state string in loaded().
        return OrdersUi.open(GoodsOrderListActivity.class, new Intent().putExtra("index", index));
    }

    private RecyclerView loaded(GoodsOrderListActivity orders, String state, int rows) {
        RecyclerView list = OrdersUi.page(orders, state);
        OrdersUi.waitFor(() -> OrdersUi.count(list) == rows);
        return list;
    }

    @Test
    public void ordersAreListedByStatusAndOpenTheirDetail() {
        GoodsOrderListActivity orders = openOrders(0);
        loaded(orders, "", 4);
        loaded(orders, "2", 1);
        loaded(orders, "3", 1);
        View row = OrdersUi.row(loaded(orders, "1", 1), 0);
        assertEquals("待发货", OrdersUi.text(row, R.id.tvState));
        assertEquals("订单号：GO202501050930001001", OrdersUi.text(row, R.id.tvOrder));
        // The state-1 order shows as awaiting shipment, for ten items totalling 640.00, with the
        // urge button visible.
        assertEquals("共计10件商品，总计640.00元", OrdersUi.text(row, R.id.tvNumMoney));
        assertTrue(row.findViewById(R.id.btCuiDan).isShown());

        row.performClick();
        Intent detail = TestSupport.next(orders, WebViewActivity.class);
        assertEquals("订单详情", detail.getStringExtra("title"));
        // Tapping the row opens the web detail for order 1, with the order's state in the URL.
        assertTrue(detail.getStringExtra("url").endsWith("orderDetail?id=1&orderState=1"));
    }

    @Test
    public void cancellingAnUnpaidOrderMovesItOutOfTheUnpaidTab() throws Exception {
        JSONObject item = new JSONObject().fluentPut("goodsId", 1).fluentPut("goodsSpecId", 1).fluentPut("goodsNum", 2);
        // Creates one unpaid order of two items of goods 1, sent to address 1.
        OrdersUi.post(server, "app/goods/order/generateOrder", token, "userAddressId", 1, "appGoodsCartList", new JSONArray().fluentAdd(item));
        GoodsOrderListActivity orders = openOrders(1);
        RecyclerView unpaid = loaded(orders, "0", 1);

        OrdersUi.click(OrdersUi.row(unpaid, 0).findViewById(R.id.btCancel));
        OrdersUi.waitFor(() -> OrdersUi.count(unpaid) == 0);
        assertEquals(0, OrdersUi.list(server, "app/goods/order/list?state=0", token).size());
        // After the cancel, the unpaid list is empty and the full list is back to the four seeded
        // orders.
        assertEquals(4, OrdersUi.list(server, "app/goods/order/list", token).size());
    }

    @Test
    public void aShopCanBeUrgedOnceADayAndAReviewedOrderDeleted() throws Exception {
        GoodsOrderListActivity orders = openOrders(2);
        View toShip = OrdersUi.row(loaded(orders, "1", 1), 0);
        OrdersUi.click(toShip.findViewById(R.id.btCuiDan));
        OrdersUi.waitFor(() -> "催单成功".equals(ShadowToast.getTextOfLatestToast()));
        // Settles after the first urge so the second tap gets a fresh answer.
        TestSupport.settle();
        OrdersUi.click(toShip.findViewById(R.id.btCuiDan));
        // A second urge on the same day is refused with its own toast.
        OrdersUi.waitFor(() -> "今天已经提醒过商家了，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView toReview = loaded(orders, "3", 1);
        OrdersUi.click(OrdersUi.row(toReview, 0).findViewById(R.id.btDelete));
        // Deleting asks for confirmation in a dialog; the order is deleted only after its confirm
        // button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        OrdersUi.waitFor(() -> OrdersUi.count(toReview) == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // One of the four seeded orders is gone from the server.
        assertEquals(3, OrdersUi.list(server, "app/goods/order/list", token).size());
    }

    @Test
    public void aPendingRefundCanBeWithdrawn() throws Exception {
        GoodsOrderExceptionActivity refunds = OrdersUi.open(GoodsOrderExceptionActivity.class, new Intent());
        RecyclerView list = refunds.findViewById(R.id.mRecyclerView);
        OrdersUi.waitFor(() -> OrdersUi.count(list) == 1);
        View row = OrdersUi.row(list, 0);
        assertEquals("待审核", OrdersUi.text(row, R.id.tvState));
        // The single seeded refund awaits review and covers two items totalling ¥178.0. Its detail
        // button opens refund page 1.
        assertEquals("共2件商品，总计¥178.0", OrdersUi.text(row, R.id.tvNumAndPrice));
        OrdersUi.click(row.findViewById(R.id.btDetail));
        assertTrue(TestSupport.next(refunds, WebViewActivity.class).getStringExtra("url").endsWith("tuikuanDetail?id=1"));

        OrdersUi.click(row.findViewById(R.id.btCancel));
        OrdersUi.waitFor(() -> OrdersUi.count(list) == 0);
        // After the withdrawal, the state-1 list holds two orders, one more than the single
        // state-1 order the first test lists.
        assertEquals(2, OrdersUi.list(server, "app/goods/order/list?state=1", token).size());
    }
}
