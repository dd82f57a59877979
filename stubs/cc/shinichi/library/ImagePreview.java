/* Stand-in for the BigImageViewPager library (not served): only the members this app calls. */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** Opens {@link ImagePreviewActivity} on a list of image paths or URLs, starting at an index. */
public final class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private int index;
    private List<String> imageList = new ArrayList<>();

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList == null ? new ArrayList<>() : imageList;
        return this;
    }

    public void start() {
        if (context == null) throw new IllegalStateException("ImagePreview: setContext was not called");
        Intent intent = new Intent(context, ImagePreviewActivity.class)
                .putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES, new ArrayList<>(imageList))
                .putExtra(ImagePreviewActivity.EXTRA_INDEX, index);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        context = null; // do not keep the caller alive
    }
}
