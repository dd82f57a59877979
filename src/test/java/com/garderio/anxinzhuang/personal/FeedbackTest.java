/*
 * Opens the feedback screen from the service tab's function grid in setUp, then checks a
 * submission with two photos and one with no text. The photo test picks images through the album
 * choice and waits for the screen's compressed copies. It then confirms the prompt and reads the
 * stub server's feedback table for the content, the user's phone and the uploaded image URLs. The
 * empty case checks that the table stays empty.
 */
package com.garderio.anxinzhuang.personal;

import static com.garderio.anxinzhuang.personal.PersonalUi.click;
import static com.garderio.anxinzhuang.personal.PersonalUi.rows;
import static com.garderio.anxinzhuang.personal.PersonalUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.Feedback;
import com.garderio.anxinzhuang.dialog.PromptDialog;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.fragment.ServiceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** J79: the service tab's feedback entry; text with photos is uploaded and stored, empty text is refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private StubServer server;
    private UserInfo me;
    private Feedback feedback;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        me = TestSupport.login(server, "13700000079");
        ServiceFragment service = PersonalUi.serviceTab();
        RecyclerView grid = service.getView().findViewById(R.id.service_function);
        // The grid only gets an adapter once the tab's data has arrived; the feedback row is read
        // after that.
        TestSupport.waitFor(() -> grid.getAdapter() != null);
        click(rows(grid).get(2)); // 意见反馈
        feedback = PersonalUi.follow(service.requireActivity(), Feedback.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void feedbackWithPhotosIsUploadedAndStored() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ((EditText) feedback.findViewById(R.id.feed_et)).setText("希望增加夜间模式");
        // The counter shows characters typed against 300; the text typed is 8 characters long.
        assertEquals("8/300", text(feedback, R.id.feed_tv));
        RecyclerView photos = feedback.findViewById(R.id.feed_recycle);
        click(rows(photos).get(0)); // the add tile
        PersonalUi.choose("相册");
        ShadowActivity shadow = shadowOf(feedback);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        // The picker may return up to 9 photos at once.
        assertEquals(9, asked.intent.getIntExtra("org.lym.image.select.max", -1));
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "org.lym.image.select.paths", new ArrayList<>(List.of(photo("f1"), photo("f2")))));
        assertEquals(3, photos.getAdapter().getItemCount()); // two photos and the add tile
        // Submitting waits until both photos are in selectedCompressPhotos, which fills in after
        // the picker result arrives.
        TestSupport.waitFor(() -> ((List<?>) PersonalUi.field(feedback, "selectedCompressPhotos")).size() == 2);

        click(feedback.findViewById(R.id.feed_btn));
        // The submit button first shows a PromptDialog, and its 确定 sends the feedback.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog);
        PersonalUi.choose("确定");
        TestSupport.waitFor(feedback::isFinishing);
        assertEquals("感谢您提出宝贵的意见！", ShadowToast.getTextOfLatestToast());
        // Reads the first stored row; this test submits once.
        JSONObject stored = TestSupport.table(server, "feedback").get(0);
        assertEquals("希望增加夜间模式", stored.getString("content"));
        assertEquals(me.getPhone(), stored.getString("phone"));
        // imgs is stored as a JSON array string of URLs, one per uploaded photo.
        List<String> urls = JSON.parseArray(stored.getString("imgs"), String.class);
        assertEquals(2, urls.size());
        assertTrue(urls.get(0), urls.get(0).contains("/files/"));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        click(feedback.findViewById(R.id.feed_btn));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Pending work runs before the table is read, so a request still in flight would show up
        // as a row.
        TestSupport.settle();
        assertTrue(TestSupport.table(server, "feedback").isEmpty());
    }

    private static String photo(String name) throws Exception {
        // A distinct file name per photo, so f1 and f2 do not overwrite each other in the cache.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(5, 5, 0xC87828);
        javax.imageio.ImageIO.write(image, "jpg", f);
        return f.getAbsolutePath();
    }
}
