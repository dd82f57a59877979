/*
 * Checks deleting one's own community post from two lists: the square on the community tab, whose
 * adapter has a header row, and the search screen's list, which has none. Each test taps the
 * delete button on its own row and confirms the dialog. It then checks both the list on screen and
 * the posts the server reports.
 */
package com.garderio.anxinzhuang.community;

import static com.garderio.anxinzhuang.community.CommunityUi.click;
import static com.garderio.anxinzhuang.community.CommunityUi.page;
import static com.garderio.anxinzhuang.community.CommunityUi.rows;
import static com.garderio.anxinzhuang.community.CommunityUi.texts;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.SqSearchActivity;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.fragment.SheQuExtendFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import server.StubServer;

/** J47: deleting my own post, from lists with and without a header row. */
@RunWith(RobolectricTestRunner.class)
public class DeleteTest {
    /**
     * The logged-in user's post. THEIRS belongs to another user, so only MINE shows a delete
     * button.
     */
    private static final String MINE = "刚收房，求推荐靠谱设计师";
    private static final String THEIRS = "小户型收纳的五个技巧";
    private StubServer server;
    private UserInfo me;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // The author of MINE; its token is used for the direct server calls.
        me = TestSupport.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void deleteShowsOnMyOwnPostsOnlyAndRemovesMyPostFromTheSquare() {
        SheQuExtendFragment tab = CommunityUi.hostCommunity();
        RecyclerView square = page(tab, 0);
        // The square loads from the server, so rows are read only once both posts are there.
        TestSupport.waitFor(() -> rows(square).size() == 2);
        List<View> rows = rows(square); // THEIRS, MINE
        // tv_sc is hidden on the other user's post and shown on mine.
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.tv_sc).getVisibility());
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.tv_sc).getVisibility());

        click(rows.get(1).findViewById(R.id.tv_sc));
        // Confirms the prompt that the tv_sc tap opened.
        confirm();
        TestSupport.waitFor(() -> rows(square).size() == 1);
        // The square and the server must both agree that only THEIRS remains.
        assertEquals(Arrays.asList(THEIRS), texts(square, R.id.tvTitle));
        assertEquals(Arrays.asList(THEIRS), titlesOnServer());
    }

    @Test
    public void deleteInAListWithoutHeaderRemovesTheTappedRow() {
        // Adds a second post by me directly on the server, so the search for "设计师" finds two of my
        // posts, since MINE also contains that word.
        CommunityUi.call(server, me.getToken(), "app/community/add",
                new JSONObject().fluentPut("title", "设计师选好了").fluentPut("content", "下周量房"));
        // The search screen is opened with extra gz set to 1.
        SqSearchActivity search = Robolectric.buildActivity(SqSearchActivity.class, new Intent().putExtra("gz", 1)).setup().get();
        ((EditText) search.findViewById(R.id.etSearchKey)).setText("设计师");
        click(search.findViewById(R.id.tvSearch));
        RecyclerView found = search.findViewById(R.id.mRecyclerView);
        TestSupport.waitFor(() -> rows(found).size() == 2);
        // The newly added post comes first, then MINE.
        assertEquals(Arrays.asList("设计师选好了", MINE), texts(found, R.id.tvTitle));

        // Deleting the second row of a header-less list checks that the row removed is the one
        // tapped.
        click(rows(found).get(1).findViewById(R.id.tv_sc));
        confirm();
        TestSupport.waitFor(() -> rows(found).size() == 1);
        assertEquals(Arrays.asList("设计师选好了"), texts(found, R.id.tvTitle));
        // On the server MINE is gone, while the new post and THEIRS remain.
        assertEquals(Arrays.asList("设计师选好了", THEIRS), titlesOnServer());
    }

    private static void confirm() {
        // The latest dialog is the confirm prompt opened by the tv_sc tap.
        Dialog prompt = ShadowDialog.getLatestDialog();
        click(prompt.findViewById(R.id.tvConfirm));
    }

    /**
     * Lists all posts straight from the server and keeps their titles in the server's order.
     */
    private List<String> titlesOnServer() {
        return JSON.parseArray(CommunityUi.call(server, me.getToken(), "app/community/list", new JSONObject())
                .getString("data")).stream().map(p -> ((JSONObject) p).getString("title")).collect(java.util.stream.Collectors.toList());
    }
}
