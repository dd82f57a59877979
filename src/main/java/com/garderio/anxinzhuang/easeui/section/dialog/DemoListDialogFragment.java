/*
 * Fills the base dialog's content area with one centred text row per string in data. Its Builder
 * overrides create to build the list dialog and set its data, listener, cancel colour and window
 * animation; the base show then adds the title and confirm settings and displays it. The cancel
 * button is always shown.
 */
package com.garderio.anxinzhuang.easeui.section.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garderio.anxinzhuang.easeui.section.base.BaseActivity;

/** A list of choices and a cancel button; a tap on a choice closes the dialog and reports its position. */
public class DemoListDialogFragment extends DemoDialogFragment {
    public interface OnDialogItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * Starts as an empty array, so onCreateContent makes an empty list when no data was set.
     */
    private String[] data = new String[0];
    private OnDialogItemClickListener itemClickListener;

    @Override
    protected View onCreateContent(Context context) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < data.length; i++) {
            // A per-iteration copy of i, so each row's click lambda reports its own index.
            int position = i;
            TextView item = new TextView(context);
            item.setText(data[i]);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setTextColor(Color.BLACK);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, dp(12), 0, dp(12));
            item.setOnClickListener(v -> {
                // The dialog is dismissed first, then the listener gets the row view and its
                // index, e.g. a tap on the third row reports 2.
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.OnItemClick(v, position);
                }
            });
            list.addView(item);
        }
        return list;
    }

    public static class Builder extends DemoDialogFragment.Builder {
        private String[] data;
        private int cancelColorRes;
        private int windowAnimations;
        private OnDialogItemClickListener itemClickListener;

        public Builder(BaseActivity context) {
            super(context);
        }

        public Builder setData(String[] data) {
            this.data = data;
            return this;
        }

        public Builder setCancelColorRes(int colorRes) {
            this.cancelColorRes = colorRes;
            return this;
        }

        public Builder setWindowAnimations(int styleRes) {
            this.windowAnimations = styleRes;
            return this;
        }

        public Builder setOnItemClickListener(OnDialogItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        @Override
        protected DemoDialogFragment create() {
            DemoListDialogFragment dialog = new DemoListDialogFragment();
            // Null data becomes an empty array, so the loop in onCreateContent creates no rows.
            dialog.data = data == null ? new String[0] : data;
            dialog.itemClickListener = itemClickListener;
            dialog.cancelColor = cancelColorRes == 0 ? 0 : ContextCompat.getColor(context, cancelColorRes);
            dialog.windowAnimations = windowAnimations;
            // Forced on; because the base show ORs this with its own flag, showCancelButton(false)
            // cannot remove the cancel button.
            dialog.showCancel = true;
            return dialog;
        }
    }
}
