/*
 * Checks the list of providers a customer follows: users 3 and 5 are followed through the server
 * first, and then the activity's pager is opened and each page's list is read after layout. Page 0
 * is narrowed by its star and style drop-downs. Page 1 hides the style filter, and page 2 stays
 * empty. A server is started before each test and stopped after it, so follows made here do not
 * carry into other tests.
 */
package com.garderio.anxinzhuang.providers;

import static com.garderio.anxinzhuang.providers.ProvidersUi.filter;
import static com.garderio.anxinzhuang.providers.ProvidersUi.list;
import static com.garderio.anxinzhuang.providers.ProvidersUi.names;
import static com.garderio.anxinzhuang.providers.ProvidersUi.page;
import static com.garderio.anxinzhuang.providers.ProvidersUi.tabs;
import static com.garderio.anxinzhuang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.AttentionBusinessActivity;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.fragment.attention.BusinessFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StubServer;

/** J54: the providers I follow, by provider type, with the list filters. */
@RunWith(RobolectricTestRunner.class)
public class FollowedProvidersTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void followedDesignersAndTeamsByTypeAndFilters() throws Exception {
        UserInfo me = TestSupport.login(server, ProvidersUi.CUSTOMER);
        // Both follows are sent before the activity is built, so its first load already includes
        // them. call() only checks that the envelope code is 200 and ignores the answer.
        for (String id : new String[]{"3", "5"}) {
            ProvidersUi.call(server, me.getToken(), "app/user/fans/edit", new JSONObject().fluentPut("userId", id));
        }
        AttentionBusinessActivity screen = Robolectric.buildActivity(AttentionBusinessActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.mViewPage);
        // The tab order fixes which index each later page() call reaches: 0 is the designer tab, 1
        // the team tab and 2 the next trade.
        assertEquals(List.of("设计师", "施工团队", "个人工种", "家政公司", "家政个人", "景观园艺"), tabs(screen.findViewById(R.id.mXTabLayout)));

        BusinessFragment designers = page(pager, 0);
        waitFor(() -> names(list(designers)).equals(List.of("王设计工作室")));
        // The list still holds the same single name afterwards, which shows the followed designer
        // passes this star level.
        filter(designers, R.id.fvStar, "starView", 4); // 五星级 (used to index past the five levels)
        waitFor(() -> names(list(designers)).equals(List.of("王设计工作室")));
        filter(designers, R.id.fvStyle, "styleView", 2); // 新中式: the followed designer does not do it
        waitFor(() -> names(list(designers)).isEmpty());

        BusinessFragment teams = page(pager, 1);
        // The team page has no style filter, so its style view must be hidden rather than merely
        // empty.
        assertEquals(View.GONE, teams.getView().findViewById(R.id.fvStyle).getVisibility());
        waitFor(() -> names(list(teams)).equals(List.of("安居装饰施工队")));
        BusinessFragment trades = page(pager, 2);
        // An empty list is the expected end state, so there is nothing to poll for. settle() only
        // lets pending loads finish before the list is read.
        TestSupport.settle();
        assertEquals(List.of(), names(list(trades)));
    }
}
