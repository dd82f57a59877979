package com.garderio.anxinzhuang.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.garderio.anxinzhuang.R;

/**
 * Base of the app's dialogs: the "dialog" theme (no title, no window frame) with the given layout
 * as content. Subclasses bind their views (ButterKnife.bind(this)), size the window and call
 * initView themselves once their own fields are set.
 */
public abstract class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(Context context, int layoutId) {
        super(context, R.style.dialog);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        // The theme's window is transparent; a layout without its own background gets white.
        if (view.getBackground() == null) {
            view.setBackgroundColor(Color.WHITE);
        }
        setContentView(view);
    }

    protected abstract void initView();
}
