/*
 * Logs a user in against the stub server, opens the my tab and taps five entries in turn. Each tap
 * must start WebViewActivity with the expected H5 URL, and the web view built from that Intent
 * must load exactly that URL.
 */
package com.garderio.anxinzhuang.personal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.WebViewActivity;
import com.garderio.anxinzhuang.fragment.PersonalFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.StubServer;

/** J76: the my tab's wallet, progress, schedule, bookkeeping and renovations entries open their H5 pages. */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {
    /**
     * Shared prefix of every page URL; each entry appends its own route from pages.
     */
    private static final String H5 = "https://www.app-server.example/h5/#/pages/";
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

    @Test
    public void eachEntryOpensItsPageInTheWebView() {
        PersonalFragment my = PersonalUi.myTab();
        Activity host = my.requireActivity();
        // Taps begin only once the schedule entry is visible, which the test takes as the tab
        // having finished loading.
        TestSupport.waitFor(() -> my.getView().findViewById(R.id.llSchedule).getVisibility() == View.VISIBLE);
        int[] ids = {R.id.llWallet, R.id.llJinDu, R.id.llSchedule, R.id.llJiZhang, R.id.ZhuangXiu};
        // Paired by index with ids; the progress and schedule entries both lead to the same route.
        String[] pages = {"myqianbao/myqianbao", "myjindu/myjindu", "myjindu/myjindu", "myjizhang/myjizhang", "zhuangxiuList/zhuangxiuList"};
        for (int i = 0; i < ids.length; i++) {
            PersonalUi.click(my.getView().findViewById(ids[i]));
            // Takes the Intent this tap started, so each pass of the loop checks its own launch.
            Intent page = TestSupport.next(host, WebViewActivity.class);
            assertEquals(H5 + pages[i], page.getStringExtra("url"));
            // The page Intent is built into a real WebViewActivity to check what the web view
            // loads, not only the extra.
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
            assertEquals(H5 + pages[i], Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }
}
