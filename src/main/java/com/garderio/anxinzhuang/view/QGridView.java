package com.garderio.anxinzhuang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that takes the full height of its rows instead of scrolling, so it can sit inside a
 * scrolling list.
 */
public class QGridView extends GridView {

    public QGridView(Context context) {
        super(context);
    }

    public QGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST size lets the grid measure all of its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
