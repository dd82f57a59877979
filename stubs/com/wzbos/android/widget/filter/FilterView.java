/* Stand-in for the FilterView library (not served): only the members this app calls. */
package com.wzbos.android.widget.filter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A filter tab: its title (android:text in the layout) with an arrow. A tap opens the view given
 * to {@link #setExpandedView} in a drop-down under the bar, across the screen width; another tap,
 * a touch outside or {@link #close()} closes it.
 */
public class FilterView extends LinearLayout {
    private final TextView arrow;
    private View expandedView;
    private PopupWindow popup;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        CharSequence text = null;
        if (attrs != null) {
            TypedArray values = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            text = values.getText(0);
            values.recycle();
        }
        TextView title = new TextView(context);
        title.setText(text);
        title.setTextColor(Color.DKGRAY);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(title);
        arrow = new TextView(context);
        arrow.setText("▼");
        arrow.setTextColor(Color.GRAY);
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        arrow.setPadding(Math.round(4 * getResources().getDisplayMetrics().density), 0, 0, 0);
        addView(arrow);
        setOnClickListener(v -> {
            if (popup != null && popup.isShowing()) close();
            else open();
        });
    }

    public void setExpandedView(View view) {
        close();
        if (popup != null) popup.setContentView(null);
        popup = null;
        expandedView = view;
    }

    public void close() {
        if (popup != null && popup.isShowing()) popup.dismiss();
    }

    private void open() {
        if (expandedView == null) return;
        if (popup == null) {
            if (expandedView.getParent() instanceof ViewGroup) ((ViewGroup) expandedView.getParent()).removeView(expandedView);
            popup = new PopupWindow(expandedView, getResources().getDisplayMetrics().widthPixels,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(true);
            popup.setOnDismissListener(() -> arrow.setText("▼"));
        }
        int[] at = new int[2];
        getLocationOnScreen(at);
        popup.showAsDropDown(this, -at[0], 0);
        arrow.setText("▲");
    }
}
