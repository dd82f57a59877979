/*
 * Drives the profile editor reached through the my tab's settings. Each test opens the profile
 * screen, waits for the stored nickname, and then edits fields through the app's own sub-screens
 * and dialogs. Changes are checked both on screen and in the stub server's profile, read back
 * through PersonalUi.profile. The profile screen is kept as an ActivityController so the first
 * test can destroy it and then see the my tab's header update. The refusal case checks that blank
 * input shows a toast, changes nothing on the server and leaves the editors open.
 */
package com.garderio.anxinzhuang.personal;

import static com.garderio.anxinzhuang.personal.PersonalUi.click;
import static com.garderio.anxinzhuang.personal.PersonalUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.ModifyNameActivity;
import com.garderio.anxinzhuang.activity.PersonalActivity;
import com.garderio.anxinzhuang.activity.PersonalIntroduceActivity;
import com.garderio.anxinzhuang.activity.SetActivity;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.fragment.PersonalFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** J77: my tab -> settings -> my profile; name, sex, region, introduction and avatar edits reach the server and the header. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    private StubServer server;
    private UserInfo me;
    /**
     * Created in setUp so openProfile can tap its settings entry and the first test can read its
     * header at the end.
     */
    private PersonalFragment my;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        me = TestSupport.login(server, "13700000077");
        my = PersonalUi.myTab();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The profile screen as the my tab's settings entry opens it, loaded. */
    private ActivityController<PersonalActivity> openProfile() {
        click(my.getView().findViewById(R.id.llSet));
        SetActivity set = PersonalUi.follow(my.requireActivity(), SetActivity.class);
        click(set.findViewById(R.id.llGeren));
        // Built here rather than through PersonalUi.follow so the controller is kept for the
        // lifecycle steps in the first test.
        ActivityController<PersonalActivity> c = Robolectric.buildActivity(PersonalActivity.class,
                TestSupport.next(set, PersonalActivity.class)).setup();
        // Returns only once the name row shows 用户0077, so every test starts from the loaded
        // profile rather than empty views.
        TestSupport.waitFor(() -> text(c.get(), R.id.tvName).equals("用户0077"));
        return c;
    }

    @Test
    public void nameSexRegionAndIntroductionAreSavedAndShown() throws Exception {
        ActivityController<PersonalActivity> c = openProfile();
        PersonalActivity profile = c.get();
        // A new profile shows 未知 for sex, and the id row shows the user id as plain decimal text.
        assertEquals("未知", text(profile, R.id.tvSex));
        assertEquals("" + me.getUserId(), text(profile, R.id.tvId));

        click(profile.findViewById(R.id.llName));
        ModifyNameActivity name = PersonalUi.follow(profile, ModifyNameActivity.class);
        assertEquals("用户0077", ((EditText) name.findViewById(R.id.edName)).getText().toString());
        ((EditText) name.findViewById(R.id.edName)).setText("小安");
        // The counter shows the current length against 16: 小安 is 2 characters, giving 2/16.
        assertEquals("2/16", text(name, R.id.tvSize));
        click(confirm(name));
        // The name screen finishes only after the save has returned, so the toast below belongs to
        // this save.
        TestSupport.waitFor(name::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        TestSupport.waitFor(() -> text(profile, R.id.tvName).equals("小安")); // event 11 reloads the profile

        click(profile.findViewById(R.id.llSex));
        PersonalUi.choose("女");
        // Waits on the server's stored value: choosing 女 must save sex as "2". The label is
        // checked after that.
        TestSupport.waitFor(() -> "2".equals(PersonalUi.profile(server, me.getUserId()).getString("sex")));
        assertEquals("女", text(profile, R.id.tvSex));

        // Waits for the province list proList, so the region picker has data when it opens.
        TestSupport.waitFor(() -> !((List<?>) PersonalUi.field(profile, "proList")).isEmpty()); // the region tree
        click(profile.findViewById(R.id.llAddress));
        // The picker is confirmed without scrolling, and the assertions expect that initial
        // selection to give 浙江省-杭州市-西湖区 with district id 330106.
        PersonalUi.choose("确定");
        TestSupport.waitFor(() -> text(profile, R.id.tvAddress).equals("浙江省-杭州市-西湖区"));
        JSONObject saved = PersonalUi.profile(server, me.getUserId());
        assertEquals("杭州市", saved.getString("cityName"));
        assertEquals("330106", saved.getString("districtId"));

        click(profile.findViewById(R.id.llUser));
        PersonalIntroduceActivity intro = PersonalUi.follow(profile, PersonalIntroduceActivity.class);
        ((EditText) intro.findViewById(R.id.edIntroduce)).setText("喜欢原木风");
        click(confirm(intro));
        TestSupport.waitFor(() -> text(profile, R.id.tvUser).equals("喜欢原木风"));
        // The introduction screen has finished by the time the profile shows its new text.
        assertTrue(intro.isFinishing());

        c.pause().stop().destroy(); // leaving the profile posts event 23: the my tab's header reloads
        TestSupport.waitFor(() -> text(my.getView(), R.id.tvPhone).equals("小安"));
    }

    @Test
    public void theAvatarIsPickedCompressedUploadedAndSaved() throws Exception {
        // Both storage permissions are granted first, so the avatar tap goes straight to the image
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        PersonalActivity profile = openProfile().get();
        click(profile.findViewById(R.id.llHead));
        ShadowActivity shadow = shadowOf(profile);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        // The picker is asked for at most one image.
        assertEquals(1, asked.intent.getIntExtra("org.lym.image.select.max", -1));
        List<String> paths = new ArrayList<>(List.of(photo()));
        // Returns the picker result under its paths key with the one generated photo, as the image
        // library would.
        shadow.receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("org.lym.image.select.paths", new ArrayList<>(paths)));
        // The avatar counts as saved once headImg points into the server's /files/ upload path.
        // coverImg must stay empty, so the upload changes only the avatar.
        TestSupport.waitFor(() -> PersonalUi.profile(server, me.getUserId()).getString("headImg").contains("/files/"));
        assertEquals("", PersonalUi.profile(server, me.getUserId()).getString("coverImg"));
    }

    @Test
    public void anEmptyNameOrIntroductionIsRefused() throws Exception {
        PersonalActivity profile = openProfile().get();
        click(profile.findViewById(R.id.llName));
        ModifyNameActivity name = PersonalUi.follow(profile, ModifyNameActivity.class);
        ((EditText) name.findViewById(R.id.edName)).setText("  ");
        click(confirm(name));
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());

        click(profile.findViewById(R.id.llUser));
        PersonalIntroduceActivity intro = PersonalUi.follow(profile, PersonalIntroduceActivity.class);
        // The introduction is left untouched, so it is submitted empty.
        click(confirm(intro));
        assertEquals("请输入简介", ShadowToast.getTextOfLatestToast());
        // Pending work runs before the server is read, so a late save would still show in the
        // assertions below.
        TestSupport.settle();
        JSONObject saved = PersonalUi.profile(server, me.getUserId());
        assertEquals("用户0077", saved.getString("nickName"));
        assertEquals("", saved.getString("introduce"));
        assertTrue(!name.isFinishing() && !intro.isFinishing());
    }

    /** The title bar's right-hand "确定". */
    private static android.view.View confirm(Activity screen) {
        // Found by its visible label rather than an id; PersonalUi.findText returns the first
        // shown view with exactly that text.
        return PersonalUi.findText(screen.getWindow().getDecorView(), "确定");
    }

    private static String photo() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        // A 40x30 RGB image with one coloured pixel is written as a JPEG into the app cache,
        // giving the picker result a real file to compress and upload.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(5, 5, 0xC87828);
        javax.imageio.ImageIO.write(image, "jpg", f);
        return f.getAbsolutePath();
    }
}
