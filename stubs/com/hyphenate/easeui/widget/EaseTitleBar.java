/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Title bar built in code: back arrow on the left, title in the middle, optional text button on the right. */
public class EaseTitleBar extends RelativeLayout {
    public interface OnBackPressListener {
        void onBackPress(View view);
    }

    public interface OnRightClickListener {
        void onRightClick(View view);
    }

    private final TextView backView;
    private final TextView titleView;
    private final TextView rightView;
    private OnBackPressListener backPressListener;
    private OnRightClickListener rightClickListener;

    public EaseTitleBar(Context context) {
        this(context, null);
    }

    /**
     * The kit's title bar reads its title, right text and icons from XML attributes; this stub
     * passes attrs only to RelativeLayout and ignores them, so the title and right button appear
     * only when set in code.
     */
    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        int padding = dp(12);
        backView = text("\u2039", 26f, padding);
        backView.setOnClickListener(v -> {
            if (backPressListener != null) {
                backPressListener.onBackPress(v);
            }
        });
        addView(backView, rule(RelativeLayout.ALIGN_PARENT_START));
        titleView = text("", 17f, padding);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        addView(titleView, rule(RelativeLayout.CENTER_IN_PARENT));
        rightView = text("", 15f, padding);
        rightView.setVisibility(GONE);
        rightView.setOnClickListener(v -> {
            if (rightClickListener != null) {
                rightClickListener.onRightClick(v);
            }
        });
        addView(rightView, rule(RelativeLayout.ALIGN_PARENT_END));
    }

    private TextView text(String text, float sizeSp, int padding) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    private LayoutParams rule(int verb) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(verb);
        return params;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Shows the right text button with this text. */
    public void setRightTitle(String title) {
        rightView.setText(title);
        rightView.setVisibility(VISIBLE);
    }

    public void setOnBackPressListener(OnBackPressListener listener) {
        this.backPressListener = listener;
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        this.rightClickListener = listener;
    }
}
