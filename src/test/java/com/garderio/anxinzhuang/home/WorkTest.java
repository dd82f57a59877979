/*
 * Tests the case-work screen and the video-work screen by running each as a Robolectric activity
 * against a stub server, then checking both the views and the server's own data. The server is
 * checked through direct authenticated posts. Each test opens an activity with the extras that
 * open() packs, clicks views, and waits for the asynchronous results before asserting. call()
 * always sends the token of the current `me`, so after `me` is reassigned, work() and comments()
 * read the data as that user. The last test drives the comment sheet's paging: a first load that
 * fails, a second page, and the return to page one after a send or a comment like.
 */
package com.garderio.anxinzhuang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.Video_Show_Activity;
import com.garderio.anxinzhuang.activity.ZuoPinAnLiActivity;
import com.garderio.anxinzhuang.entity.CommentExtendInfo;
import com.garderio.anxinzhuang.entity.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import server.StubServer;

/** J19 a case work and J20 a video work: like, comment, like a comment, follow, share, edit own. */
@RunWith(RobolectricTestRunner.class)
public class WorkTest {
    /**
     * Started in setUp and stopped in tearDown, so each test talks to its own server instance.
     */
    private StubServer server;
    /**
     * The user whose token call() sends; theAuthorEditsOwnCase replaces it with the case author's
     * login before opening the screen.
     */
    private UserInfo me;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        me = TestSupport.login(server, "13800000001");
        HomeSupport.resetClicks();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens a work as the feeds do (id, author, type). */
    private <T extends android.app.Activity> T open(Class<T> cls, String id, String userId, String type, int redact) {
        // Every value goes in as an extra under a fixed key. The video tests pass a null type, and
        // a redact of 1 is used only when the author opens their own case.
        Bundle b = new Bundle();
        b.putString("id", id);
        b.putString("userId", userId);
        b.putString("works_type", type);
        b.putInt("redact", redact);
        // setup() takes the activity through create, start and resume, so its first requests are
        // already under way when this returns.
        return Robolectric.buildActivity(cls, new Intent().putExtras(b)).setup().get();
    }

    private JSONObject call(String path, JSONObject body) {
        // An IOException becomes an AssertionError, so no throws clause is needed and work() and
        // comments() can be called inside the waitFor lambdas.
        try {
            return TestSupport.post(server, path, me.getToken(), body);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private JSONObject work(String id) {
        // Returns the work's "data" object; the tests read its ifLike flag and likeCount from it.
        return call("app/user/works/detail", new JSONObject().fluentPut("id", id)).getJSONObject("data");
    }

    private JSONArray comments(String id) {
        // Returns the work's comment array; the tests read the content and ifLike of element 0.
        return call("app/user/works/comment/list", new JSONObject().fluentPut("worksId", id)).getJSONArray("data");
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void aCaseIsLikedCommentedFollowedAndShared() throws Exception {
        ZuoPinAnLiActivity a = open(ZuoPinAnLiActivity.class, "1", "3", "1", 0);
        // The follow button becoming visible is the signal that the detail has loaded; the title
        // and author are asserted only after it.
        TestSupport.waitFor(() -> a.findViewById(R.id.btGuanZhu).getVisibility() == View.VISIBLE);
        assertEquals("89㎡现代简约两居，小户型也能住得宽敞", text(a.findViewById(R.id.tvTitle)));
        assertEquals("王设计工作室", text(a.findViewById(R.id.tvName)));

        HomeSupport.click(a.findViewById(R.id.llZan));
        TestSupport.settle();
        // One like moves the counter shown on screen from none to "1", and the server then reports
        // ifLike for this user.
        assertEquals("1", text(a.findViewById(R.id.zan_num)));
        assertTrue(work("1").getBooleanValue("ifLike"));

        EditText box = a.findViewById(R.id.edComment);
        box.setText("收纳做得真好");
        // Sending an IME_NULL editor action is what submits the comment. The empty-comment test
        // uses the same call to get the refusal toast.
        box.onEditorAction(EditorInfo.IME_NULL);
        TestSupport.waitFor(() -> "共1条评论".equals(text(a.findViewById(R.id.comment_num))));
        assertEquals("收纳做得真好", comments("1").getJSONObject(0).getString("content"));

        // Reset before the next click, which follows closely on the earlier like and send.
        HomeSupport.resetClicks();
        RecyclerView list = HomeSupport.field(a, "mRecyclerView"); // rows hold lists of that id too
        // Likes the first comment row through its own like button, then polls the server until
        // that comment reports ifLike.
        HomeSupport.click(HomeSupport.layout(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.comment_zan));
        TestSupport.waitFor(() -> comments("1").getJSONObject(0).getBooleanValue("ifLike"));

        HomeSupport.click(a.findViewById(R.id.btGuanZhu));
        TestSupport.waitFor(() -> a.findViewById(R.id.btCancelGuanZhu).getVisibility() == View.VISIBLE);
        // User 3 is the author passed to open(), so ifFans confirms that the follow reached the
        // server.
        assertTrue(call("app/user/serviceDetail", new JSONObject().fluentPut("userId", 3)).getJSONObject("data").getBooleanValue("ifFans"));

        HomeSupport.click(a.findViewById(R.id.imageShare));
        // Tapping share shows a dialog. Picking the friend option closes that dialog and shows the
        // not-installed toast instead of sharing.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        HomeSupport.click(share.findViewById(R.id.llWxHy));
        assertFalse(share.isShowing());
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyCommentIsRefusedWithItsToast() throws Exception {
        ZuoPinAnLiActivity a = open(ZuoPinAnLiActivity.class, "1", "3", "1", 0);
        // The box is left empty, so the editor action must be refused with a toast and no request.
        TestSupport.settle();
        ((EditText) a.findViewById(R.id.edComment)).onEditorAction(EditorInfo.IME_NULL);
        assertEquals("请输入您要回复的内容", ShadowToast.getTextOfLatestToast());

        Video_Show_Activity v = open(Video_Show_Activity.class, "4", "5", null, 0);
        TestSupport.settle();
        HomeSupport.resetClicks();
        ((EditText) v.findViewById(R.id.show_comment)).setText("   ");
        HomeSupport.click(v.findViewById(R.id.llSend));
        assertEquals("请输入您要回复的内容", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        // Neither work gained a comment from either refused attempt.
        assertEquals(0, comments("1").size());
        assertEquals(0, comments("4").size());
    }

    @Test
    public void theAuthorEditsOwnCase() throws Exception {
        // Logs in as the author of case 1 (user 3 in open below); from here on, call() uses that
        // author's token.
        me = TestSupport.login(server, "13900000003");
        ZuoPinAnLiActivity a = open(ZuoPinAnLiActivity.class, "1", "3", "1", 1);
        TestSupport.waitFor(() -> a.findViewById(R.id.btn_redact).getVisibility() == View.VISIBLE);
        // On the author's own case, the edit button shows and the follow button is gone.
        assertEquals(View.GONE, a.findViewById(R.id.btGuanZhu).getVisibility());
        HomeSupport.click(a.findViewById(R.id.btn_redact));
        // The edit tap starts the publish screen with worksType 1 and the same id "1".
        Intent edit = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("com.garderio.anxinzhuang.activity.PublishActivity", edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("worksType", 0));
        assertEquals("1", edit.getStringExtra("id"));
    }

    @Test
    public void aVideoIsLikedCommentedAndItsAuthorFollowed() throws Exception {
        Video_Show_Activity v = open(Video_Show_Activity.class, "4", "5", null, 0);
        // Waiting for this view to show is the signal that the video detail has loaded.
        TestSupport.waitFor(() -> v.findViewById(R.id.video_show_dz).getVisibility() == View.VISIBLE);
        assertEquals("水电改造施工现场", text(v.findViewById(R.id.video_show_nr)));

        HomeSupport.click(v.findViewById(R.id.show_Zan));
        // The like is checked on the server, whose likeCount goes from none to 1.
        TestSupport.waitFor(() -> work("4").getIntValue("likeCount") == 1);

        HomeSupport.click(v.findViewById(R.id.video_show_dz));
        // After the tap, video_show_undz becomes visible in place of video_show_dz.
        TestSupport.waitFor(() -> v.findViewById(R.id.video_show_undz).getVisibility() == View.VISIBLE);

        ((EditText) v.findViewById(R.id.show_comment)).setText("讲得很清楚");
        // Reset just before the send click, which follows the two taps above.
        HomeSupport.resetClicks();
        HomeSupport.click(v.findViewById(R.id.llSend));
        TestSupport.waitFor(() -> "1".equals(text(v.findViewById(R.id.pl_num))));
        assertEquals("讲得很清楚", comments("4").getJSONObject(0).getString("content"));

        HomeSupport.click(v.findViewById(R.id.iv_pl));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The count inside the opened sheet is polled because the sheet loads its comments on its
        // own after it opens.
        TestSupport.waitFor(() -> "共1条评论".equals(text(sheet.findViewById(R.id.commentNum))));
    }

    /** The comments the sheet's list shows. */
    @SuppressWarnings("unchecked")
    private static List<CommentExtendInfo> rows(RecyclerView list) {
        // Returns an empty list until the sheet has set an adapter, so a waitFor on the size can
        // run before the first load ends.
        return list.getAdapter() == null ? List.of()
                : ((com.chad.library.adapter.base.BaseQuickAdapter<CommentExtendInfo, ?>) list.getAdapter()).getData();
    }

    /** Scrolling to the sheet's end asks for the next page. */
    private static void loadMore(Dialog sheet) throws ReflectiveOperationException {
        // Reads SmartRefreshLayout's private listener field by reflection and calls it with the
        // layout itself. This fails with a ReflectiveOperationException if the field is absent.
        java.lang.reflect.Field f = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        f.setAccessible(true);
        Object layout = sheet.findViewById(R.id.vRefresh);
        ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) f.get(layout))
                .onLoadMore((com.scwang.smart.refresh.layout.api.RefreshLayout) layout);
    }

    @Test
    public void theCommentSheetStartsAgainFromPageOneAfterASendOrALike() throws Exception {
        Video_Show_Activity v = open(Video_Show_Activity.class, "4", "5", null, 0);
        TestSupport.settle();
        // The real address is saved first, so it can be put back once the failed load is over.
        String address = System.getProperty("api.server");
        System.setProperty("api.server", "http://127.0.0.1:9"); // the sheet's first load fails
        HomeSupport.click(v.findViewById(R.id.iv_pl));
        TestSupport.settle();
        // Restored before the sheet is dismissed and reopened, so every later request reaches the
        // stub server.
        System.setProperty("api.server", address);
        ShadowDialog.getLatestDialog().dismiss();

        // Adds 11 comments, "评论1" to "评论11", straight on the server, one more than the sheet's
        // first page shows.
        for (int i = 1; i <= 11; i++) {
            call("app/user/works/comment/add", new JSONObject().fluentPut("worksId", "4").fluentPut("content", "评论" + i));
        }
        Thread.sleep(5);
        HomeSupport.click(v.findViewById(R.id.iv_pl));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.comment_video_recycle);
        // The first page holds 10 of the 11 comments, and one load-more brings the 11th.
        TestSupport.waitFor(() -> rows(list).size() == 10);
        loadMore(sheet);
        TestSupport.waitFor(() -> rows(list).size() == 11);

        ((EditText) sheet.findViewById(R.id.Ed_video_comment)).setText("最新一条");
        HomeSupport.click(sheet.findViewById(R.id.send_video));
        // After a send, the count reads 12. The list starts again at page one, holding 10 rows
        // with the new comment first, instead of appending to the 11 already shown.
        TestSupport.waitFor(() -> "共12条评论".equals(text(sheet.findViewById(R.id.commentNum))));
        assertEquals("最新一条", rows(list).get(0).getContent());
        assertEquals(10, rows(list).size());

        // Loads the second page again, bringing the rows to all 12, before the like is tested.
        loadMore(sheet);
        TestSupport.waitFor(() -> rows(list).size() == 12);
        RecyclerView.Adapter<?> before = list.getAdapter();
        HomeSupport.click(HomeSupport.layout(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vCommentDz));
        // The like on row 0 installs a new adapter, so the test waits for the reference to change
        // before reading rows.
        TestSupport.waitFor(() -> list.getAdapter() != before);
        TestSupport.settle();
        // Ten distinct ids in ten rows shows the reload returned to page one and did not keep rows
        // from the old second page.
        assertEquals(10, rows(list).stream().map(CommentExtendInfo::getId).collect(Collectors.toSet()).size());
        assertEquals(10, rows(list).size());
    }
}
