/*
 * Tests the account screens for footprints, favourites, saved addresses, owned coupons and
 * claiming a shop's coupon, each run as a Robolectric activity against a stub server with a user
 * logged in for that test. Data is seeded by posting to the server directly with OrdersUi.post.
 * The test then opens the activity and waits until a list shows an exact row count. Next it taps
 * rows or buttons and checks the extras of the activity that gets started, a toast, or the
 * server's own list. loaded() is the shared wait and returns the list it waited on, so calls can
 * chain.
 */
package com.garderio.anxinzhuang.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.AddAddressActivity;
import com.garderio.anxinzhuang.activity.AddressListActivity;
import com.garderio.anxinzhuang.activity.GoodsDetailActivity;
import com.garderio.anxinzhuang.activity.GoodsTrackActivity;
import com.garderio.anxinzhuang.activity.MainActivity;
import com.garderio.anxinzhuang.activity.MyDiscountListActivity;
import com.garderio.anxinzhuang.activity.ShouCangListActivity;
import com.garderio.anxinzhuang.activity.StoreDetailActivity;
import com.garderio.anxinzhuang.activity.UseActivity;
import com.garderio.anxinzhuang.activity.ZuoPinAnLiActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** J36 footprints, J37 favourites, J38 addresses, J39 my coupons, J40 claiming a shop coupon; a new user each time. */
@RunWith(RobolectricTestRunner.class)
public class AccountCommerceTest {
    private StubServer server;
    /**
     * The logged-in user's token; it goes with every direct post and list request in the tests.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        token = TestSupport.login(server, "13700000036").getToken();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView loaded(RecyclerView list, int rows) {
        // Waits for an exact count, so a rows value of 0 also works, as the used-coupon tab check
        // does.
        OrdersUi.waitFor(() -> OrdersUi.count(list) == rows);
        return list;
    }

    @Test
    public void footprintsAreGroupedByDayAndOpenTheGoods() throws Exception {
        // Records footprints for goods 1 and then goods 3.
        OrdersUi.post(server, "app/user/footprint/saveRecord", token, "targetId", 1);
        Thread.sleep(5);
        OrdersUi.post(server, "app/user/footprint/saveRecord", token, "targetId", 3);
        GoodsTrackActivity track = OrdersUi.open(GoodsTrackActivity.class, new Intent());
        // Both footprints fall on the same day, so the outer list has a single date row that holds
        // them.
        View day = OrdersUi.row(loaded(track.findViewById(R.id.mRecyclerView), 1), 0);
        // The date heading is formatted from the device's current date, in the same pattern as
        // here.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), OrdersUi.text(day, R.id.tvDate));
        // Each day row carries its own inner list of goods, under the same id as the outer list.
        RecyclerView goods = day.findViewById(R.id.mRecyclerView);
        assertEquals(2, goods.getAdapter().getItemCount());
        OrdersUi.click(OrdersUi.row(goods, 0));
        // Row 0 opens goods "3", the footprint recorded last, so the newest footprint comes first
        // within a day.
        assertEquals("3", TestSupport.next(track, GoodsDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void favouritesShowGoodsAndCasesInTheirTabs() throws Exception {
        // Saves favourites of type 3 and type 1, both for target 1. The tab assertions below show
        // that type 3 lands in the goods tab and type 1 in the case tab.
        OrdersUi.post(server, "app/user/collection/edit", token, "type", 3, "targetId", 1);
        OrdersUi.post(server, "app/user/collection/edit", token, "type", 1, "targetId", 1);
        ShouCangListActivity favourites = OrdersUi.open(ShouCangListActivity.class, new Intent());
        RecyclerView[] lists = new RecyclerView[2];
        for (int i = 0; i < 2; i++) {
            // The tab lists are taken from the fragment manager by position, so the assertions
            // depend on fragment 0 being the goods tab and fragment 1 the case tab.
            lists[i] = favourites.getSupportFragmentManager().getFragments().get(i).getView().findViewById(R.id.mRecyclerView);
        }
        OrdersUi.click(OrdersUi.row(loaded(lists[0], 1), 0));
        assertEquals("1", TestSupport.next(favourites, GoodsDetailActivity.class).getStringExtra("id"));
        OrdersUi.click(OrdersUi.row(loaded(lists[1], 1), 0));
        assertEquals("1", TestSupport.next(favourites, ZuoPinAnLiActivity.class).getStringExtra("id"));
    }

    @Test
    public void addressesAreAddedEditedAndDeleted() throws Exception {
        AddressListActivity addresses = OrdersUi.open(AddressListActivity.class, new Intent());
        RecyclerView list = addresses.findViewById(R.id.mRecyclerView);
        // The add button is found by its text in the whole window, not by an id.
        OrdersUi.click(OrdersUi.findText(addresses.getWindow().getDecorView(), "新增地址"));
        AddAddressActivity add = OrdersUi.follow(addresses, AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.edAddress)).setText("文三路1号");
        ((EditText) add.findViewById(R.id.edPhone)).setText("13900001111");
        OrdersUi.click(OrdersUi.own(add, R.id.tvConfirm));
        // With the name left empty, saving is refused with the name toast, even though an address
        // and a phone are filled in.
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        ((EditText) add.findViewById(R.id.edName)).setText("王五");
        ((EditText) add.findViewById(R.id.edPhone)).setText("");
        OrdersUi.click(OrdersUi.own(add, R.id.tvConfirm));
        // With a name but no phone, the phone toast appears. The name is therefore checked before
        // the phone.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        // Neither refused save created an address on the server.
        assertEquals(0, OrdersUi.list(server, "app/user/address/list", token).size());

        ((EditText) add.findViewById(R.id.edPhone)).setText("13900001111");
        OrdersUi.click(OrdersUi.own(add, R.id.llArea));
        // Confirming the region picker without scrolling it keeps the default region, which is
        // then copied into tvArea.
        OrdersUi.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("浙江省杭州市西湖区", OrdersUi.text(add, R.id.tvArea));
        TestSupport.settle();
        OrdersUi.click(OrdersUi.own(add, R.id.tvConfirm));
        // A successful save finishes the screen. The first address is then listed and marked as
        // default.
        OrdersUi.waitFor(add::isFinishing);
        View row = OrdersUi.row(loaded(list, 1), 0);
        assertTrue(row.findViewById(R.id.tvDefault).isShown());

        row.performClick();
        AddAddressActivity edit = OrdersUi.follow(addresses, AddAddressActivity.class);
        // The edit screen opens with the saved name already filled in, so the test waits for it
        // before changing it.
        OrdersUi.waitFor(() -> "王五".equals(OrdersUi.text(edit, R.id.edName)));
        ((EditText) edit.findViewById(R.id.edName)).setText("赵六");
        OrdersUi.click(OrdersUi.own(edit, R.id.tvConfirm));
        OrdersUi.waitFor(edit::isFinishing);
        assertEquals("赵六", OrdersUi.list(server, "app/user/address/list", token).getJSONObject(0).getString("receiverName"));
        // Lets the list reload before row 0 is tapped again to open the delete path.
        TestSupport.settle(); // the list reloads after the edit

        OrdersUi.click(OrdersUi.row(list, 0));
        AddAddressActivity delete = OrdersUi.follow(addresses, AddAddressActivity.class);
        // The toolbar's subtitle action deletes the address. The list on screen and the server
        // list both end up empty.
        OrdersUi.click(OrdersUi.own(delete, R.id.toolbar_subtitle));
        OrdersUi.waitFor(() -> OrdersUi.count(list) == 0);
        assertEquals(0, OrdersUi.list(server, "app/user/address/list", token).size());
    }

    @Test
    public void myCouponsByStatusLeadToWhereTheyApply() throws Exception {
        // Claims the coupons of groups 3 and 5. Together they give six coupons, all in the unused
        // tab "0", none in tab "2", and six under "" for all.
        OrdersUi.post(server, "app/goods/discount/volume/getDiscountVolume", token, "groupId", 3);
        Thread.sleep(5);
        OrdersUi.post(server, "app/goods/discount/volume/getDiscountVolume", token, "groupId", 5);
        MyDiscountListActivity coupons = OrdersUi.open(MyDiscountListActivity.class, new Intent());
        loaded(OrdersUi.page(coupons, "0"), 6);
        loaded(OrdersUi.page(coupons, "2"), 0);
        RecyclerView all = loaded(OrdersUi.page(coupons, ""), 6);
        // Rows 0 and 1 use different buttons: go_use1 opens goods "3", and go_use opens shop "7".
        OrdersUi.click(OrdersUi.row(all, 0).findViewById(R.id.go_use1));
        assertEquals("3", TestSupport.next(coupons, GoodsDetailActivity.class).getStringExtra("id"));
        OrdersUi.click(OrdersUi.row(all, 1).findViewById(R.id.go_use));
        assertEquals("7", TestSupport.next(coupons, StoreDetailActivity.class).getStringExtra("BusinessId"));
        int platform = -1;
        for (int i = 0; i < 6; i++) {
            // Keeps the index of the last row whose name matches. If no row matches, platform
            // stays -1 and the row lookup below fails.
            platform = "平台满减券".equals(OrdersUi.text(OrdersUi.row(all, i), R.id.name_discount)) ? i : platform;
        }
        OrdersUi.click(OrdersUi.row(all, platform).findViewById(R.id.go_use));
        // A platform coupon leads to the main screen with toStore set, not to a single shop.
        assertTrue(TestSupport.next(coupons, MainActivity.class).getBooleanExtra("toStore", false));
        OrdersUi.click(OrdersUi.own(coupons, R.id.discount_sy));
        OrdersUi.follow(coupons, UseActivity.class);
    }

    @Test
    public void aShopCouponCanBeClaimedOnce() throws Exception {
        // Opens shop "7", whose coupon list shows two offers.
        StoreDetailActivity store = OrdersUi.open(StoreDetailActivity.class, new Intent().putExtra("BusinessId", "7"));
        RecyclerView offers = store.findViewById(R.id.mRecyclerViewCoupon);
        View first = OrdersUi.row(loaded(offers, 2), 0);
        assertEquals("立即领取", OrdersUi.text(first, R.id.btReceive));
        OrdersUi.click(first.findViewById(R.id.btReceive));
        OrdersUi.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        OrdersUi.click(first.findViewById(R.id.btReceive));
        // A second tap on the same offer is refused with the already-claimed toast instead of
        // claiming another coupon.
        OrdersUi.waitFor(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray mine = OrdersUi.list(server, "app/goods/discount/volume/myList?state=0", token);
        // The claim reached the server: the unused list (state 0) holds a coupon of business "7".
        assertTrue(mine.stream().anyMatch(c -> "7".equals(((com.alibaba.fastjson.JSONObject) c).getString("businessId"))));
    }
}
