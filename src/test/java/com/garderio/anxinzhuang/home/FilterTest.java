/*
 * Robolectric tests of the filter chip rows on the case list and the 3D-effect list, and of the
 * style test that leads to matching cases and effects. pick taps one chip and waits for the list's
 * new row count. Picks build on each other: a chip in one row keeps the choices made in the other
 * rows, and a new chip in the same row replaces that row's choice. Searching, opening a panorama
 * and the style test's result are checked along the way.
 */
package com.garderio.anxinzhuang.home;

import static com.garderio.anxinzhuang.home.HomeSupport.clickRow;
import static com.garderio.anxinzhuang.home.HomeSupport.follow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.D3ListActivity;
import com.garderio.anxinzhuang.activity.StyleTestActivity;
import com.garderio.anxinzhuang.activity.StyleTestResultActivity;
import com.garderio.anxinzhuang.activity.WebView3DActivity;
import com.garderio.anxinzhuang.activity.YzalActivity;
import com.garderio.anxinzhuang.activity.YzalSearchActivity;
import com.garderio.anxinzhuang.entity.AnLiInfo;
import com.garderio.anxinzhuang.entity.D3Info;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StubServer;

/** J14 cases and J15 3D effects narrowed by the filter rows, J16 the style test. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(RecyclerView rv) {
        // The unchecked cast requires a BaseQuickAdapter. It returns the adapter's data, so counts
        // need no layout.
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    /** Picks a filter chip and waits for the list's new answer. */
    private static void pick(RecyclerView row, int position, RecyclerView list, int expected) {
        // clickRow lays the chip row out so the tapped holder exists.
        clickRow(row, position);
        TestSupport.waitFor(() -> rows(list).size() == expected);
        // A count of zero can hold before the reply lands, so settle runs pending work to make the
        // empty result final before the next pick.
        if (expected == 0) {
            TestSupport.settle();
        }
    }

    @Test
    public void caseFiltersNarrowTheList() {
        YzalActivity a = Robolectric.buildActivity(YzalActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_info_recycle);
        RecyclerView house = a.findViewById(R.id.rv_hx_recycle);
        // The filter rows get their adapter once their options load, so both that and the 7
        // unfiltered cases are polled.
        TestSupport.waitFor(() -> house.getAdapter() != null && rows(list).size() == 7);

        // Position 3 of the house-type row is 三居, which leaves 2 cases. Each one is then checked
        // to carry that type.
        pick(house, 3, list, 2); // 三居
        for (Object w : rows(list)) {
            assertEquals("三居", ((AnLiInfo) w).getHouseType());
        }
        pick(a.findViewById(R.id.rv_mj_recycle), 3, list, 1); // 90-120㎡: areaMin 90, areaMax 120
        // A 120㎡ case passes the 90–120 filter, so the area's upper bound is inclusive.
        assertEquals(Integer.valueOf(120), ((AnLiInfo) rows(list).get(0)).getHouseArea());
        // The filters stack: 三居 with 90–120㎡ leaves 1 case, adding 新中式 leaves 0, and swapping to
        // 北欧 brings back 1.
        pick(a.findViewById(R.id.rv_fg_recycle), 3, list, 0); // 新中式: appStyleId 3, no such three-room case
        pick(a.findViewById(R.id.rv_fg_recycle), 2, list, 1); // 北欧
        pick(a.findViewById(R.id.rv_ys_recycle), 1, list, 0); // under 10万: priceMax 100000
        // Position 0 of the budget row drops the price limit, so the earlier 1 case returns.
        pick(a.findViewById(R.id.rv_ys_recycle), 0, list, 1); // all budgets again
        assertEquals("120㎡北欧三居 VR 全景", ((AnLiInfo) rows(list).get(0)).getTitle());

        HomeSupport.click(a.findViewById(R.id.tvSearchBar));
        YzalSearchActivity search = follow(a, YzalSearchActivity.class);
        HomeSupport.click(search.findViewById(R.id.tvSearch));
        // An empty search shows only a toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.etSearch)).setText("老房");
        HomeSupport.click(search.findViewById(R.id.tvSearch));
        RecyclerView found = search.findViewById(R.id.rv_info_recycle);
        TestSupport.waitFor(() -> rows(found).size() == 1);
        assertEquals("70㎡老房翻新，预算9万", ((AnLiInfo) rows(found).get(0)).getTitle());
    }

    @Test
    public void effectFiltersNarrowTheListAndOpenThePanorama() {
        D3ListActivity a = Robolectric.buildActivity(D3ListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_info_recycle);
        RecyclerView style = a.findViewById(R.id.rv_fg_recycle);
        // Without filters the effect list holds 4 entries.
        TestSupport.waitFor(() -> style.getAdapter() != null && rows(list).size() == 4);

        pick(style, 3, list, 1); // 新中式: styleId 3
        assertEquals("四居及以上", ((D3Info) rows(list).get(0)).getHouseType());
        RecyclerView house = a.findViewById(R.id.rv_hx_recycle);
        RecyclerView area = a.findViewById(R.id.rv_mj_recycle);
        RecyclerView budget = a.findViewById(R.id.rv_ys_recycle);
        // The house type joins the 新中式 style and matches nothing. Resetting the style to position
        // 0 then keeps 二居 and gives 1 row.
        pick(house, 2, list, 0); // 二居 and 新中式
        pick(style, 0, list, 1); // 二居, any style
        pick(area, 3, list, 0); // 120㎡以上: areaMin 120
        pick(area, 2, list, 1); // 80-120㎡
        pick(budget, 3, list, 0); // 30万以上: priceMin 300000
        // 15万以下 keeps the one remaining effect, and tapping it opens its panorama URL.
        pick(budget, 1, list, 1); // 15万以下: priceMax 150000
        clickRow(list, 0);
        WebView3DActivity pano = follow(a, WebView3DActivity.class);
        assertEquals("https://vr.example/effect/1", shadowOf((WebView) pano.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theStyleTestShowsTheMatchingStyleCasesAndEffects() {
        StyleTestActivity test = Robolectric.buildActivity(StyleTestActivity.class).setup().get();
        RecyclerView pictures = test.findViewById(R.id.mRecyclerView);
        // The test offers 6 pictures, and submitting with none chosen only shows a toast.
        TestSupport.waitFor(() -> rows(pictures).size() == 6);
        HomeSupport.click(test.findViewById(R.id.btSubmit));
        assertEquals("请至少选择一张喜欢的图片", ShadowToast.getTextOfLatestToast());

        clickRow(pictures, 0); // 现代简约
        // Pictures 0 and 4 share 现代简约, which the result title then shows.
        clickRow(pictures, 4); // 现代简约 + 北欧
        HomeSupport.click(test.findViewById(R.id.btSubmit));
        StyleTestResultActivity result = follow(test, StyleTestResultActivity.class);
        TestSupport.waitFor(() -> "现代简约".contentEquals(((TextView) result.findViewById(R.id.tvTitle)).getText()));
        assertEquals(2, rows(result.findViewById(R.id.mRecyclerViewAnLi)).size());
        assertEquals(1, rows(result.findViewById(R.id.mRecyclerViewD3)).size());
        // llD3All opens the full, unfiltered effect list of 4, where row 2 is effect 3.
        HomeSupport.click(result.findViewById(R.id.llD3All));
        D3ListActivity all = follow(result, D3ListActivity.class);
        RecyclerView effects = all.findViewById(R.id.rv_info_recycle);
        TestSupport.waitFor(() -> rows(effects).size() == 4);
        clickRow(effects, 2);
        WebView3DActivity pano = follow(all, WebView3DActivity.class);
        assertEquals("https://vr.example/effect/3", shadowOf((WebView) pano.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
