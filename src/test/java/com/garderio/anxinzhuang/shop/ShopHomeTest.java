/*
 * Robolectric tests of the shop home for the 建材 category from shopHome: its icons, picks, hot
 * goods and banner, and the intents its rows start. They also cover the second-hand market, whose
 * pager holds one tab per goods type; each tab shows a shop home, and its goods open a detail page
 * without cart controls.
 */
package com.garderio.anxinzhuang.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.ErShouJiaoYiActivity;
import com.garderio.anxinzhuang.activity.GoodsDetailActivity;
import com.garderio.anxinzhuang.activity.GoodsTypeActivity;
import com.garderio.anxinzhuang.entity.GoodsTypeInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J22 the shop home of a category tab; J42 the second-hand market's tabs of shop homes. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest extends ShopTestBase {

    @Test
    public void aCategoryTabShowsItsIconsPicksAndHotGoods() throws Exception {
        FragmentActivity host = shopHome(); // 建材
        assertEquals("商城|", ShopUi.text(host.findViewById(R.id.tvTitle)));
        RecyclerView icons = host.findViewById(R.id.mRecyclerViewClassify);
        // Two category icons, the second being 卫浴.
        assertEquals(2, ShopUi.count(icons));
        assertTrue(ShopUi.text(ShopUi.row(icons, 1)).contains("卫浴"));
        String picks = ShopUi.text(host.findViewById(R.id.mRecyclerViewJx));
        assertTrue(picks, picks.contains("东鹏 600x1200") && picks.contains("九牧 智能一体马桶"));
        RecyclerView hot = host.findViewById(R.id.mRecyclerViewRm);
        assertEquals(2, ShopUi.count(hot));
        assertTrue(ShopUi.text(hot).contains("马可波罗"));
        assertEquals(1, ((com.youth.banner.Banner<?, ?>) host.findViewById(R.id.banner)).getRealCount());

        ShopUi.click(ShopUi.row(icons, 1));
        Intent type = TestSupport.next(host, GoodsTypeActivity.class);
        // An icon passes its position, the goods type and the whole category list, so the type
        // screen can open on 卫浴, the item at index 1.
        assertEquals(1, type.getExtras().getInt("pos"));
        assertEquals("1", type.getStringExtra("goodsType"));
        assertEquals("卫浴", ((List<GoodsTypeInfo>) type.getSerializableExtra("list")).get(1).getName());

        ShopUi.click(ShopUi.row(hot, 1));
        // The second hot row opens detail for goods "2".
        assertEquals("2", TestSupport.next(host, GoodsDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void theSecondHandMarketHasATabPerTypeWithItsGoods() {
        ErShouJiaoYiActivity market = ShopUi.open(ErShouJiaoYiActivity.class, new Intent());
        ViewPager pager = market.findViewById(R.id.mViewPage);
        // The pager's adapter is set only after the types arrive, and there are two of them.
        TestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals(View.GONE, market.findViewById(R.id.llRight).getVisibility());
        assertTrue(ShopUi.text(market.findViewById(R.id.mXTabLayout)).contains("二手家电"));
        // The first tab's fragment loads its picks after its view exists, so wait for rows before
        // reading them.
        Fragment first = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        TestSupport.waitFor(() -> ShopUi.count(first.getView().findViewById(R.id.mRecyclerViewJx)) > 0);
        RecyclerView picks = first.getView().findViewById(R.id.mRecyclerViewJx);
        assertTrue(ShopUi.text(picks).contains("九成新实木餐桌"));

        ShopUi.click(ShopUi.row(picks, 0));
        Intent detail = TestSupport.next(market, GoodsDetailActivity.class);
        // Detail receives the goods id "6" and the second-hand goods type "2".
        assertEquals("6", detail.getStringExtra("id"));
        assertEquals("2", detail.getStringExtra("goodsType"));
        GoodsDetailActivity goods = ShopUi.open(GoodsDetailActivity.class, detail);
        // Second-hand goods get no add-to-cart button or cart link once loaded.
        TestSupport.waitFor(() -> goods.findViewById(R.id.btAddToCar).getVisibility() == View.GONE);
        assertEquals(View.GONE, goods.findViewById(R.id.llToCar).getVisibility());
    }
}
