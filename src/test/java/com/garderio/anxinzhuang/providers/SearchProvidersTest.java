/*
 * Robolectric tests of the provider search screens, run against a fresh stub server with a
 * customer logged in. Each test opens a list activity, taps its search bar, follows the started
 * activity into the search screen, types a keyword and taps the toolbar subtitle to run the
 * search. Results are read as row names from the RecyclerView, with a wait for each asynchronous
 * response. The construction list's search finds providers of other kinds too, such as
 * housekeeping and plumbing, and opens a provider's page by userId. The designer list's search
 * returns designers only.
 */
package com.garderio.anxinzhuang.providers;

import static com.garderio.anxinzhuang.providers.ProvidersUi.click;
import static com.garderio.anxinzhuang.providers.ProvidersUi.follow;
import static com.garderio.anxinzhuang.providers.ProvidersUi.names;
import static com.garderio.anxinzhuang.providers.ProvidersUi.rows;
import static com.garderio.anxinzhuang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.DesignServicesActivity;
import com.garderio.anxinzhuang.activity.SearchActivity;
import com.garderio.anxinzhuang.activity.ShiGongfwActivity;
import com.garderio.anxinzhuang.activity.SjSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StubServer;

/** J52: searching providers by name from the list screens' search bars. */
@RunWith(RobolectricTestRunner.class)
public class SearchProvidersTest {
    /**
     * One stub server per test, started before login because login needs it and stopped after, so
     * no test sees another's follows or data.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // The search requests need this customer session, so login must come after the server
        // starts and before any activity is built.
        TestSupport.login(server, ProvidersUi.CUSTOMER);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void allProvidersByNameFromTheConstructionList() {
        ShiGongfwActivity list = Robolectric.buildActivity(ShiGongfwActivity.class).setup().get();
        click(list.findViewById(R.id.tvSearchBar));
        SearchActivity search = follow(list, SearchActivity.class);
        // Searching with the key field still empty is refused with this toast.
        click(search.findViewById(R.id.toolbar_subtitle));
        assertEquals("请输入您要搜索的关键字", ShadowToast.getTextOfLatestToast());

        RecyclerView found = search.findViewById(R.id.mRecyclerView);
        ((EditText) search.findViewById(R.id.etSearchKey)).setText("家政");
        click(search.findViewById(R.id.toolbar_subtitle));
        // The search answers asynchronously, so poll until both rows are bound before asserting
        // their order.
        waitFor(() -> names(found).size() == 2);
        assertEquals(List.of("赵阿姨家政", "洁家家政服务公司"), names(found));
        ((EditText) search.findViewById(R.id.etSearchKey)).setText("刘师傅");
        click(search.findViewById(R.id.toolbar_subtitle));
        // A new search replaces the earlier rows rather than adding to them: the list ends as
        // exactly one name.
        waitFor(() -> names(found).equals(List.of("刘师傅水电")));
        // Tapping a result starts the provider's page and passes the provider's id as a String
        // extra, "6" for this plumber.
        click(rows(found).get(0));
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals("6", open.getStringExtra("userId"));
    }

    @Test
    public void onlyDesignersFromTheDesignerList() {
        DesignServicesActivity list = Robolectric.buildActivity(DesignServicesActivity.class).setup().get();
        click(list.findViewById(R.id.tvSearchBar));
        SjSearchActivity search = follow(list, SjSearchActivity.class);
        RecyclerView found = search.findViewById(R.id.mRecyclerView);
        ((EditText) search.findViewById(R.id.etSearchKey)).setText("设计");
        click(search.findViewById(R.id.toolbar_subtitle));
        waitFor(() -> names(found).size() == 2);
        ((EditText) search.findViewById(R.id.etSearchKey)).setText("安居"); // a construction team
        click(search.findViewById(R.id.toolbar_subtitle));
        TestSupport.settle();
        // The two designer rows from the earlier search must be gone, so the list ends empty.
        waitFor(() -> names(found).isEmpty());
    }
}
