/* Stand-in for the image-select library (not served): only the members this app calls. */
package org.lym.image.select;

import android.app.Activity;
import android.content.Intent;

import org.lym.image.select.imageloader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts {@link PictureSelectorActivity} for a result: it lets the user pick up to the maximum
 * number of images in the system gallery (or take one photo when setOpenCamera was called) and
 * answers with local file paths, which {@link #obtainPathResult(Intent)} reads.
 */
public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector with(Activity activity) {
        return new PictureSelector(activity);
    }

    public SelectSpec selectSpec() {
        return new SelectSpec(activity);
    }

    /** Paths of the picked images (copies in the app's cache), empty when there is none. */
    public static List<String> obtainPathResult(Intent data) {
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(PictureSelectorActivity.EXTRA_RESULT);
        return paths == null ? new ArrayList<>() : paths;
    }

    public static final class SelectSpec {
        private final Activity activity;
        private boolean openCamera;
        private String authority;
        private int maxSelectImage = 1;

        private SelectSpec(Activity activity) {
            this.activity = activity;
        }

        /** Accepted for compatibility: the system gallery shows its own thumbnails. */
        public SelectSpec setImageLoader(GlideImageLoader loader) {
            return this;
        }

        /** Accepted for compatibility: the system gallery lays out its own grid. */
        public SelectSpec setSpanCount(int spanCount) {
            return this;
        }

        /** Take a photo with the camera instead of choosing from the gallery. */
        public SelectSpec setOpenCamera() {
            openCamera = true;
            return this;
        }

        /** FileProvider authority the camera gets its output file through. */
        public SelectSpec setAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public SelectSpec setMaxSelectImage(int max) {
            maxSelectImage = max;
            return this;
        }

        public void startForResult(int requestCode) {
            Intent intent = new Intent(activity, PictureSelectorActivity.class)
                    .putExtra(PictureSelectorActivity.EXTRA_CAMERA, openCamera)
                    .putExtra(PictureSelectorActivity.EXTRA_AUTHORITY, authority)
                    .putExtra(PictureSelectorActivity.EXTRA_MAX, maxSelectImage);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
