/*
 * Builds a bottom sheet in code. It has a title row hidden until setTitle gets text, one tappable
 * row per option each led by a one-pixel divider, an 8 dp gap, and a cancel row that only
 * dismisses. A tap on an option passes its list index to the OnSelItem listener if one is set. The
 * dialog stays open until the caller dismisses it. The window spans the screen width, wraps its
 * height and sits at the bottom.
 */
package com.garderio.anxinzhuang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garderio.anxinzhuang.R;

import java.util.List;

/**
 * Bottom sheet listing options (e.g. "拍照" / "相册") under an optional title, with a cancel row.
 * A tap on an option reports its position; the caller dismisses the dialog.
 */
public class SelectDialog extends Dialog {
    private final TextView tvTitle;
    private OnSelItem onSelItem;

    public interface OnSelItem {
        void OnSelItem(int position);
    }

    public SelectDialog(Context context, List<String> items) {
        super(context, R.style.dialog_bottom_full);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        tvTitle = row(context, "", 14, context.getResources().getColor(R.color.colorDisGrey));
        tvTitle.setVisibility(View.GONE);
        root.addView(tvTitle);
        // For items ["拍照", "相册"] the children are title, divider, 拍照, divider, 相册, gap and cancel.
        // An empty list leaves only the title, gap and cancel.
        for (int i = 0; i < items.size(); i++) {
            root.addView(line(context));
            // Each row gets its own final copy of i, so each click reports its own index (0 or 1
            // in the example).
            final int position = i;
            TextView item = row(context, items.get(i), 16, context.getResources().getColor(R.color.text_black));
            item.setOnClickListener(v -> {
                if (onSelItem != null) {
                    onSelItem.OnSelItem(position);
                }
            });
            root.addView(item);
        }
        View gap = new View(context);
        gap.setBackgroundColor(context.getResources().getColor(R.color.common_bg));
        root.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 8)));
        TextView cancel = row(context, "取消", 16, context.getResources().getColor(R.color.text_black));
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        setContentView(root);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
    }

    /** Title shown above the options; empty hides it. */
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
        // Null or empty text hides the row, so the options start right at the sheet's top edge.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setOnSelItem(OnSelItem onSelItem) {
        this.onSelItem = onSelItem;
    }

    /**
     * Every row gets centred text at the given sp size and 14 dp of padding above and below.
     */
    private static TextView row(Context context, String text, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setPadding(0, dp(context, 14), 0, dp(context, 14));
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    private static View line(Context context) {
        View line = new View(context);
        line.setBackgroundColor(context.getResources().getColor(R.color.app_grey));
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    private static int dp(Context context, float value) {
        // Adding 0.5 before the cast rounds the result: 14 dp at density 2.75 gives 38.5 + 0.5 =
        // 39 px.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
