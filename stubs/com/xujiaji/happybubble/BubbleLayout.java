/* Stand-in for the HappyBubble library (not served): only the members this app calls. */
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A rounded box with a shadow and a triangular "look" on one side pointing at the clicked view;
 * its child is laid out inside the box. {@link BubbleDialog} sets the look's side and position.
 */
public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int bubbleColor = Color.WHITE;
    private int shadowColor = Color.GRAY;
    private int lookLength;
    private int lookWidth;
    private final int radius;
    private final int shadowRadius;
    private BubbleDialog.Position lookSide = BubbleDialog.Position.TOP;
    private int lookPosition = -1;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        // In this stub attrs goes only to FrameLayout. The HappyBubble library's BubbleLayout also
        // reads its own styled XML attributes from attrs, such as the look side, bubble colour and
        // radii. Those XML settings have no effect here.
        super(context, attrs);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null); // shadow layers need software drawing
        lookLength = Util.dpToPx(context, 8);
        lookWidth = Util.dpToPx(context, 12);
        radius = Util.dpToPx(context, 6);
        shadowRadius = Util.dpToPx(context, 3);
        updatePadding();
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        invalidate();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    public void setLookLength(int length) {
        lookLength = length;
        updatePadding();
    }

    public void setLookWidth(int width) {
        lookWidth = width;
        invalidate();
    }

    /** Side of the box the look sits on and its centre along that side in px (-1: middle). */
    void setLook(BubbleDialog.Position side, int position) {
        lookSide = side;
        lookPosition = position;
        updatePadding();
    }

    private void updatePadding() {
        int pad = shadowRadius + radius;
        setPadding(pad + (lookSide == BubbleDialog.Position.LEFT ? lookLength : 0),
                pad + (lookSide == BubbleDialog.Position.TOP ? lookLength : 0),
                pad + (lookSide == BubbleDialog.Position.RIGHT ? lookLength : 0),
                pad + (lookSide == BubbleDialog.Position.BOTTOM ? lookLength : 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF box = new RectF(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
        switch (lookSide) {
            case LEFT: box.left += lookLength; break;
            case TOP: box.top += lookLength; break;
            case RIGHT: box.right -= lookLength; break;
            default: box.bottom -= lookLength; break;
        }
        boolean horizontal = lookSide == BubbleDialog.Position.TOP || lookSide == BubbleDialog.Position.BOTTOM;
        float min = (horizontal ? box.left : box.top) + radius + lookWidth / 2f;
        float max = (horizontal ? box.right : box.bottom) - radius - lookWidth / 2f;
        float centre = lookPosition < 0 ? (min + max) / 2 : Math.max(min, Math.min(max, lookPosition));
        float half = lookWidth / 2f;
        path.reset();
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
        switch (lookSide) {
            case LEFT:
                path.moveTo(box.left, centre - half); path.lineTo(box.left - lookLength, centre); path.lineTo(box.left, centre + half);
                break;
            case TOP:
                path.moveTo(centre - half, box.top); path.lineTo(centre, box.top - lookLength); path.lineTo(centre + half, box.top);
                break;
            case RIGHT:
                path.moveTo(box.right, centre - half); path.lineTo(box.right + lookLength, centre); path.lineTo(box.right, centre + half);
                break;
            default:
                path.moveTo(centre - half, box.bottom); path.lineTo(centre, box.bottom + lookLength); path.lineTo(centre + half, box.bottom);
                break;
        }
        path.close();
        path.setFillType(Path.FillType.WINDING);
        paint.setColor(bubbleColor);
        paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
