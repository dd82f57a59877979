package com.garderio.anxinzhuang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.garderio.anxinzhuang.R;

/**
 * Read-only row of five stars showing a mark from 0 to 5. A fractional mark fills that part of the
 * next star, e.g. 4.7 gives four full stars and 70 % of the fifth.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int starSize;
    private final int starSpace;
    private float starMark;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = (int) (14 * density + 0.5f);
        starSpace = (int) (4 * density + 0.5f);
        fillPaint.setColor(getResources().getColor(R.color.colorOrange));
        emptyPaint.setColor(getResources().getColor(R.color.app_grey));
    }

    /** Sets the mark, kept between 0 and 5, and redraws. */
    public void setStarMark(float mark) {
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpace;
        int h = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpace);
            buildStar(left, top);
            canvas.drawPath(star, emptyPaint);
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                // Only the left part of the star, as wide as the fraction, is painted filled.
                canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                canvas.drawPath(star, fillPaint);
                canvas.restore();
            }
        }
    }

    /** Five-pointed star inside the square at (left, top) of side starSize. */
    private void buildStar(float left, float top) {
        star.reset();
        float r = starSize / 2f;
        float inner = r * 0.4f;
        float cx = left + r;
        float cy = top + r;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
