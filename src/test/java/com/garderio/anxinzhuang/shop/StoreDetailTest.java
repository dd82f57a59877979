/*
 * Checks a merchant's store page against the stub server, with the user that ShopTestBase logs in.
 * The first test reaches the page from goods 1's detail and checks the header, the coupon list and
 * claiming a coupon twice. It also reads the intents that a goods row and the search box start.
 * The second test opens store 8 directly from an intent and checks its header and its single
 * coupon.
 */
package com.garderio.anxinzhuang.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.GoodsDetailActivity;
import com.garderio.anxinzhuang.activity.GoodsSearchListActivity;
import com.garderio.anxinzhuang.activity.StoreDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J41 a merchant's store page: its goods and its coupons. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailTest extends ShopTestBase {

    private static String text(StoreDetailActivity store, int id) {
        return ((TextView) store.findViewById(id)).getText().toString();
    }

    @Test
    public void theStoreFromAGoodsShowsItsGoodsAndCouponsToClaim() {
        GoodsDetailActivity goods = detail("1");
        ShopUi.click(goods.findViewById(R.id.llStore));
        StoreDetailActivity store = ShopUi.follow(goods, StoreDetailActivity.class);
        RecyclerView list = store.findViewById(R.id.mRecyclerView);
        // The goods list fills from the server answer after the page opens, so the test waits for
        // all 5 rows before checking the header; "在售商品5件" agrees with that count.
        TestSupport.waitFor(() -> ShopUi.count(list) == 5);
        assertEquals("美家建材旗舰店", text(store, R.id.tvStoreName));
        assertEquals("在售商品5件", text(store, R.id.tvStoreDes));
        RecyclerView coupons = store.findViewById(R.id.mRecyclerViewCoupon);
        assertEquals(View.VISIBLE, coupons.getVisibility());
        assertEquals(2, ShopUi.count(coupons));
        assertTrue(ShopUi.text(ShopUi.row(coupons, 0)).contains("满300可用"));

        // The first claim on coupon row 0 gives the success toast. The same button is clicked
        // again below, and the server's already-claimed message is expected as the latest toast.
        // ShopUi.click idles the main looper, which lets the click debouncer accept the second
        // tap.
        ShopUi.click(ShopUi.row(coupons, 0).findViewById(R.id.btReceive));
        TestSupport.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        ShopUi.click(ShopUi.row(coupons, 0).findViewById(R.id.btReceive));
        TestSupport.waitFor(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));

        // A goods row tap only starts the next screen. TestSupport.next reads that started intent
        // without opening GoodsDetailActivity, so only its extras are checked.
        ShopUi.click(ShopUi.row(list, 0));
        Intent next = TestSupport.next(store, GoodsDetailActivity.class);
        assertEquals("1", next.getStringExtra("goodsType"));
        // The search box passes on the store's id, 7 for the store reached from goods 1.
        ShopUi.click(store.findViewById(R.id.tvSearchKey));
        assertEquals("7", TestSupport.next(store, GoodsSearchListActivity.class).getStringExtra("businessId"));
    }

    @Test
    public void aStoreOpenedFromACouponTakesItsNameFromItsGoods() {
        // The store id goes in under "BusinessId" with a capital B here. The search intent above
        // carries "businessId" instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class)
                .putExtra("BusinessId", "8").putExtra("goodsType", "1");
        StoreDetailActivity store = ShopUi.open(StoreDetailActivity.class, intent);
        // Store 8 has one goods row. The header is checked only after that row arrives, because
        // its texts come in with the same answers.
        TestSupport.waitFor(() -> ShopUi.count(store.findViewById(R.id.mRecyclerView)) == 1);
        assertEquals("优品家电专营店", text(store, R.id.tvStoreName));
        assertEquals("在售商品1件", text(store, R.id.tvStoreDes));
        assertEquals(1, ShopUi.count(store.findViewById(R.id.mRecyclerViewCoupon)));
    }
}
