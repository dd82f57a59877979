/*
 * Checks the my tab against a StubServer restarted for each test. For an existing user it checks
 * the header and decoration schedule, and for a new user the no-schedule view and default name. It
 * also checks the clear-cache entry. EventBus events posted by the test drive the tab's reloads:
 * event 27 for the unread badge and event 23 for the header. Every read after a post therefore
 * settles or waits first.
 */
package com.garderio.anxinzhuang.personal;

import static com.garderio.anxinzhuang.personal.PersonalUi.click;
import static com.garderio.anxinzhuang.personal.PersonalUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.fragment.PersonalFragment;
import com.zds.base.entity.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.StubServer;

/** J75: the my tab's profile header, decoration schedule and unread badge; its clear-cache entry. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {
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
    public void headerAndScheduleFollowTheServerAndEvent23ReloadsTheHeader() throws Exception {
        UserInfo me = TestSupport.login(server, "13800000001");
        View tab = PersonalUi.myTab().getView();
        // The header fills after an asynchronous profile load, so the test waits for the name
        // instead of reading it at once.
        TestSupport.waitFor(() -> text(tab, R.id.tvPhone).equals("张先生"));
        TestSupport.waitFor(() -> tab.findViewById(R.id.llSchedule).getVisibility() == View.VISIBLE);
        assertEquals("西湖花园", text(tab, R.id.tvScheduleName));
        // The schedule and no-schedule views are alternatives; with a schedule shown, the empty
        // view must be gone.
        assertEquals(View.GONE, tab.findViewById(R.id.llScheduleNo).getVisibility());
        // the chat stand-in receives nothing, so event 27 finds no unread chat and hides the badge
        EventBus.getDefault().post(new EventCenter<>(27));
        TestSupport.settle();
        assertEquals(View.GONE, tab.findViewById(R.id.per_count).getVisibility());

        // Renames the user on the server directly, outside the app, so only the reload that event
        // 23 triggers can bring the new name onto the tab.
        PersonalUi.call(server, me.getToken(), "app/user/info/editInfo", new JSONObject().fluentPut("nickName", "张装修"));
        EventBus.getDefault().post(new EventCenter<>(23));
        TestSupport.waitFor(() -> text(tab, R.id.tvPhone).equals("张装修"));
    }

    @Test
    public void aNewUserHasNoSchedule() throws Exception {
        TestSupport.login(server, "13700000075");
        View tab = PersonalUi.myTab().getView();
        TestSupport.waitFor(() -> tab.findViewById(R.id.llScheduleNo).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.llSchedule).getVisibility());
        // A new user with no nickname is shown a default name built from the end of the login
        // number.
        TestSupport.waitFor(() -> "用户0075".equals(text(tab, R.id.tvPhone)));
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
        TestSupport.login(server, "13700000080");
        PersonalFragment my = PersonalUi.myTab();
        TestSupport.settle();
        File cache = my.requireContext().getCacheDir();
        File images = new File(cache, "image_cache");
        // mkdirs answers false if the folder already exists, so the cache must start without it;
        // the && chain fails the test if any of the three entries cannot be created.
        assertTrue(images.mkdirs() && new File(images, "a.jpg").createNewFile() && new File(cache, "b.tmp").createNewFile());
        click(my.getView().findViewById(R.id.perError));
        PersonalUi.choose("确定");
        assertEquals("清除成功!", ShadowToast.getTextOfLatestToast());
        // Both the loose file and the nested folder with its file must go, so clearing has to
        // remove entries recursively, not only top-level files.
        assertEquals(0, cache.list().length);
        assertFalse(images.exists());
    }
}
