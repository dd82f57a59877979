/*
 * Drives the real LoginActivity against a stub server started for each test. A phone is typed and
 * the get-code view clicked; then the code the stub recorded for that phone is typed and the login
 * button clicked. Each test ticks the activity's checkbox first and stops the server afterwards.
 */
package com.garderio.anxinzhuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garderio.anxinzhuang.activity.LoginActivity;
import com.garderio.anxinzhuang.activity.MainActivity;
import com.garderio.anxinzhuang.base.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** J3: log in with a phone and the SMS code the server sent. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void requestCode(String phone) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        activity.findViewById(R.id.tv_getCode).performClick();
        TestSupport.settle();
    }

    private void logIn(String code) {
        ((EditText) activity.findViewById(R.id.et_password)).setText(code);
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void theSentCodeLogsInAndOpensMain() {
        requestCode("13800000002");
        // The code is read back from the stub, so the test never needs to know how it is
        // generated.
        logIn(server.lastSmsCode("13800000002"));
        // Success is seen as the activity finishing; the activity it started must be MainActivity,
        // and the stored user must carry the phone and a non-empty token.
        TestSupport.waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000002", MyApplication.getInstance().getUserInfo().getPhone());
        assertTrue(MyApplication.getInstance().getToken().length() > 0);
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        requestCode("13800000002");
        // Whichever of 000000 and 111111 differs from the sent code is used, so the code entered
        // is always wrong.
        String wrong = "000000".equals(server.lastSmsCode("13800000002")) ? "111111" : "000000";
        logIn(wrong);
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(MyApplication.getInstance().getUserInfo().getToken());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void anEmptyPhoneIsStoppedBeforeAnyCall() {
        requestCode("");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // A null here means the stub recorded no code request, showing that the empty number was
        // refused before any network call.
        assertNull(server.lastSmsCode(""));
    }
}
