package com.garderio.anxinzhuang.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Helpers of the account tests: screens opened and followed as the app starts them, fields filled, taps. */
final class AccountUi {
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private AccountUi() {
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        OPEN.add(c);
        return c.get();
    }

    static LoginActivity openLogin() {
        return open(LoginActivity.class, new Intent());
    }

    /** The screen the activity started last, which must be of the class, opened with its intent. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return open(cls, next);
    }

    /** Waits until the activity starts another screen and answers its intent (left for follow). */
    static Intent awaitStart(Activity from) {
        TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity();
    }

    /** Ends the screens the test opened, so that none of them keeps receiving app events. */
    static void closeAll() {
        for (ActivityController<?> c : OPEN) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed
            }
        }
        OPEN.clear();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void awaitToast(String text) {
        TestSupport.waitFor(() -> text.equals(toast()));
    }

    /** Taps "get code" on the screen and answers the code the server sent to the phone. */
    static String requestCode(StubServer server, Activity a, int phoneId, int codeButtonId, String phone) {
        type(a, phoneId, phone);
        click(a, codeButtonId);
        TestSupport.waitFor(() -> server.lastSmsCode(phone) != null);
        return server.lastSmsCode(phone);
    }

    /** On the bind-phone screen: gets a code for the phone, enters it and binds; answers the screen started next. */
    static Intent bindPhone(StubServer server, Activity bind, String phone) {
        type(bind, R.id.et_code, requestCode(server, bind, R.id.et_phone, R.id.tv_code, phone));
        click(bind, R.id.btn_bind);
        return awaitStart(bind);
    }

    /** Puts another app (WeChat, QQ) on the device. */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
