package com.garderio.anxinzhuang.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty gap of space px between the items of a vertical list (none after the last item).
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = space;
        }
    }
}
