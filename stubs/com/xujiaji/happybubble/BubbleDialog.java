/* Stand-in for the HappyBubble library (not served): only the members this app calls. */
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog showing its content in a {@link BubbleLayout} beside the clicked view (below it for
 * {@link Position#BOTTOM}, etc.), kept on screen, with the bubble's look pointing at the view.
 * calBar(true) takes the status bar into account, as a dialog window starts below it.
 */
public class BubbleDialog extends Dialog {
    public enum Position {LEFT, TOP, RIGHT, BOTTOM}

    private View content;
    private View clickedView;
    private Position position = Position.TOP;
    private boolean calBar;
    private BubbleLayout bubbleLayout;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    public BubbleDialog addContentView(View view) {
        content = view;
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    public BubbleDialog setPosition(Position position) {
        this.position = position;
        return this;
    }

    public BubbleDialog calBar(boolean calBar) {
        this.calBar = calBar;
        return this;
    }

    public BubbleDialog setBubbleLayout(BubbleLayout layout) {
        bubbleLayout = layout;
        return this;
    }

    @Override
    public void show() {
        if (bubbleLayout == null) bubbleLayout = new BubbleLayout(getContext());
        if (bubbleLayout.getParent() instanceof ViewGroup) ((ViewGroup) bubbleLayout.getParent()).removeView(bubbleLayout);
        bubbleLayout.removeAllViews();
        if (content != null) {
            if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
            bubbleLayout.addView(content);
        }
        Position side = position == Position.BOTTOM ? Position.TOP : position == Position.TOP ? Position.BOTTOM
                : position == Position.LEFT ? Position.RIGHT : Position.LEFT;
        bubbleLayout.setLook(side, -1);
        setContentView(bubbleLayout);

        DisplayMetrics screen = getContext().getResources().getDisplayMetrics();
        bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST));
        int width = bubbleLayout.getMeasuredWidth();
        int height = bubbleLayout.getMeasuredHeight();
        int x = (screen.widthPixels - width) / 2;
        int y = (screen.heightPixels - height) / 2;
        if (clickedView != null) {
            int[] at = new int[2];
            clickedView.getLocationOnScreen(at);
            int centreX = at[0] + clickedView.getWidth() / 2;
            int centreY = at[1] + clickedView.getHeight() / 2;
            switch (position) {
                case BOTTOM: x = centreX - width / 2; y = at[1] + clickedView.getHeight(); break;
                case TOP: x = centreX - width / 2; y = at[1] - height; break;
                case LEFT: x = at[0] - width; y = centreY - height / 2; break;
                default: x = at[0] + clickedView.getWidth(); y = centreY - height / 2; break;
            }
            x = Math.max(0, Math.min(x, screen.widthPixels - width));
            y = Math.max(0, Math.min(y, screen.heightPixels - height));
            boolean horizontal = position == Position.BOTTOM || position == Position.TOP;
            bubbleLayout.setLook(side, horizontal ? centreX - x : centreY - y);
        }
        if (calBar) y -= statusBarHeight();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setGravity(Gravity.TOP | Gravity.START);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = x;
            params.y = Math.max(0, y);
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        super.show();
    }

    private int statusBarHeight() {
        int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getContext().getResources().getDimensionPixelSize(id) : 0;
    }
}
