/*
 * Builds the dialog's whole view in code: a white vertical panel holding an optional bold title,
 * whatever onCreateContent returns, and a row of equal-width text buttons. Subclasses supply the
 * body by overriding onCreateContent and change what confirm does by overriding onConfirm. The
 * Builder's show creates the dialog through the overridable create, copies the common settings
 * onto the protected fields and shows it, so subclass builders set their own fields inside create.
 * onStart sizes the window to 85% of the screen width.
 */
package com.garderio.anxinzhuang.easeui.section.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.garderio.anxinzhuang.easeui.section.base.BaseActivity;

/**
 * Dialog of the chat screens: a title, the content of the subclass, and a row with the cancel
 * button (when asked for) and the confirm button (when it has a text or a listener).
 */
public class DemoDialogFragment extends DialogFragment {
    public interface OnConfirmClickListener {
        void onConfirmClick(View view);
    }

    /**
     * These fields are set by a Builder before the dialog is shown; a colour field left at 0 means
     * the default dark grey.
     */
    protected String title;
    protected String confirmText;
    protected int confirmColor;
    protected int cancelColor;
    protected boolean showCancel;
    protected int windowAnimations;
    protected OnConfirmClickListener confirmListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = dp(16);
        // The bottom padding is only 4 dp because the buttons carry their own 12 dp vertical
        // padding.
        root.setPadding(padding, padding, padding, dp(4));
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(Color.BLACK);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(0, 0, 0, padding);
            root.addView(titleView);
        }
        View content = onCreateContent(context);
        if (content != null) {
            root.addView(content);
        }
        LinearLayout buttons = new LinearLayout(context);
        // Cancel is added first, so it comes before confirm in the row.
        if (showCancel) {
            addButton(buttons, "取消", cancelColor, v -> dismiss());
        }
        // A confirm button appears when either a text or a listener is given; with a listener but
        // no text, it reads 确定.
        if (confirmListener != null || confirmText != null) {
            addButton(buttons, confirmText == null ? "确定" : confirmText, confirmColor, this::onConfirm);
        }
        // An empty button row is not added, so a dialog with neither button ends after its
        // content.
        if (buttons.getChildCount() > 0) {
            root.addView(buttons);
        }
        return root;
    }

    /** The body between title and buttons; none here. */
    protected View onCreateContent(Context context) {
        return null;
    }

    protected void onConfirm(View view) {
        // The dialog is dismissed before the listener runs, so the listener is called while the
        // dialog is already closing.
        dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirmClick(view);
        }
    }

    private void addButton(LinearLayout row, String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(row.getContext());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // A colour of 0 means none was set, and the button falls back to dark grey.
        button.setTextColor(color != 0 ? color : Color.DKGRAY);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, dp(12), 0, dp(12));
        button.setOnClickListener(listener);
        // Zero width with weight 1 splits the row equally, e.g. two buttons get half the width
        // each.
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    protected int dp(int value) {
        // Converts dp to pixels with the display density, rounded, e.g. 16 dp at density 2.75
        // gives 44 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window is only looked up here, when the dialog starts, and nothing is done
        // if there is no dialog or window.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // The width is 85% of the screen, e.g. 1080 px gives 918 px, and the height follows
            // the content.
            window.setLayout(getResources().getDisplayMetrics().widthPixels * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (windowAnimations != 0) {
                window.setWindowAnimations(windowAnimations);
            }
        }
    }

    public static class Builder {
        protected final BaseActivity context;
        private String title;
        private String confirmText;
        private int confirmColorRes;
        private boolean showCancel;
        private OnConfirmClickListener confirmListener;

        public Builder(BaseActivity context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setConfirmColor(int colorRes) {
            this.confirmColorRes = colorRes;
            return this;
        }

        public Builder setOnConfirmClickListener(String text, OnConfirmClickListener listener) {
            this.confirmText = text;
            this.confirmListener = listener;
            return this;
        }

        public Builder showCancelButton(boolean show) {
            this.showCancel = show;
            return this;
        }

        protected DemoDialogFragment create() {
            return new DemoDialogFragment();
        }

        public DemoDialogFragment show() {
            DemoDialogFragment dialog = create();
            dialog.title = title;
            dialog.confirmText = confirmText;
            // A colour resource id of 0 stays 0, meaning the default; any other id is resolved to
            // a colour int against the activity.
            dialog.confirmColor = confirmColorRes == 0 ? 0 : ContextCompat.getColor(context, confirmColorRes);
            // The OR keeps showCancel true when a subclass's create has already set it, so a
            // subclass builder can force the cancel button on.
            dialog.showCancel = showCancel || dialog.showCancel;
            dialog.confirmListener = confirmListener;
            // The tag is the runtime class's simple name, e.g. DemoListDialogFragment when the
            // list builder is used.
            dialog.show(context.getSupportFragmentManager(), dialog.getClass().getSimpleName());
            return dialog;
        }
    }
}
