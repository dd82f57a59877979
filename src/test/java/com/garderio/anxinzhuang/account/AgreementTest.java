/*
 * Opens the user agreement and the privacy policy from every screen that links them: the login
 * screen, the about screen and the first-launch consent dialog. No server is needed. assertPage
 * checks the opened page's title and that its web view's last loaded URL ends with the expected
 * path.
 */
package com.garderio.anxinzhuang.account;

import static com.garderio.anxinzhuang.account.AccountUi.click;
import static com.garderio.anxinzhuang.account.AccountUi.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.AboutAppActivity;
import com.garderio.anxinzhuang.activity.LoginActivity;
import com.garderio.anxinzhuang.activity.WebViewActivity;
import com.garderio.anxinzhuang.activity.WelcomeActoivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J2: the user agreement and the privacy policy open in the web page screen from each place that links them. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    /**
     * Only the screens are closed here, because no server is started.
     */
    @After
    public void tearDown() {
        AccountUi.closeAll();
    }

    @Test
    public void loginScreenLinksOpenBothPages() {
        LoginActivity login = AccountUi.openLogin();
        // The links work without the agreement box being ticked.
        click(login, R.id.tv_xy);
        assertPage(follow(login, WebViewActivity.class), "用户协议", "/agreement/protocol.html");
        click(login, R.id.tv_ys);
        assertPage(follow(login, WebViewActivity.class), "隐私政策", "/agreement/privacy.html");
    }

    @Test
    public void aboutScreenLinksOpenBothPages() {
        AboutAppActivity about = AccountUi.open(AboutAppActivity.class, new Intent());
        click(about, R.id.llYongHu);
        assertPage(follow(about, WebViewActivity.class), "用户协议", "/agreement/protocol.html");
        click(about, R.id.llYinSi);
        // The about screen titles the privacy page differently from the login screen and the
        // dialog.
        assertPage(follow(about, WebViewActivity.class), "隐私协议", "/agreement/privacy.html");
    }

    @Test
    public void consentDialogSpansOpenBothPages() {
        // Opened through AccountUi so that closeAll ends it; on a first launch it shows the
        // consent dialog.
        WelcomeActoivity welcome = AccountUi.open(WelcomeActoivity.class, new Intent());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.text_content);
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        // The test relies on the first span being the agreement link and the second being the
        // privacy link.
        spans[0].onClick(content);
        assertPage(follow(welcome, WebViewActivity.class), "用户协议", "/agreement/protocol.html");
        spans[1].onClick(content);
        assertPage(follow(welcome, WebViewActivity.class), "隐私政策", "/agreement/privacy.html");
    }

    private static void assertPage(Activity page, String title, String path) {
        assertEquals(title, page.getTitle().toString());
        // The shadow records the URL last passed to the web view; only the suffix is checked, so
        // the host is not pinned.
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith(path));
    }
}
