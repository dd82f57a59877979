/*
 * Splits a gap of space pixels between grid cells and paints it in one colour. getItemOffsets
 * sizes each cell's margins from its column and row. onDraw reuses
 * DividerDecoration.fillDecorations to fill those margins. Outer edges get no gap, and every cell
 * loses the same total width. With any layout manager other than GridLayoutManager, the items are
 * treated as a single column.
 */
package com.garderio.anxinzhuang.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of space px between the cells of a grid (none at the outer edges), painted with the
 * colour resource. The gap is shared between neighbouring columns so all cells keep one width.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int space;

    public DividerGridItemDecoration(Context context, int space, int colorRes) {
        this.space = space;
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views not yet bound to an adapter position, such as ones being removed, get no offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spans = 1;
        int column = 0;
        int row = position;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            spans = grid.getSpanCount();
            column = grid.getSpanSizeLookup().getSpanIndex(position, spans);
            row = grid.getSpanSizeLookup().getSpanGroupIndex(position, spans);
        }
        // Each column gives up an equal share of the gaps, split between its left and right sides.
        // With 3 spans and space 12: column 0 gets left 0 and right 8, column 1 gets 4 and 4,
        // column 2 gets 8 and 0. Every cell loses 8, and every pair of neighbours is 12 apart.
        outRect.left = column * space / spans;
        outRect.right = space - (column + 1) * space / spans;
        // The first row gets no top gap, so space appears only between rows and never above the
        // grid.
        if (row > 0) {
            outRect.top = space;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Fills the offset areas around each child with the paint colour; nothing is drawn when
        // the colour is fully transparent.
        DividerDecoration.fillDecorations(c, parent, paint);
    }
}
