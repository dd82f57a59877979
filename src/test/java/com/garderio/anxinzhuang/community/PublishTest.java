/*
 * Checks publishing a community post. Title and text are required, photos come from an image
 * picker whose allowed count shrinks as photos are added, and the grid holds at most six. Picker
 * results are faked with small JPEG files written to the cache dir. Submit waits until the
 * screen's private list of compressed photos is full, which is read by reflection. After a
 * publish, both the server's list and the square on the community tab are checked.
 */
package com.garderio.anxinzhuang.community;

import static com.garderio.anxinzhuang.community.CommunityUi.click;
import static com.garderio.anxinzhuang.community.CommunityUi.follow;
import static com.garderio.anxinzhuang.community.CommunityUi.page;
import static com.garderio.anxinzhuang.community.CommunityUi.rows;
import static com.garderio.anxinzhuang.community.CommunityUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.AddSheQuDynamicActivity;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.fragment.SheQuExtendFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** J44: publishing a post with a title, a text and up to 6 photos. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    private StubServer server;
    /**
     * The author of new posts; its token is used to read them back from the server.
     */
    private UserInfo me;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        me = TestSupport.login(server, "13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted ahead of time, so the picker is started
        // without a permission prompt.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void publishWithTwoPhotosUploadsThemAndRefreshesTheSquare() throws Exception {
        SheQuExtendFragment tab = CommunityUi.hostCommunity();
        RecyclerView square = page(tab, 0);
        // The square shows its two existing posts before publishing.
        TestSupport.waitFor(() -> rows(square).size() == 2);
        // ivAdd on the tab opens the compose screen, which follow builds from the started intent.
        click(tab.getView().findViewById(R.id.ivAdd));
        AddSheQuDynamicActivity add = follow(tab.getActivity(), AddSheQuDynamicActivity.class);
        RecyclerView grid = add.findViewById(R.id.mRecyclerView);

        click(rows(grid).get(0)); // the add tile
        // The add tile opens a chooser dialog, and its "相册" entry is tapped.
        Dialog choose = ShadowDialog.getLatestDialog();
        click(CommunityUi.findText(choose.getWindow().getDecorView(), "相册"));
        // With no photos yet the picker may return up to 6; two are returned.
        pick(add, 6, photo("a"), photo("b"));
        assertEquals(3, grid.getAdapter().getItemCount()); // two photos and the add tile

        ((EditText) add.findViewById(R.id.edTitle)).setText("新家完工");
        ((EditText) add.findViewById(R.id.edContent)).setText("三个月终于住进来了");
        // Submit only after both compressed copies are on the screen.
        waitCompressed(add, 2);
        click(add.findViewById(R.id.btSubmit));
        // The compose screen finishes once the post is published.
        TestSupport.waitFor(add::isFinishing);

        // The first post the server lists with queryType 1 must be the new one.
        JSONObject post = JSON.parseArray(CommunityUi.call(server, me.getToken(), "app/community/list",
                new JSONObject().fluentPut("queryType", 1)).getString("data")).getJSONObject(0);
        assertEquals("新家完工", post.getString("title"));
        JSONArray urls = JSON.parseArray(post.getString("enclosures"));
        assertEquals(2, urls.size());
        // Each photo was uploaded to the stub server and is served under its /files/ path.
        assertTrue(urls.getString(0).startsWith(server.baseUrl() + "/files/"));
        TestSupport.waitFor(() -> texts(square, R.id.tvTitle).contains("新家完工")); // event 8
    }

    @Test
    public void emptyTitleOrTextIsRefusedWithItsToast() {
        // Built directly rather than from the tab, since only the form checks are tested.
        AddSheQuDynamicActivity add = Robolectric.buildActivity(AddSheQuDynamicActivity.class).setup().get();
        click(add.findViewById(R.id.btSubmit));
        // Title is checked before content, so an empty form reports the missing title first.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edTitle)).setText("标题");
        click(add.findViewById(R.id.btSubmit));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // After pending work settles, the server must still list only the two seeded posts, so
        // neither refused tap published anything.
        TestSupport.settle();
        assertEquals(2, JSON.parseArray(CommunityUi.call(server, me.getToken(), "app/community/list",
                new JSONObject()).getString("data")).size());
    }

    @Test
    public void aSeventhPhotoCannotBeAdded() throws Exception {
        AddSheQuDynamicActivity add = Robolectric.buildActivity(AddSheQuDynamicActivity.class).setup().get();
        RecyclerView grid = add.findViewById(R.id.mRecyclerView);
        // Tile 0 is the add tile while the grid is empty.
        click(rows(grid).get(0));
        click(CommunityUi.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册"));
        // Four photos come back from the gallery picker, which was allowed six.
        pick(add, 6, photo("1"), photo("2"), photo("3"), photo("4"));
        click(rows(grid).get(4)); // the add tile after four photos asks for two more at most
        click(CommunityUi.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照"));
        // The camera path also goes through the picker, now capped at 6 − 4 = 2 photos.
        pick(add, 2, photo("5"), photo("6"));
        assertEquals(6, grid.getAdapter().getItemCount()); // six photos, no add tile left
        // With six photos every tile is a photo, so none shows tvAdd.
        for (View row : rows(grid)) {
            assertEquals(View.GONE, row.findViewById(R.id.tvAdd).getVisibility());
        }
        // tvDel on the sixth photo removes that photo.
        click(rows(grid).get(5).findViewById(R.id.tvDel));
        assertEquals(6, grid.getAdapter().getItemCount()); // five photos and the add tile again
    }

    /** Answers the picker the screen opened (which was allowed max images) with the files. */
    private static void pick(Activity screen, int max, String... paths) {
        // The picker request is the screen's latest activity started for a result.
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        // A default of -1 makes a missing max extra fail the check against the expected cap.
        assertEquals(max, asked.intent.getIntExtra("org.lym.image.select.max", -1));
        // Paths are returned as a string list under the picker's paths key.
        Intent data = new Intent().putStringArrayListExtra("org.lym.image.select.paths", new ArrayList<>(List.of(paths)));
        // Delivered through the shadow as if the picker had finished with RESULT_OK.
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, data);
    }

    private static String photo(String name) throws Exception {
        // Each photo is a real 40×30 RGB JPEG in the cache dir, so the compressor has a decodable
        // file; one pixel is given a color.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(5, 5, 0xC87828);
        javax.imageio.ImageIO.write(image, "jpg", f);
        return f.getAbsolutePath();
    }

    /** Waits for Tiny to hand the compressed copies to the screen. */
    private static void waitCompressed(AddSheQuDynamicActivity add, int count) throws Exception {
        // selectedCompressPhotos is private, so it is read by reflection each time the wait polls.
        java.lang.reflect.Field f = AddSheQuDynamicActivity.class.getDeclaredField("selectedCompressPhotos");
        f.setAccessible(true);
        TestSupport.waitFor(() -> {
            try {
                return ((List<?>) f.get(add)).size() == count;
            } catch (IllegalAccessException e) {
                // An access failure fails the test instead of polling until the wait gives up.
                throw new AssertionError(e);
            }
        });
    }
}
