package com.garderio.anxinzhuang.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.core.content.ContextCompat;

import com.garderio.anxinzhuang.R;

/**
 * A link span in the app's blue without underline; callers override onClick.
 */
public abstract class MyClickText extends ClickableSpan {
    private final Context context;

    public MyClickText(Context context) {
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(context, R.color.colorBlue));
        ds.setUnderlineText(false);
    }
}
