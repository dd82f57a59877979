/*
 * Publishes and edits works through PublishActivity, Publish_VideoActivity and LinkActivity, then
 * reads the user's works back from myWorks to check title, type and state. Each form is opened
 * with worksType, redact and id extras: redact 0 with no id for a fresh work, and redact 1 with an
 * id to load an existing one. Photos go through the shared photo() helper, and the form's private
 * fields are awaited until the upload answers arrive before anything is sent. Every send taps a
 * button and then the PromptDialog's confirm. The nested Videos provider answers the video
 * picker's content URI.
 */
package com.garderio.anxinzhuang.providers;

import static com.garderio.anxinzhuang.providers.ProvidersUi.await;
import static com.garderio.anxinzhuang.providers.ProvidersUi.click;
import static com.garderio.anxinzhuang.providers.ProvidersUi.dialog;
import static com.garderio.anxinzhuang.providers.ProvidersUi.follow;
import static com.garderio.anxinzhuang.providers.ProvidersUi.photo;
import static com.garderio.anxinzhuang.providers.ProvidersUi.rows;
import static com.garderio.anxinzhuang.providers.ProvidersUi.type;
import static com.garderio.anxinzhuang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;


import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.LinkActivity;
import com.garderio.anxinzhuang.activity.PublishActivity;
import com.garderio.anxinzhuang.activity.Publish_VideoActivity;
import com.garderio.anxinzhuang.activity.UserCenterActivity;
import com.garderio.anxinzhuang.activity.WebView3DActivity;
import com.garderio.anxinzhuang.dialog.PromptDialog;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.entity.WorksRowList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import server.StubServer;

/** J57 case / effect-picture works, J58 video works, J59 3D/VR link works: published fresh or edited. */
@RunWith(RobolectricTestRunner.class)
public class PublishWorksTest {
    private StubServer server;
    private UserInfo me;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test keeps works created here out of the other tests. Login happens
        // inside each test because the roles differ.
        server = TestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void caseWithCoverAndAPhotoParagraphIsPublishedForReview() throws Exception {
        me = TestSupport.login(server, ProvidersUi.DESIGNER);
        // worksType 1 with redact 0 and no id opens a fresh case form.
        PublishActivity form = open(PublishActivity.class, 1, 0, null);
        type(form, R.id.PuEdTitle, "三居室原木风");
        // Only the title is filled, so the refusal names the project name, the next field checked.
        click(form.findViewById(R.id.btnPublish));
        assertEquals("请输入项目名称", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(form, R.id.PuProject, "滨江花园");
        type(form, R.id.PuArea, "110");
        photo(form, form.findViewById(R.id.PuCover), "cover");
        // fileInfo holds the cover's upload answer. Publishing before it is set would leave no
        // cover to send.
        await(form, "fileInfo");
        // Row 0 of PuRecycle is the first paragraph. Inside it, row 0 of TeRecycle is the photo
        // tile that opens the picker.
        android.view.View paragraph = rows(form.findViewById(R.id.PuRecycle)).get(0);
        ((EditText) paragraph.findViewById(R.id.TeEdTitle)).setText("客厅");
        ((EditText) paragraph.findViewById(R.id.TeEdContent)).setText("整面原木护墙板");
        photo(form, rows(paragraph.findViewById(R.id.TeRecycle)).get(0).findViewById(R.id.ivPhoto), "room");
        @SuppressWarnings("unchecked")
        List<WorksRowList> rowsSent = (List<WorksRowList>) await(form, "worksRowLists");
        // worksRowLists is the list the form sends. Once the photo upload answers, the paragraph's
        // enclosures hold a JSON array string, which is why the wait looks for "[".
        waitFor(() -> rowsSent.get(0).getEnclosures() != null && rowsSent.get(0).getEnclosures().startsWith("["));

        confirm(form, R.id.btnPublish);
        // After publishing, the form starts UserCenterActivity and finishes itself.
        UserCenterActivity mine = follow(form, UserCenterActivity.class);
        assertTrue(form.isFinishing());
        JSONObject work = myWorks().getJSONObject(0);
        assertEquals("三居室原木风", work.getString("title"));
        // A fresh publish is stored with state 1 and the worksType the form was opened with.
        assertEquals(1, work.getIntValue("state"));
        assertEquals(1, work.getIntValue("worksType"));
        // The cover URL points under the server's /files/ path, where the upload was stored.
        assertTrue(work.getString("coverImg").startsWith(server.baseUrl() + "/files/"));
        // The user centre is opened on the logged-in designer's own id, "3".
        assertEquals("3", mine.getIntent().getStringExtra("userId"));
    }

    @Test
    public void twoPhotoPicksForOneParagraphAreBothPublished() throws Exception {
        me = TestSupport.login(server, ProvidersUi.DESIGNER);
        PublishActivity form = open(PublishActivity.class, 1, 0, null);
        type(form, R.id.PuEdTitle, "三居室原木风");
        type(form, R.id.PuProject, "滨江花园");
        type(form, R.id.PuArea, "110");
        photo(form, form.findViewById(R.id.PuCover), "cover");
        await(form, "fileInfo");
        @SuppressWarnings("unchecked")
        List<WorksRowList> rowsSent = (List<WorksRowList>) await(form, "worksRowLists");
        // On pass 0 the first tile is tapped. On pass 1, index 1 is the tile after the photo just
        // added.
        for (int i = 0; i < 2; i++) { // the second pick taps the add tile behind the first photo
            // The value before this pick is kept, so the wait ends only when this pick's upload
            // has changed enclosures.
            String before = rowsSent.get(0).getEnclosures();
            // Paragraph and photo list are looked up again on each pass, because a rebind after
            // the first photo can replace the views.
            android.view.View paragraph = rows(form.findViewById(R.id.PuRecycle)).get(0);
            androidx.recyclerview.widget.RecyclerView photos = paragraph.findViewById(R.id.TeRecycle);
            // Exactly one decoration after the rebind shows that rebinding did not stack another
            // gap.
            assertEquals(1, photos.getItemDecorationCount()); // a rebound paragraph keeps one 10px gap
            photo(form, rows(photos).get(i).findViewById(R.id.ivPhoto), "room" + i);
            waitFor(() -> rowsSent.get(0).getEnclosures() != null && !rowsSent.get(0).getEnclosures().equals(before));
        }

        confirm(form, R.id.btnPublish);
        String id = myWorks().getJSONObject(0).getString("id");
        JSONObject detail = JSONObject.parseObject(ProvidersUi.call(server, me.getToken(), "app/user/works/detail", new JSONObject().fluentPut("id", id)));
        // The detail endpoint returns the rows with enclosures as a JSON array string; both picks
        // must be in it.
        assertEquals(2, JSONArray.parseArray(detail.getJSONArray("appUserWorksRowList").getJSONObject(0).getString("enclosures")).size());
    }

    @Test
    public void editingACaseSavesTheSameWorkAsADraft() throws Exception {
        me = TestSupport.login(server, ProvidersUi.DESIGNER);
        // redact 1 with id "1" loads work 1, and the title is polled until the server's value has
        // been filled in.
        PublishActivity form = open(PublishActivity.class, 1, 1, "1"); // as the case page's edit button opens it
        EditText title = form.findViewById(R.id.PuEdTitle);
        waitFor(() -> title.getText().toString().startsWith("89㎡"));
        title.setText("89㎡现代简约两居（改）");
        // The save button, not publish, is confirmed; the work is expected back with state 0.
        confirm(form, R.id.btnPuSave);
        waitFor(form::isFinishing);
        JSONArray works = myWorks();
        // The count of two works after the save shows it updated work 1 instead of adding a work.
        assertEquals(2, works.size()); // no copy was made
        JSONObject edited = work(1);
        assertEquals("89㎡现代简约两居（改）", edited.getString("title"));
        assertEquals(0, edited.getIntValue("state"));
    }

    @Test
    public void videoWorkIsPublishedFreshAndEdited() throws Exception {
        me = TestSupport.login(server, ProvidersUi.TEAM);
        Robolectric.setupContentProvider(Videos.class, "media");
        Publish_VideoActivity form = open(Publish_VideoActivity.class, 6, 0, null);
        type(form, R.id.PuVideoEdit, "防水施工全过程");
        click(form.findViewById(R.id.PuVideoSubmit));
        assertEquals("请上传作品封面图", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        photo(form, form.findViewById(R.id.PuVideoCover), "videoCover");
        await(form, "fileInfo");
        // The video tile starts a picker for a result, which is answered with one content URI that
        // the form resolves through the provider.
        click(form.findViewById(R.id.PuVideoImage));
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/1")));
        // fileInfo1 holds the video's upload answer, kept apart from the cover's fileInfo.
        await(form, "fileInfo1");
        confirm(form, R.id.PuVideoSubmit);
        waitFor(form::isFinishing);
        JSONObject fresh = myWorks().getJSONObject(0);
        assertEquals("防水施工全过程", fresh.getString("title"));
        assertTrue(fresh.getString("video").contains("/files/"));

        // worksType 6 with redact 1 and id "4" loads the team's existing video work 4.
        Publish_VideoActivity edit = open(Publish_VideoActivity.class, 6, 1, "4"); // as the video page's edit button
        EditText title = edit.findViewById(R.id.PuVideoEdit);
        waitFor(() -> title.getText().toString().equals("水电改造施工现场"));
        title.setText("水电改造施工现场（完整版）");
        confirm(edit, R.id.PuVideoSubmit);
        waitFor(edit::isFinishing);
        assertEquals(3, myWorks().size());
        // The new title is found on the work with id 4, so the edit was saved to that work.
        assertEquals("水电改造施工现场（完整版）", work(4).getString("title"));
    }

    @Test
    public void linkWorkIsPublishedFreshAndEditedFromItsPanorama() throws Exception {
        me = TestSupport.login(server, ProvidersUi.DESIGNER);
        LinkActivity form = open(LinkActivity.class, 3, 0, null);
        type(form, R.id.linkEdTitle, "两居 3D 漫游");
        // With only a title, the refusal names the work link.
        click(form.findViewById(R.id.linkSubmit));
        assertEquals("请输入作品链接", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(form, R.id.linkEdContent, "https://vr.example/pano/9");
        photo(form, form.findViewById(R.id.linkCover), "linkCover");
        await(form, "fileInfo");
        confirm(form, R.id.linkSubmit);
        waitFor(form::isFinishing);
        JSONObject fresh = myWorks().getJSONObject(0);
        // The typed link is stored as the work's route, with worksType 3 as opened.
        assertEquals("https://vr.example/pano/9", fresh.getString("route"));
        assertEquals(3, fresh.getIntValue("worksType"));

        Bundle own = new Bundle(); // the extras the works list of one's own page gives the panorama
        own.putInt("redact", 1);
        own.putString("url", "https://vr.example/pano/2");
        // Here worksType is a string extra, unlike the int that open() puts.
        own.putString("worksType", "2");
        own.putString("name", "120㎡北欧三居 VR 全景");
        own.putString("id", "2");
        own.putString("coverImg", "works/2.jpg");
        WebView3DActivity pano = Robolectric.buildActivity(WebView3DActivity.class, new Intent().putExtras(own)).setup().get();
        // The edit button starts LinkActivity, and follow() builds it from that intent, so the
        // form gets the panorama's extras.
        click(pano.findViewById(R.id.btn_redact));
        LinkActivity edit = follow(pano, LinkActivity.class);
        EditText title = edit.findViewById(R.id.linkEdTitle);
        // The title is asserted right after building, with no wait, so it is filled from the
        // extras rather than from the server.
        assertEquals("120㎡北欧三居 VR 全景", title.getText().toString());
        title.setText("120㎡北欧三居 VR 全景（新）");
        // The link form's save button; the edited work is expected back with state 0.
        confirm(edit, R.id.linkSave);
        waitFor(edit::isFinishing);
        JSONObject edited = work(2);
        assertEquals("120㎡北欧三居 VR 全景（新）", edited.getString("title"));
        assertEquals(0, edited.getIntValue("state"));
    }

    /** The screen as its callers start it: worksType, and redact 1 with the work's id to edit. */
    private static <T extends Activity> T open(Class<T> cls, int worksType, int redact, String id) {
        Bundle extras = new Bundle();
        extras.putInt("worksType", worksType);
        extras.putInt("redact", redact);
        extras.putString("id", id);
        T screen = Robolectric.buildActivity(cls, new Intent().putExtras(extras)).setup().get();
        ProvidersUi.layout(screen.getWindow().getDecorView());
        return screen;
    }

    /** Taps the button and confirms the prompt it asks. */
    private static void confirm(Activity form, int button) {
        click(form.findViewById(button));
        // A PromptDialog must be showing after the tap; if none is, dialog() answers null and this
        // throws.
        click(dialog(PromptDialog.class).findViewById(R.id.tvConfirm));
        // The extra settle lets the work started by the confirm run before the caller checks the
        // result.
        TestSupport.settle();
    }

    private JSONObject work(int id) throws Exception {
        // Picks the user's work by numeric id. get() throws NoSuchElementException if the server
        // does not list it.
        return myWorks().stream().map(o -> (JSONObject) o).filter(w -> w.getIntValue("id") == id).findFirst().get();
    }

    private JSONArray myWorks() throws Exception {
        // Lists the logged-in user's own works, by its user id and token.
        return ProvidersUi.list(server, me.getToken(), "app/user/works/myWorks", new JSONObject().fluentPut("userId", me.getUserId()));
    }

    /** The system's video store: one picked video. */
    public static final class Videos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            try {
                File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
                Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
                MatrixCursor c = new MatrixCursor(new String[]{"_data"});
                c.addRow(new Object[]{video.getAbsolutePath()});
                return c;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the video/mp4 type.
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert answers null, while delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
