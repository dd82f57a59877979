/*
 * Gives RecyclerView grid cells even gaps: getItemOffsets takes each cell's column from its
 * adapter position and splits the spacing between its left and right insets so neighbouring insets
 * add up to one full spacing.
 */
package com.garderio.anxinzhuang.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private GridLayoutManager layoutManager;

    public GridSpacingItemDecoration(GridLayoutManager layoutManager,
                                     int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.layoutManager = layoutManager;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // position % spanCount matches the real column only when every item takes one span.
        int column = position % spanCount;
        if (includeEdge) {
            // With 3 columns and spacing 30, left/right insets are 30/10, 20/20, 10/30 with edges,
            // or 0/20, 10/10, 20/0 without; each inner gap is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets top spacing, while each row gets bottom spacing, leaving one
            // spacing between rows.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
    }
}
