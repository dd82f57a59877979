/*
 * Robolectric tests of the cart. specDialog opens a detail page and taps add-to-cart to get the
 * spec dialog, and confirm types a quantity and taps its confirm button. add puts rows straight
 * into the server cart through cart/add, and openCart reaches the cart screen through a detail
 * page's cart link. The tests check that the chosen spec and quantity reach the cart, and that
 * limit, stock and zero quantities are refused in both the dialog and the cart. They also check
 * that the total follows check boxes and quantities before the selected rows are settled or
 * deleted.
 */
package com.garderio.anxinzhuang.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.ConfirmGoodsOrderActivity;
import com.garderio.anxinzhuang.activity.GoodsDetailActivity;
import com.garderio.anxinzhuang.activity.ShopCarActivity;
import com.garderio.anxinzhuang.dialog.CarEditNumDialog;
import com.garderio.anxinzhuang.dialog.GoodsSpecDialog;
import com.garderio.anxinzhuang.entity.GoodsOrderDto;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J28 add to cart through the spec dialog; J29 manage the cart; the quantity, selection and total rules. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends ShopTestBase {

    /**
     * The add-to-cart tap shows the spec dialog, which is then the latest dialog.
     */
    private GoodsSpecDialog specDialog(String goodsId) {
        GoodsDetailActivity goods = detail(goodsId);
        ShopUi.click(goods.findViewById(R.id.btAddToCar));
        return (GoodsSpecDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Types the quantity into the dialog's number field and taps confirm; refused quantities leave
     * the dialog open with a toast.
     */
    private static void confirm(Dialog dialog, String quantity) {
        ((EditText) dialog.findViewById(R.id.tvNum)).setText(quantity);
        ShopUi.click(dialog.findViewById(R.id.tvConfirm));
    }

    /**
     * Fills the cart through the server rather than the UI and fails with the whole response if
     * its code is not 200.
     */
    private void add(int goodsId, int specId, int num) throws Exception {
        JSONObject env = TestSupport.post(server, "app/goods/cart/add", user.getToken(), new JSONObject()
                .fluentPut("goodsId", goodsId).fluentPut("goodsSpecId", specId).fluentPut("goodsNum", num));
        assertEquals(env.toJSONString(), 200, env.getIntValue("code"));
    }

    @Test
    public void theChosenSpecAndQuantityGoIntoTheCart() throws Exception {
        GoodsSpecDialog dialog = specDialog("1");
        assertEquals("加入购物车", ((TextView) dialog.findViewById(R.id.tvConfirm)).getText().toString());
        // Choosing the second spec row updates the description and the stock line to that spec's.
        ShopUi.click(ShopUi.row(dialog.findViewById(R.id.mRecyclerView), 1));
        assertEquals("米白 600x1200", ((TextView) dialog.findViewById(R.id.tvDes)).getText().toString());
        assertEquals("剩余 300 件", ((TextView) dialog.findViewById(R.id.ku_sum)).getText().toString());
        confirm(dialog, "3");
        TestSupport.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // On success the dialog closes, and the cart's only row holds spec 2 with quantity 3.
        assertFalse(dialog.isShowing());
        JSONObject row = com.alibaba.fastjson.JSON.parseArray(cart()).getJSONObject(0);
        assertEquals(2, row.getIntValue("goodsSpecId"));
        assertEquals(3, row.getIntValue("goodsNum"));
    }

    @Test
    public void quantitiesAboveTheLimitOrTheStockAreRefused() throws Exception {
        GoodsSpecDialog dialog = specDialog("3"); // limit 2 a purchase; specs with 50 and 20 in stock
        // 3 is above the limit of 2.
        confirm(dialog, "3");
        assertEquals("超过单次限购数量", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.tvNum)).setText("2");
        // The plus button stops at the same limit: from 2 it is refused.
        ShopUi.click(dialog.findViewById(R.id.ivAdd));
        assertEquals("超出限购数量", ShadowToast.getTextOfLatestToast());
        ShopUi.click(ShopUi.row(dialog.findViewById(R.id.mRecyclerView), 1));
        // 21 is over both the limit and this spec's stock of 20, but the stock message shows, so
        // stock is checked before the limit.
        confirm(dialog, "21");
        assertEquals("超过库存数量", ShadowToast.getTextOfLatestToast());
        // Zero is refused with its own message.
        confirm(dialog, "0");
        assertEquals("不能再少了", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        // After every refusal the dialog stays open and the server cart is still empty.
        assertTrue(dialog.isShowing());
        assertEquals("[]", cart());

        // Spec 4 at quantity 2 is already at the limit.
        add(3, 4, 2); // the cart's plus button keeps to the same limit
        ShopCarActivity car = openCart();
        ShopUi.click(ShopUi.row(car.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.ivAdd));
        assertEquals("超出限购数量", ShadowToast.getTextOfLatestToast());
    }

    private ShopCarActivity openCart() {
        // Enters the cart from goods 1's detail page and waits until the cart rows have loaded.
        GoodsDetailActivity goods = detail("1");
        ShopUi.click(goods.findViewById(R.id.llToCar));
        ShopCarActivity car = ShopUi.follow(goods, ShopCarActivity.class);
        TestSupport.waitFor(() -> ShopUi.count(car.findViewById(R.id.mRecyclerView)) > 0);
        return car;
    }

    @Test
    public void theCartTotalFollowsSelectionAndQuantityAndSettlesOrDeletesTheSelected() throws Exception {
        add(1, 1, 2); // 89.00 x 2
        add(2, 3, 1); // 59.00 x 1
        ShopCarActivity car = openCart();
        RecyclerView list = car.findViewById(R.id.mRecyclerView);
        TextView money = car.findViewById(R.id.tvMoney);
        View all = ((ViewGroup) money.getParent()).findViewById(R.id.cbCheck);
        assertEquals(2, ShopUi.count(list));
        // Nothing is checked at first, so the total is ¥0.00 and settling is refused.
        assertEquals("¥0.00", money.getText().toString());
        ShopUi.click(car.findViewById(R.id.tvSettle));
        assertEquals("请选择您要结算的商品", ShadowToast.getTextOfLatestToast());

        ShopUi.tap(ShopUi.row(list, 0).findViewById(R.id.cbCheck));
        // Checking the first row gives 89.00 x 2 = 178; a non-zero total is shown in a different
        // format, as ¥178.0.
        assertEquals("¥178.0", money.getText().toString());
        ShopUi.tap(all);
        // Select-all adds the second row: 178 + 59 = 237.
        assertEquals("¥237.0", money.getText().toString());
        ShopUi.click(ShopUi.row(list, 1).findViewById(R.id.ivAdd));
        // Plus on the second row makes it 2 x 59, so 178 + 118 = 296; the total updates after the
        // server replies.
        TestSupport.waitFor(() -> "¥296.0".equals(money.getText().toString()));
        ShopUi.click(ShopUi.row(list, 1).findViewById(R.id.ivReduce));
        TestSupport.waitFor(() -> "¥237.0".equals(money.getText().toString()));
        // At quantity 1, minus is refused.
        ShopUi.click(ShopUi.row(list, 1).findViewById(R.id.ivReduce));
        assertEquals("该宝贝不能减少了呦", ShadowToast.getTextOfLatestToast());

        ShopUi.click(ShopUi.row(list, 0).findViewById(R.id.tvNum));
        CarEditNumDialog edit = (CarEditNumDialog) ShadowDialog.getLatestDialog();
        // The edit dialog is prompted with the row's current quantity, 2.
        assertEquals("2", edit.getPrompt());
        ((EditText) edit.findViewById(R.id.etNum)).setText("600"); // 500 in stock
        // 600 is above the 500 in stock and is refused.
        ShopUi.click(edit.findViewById(R.id.tvConfirm));
        assertEquals("超出库存数量", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.etNum)).setText("5");
        ShopUi.click(edit.findViewById(R.id.tvConfirm));
        // 5 x 89 = 445, plus 59 makes 504; the dialog closes and the server cart holds 5.
        TestSupport.waitFor(() -> "¥504.0".equals(money.getText().toString()));
        assertFalse(edit.isShowing());
        assertTrue(cart().contains("\"goodsNum\":5"));

        ShopUi.click(car.findViewById(R.id.tvSettle));
        // Settling passes both checked rows to the order screen, with the first row now at
        // quantity "5".
        List<GoodsOrderDto> settled = (List<GoodsOrderDto>) TestSupport.next(car, ConfirmGoodsOrderActivity.class)
                .getSerializableExtra("list");
        assertEquals(2, settled.size());
        assertEquals("5", settled.get(0).getGoodsNum());

        ShopUi.click(car.findViewById(R.id.toolbar_subtitle)); // 编辑: delete instead of settle
        assertEquals(View.VISIBLE, car.findViewById(R.id.tvDelete).getVisibility());
        // In edit mode, tapping select-all again clears every check, so the total returns to ¥0.00
        // and deleting is refused.
        ShopUi.tap(all);
        assertEquals("¥0.00", money.getText().toString());
        ShopUi.click(car.findViewById(R.id.tvDelete));
        assertEquals("请选择您要删除的商品", ShadowToast.getTextOfLatestToast());
        // Only the second row, 马可波罗, is checked and deleted; the list drops to one row and the
        // server cart no longer contains it.
        ShopUi.tap(ShopUi.row(list, 1).findViewById(R.id.cbCheck));
        ShopUi.click(car.findViewById(R.id.tvDelete));
        TestSupport.waitFor(() -> ShopUi.count(list) == 1);
        assertFalse(cart().contains("马可波罗"));
    }
}
