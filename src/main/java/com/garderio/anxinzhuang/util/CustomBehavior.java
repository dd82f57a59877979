/*
 * An AppBarLayout behavior that lets a new nested scroll stop an app bar fling still running. The
 * constructor used for layout inflation places its own OverScroller into a superclass field by
 * reflection, and onNestedPreScroll aborts that scroller before the normal pre-scroll handling.
 */
package com.garderio.anxinzhuang.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class CustomBehavior extends AppBarLayout.Behavior {
    private OverScroller mScroller;

    public CustomBehavior() {
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        getParentScroller(context);
    }

    // 用自己的 OverScroller 替换父类中的 mScroller，以便能中止惯性滑动
    private void getParentScroller(Context context) {
        if (mScroller != null) {
            return;
        }
        mScroller = new OverScroller(context);

        try {
            // The field is looked up two classes above this one; any failure is caught and
            // ignored, so mScroller is then held only here and aborting it cannot stop the
            // superclass's fling.
            Field field = this.getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, mScroller);
        } catch (Exception e) {
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // mScroller stays null after the no-argument constructor, hence the check;
        // computeScrollOffset returns true while the scroll is still running.
        if (mScroller != null && mScroller.computeScrollOffset()) {
            mScroller.abortAnimation();
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        int action = ev.getActionMasked();
        return super.onTouchEvent(parent, child, ev);
    }
}
