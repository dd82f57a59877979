/*
 * Robolectric tests of shop browsing, using ShopTestBase's shopHome and the ShopUi helpers. A
 * category icon on the shop home opens the two-pane type screen: the left pane picks a category
 * and the right pane lists its subtypes. A subtype opens the goods list, whose price and sales
 * headers re-sort the rows. Search opens from the home's key field with the home's goods type,
 * first lists every goods of that type, refuses an empty keyword and then narrows by keyword.
 * Tapping a row opens goods detail with that goods id.
 */
package com.garderio.anxinzhuang.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.GoodsDetailActivity;
import com.garderio.anxinzhuang.activity.GoodsListActivity;
import com.garderio.anxinzhuang.activity.GoodsSearchListActivity;
import com.garderio.anxinzhuang.activity.GoodsTypeActivity;
import com.garderio.anxinzhuang.entity.GoodsTypeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J23 browse by category (two panes, then a filtered and sorted list); J24 search goods. */
@RunWith(RobolectricTestRunner.class)
public class BrowseAndSearchTest extends ShopTestBase {

    /**
     * A row's title is all of its text joined together, so the tests check it with contains rather
     * than equals.
     */
    private static String title(RecyclerView list, int position) {
        return ShopUi.text(ShopUi.row(list, position));
    }

    @Test
    public void aCategoryLeadsThroughItsSubtypesToSortedGoods() throws Exception {
        FragmentActivity home = shopHome();
        ShopUi.click(ShopUi.row(home.findViewById(R.id.mRecyclerViewClassify), 0));
        GoodsTypeActivity types = ShopUi.follow(home, GoodsTypeActivity.class);
        RecyclerView right = types.findViewById(R.id.mRecyclerViewRight);
        // The right pane fills asynchronously with the first category's two subtypes.
        TestSupport.waitFor(() -> ShopUi.count(right) == 2);
        assertEquals("瓷砖", ((TextView) types.findViewById(R.id.tvTypeName)).getText().toString());
        assertTrue(title(right, 1).contains("墙砖"));
        // Picking the second left row switches the header and the right pane to 卫浴's subtypes;
        // picking the first row restores 瓷砖 before a subtype is chosen.
        ShopUi.click(ShopUi.row(types.findViewById(R.id.mRecyclerViewLeft), 1));
        assertEquals("卫浴", ((TextView) types.findViewById(R.id.tvTypeName)).getText().toString());
        assertTrue(title(right, 0).contains("马桶") && title(right, 1).contains("花洒"));
        ShopUi.click(ShopUi.row(types.findViewById(R.id.mRecyclerViewLeft), 0));

        ShopUi.click(ShopUi.row(right, 0)); // 地砖
        GoodsListActivity goods = ShopUi.follow(types, GoodsListActivity.class);
        RecyclerView list = goods.findViewById(R.id.mRecyclerView);
        TestSupport.waitFor(() -> ShopUi.count(list) == 2);
        ShopUi.click(goods.findViewById(R.id.tvJg)); // price, high to low
        // The first tap sorts by price high to low, which puts the 800x800 tile first.
        TestSupport.waitFor(() -> title(list, 0).contains("800x800"));
        ShopUi.click(goods.findViewById(R.id.tvJg)); // price, low to high
        TestSupport.waitFor(() -> title(list, 0).contains("600x1200"));
        // Sorting by sales keeps the ascending direction: the 600x1200 tile with 320 sales comes
        // first and the 800x800 with 500 second.
        ShopUi.click(goods.findViewById(R.id.tvXl)); // sales in the kept direction: 320 before 500
        TestSupport.settle();
        assertTrue(title(list, 1).contains("800x800"));

        ShopUi.click(ShopUi.row(list, 1));
        // The second row, the 800x800 tile, opens detail with id "9".
        assertEquals("9", TestSupport.next(goods, GoodsDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void aKeywordNarrowsTheGoodsAndAnEmptyOneIsRefused() throws Exception {
        FragmentActivity home = shopHome();
        ShopUi.click(home.findViewById(R.id.tvSearchKey));
        Intent intent = TestSupport.next(home, GoodsSearchListActivity.class);
        // The search screen receives the shop home's goods type, "1" for this home.
        assertEquals("1", intent.getStringExtra("goodsType"));
        // next only returns the started intent, so the search activity is built from that intent.
        GoodsSearchListActivity search = ShopUi.open(GoodsSearchListActivity.class, intent);
        RecyclerView list = search.findViewById(R.id.mRecyclerView);
        TestSupport.waitFor(() -> ShopUi.count(list) == 6); // every goods of type 1 on sale

        // With the key field empty the search is refused with a toast, and the six rows stay.
        ShopUi.click(search.findViewById(R.id.toolbar_subtitle));
        assertEquals("请输入您要搜索的关键字", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();

        ((EditText) search.findViewById(R.id.etSearchKey)).setText("马桶");
        ShopUi.click(search.findViewById(R.id.toolbar_subtitle));
        TestSupport.waitFor(() -> ShopUi.count(list) == 1);
        assertTrue(title(list, 0).contains("九牧 智能一体马桶"));
        ShopUi.click(ShopUi.row(list, 0));
        // The toilet row opens detail for goods id "3".
        assertEquals("3", TestSupport.next(search, GoodsDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void aCategoryWithoutBrandsStillListsItsGoods() throws Exception {
        // 二手家具 › 桌椅 › 餐桌: its only goods (九成新实木餐桌) has no brand, so the brand list is empty.
        GoodsTypeInfo table = JSON.parseArray(ShopUi.get(server, "app/goods/type/list?level=3&goodsType=2", null), GoodsTypeInfo.class).get(0);
        assertEquals("餐桌", table.getName());
        // Builds the intent the way the type screen does, with the subtype object, leftId and
        // goodsType, so the list opens directly on that subtype.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("info", table).putExtra("leftId", "31").putExtra("goodsType", "2");
        GoodsListActivity goods = ShopUi.open(GoodsListActivity.class, intent);
        RecyclerView list = goods.findViewById(R.id.mRecyclerView);
        // The goods still shows although the category has no brands to list.
        TestSupport.waitFor(() -> title(list, 0).contains("九成新实木餐桌"));
    }
}
