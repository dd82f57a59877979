/* Stand-in for the com.zds.base library (not served): only the members this app calls. */
package com.zds.base.ImageLoad;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.zds.base.util.DensityUtils;

import android.graphics.Bitmap;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Image loading over Glide. Radii are given in dp. A placeholder resource also serves as the
 * error image; -1 means "no placeholder".
 */
public final class GlideUtils {

    /** Shown while an image without its own placeholder is loading. */
    private static final int LOADING_COLOR = Color.rgb(238, 238, 238);

    private GlideUtils() {
    }

    public static void loadImageView(String url, ImageView imageView) {
        Glide.with(imageView).load(server(url)).into(imageView);
    }

    public static void loadImageViewCache(String url, ImageView imageView) {
        Glide.with(imageView).load(server(url)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
    }

    public static void loadImageViewLoding(String url, ImageView imageView) {
        Glide.with(imageView).load(server(url)).apply(new RequestOptions().placeholder(new ColorDrawable(LOADING_COLOR))).into(imageView);
    }

    public static void loadImageViewLoding(String url, ImageView imageView, int placeholderRes) {
        Glide.with(imageView).load(server(url)).apply(placeholder(new RequestOptions(), placeholderRes)).into(imageView);
    }

    public static void loadImageViewLodingCir(String url, ImageView imageView, int radius) {
        RequestOptions options = new RequestOptions().placeholder(new ColorDrawable(LOADING_COLOR))
                .transform(rounded(imageView, radius));
        Glide.with(imageView).load(server(url)).apply(options).into(imageView);
    }

    public static void loadImageViewSize(String url, int width, int height, ImageView imageView) {
        Glide.with(imageView).load(server(url)).apply(new RequestOptions().override(width, height)).into(imageView);
    }

    public static void loadCircle(String url, ImageView imageView, int placeholderRes) {
        Glide.with(imageView).load(server(url)).apply(placeholder(new RequestOptions().circleCrop(), placeholderRes)).into(imageView);
    }

    public static void yuanxing(String url, ImageView imageView, int errorRes) {
        Glide.with(imageView).load(server(url)).apply(placeholder(new RequestOptions().circleCrop(), errorRes)).into(imageView);
    }

    public static void yuanjiao(String url, ImageView imageView, int radius) {
        Glide.with(imageView).load(server(url)).apply(new RequestOptions().transform(rounded(imageView, radius))).into(imageView);
    }

    public static void yuanjiao(String url, ImageView imageView, int radius, int placeholderRes) {
        RequestOptions options = placeholder(new RequestOptions().transform(rounded(imageView, radius)), placeholderRes);
        Glide.with(imageView).load(server(url)).apply(options).into(imageView);
    }

    /** Rounds only the corners named by cornerType. */
    public static void loadCustRoundCircleImage(String url, ImageView imageView, int placeholderRes, int radius,
                                                RoundedCornersTransformation.CornerType cornerType) {
        int px = DensityUtils.dip2px(imageView.getContext(), radius);
        RequestOptions options = placeholder(new RequestOptions().transform(
                new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(px, 0, cornerType))), placeholderRes);
        Glide.with(imageView).load(server(url)).apply(options).into(imageView);
    }

    /** Like the app's server calls, image URLs follow the api.server setting when it is set. */
    public static String server(String url) {
        String server = System.getProperty("api.server");
        if (server == null || server.isEmpty() || url == null || !url.startsWith("http")) {
            return url;
        }
        okhttp3.HttpUrl base = okhttp3.HttpUrl.parse(server);
        okhttp3.HttpUrl u = okhttp3.HttpUrl.parse(url);
        return base == null || u == null ? url : u.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    private static Transformation<Bitmap> rounded(ImageView imageView, int radiusDp) {
        int px = Math.max(1, DensityUtils.dip2px(imageView.getContext(), radiusDp));
        return new MultiTransformation<>(new CenterCrop(), new RoundedCorners(px));
    }

    private static RequestOptions placeholder(RequestOptions options, int res) {
        return res == -1 ? options : options.placeholder(res).error(res);
    }
}
