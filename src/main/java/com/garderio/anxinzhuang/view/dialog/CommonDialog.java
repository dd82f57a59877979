/*
 * Builder makes one CommonDialog as soon as it is constructed, and each call changes that dialog
 * directly. create sets the dialog's gravity and width and returns it without showing it, so the
 * caller calls show. setView has to come before setOnClickListener, which looks up ids in the view
 * it was given.
 */
package com.garderio.anxinzhuang.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garderio.anxinzhuang.R;

/**
 * A dialog showing a given layout, built with {@link Builder}: position, cancelable, and click
 * listeners on views of the layout.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context, R.style.dialog);
    }

    public static class Builder {
        /**
         * create returns this same object each time it is called.
         */
        private final CommonDialog dialog;
        private View view;
        private int gravity = Gravity.CENTER;

        public Builder(Context context) {
            dialog = new CommonDialog(context);
        }

        public Builder center() {
            gravity = Gravity.CENTER;
            return this;
        }

        public Builder setView(int layoutId) {
            // Inflated with no parent, so the layout's root layout parameters are dropped; create
            // sets the window size instead.
            return setView(View.inflate(dialog.getContext(), layoutId, null));
        }

        public Builder setView(View view) {
            this.view = view;
            dialog.setContentView(view);
            return this;
        }

        /** Fades the dialog in. */
        public Builder loadAniamtion() {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.myDialogAnim);
            }
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            // One flag serves both the back key and a tap outside.
            dialog.setCanceledOnTouchOutside(cancelable);
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            view.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public CommonDialog create() {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(gravity);
                // Width is 85 % of the screen, truncated: 720 pixels gives 612; the height follows
                // the content.
                window.setLayout((int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }
}
