/*
 * Checks the update flow from the about screen, which is reached from SetActivity, against the
 * stub server. Setup registers the download library's content provider and free storage before any
 * screen opens, because the download needs both. With the app at 1.3.6, tapping the version row
 * shows an offer dialog for 1.3.7. Accepting it toasts, downloads the package into the external
 * files dir and starts an ACTION_VIEW installer intent, and the test compares the downloaded
 * file's content. With the installed version code raised to 37, the same tap only toasts and shows
 * no dialog.
 */
package com.garderio.anxinzhuang.account;

import static com.garderio.anxinzhuang.account.AccountUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.TextView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.AboutAppActivity;
import com.garderio.anxinzhuang.activity.SetActivity;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.StubServer;

/** J10: checking for an update from the about screen; a newer version downloads and goes to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // The system creates the download library's provider at app start (the manifest declares it).
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.garderio.anxinzhuang.com.liulishuo.okdownload");
        // The device has free storage (Robolectric reports 0 bytes free unless told; the download checks it).
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 1000, 1000, 1000);
    }

    @After
    public void tearDown() {
        AccountUi.closeAll();
        server.stop();
    }

    /**
     * Opens settings and follows the about row's tap into AboutAppActivity, as a user would.
     */
    private AboutAppActivity openAbout() {
        SetActivity set = AccountUi.open(SetActivity.class, new Intent());
        click(set, R.id.llAbout);
        return AccountUi.follow(set, AboutAppActivity.class);
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        AboutAppActivity about = openAbout();
        // 1.3.6 is the version the app reports by default; the second test changes it.
        assertEquals("当前版本：1.3.6", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        click(about, R.id.llVersion);
        // The offer appears only after the server answers, so the test polls for a showing dialog
        // instead of reading it at once.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("出现新版本（1.3.7）", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());

        // Tapping the dialog's submit starts the download.
        offer.findViewById(R.id.tv_submit).performClick();
        assertEquals("开始更新,请稍后...", AccountUi.toast());
        // Waits until the download has finished and the installer intent has been started from the
        // about screen.
        Intent install = AccountUi.awaitStart(about);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is passed as a content URI, and its last segment is the file's name in the
        // external files dir.
        Uri apk = install.getData();
        assertEquals("content", apk.getScheme());
        File file = new File(about.getExternalFilesDir(null), apk.getLastPathSegment());
        // The stub server serves this text as the package body, so a match shows the whole
        // download was written.
        assertEquals("release 1.3.7 (38MB)", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void sameVersionSaysItIsTheLatest() {
        // The installed app's package info is edited before the about screen reads it.
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Both the int and the long version code are set to 37, so whichever one the app reads
        // sees the new value.
        installed.versionCode = 37;
        installed.setLongVersionCode(37);
        AboutAppActivity about = openAbout();
        click(about, R.id.llVersion);
        AccountUi.awaitToast("当前已是最新版本");
        // Either no dialog at all or one that is not showing counts as no offer.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
