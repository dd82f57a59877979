/*
 * Hides a floating action button while nested content scrolls one way and shows it again when it
 * scrolls back, acting as a coordinator-layout behavior. The start hook claims vertical scrolls
 * and the scroll hook checks the consumed vertical distance. The visible flag keeps the last state
 * asked for, so each animation starts once per change rather than on every scroll event.
 */
package com.garderio.anxinzhuang;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabBehavior extends FloatingActionButton.Behavior {
    private boolean visible = true;

    public FabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child,
                                       @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // Exact equality means a scroll that reports both axes is not claimed here and is left to
        // the parent class's decision.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL||
                super.onStartNestedScroll(coordinatorLayout,child,directTargetChild,target,nestedScrollAxes,type);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child,
                               @NonNull View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, type);
        // A positive dyConsumed hides the button by scaling it to zero; the accelerating curve
        // with factor 3 starts slowly and ends fast.
        if (dyConsumed > 0 && visible) {
            visible = false;
            child.animate().scaleX(0.0f).scaleY(0.0f).setInterpolator(new AccelerateInterpolator(3.0f));
        } else if (dyConsumed < 0 && visible==false) {
            // User scrolled up and the FAB is hidden. Show it.
            visible = true;
            child.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(new DecelerateInterpolator(3.0f));
        }
    }
}
