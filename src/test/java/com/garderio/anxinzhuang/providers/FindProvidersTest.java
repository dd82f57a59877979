/*
 * Opens each provider-list screen directly under Robolectric as a logged-in customer and checks
 * the stub server's providers through it. Each list fills from the server after its screen is
 * built. So the tests wait until the tab titles and the provider names on the first ViewPager page
 * have loaded before asserting them. Filters are set through ProvidersUi.filter with a filter view
 * id, a field name and an option index. Picking the chosen option again clears it, so a test
 * undoes one filter before trying the next.
 */
package com.garderio.anxinzhuang.providers;

import static com.garderio.anxinzhuang.providers.ProvidersUi.click;
import static com.garderio.anxinzhuang.providers.ProvidersUi.dialog;
import static com.garderio.anxinzhuang.providers.ProvidersUi.filter;
import static com.garderio.anxinzhuang.providers.ProvidersUi.list;
import static com.garderio.anxinzhuang.providers.ProvidersUi.names;
import static com.garderio.anxinzhuang.providers.ProvidersUi.page;
import static com.garderio.anxinzhuang.providers.ProvidersUi.rows;
import static com.garderio.anxinzhuang.providers.ProvidersUi.tabs;
import static com.garderio.anxinzhuang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.DesignServicesActivity;
import com.garderio.anxinzhuang.activity.JingGuanYYActivity;
import com.garderio.anxinzhuang.activity.JzfwActivity;
import com.garderio.anxinzhuang.activity.ShiGongfwActivity;
import com.garderio.anxinzhuang.activity.UserCenterActivity;
import com.garderio.anxinzhuang.dialog.ServicePromptDialog;
import com.garderio.anxinzhuang.dialog.ShareWxDialog;
import com.garderio.anxinzhuang.fragment.offertype.JzExtendFragment;
import com.garderio.anxinzhuang.fragment.offertype.JzInnerFragment;
import com.garderio.anxinzhuang.fragment.offertype.SheJiFuWuFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StubServer;

/** J48-J51: the provider lists reached from the home tab, by offer type, with their filters. */
@RunWith(RobolectricTestRunner.class)
public class FindProvidersTest {
    /**
     * A fresh stub server is started before each test and stopped after it, so each test starts
     * from its own server.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.login(server, ProvidersUi.CUSTOMER);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void designersByOfferTypeNarrowedByTheFiltersThenOpenedAndShared() throws Exception {
        DesignServicesActivity screen = Robolectric.buildActivity(DesignServicesActivity.class).setup().get();
        XTabLayout tabs = screen.findViewById(R.id.mXTabLayout);
        // Tab titles arrive from the server, so the tab count is awaited before the titles are
        // read.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals(List.of("全案设计", "软装设计", "空间规划"), tabs(tabs));
        SheJiFuWuFragment page = page(screen.findViewById(R.id.mViewPage), 0);
        RecyclerView list = list(page);
        waitFor(() -> names(list).size() == 2);
        assertEquals(List.of("王设计工作室", "陈设计"), names(list)); // best rated first
        waitFor(() -> dialog(ServicePromptDialog.class) != null); // the designer list's tip, once
        assertEquals("设计服务费由平台托管，方案确认后再付给设计师。",
                ((TextView) dialog(ServicePromptDialog.class).findViewById(R.id.tvDetail)).getText().toString());

        // Option index 4 is the five-star level and 3 the four-star one, as the trades test below
        // also shows.
        filter(page, R.id.fvStar, "starView", 4); // 五星级
        waitFor(() -> names(list).equals(List.of("王设计工作室")));
        filter(page, R.id.fvStar, "starView", 4); // the same level again clears the filter
        waitFor(() -> names(list).size() == 2);
        filter(page, R.id.fvStyle, "styleView", 2); // 新中式
        waitFor(() -> names(list).equals(List.of("陈设计")));
        // Tapping style 2 again clears it, so the price filters below apply alone.
        filter(page, R.id.fvStyle, "styleView", 2);
        filter(page, R.id.fvPrice, "moneyView", 1); // 1000-5000元: nobody asks that much
        waitFor(() -> names(list).isEmpty());
        // Choosing another price option replaces the first one and brings both designers back.
        filter(page, R.id.fvPrice, "moneyView", 0); // 0-1000元
        waitFor(() -> names(list).size() == 2);

        // Tapping the second row starts the profile screen, with that provider's id passed as a
        // string extra.
        click(rows(list).get(1));
        // getNextStartedActivity consumes the intent, so it is read once and then checked.
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("4", open.getStringExtra("userId"));
        // The toolbar's share button is expected to show its dialog at once, without waiting.
        click(screen.findViewById(R.id.toolbar_shape));
        assertNotNull(dialog(ShareWxDialog.class));
    }

    @Test
    public void constructionTeamsAndTradesmenByTrade() throws Exception {
        ShiGongfwActivity screen = Robolectric.buildActivity(ShiGongfwActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.mViewPage);
        assertEquals(List.of("施工团队", "个人工种"), tabs(screen.findViewById(R.id.mXTabLayout)));
        // Each trade tab hosts its own inner tabs; inner waits for them and returns the first
        // page.
        JzInnerFragment teams = inner(page(pager, 0), 2, List.of("全包施工", "半包施工"));
        waitFor(() -> names(list(teams)).equals(List.of("安居装饰施工队")));
        waitFor(() -> dialog(ServicePromptDialog.class) != null); // the team list's tip

        JzInnerFragment trades = inner(page(pager, 1), 2, List.of("水电工", "泥瓦工"));
        waitFor(() -> names(list(trades)).equals(List.of("刘师傅水电")));
        filter(trades, R.id.fvStar, "starView", 4); // 五星级: the four-star plumber drops out
        waitFor(() -> names(list(trades)).isEmpty());
        filter(trades, R.id.fvStar, "starView", 3); // 四星级
        waitFor(() -> names(list(trades)).equals(List.of("刘师傅水电")));
    }

    @Test
    public void householdCompaniesAndIndividualsAndLandscapeProviders() throws Exception {
        JzfwActivity household = Robolectric.buildActivity(JzfwActivity.class).setup().get();
        // Fragments for both kind tabs may be in the manager, so the visible one is taken, and the
        // same is done after switching tabs.
        JzExtendFragment companies = (JzExtendFragment) household.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof JzExtendFragment && f.isVisible()).findFirst().get();
        JzInnerFragment deep = inner(companies, 2, List.of("深度保洁", "月嫂育儿"));
        waitFor(() -> names(list(deep)).equals(List.of("洁家家政服务公司")));
        XTabLayout kinds = household.findViewById(R.id.mXTabLayout);
        assertEquals(List.of("家政公司", "家政个人"), tabs(kinds));
        kinds.getTabAt(1).select();
        // settle lets the tab switch finish before the newly visible fragment is looked up.
        TestSupport.settle();
        JzExtendFragment individuals = (JzExtendFragment) household.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof JzExtendFragment && f.isVisible()).findFirst().get();
        JzInnerFragment cleaning = inner(individuals, 1, List.of("日常保洁"));
        waitFor(() -> names(list(cleaning)).equals(List.of("赵阿姨家政")));

        JingGuanYYActivity landscape = Robolectric.buildActivity(JingGuanYYActivity.class).setup().get();
        XTabLayout tabs = landscape.findViewById(R.id.mXTabLayout);
        // The landscape screen reuses the design-service page type, with a single tab.
        waitFor(() -> tabs.getTabCount() == 1);
        assertEquals(List.of("庭院设计"), tabs(tabs));
        SheJiFuWuFragment gardens = page(landscape.findViewById(R.id.mViewPage), 0);
        waitFor(() -> names(list(gardens)).equals(List.of("绿野园林景观")));
        filter(gardens, R.id.fvStar, "starView", 4);
        // The five-star filter empties the landscape list, as it did the trades list.
        waitFor(() -> names(list(gardens)).isEmpty());
    }

    /** The first page of a provider type's offer-type tabs, once they have the titles. */
    private static JzInnerFragment inner(Fragment host, int count, List<String> titles) {
        // Waits for the host's own tab bar to reach count tabs, checks their titles in order, then
        // returns the fragment on the first page of the host's ViewPager.
        XTabLayout tabs = host.getView().findViewById(R.id.mXTabLayout);
        waitFor(() -> tabs.getTabCount() == count);
        assertEquals(titles, tabs(tabs));
        return page(host.getView().findViewById(R.id.mViewPage), 0);
    }
}
