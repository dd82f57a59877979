/*
 * Drives the detail screen of a community post against the stub server as a logged-in user. setUp
 * opens post 2 and waits for its title, so each test starts on a loaded screen. The main test
 * likes the post, comments, likes the comment, follows the author and opens the author's page.
 * Each step is checked on screen and through a direct detail call to the server. The second test
 * opens the user's own post to check that no follow button shows.
 */
package com.garderio.anxinzhuang.community;

import static com.garderio.anxinzhuang.community.CommunityUi.click;
import static com.garderio.anxinzhuang.community.CommunityUi.follow;
import static com.garderio.anxinzhuang.community.CommunityUi.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.SheQuDetailActivity;
import com.garderio.anxinzhuang.activity.UserCenterActivity;
import com.garderio.anxinzhuang.entity.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** J45: a post — like it, comment, like a comment, follow the author, open the author's page. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {
    private StubServer server;
    private UserInfo me;
    /**
     * The screen under test; myOwnPostShowsNoFollowButton replaces it with post 1.
     */
    private SheQuDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // post() uses this user's token, so the server reports likes and follows as seen by this
        // user.
        me = TestSupport.login(server, "13800000001");
        // Post 2 is by user 3, as a row of the square opens it.
        detail = Robolectric.buildActivity(SheQuDetailActivity.class, new Intent().putExtra("id", "2")).setup().get();
        // Waiting for the title means the detail request has been answered before any tap.
        TestSupport.waitFor(() -> text(R.id.tvTitle).equals("小户型收纳的五个技巧"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void likeCommentLikeTheCommentFollowAndOpenTheAuthor() {
        assertEquals("0", text(R.id.tvZan));
        // The like count goes from 0 to 1 after the tap, and the server must then report ifLike
        // for this user.
        tap(R.id.llZan);
        TestSupport.waitFor(() -> text(R.id.tvZan).equals("1"));
        assertTrue(post().getBooleanValue("ifLike"));

        // Sending with an empty comment box is refused with a toast.
        tap(R.id.ivSend);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.edComment)).setText("收藏了，很实用");
        tap(R.id.ivSend);
        RecyclerView comments = detail.findViewById(R.id.mRecyclerView);
        // Both the comment list and the comment count update after sending, so the wait covers
        // both.
        TestSupport.waitFor(() -> rows(comments).size() == 1 && text(R.id.tvPinglun).equals("1"));
        assertEquals("收藏了，很实用", ((TextView) rows(comments).get(0).findViewById(R.id.tvTitle)).getText().toString());
        // The input box is emptied after a successful send.
        assertEquals("", text(R.id.edComment));

        // Likes the first comment from its own row; the row's com_zan_num must then read 1.
        click(rows(comments).get(0).findViewById(R.id.comment_zan));
        TestSupport.waitFor(() -> rows(comments).size() == 1
                && ((TextView) rows(comments).get(0).findViewById(R.id.com_zan_num)).getText().toString().equals("1"));
        // The server's first entry in appCommunityCommentDtoList now has likeNum 1.
        assertEquals(1, post().getJSONArray("appCommunityCommentDtoList").getJSONObject(0).getIntValue("likeNum"));

        assertEquals(View.VISIBLE, detail.findViewById(R.id.btZiXun).getVisibility());
        // Tapping btZiXun makes the user a fan of the author: btZiXun hides, btHadGuanZhu shows,
        // and the server reports ifFans.
        tap(R.id.btZiXun);
        TestSupport.waitFor(() -> detail.findViewById(R.id.btHadGuanZhu).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.btZiXun).getVisibility());
        assertTrue(post().getBooleanValue("ifFans"));

        // The author area starts UserCenterActivity with the author's id, 3, as a string extra.
        tap(R.id.llUserInfo);
        Intent author = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("3", author.getStringExtra("userId"));
    }

    @Test
    public void myOwnPostShowsNoFollowButton() {
        // Post 1 is by the logged-in user, so neither follow button is shown.
        detail = Robolectric.buildActivity(SheQuDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        TestSupport.waitFor(() -> text(R.id.tvTitle).equals("刚收房，求推荐靠谱设计师"));
        assertEquals(View.GONE, detail.findViewById(R.id.btZiXun).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btHadGuanZhu).getVisibility());
    }

    private void tap(int id) {
        // Every tap on the detail screen goes through CommunityUi.click.
        click(detail.findViewById(id));
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private JSONObject post() {
        // Fetches post 2 straight from the server with this user's token and returns the
        // envelope's data object.
        return CommunityUi.call(server, me.getToken(), "app/community/detail", new JSONObject().fluentPut("id", 2))
                .getJSONObject("data");
    }
}
