/*
 * Builds its two children in code rather than from a layout: a 64 dp info icon at 40 % opacity,
 * and a grey 14 sp caption 12 dp below it, all inside 40 dp of padding.
 */
package com.garderio.anxinzhuang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garderio.anxinzhuang.R;

/**
 * Shown by a list adapter when it has no items: an icon above "暂无数据", centred.
 */
public class EmptyView extends LinearLayout {

    public EmptyView(Context context) {
        // Passing null attrs reuses the second constructor, where the children are added.
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = dp(40);
        setPadding(pad, pad, pad, pad);

        ImageView img = new ImageView(context);
        img.setImageResource(android.R.drawable.ic_menu_info_details);
        img.setAlpha(0.4f);
        addView(img, new LayoutParams(dp(64), dp(64)));

        TextView tip = new TextView(context);
        tip.setText("暂无数据");
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tip.setTextColor(getResources().getColor(R.color.colorDisGrey));
        tip.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(12);
        addView(tip, lp);
    }

    private int dp(float value) {
        // Converts dp to pixels, rounded to the nearest pixel: at density 1.5, 12 dp is 18 px, and
        // 41 dp gives 61.5 + 0.5, so 62 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
