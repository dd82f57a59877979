/* Stand-in for the Tiny image compression library (not served): only the members this app calls. */
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Compresses image files off the main thread: each source is decoded (down-sampled so the long
 * side is at most {@link FileCompressOptions#maxSide}, turned upright by its EXIF orientation) and
 * written as JPEG into a "tiny" folder under java.io.tmpdir, which Android points at the app's
 * cache dir. Callbacks run on the main thread with the written paths.
 */
public final class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private static final AtomicInteger COUNTER = new AtomicInteger();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "tiny-compress");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * The Tiny library's setup call, Tiny.getInstance().init(application), has no counterpart in
     * this stub. Compression here works without any init step.
     */
    public static Tiny getInstance() {
        return INSTANCE;
    }

    public Job source(String path) {
        return new Job(new String[]{path});
    }

    public Job source(String[] paths) {
        return new Job(paths);
    }

    /** Options of a file compression: JPEG quality and the largest allowed side in pixels. */
    public static class FileCompressOptions {
        public int quality = 76;
        public int maxSide = 1920;
    }

    /** One compression request: {@code asFile().compress(..)} or {@code batchAsFile().batchCompress(..)}. */
    public final class Job {
        private final String[] paths;
        private FileCompressOptions options = new FileCompressOptions();

        private Job(String[] paths) {
            this.paths = paths;
        }

        public Job asFile() {
            return this;
        }

        public Job batchAsFile() {
            return this;
        }

        public Job withOptions(FileCompressOptions options) {
            if (options != null) this.options = options;
            return this;
        }

        public void compress(FileWithBitmapCallback callback) {
            worker.execute(() -> {
                try {
                    Bitmap[] bitmap = new Bitmap[1];
                    String out = compressOne(paths[0], options, bitmap);
                    post(() -> callback.callback(true, bitmap[0], out, null));
                } catch (Throwable t) {
                    post(() -> callback.callback(false, null, null, t));
                }
            });
        }

        public void batchCompress(FileBatchCallback callback) {
            worker.execute(() -> {
                try {
                    String[] out = new String[paths.length];
                    for (int i = 0; i < paths.length; i++) {
                        out[i] = compressOne(paths[i], options, null);
                    }
                    post(() -> callback.callback(true, out, null));
                } catch (Throwable t) {
                    post(() -> callback.callback(false, null, t));
                }
            });
        }
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    private static String compressOne(String path, FileCompressOptions options, Bitmap[] keep) throws IOException {
        if (path == null || !new File(path).isFile()) throw new IOException("No image file: " + path);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (longSide / (decode.inSampleSize * 2) >= options.maxSide) decode.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
        if (bitmap == null) throw new IOException("Cannot decode image: " + path);
        Matrix matrix = new Matrix();
        float scale = (float) options.maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1f) matrix.postScale(scale, scale);
        matrix.postRotate(new ExifInterface(path).getRotationDegrees());
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (transformed != bitmap) bitmap.recycle();
            bitmap = transformed;
        }
        File dir = new File(System.getProperty("java.io.tmpdir"), "tiny");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        File out = new File(dir, "tiny-" + System.currentTimeMillis() + "-" + COUNTER.incrementAndGet() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, stream)) {
                throw new IOException("JPEG encoding failed: " + path);
            }
        }
        if (keep != null) keep[0] = bitmap;
        else bitmap.recycle();
        return out.getAbsolutePath();
    }
}
