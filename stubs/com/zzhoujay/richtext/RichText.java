/* Stand-in for the RichText library (not served): only the members this app calls. */
package com.zzhoujay.richtext;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows HTML in a TextView through {@link Html#fromHtml}: links are clickable and &lt;img&gt;
 * sources are loaded with Glide into the text. autoFix(true) widens every image to the view's
 * width, otherwise images keep their size (narrowed to the width when larger); showBorder draws a
 * thin frame around each image; autoPlay starts animated images.
 */
public final class RichText {
    private final String html;
    private boolean autoFix = true;
    private boolean showBorder;
    private boolean autoPlay;

    private RichText(String html) {
        this.html = html == null ? "" : html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    public RichText autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    public RichText showBorder(boolean showBorder) {
        this.showBorder = showBorder;
        return this;
    }

    public RichText autoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public void into(TextView textView) {
        Html.ImageGetter images = source -> {
            ImageHolder holder = new ImageHolder(textView, showBorder);
            Glide.with(textView).load(source).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    if (available > 0 && width > 0 && (autoFix || width > available)) {
                        height = Math.round(height * (float) available / width);
                        width = available;
                    }
                    holder.show(resource, Math.max(width, 1), Math.max(height, 1));
                    if (autoPlay && resource instanceof Animatable) {
                        resource.setCallback(holder); // held weakly by the drawable, strongly by the text
                        ((Animatable) resource).start();
                    }
                    textView.setText(textView.getText()); // lay out again with the image's size
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return holder;
        };
        textView.setText(Build.VERSION.SDK_INT >= 24
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, images, null)
                : Html.fromHtml(html, images, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Place of an image in the text: empty until Glide delivers the picture; redraws the view for animations. */
    private static final class ImageHolder extends Drawable implements Drawable.Callback {
        private final Paint border = new Paint();
        private final TextView view;
        private final boolean showBorder;
        private Drawable image;

        ImageHolder(TextView view, boolean showBorder) {
            this.view = view;
            this.showBorder = showBorder;
            border.setStyle(Paint.Style.STROKE);
            border.setColor(Color.LTGRAY);
            border.setStrokeWidth(2);
            setBounds(0, 0, 1, 1);
        }

        void show(Drawable image, int width, int height) {
            this.image = image;
            image.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (image == null) return;
            image.draw(canvas);
            if (showBorder) canvas.drawRect(getBounds(), border);
        }

        @Override
        public void invalidateDrawable(@NonNull Drawable who) {
            view.invalidate();
        }

        @Override
        public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
            view.postDelayed(what, Math.max(0, when - android.os.SystemClock.uptimeMillis()));
        }

        @Override
        public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
            view.removeCallbacks(what);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
