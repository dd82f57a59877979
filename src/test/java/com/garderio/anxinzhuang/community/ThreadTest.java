/*
 * Robolectric tests of the comment-thread screen, reached two ways: from a post's comment row, or
 * opened directly for a work's comment as ZuoPinAnLiActivity does. Both tests type a reply, tap
 * send and poll until the reply list and counts change. The second test also reads the stored
 * reply back from the server to check whom it targets.
 */
package com.garderio.anxinzhuang.community;

import static com.garderio.anxinzhuang.community.CommunityUi.click;
import static com.garderio.anxinzhuang.community.CommunityUi.follow;
import static com.garderio.anxinzhuang.community.CommunityUi.rows;
import static com.garderio.anxinzhuang.community.CommunityUi.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.CommentDetailActivity;
import com.garderio.anxinzhuang.activity.SheQuDetailActivity;
import com.garderio.anxinzhuang.entity.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import server.StubServer;

/** J46: a comment thread of a post or of a work, and replying in it. */
@RunWith(RobolectricTestRunner.class)
public class ThreadTest {
    private StubServer server;
    private UserInfo me;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        me = TestSupport.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void postCommentThreadShowsRepliesAndTakesMine() {
        // The post id travels as the string "1", not as an int.
        SheQuDetailActivity post = Robolectric.buildActivity(SheQuDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        RecyclerView comments = post.findViewById(R.id.mRecyclerView);
        TestSupport.waitFor(() -> rows(comments).size() == 1);
        // The llPinglun view inside the comment row is what opens the thread.
        click(rows(comments).get(0).findViewById(R.id.llPinglun));
        CommentDetailActivity thread = follow(post, CommentDetailActivity.class);
        RecyclerView replies = thread.findViewById(R.id.mRecyclerView);
        TestSupport.waitFor(() -> rows(replies).size() == 1);
        assertEquals("可以看看我的现代简约案例，欢迎咨询。", text(thread, R.id.tvTitle));
        // tvPinglun holds the reply count: "1" here, and "2" once a reply is sent.
        assertEquals("1", text(thread, R.id.tvPinglun));
        // The hint names the author of the top comment being replied to.
        assertEquals("回复王设计工作室：", ((EditText) thread.findViewById(R.id.edComment)).getHint().toString());
        assertEquals(Arrays.asList("张先生：好的，已关注！"), texts(replies, R.id.tvContent));

        ((EditText) thread.findViewById(R.id.edComment)).setText("周末方便看看房吗？");
        click(thread.findViewById(R.id.llSend));
        // Both the new row and the count are polled together, since either may update after the
        // other.
        TestSupport.waitFor(() -> rows(replies).size() == 2 && text(thread, R.id.tvPinglun).equals("2"));
        // A new reply is appended at index 1, prefixed with the sender's name, "张先生：".
        assertEquals("张先生：周末方便看看房吗？", texts(replies, R.id.tvContent).get(1));
        // The input box is expected to be emptied after a successful send.
        assertEquals("", text(thread, R.id.edComment));
    }

    @Test
    public void workCommentThreadTakesAReply() throws Exception {
        // As ZuoPinAnLiActivity opens it (flag 2): a comment by user 4 on work 1.
        String other = TestSupport.login(server, "13900000004").getToken();
        CommunityUi.call(server, other, "app/user/works/comment/add",
                new JSONObject().fluentPut("worksId", 1).fluentPut("content", "这个配色好看"));
        // Logging in again as 13800000001 makes the reply below come from that user, as the "张先生："
        // prefix shows.
        me = TestSupport.login(server, "13800000001");
        // Index 0 of the list is taken to be the comment just added.
        JSONObject top = comments().getJSONObject(0);
        // The flag COMMENT_ZUOPIN_FLAG marks the id as a work comment rather than a post comment.
        Intent open = new Intent().putExtra("id", top.getString("id")).putExtra("flag", CommentDetailActivity.COMMENT_ZUOPIN_FLAG);
        CommentDetailActivity thread = Robolectric.buildActivity(CommentDetailActivity.class, open).setup().get();
        TestSupport.waitFor(() -> text(thread, R.id.tvTitle).equals("这个配色好看"));
        ((EditText) thread.findViewById(R.id.edComment)).setText("谢谢喜欢");
        click(thread.findViewById(R.id.llSend));
        RecyclerView replies = thread.findViewById(R.id.mRecyclerView);
        TestSupport.waitFor(() -> texts(replies, R.id.tvContent).equals(Arrays.asList("张先生：谢谢喜欢")));
        JSONObject reply = comments().getJSONObject(0).getJSONObject("children").getJSONArray("list").getJSONObject(0);
        // The stored reply's targetUserId must equal the top comment's userId, which belongs to
        // user 4.
        assertEquals(top.getIntValue("userId"), reply.getIntValue("targetUserId"));
    }

    private JSONArray comments() {
        // The endpoint's "data" field is read as a string and parsed into an array of top-level
        // comments, each with nested children.list replies.
        return JSON.parseArray(CommunityUi.call(server, me.getToken(), "app/user/works/comment/list",
                new JSONObject().fluentPut("worksId", 1)).getString("data"));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
