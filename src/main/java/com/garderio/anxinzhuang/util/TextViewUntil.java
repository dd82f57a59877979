package com.garderio.anxinzhuang.util;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Collapsible text: the full text, or its first lines ending in "..." plus a coloured hint such as
 * "展开全部".
 */
public class TextViewUntil {

    private TextViewUntil() {
    }

    /**
     * Expanded shows text in full. Collapsed shows at most maxLines lines; a longer text is cut so
     * that "..." and expandText still fit on the last line, expandText in colorRes. Before the view
     * is laid out the cut waits for its width.
     */
    public static void toggleEllipsize(Context context, TextView textView, int maxLines, String text,
                                       String expandText, int colorRes, boolean expanded) {
        String content = text == null ? "" : text;
        if (expanded) {
            textView.setText(content);
            return;
        }
        if (textView.getWidth() == 0) {
            textView.setText(content);
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (textView.getWidth() == 0) {
                        return;
                    }
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    collapse(context, textView, maxLines, content, expandText, colorRes);
                }
            });
            return;
        }
        collapse(context, textView, maxLines, content, expandText, colorRes);
    }

    private static void collapse(Context context, TextView textView, int maxLines, String text,
                                 String expandText, int colorRes) {
        TextPaint paint = textView.getPaint();
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (width <= 0) {
            textView.setText(text);
            return;
        }
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
        if (layout.getLineCount() <= maxLines) {
            textView.setText(text);
            return;
        }
        String tail = "..." + expandText;
        int start = layout.getLineStart(maxLines - 1);
        int end = layout.getLineEnd(maxLines - 1);
        // The last shown line loses characters (and any line break) until the tail fits beside it.
        while (end > start && (Character.isWhitespace(text.charAt(end - 1))
                || paint.measureText(text, start, end) + paint.measureText(tail) > width)) {
            end--;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text.substring(0, end));
        builder.append("...");
        int hintStart = builder.length();
        builder.append(expandText);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                hintStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
