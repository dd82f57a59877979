/*
 * Robolectric tests of the user page as opened from the provider lists, with a String userId extra
 * and an int server extra (12 for one's own page). open builds the activity and waits for the tab
 * layout to fill from the server response, then lays out the whole window before tests read or
 * click views. Which tabs appear depends on the viewed user's type. The designer test covers
 * intro, works, following and unfollowing, chat and share; following is checked on screen and
 * through the server's serviceDetail ifFans flag. One's own page shows an upload button that opens
 * a web page chosen by the user's type.
 */
package com.garderio.anxinzhuang.providers;

import static com.garderio.anxinzhuang.providers.ProvidersUi.click;
import static com.garderio.anxinzhuang.providers.ProvidersUi.dialog;
import static com.garderio.anxinzhuang.providers.ProvidersUi.layout;
import static com.garderio.anxinzhuang.providers.ProvidersUi.list;
import static com.garderio.anxinzhuang.providers.ProvidersUi.page;
import static com.garderio.anxinzhuang.providers.ProvidersUi.tabs;
import static com.garderio.anxinzhuang.providers.ProvidersUi.texts;
import static com.garderio.anxinzhuang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.UserCenterActivity;
import com.garderio.anxinzhuang.activity.WebViewActivity;
import com.garderio.anxinzhuang.dialog.ShareWxDialog;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.fragment.user.UserHomeFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StubServer;

/** J53 a provider's or user's page (tabs by user type, works, follow, chat, share); J60 the upload page. */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest {
    /**
     * Each test logs in on its own, because the role differs between tests: customer, designer or
     * team.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The page of the user as the provider lists open it (userId extra; server 12 for one's own page). */
    private static UserCenterActivity open(String userId, int server) {
        // The extras must match what the list screens put in: userId as a String and server as an
        // int, or the page reads defaults.
        Bundle extras = new Bundle();
        extras.putString("userId", userId);
        extras.putInt("server", server);
        UserCenterActivity page = Robolectric.buildActivity(UserCenterActivity.class,
                new Intent().putExtras(extras)).setup().get();
        TabLayout tabs = page.findViewById(R.id.mXTabLayout);
        // Tabs are only added once the user's data has arrived, so at least one tab marks the page
        // as loaded.
        waitFor(() -> tabs.getTabCount() > 0);
        // Lays out the whole window once the response is bound, so views filled from it are
        // measured before being read or clicked.
        layout(page.getWindow().getDecorView());
        return page;
    }

    private static String text(UserCenterActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void designerPageShowsIntroAndWorksAndFollowingTogglesTheFollowerState() throws Exception {
        UserInfo me = TestSupport.login(server, ProvidersUi.CUSTOMER);
        // User 3 is a designer viewed by someone else (server 0), which gives all three tabs.
        UserCenterActivity page = open("3", 0);
        assertEquals(List.of("主页", "项目", "社区"), tabs(page.findViewById(R.id.mXTabLayout)));
        assertEquals("王设计工作室", text(page, R.id.tvUserName));
        assertEquals("0", text(page, R.id.tvFenSi));
        // The first pager page is the home tab, which holds the intro text and the works list.
        UserHomeFragment home = page(page.findViewById(R.id.mViewPage), 0);
        assertEquals("十年住宅设计经验，擅长现代简约与北欧风格。", ((TextView) home.getView().findViewById(R.id.tvDes)).getText().toString());
        // The works load after the intro, so wait until both titles are bound.
        waitFor(() -> texts(list(home), R.id.tvTitle).size() == 2);
        assertEquals(List.of("120㎡北欧三居 VR 全景", "89㎡现代简约两居，小户型也能住得宽敞"), texts(list(home), R.id.tvTitle));

        // Following raises the count from "0" to "1". It swaps the follow button for the followed
        // one, labels the top "已关注" and makes serviceDetail report ifFans true for this viewer.
        click(page.findViewById(R.id.btGuanZhu));
        waitFor(() -> "1".equals(text(page, R.id.tvFenSi)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btHadGuanZhu).getVisibility());
        assertEquals("已关注", text(page, R.id.tvOperateTop));
        assertTrue(detail(me, "3").getBooleanValue("ifFans"));
        // Tapping the followed button reverses every change: the count goes back to "0", the
        // follow button returns and ifFans is false.
        click(page.findViewById(R.id.btHadGuanZhu));
        waitFor(() -> "0".equals(text(page, R.id.tvFenSi)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btGuanZhu).getVisibility());
        assertEquals(false, detail(me, "3").getBooleanValue("ifFans"));

        click(page.findViewById(R.id.btZx));
        Intent chat = shadowOf(page).getNextStartedActivity();
        // Only the class name after the last dot is compared, so the chat screen's package does
        // not matter.
        assertEquals("ChatActivity", chat.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The conversation id is "axz" followed by the viewed userId, 3 here.
        assertEquals("axz3", chat.getStringExtra("conversationId"));
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        // Share is a toolbar menu item, not a view, so it is triggered through the menu by its id.
        toolbar.getMenu().performIdentifierAction(R.id.menu_user_center_share, 0);
        assertNotNull(dialog(ShareWxDialog.class));
    }

    @Test
    public void theTabsFollowTheUserType() throws Exception {
        TestSupport.login(server, ProvidersUi.CUSTOMER);
        // Each user type has its own tab set and order: a brand merchant gets 社区 then 项目, a
        // customer only 主页, and landscape gets the same three as a designer.
        assertEquals(List.of("社区", "项目"), tabs(open("7", 0).findViewById(R.id.mXTabLayout))); // brand merchant
        assertEquals(List.of("主页"), tabs(open("2", 0).findViewById(R.id.mXTabLayout))); // customer
        assertEquals(List.of("主页", "项目", "社区"), tabs(open("10", 0).findViewById(R.id.mXTabLayout))); // landscape
    }

    @Test
    public void ownPageOffersTheUploadPageOfTheUserType() throws Exception {
        // Logging in again replaces the session, so each own-page check runs as that user:
        // designer 3, then team 5.
        TestSupport.login(server, ProvidersUi.DESIGNER);
        assertEquals("https://www.app-host.example/h5/#/pages/designerUpload/designerUpload", upload(open("3", 12)));
        TestSupport.login(server, ProvidersUi.TEAM);
        assertEquals("https://www.app-host.example/h5/#/pages/constructUpload/constructUpload", upload(open("5", 12)));
    }

    /**
     * Waits for the own-page upload button to become shown, taps it and returns the URL handed to
     * WebViewActivity.
     */
    private static String upload(UserCenterActivity page) {
        View upload = page.findViewById(R.id.btFbZp);
        // The upload button is only shown after the page's data arrives, so clicking earlier would
        // miss it.
        waitFor(upload::isShown);
        click(upload);
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("url");
    }

    /**
     * Reads the viewed user's serviceDetail straight from the stub server with the viewer's token,
     * so the follow state is checked on the server and not only on screen.
     */
    private JSONObject detail(UserInfo me, String userId) throws Exception {
        return JSON.parseObject(ProvidersUi.call(server, me.getToken(), "app/user/serviceDetail", new JSONObject().fluentPut("userId", userId)));
    }
}
