/*
 * The single test publishes the stub's address as the api.server system property and builds the
 * chosen activity through its full lifecycle. It then idles the main looper for about two seconds.
 * After that it walks the visible view tree into one text report and draws the window, plus any
 * showing dialog, into a PNG. The stub server is stopped in a finally block whatever fails.
 */
package com.garderio.anxinzhuang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * Starts the app against the replacement server: the manifest's launcher activity (or the one
 * named by -Dstart=Name, e.g. -Dstart=LoginActivity), prints the visible texts, an open dialog's
 * too, and writes target/screenshots/start.png. Use: mvn -q test -Dtest=StartApp [-Dstart=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The first native graphics call loads the graphics runtime; made here on the main thread,
        // not on a picture-loading thread, where it aborts the JVM.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        StubServer server = StubServer.start(0);
        System.setProperty("api.server", server.baseUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            String name = System.getProperty("start", "");
            if (!name.isEmpty()) {
                // A name without a dot is taken as a class in the app's activity package:
                // LoginActivity becomes the package name plus .activity.LoginActivity; a dotted
                // name is used as is.
                launch = new Intent().setClassName(context, name.contains(".") ? name : context.getPackageName() + ".activity." + name);
            }
            // A class that cannot be found, or is not an Activity, fails the test here.
            Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
            // Twenty rounds of a 100 ms sleep, each followed by running whatever the answers
            // posted to the main looper.
            for (int i = 0; i < 20; i++) { // let the server's answers arrive
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View root = activity.getWindow().getDecorView();
            StringBuilder sb = new StringBuilder();
            sb.append("== started ").append(cls.getName()).append(" against ").append(server.baseUrl()).append('\n');
            dump(root, sb);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                sb.append("== dialog\n");
                dump(dialog.getWindow().getDecorView(), sb);
            }
            // The bitmap matches the laid-out window: at xhdpi, density 2, a 360 × 640 dp screen
            // is 720 × 1280 pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (dialog != null && dialog.isShowing()) {
                View d = dialog.getWindow().getDecorView();
                // The dialog is drawn centred over the screen: a 612-pixel-wide dialog on a
                // 720-pixel root is shifted right by 54.
                canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
                d.draw(canvas);
            }
            File png = new File("target/screenshots/start.png");
            // The path is relative to the working directory; mkdirs creates the folders if they
            // are absent.
            png.getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            sb.append("screenshot: ").append(png.getAbsolutePath()).append('\n');
            System.out.print(sb);
        } finally {
            server.stop();
        }
    }

    private static void dump(View v, StringBuilder sb) {
        // A view that is hidden, by itself or through an ancestor, or that lies wholly clipped or
        // off screen, is skipped together with all its children.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                // Each line reads as the class's simple name, then # and the id's resource name
                // when it has one, then the text.
                sb.append(v.getClass().getSimpleName());
                if (v.getId() != View.NO_ID) {
                    try {
                        sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
                    } catch (RuntimeException ignored) {
                        // generated id without a name
                    }
                }
                sb.append(": ").append(t).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), sb);
        }
    }
}
