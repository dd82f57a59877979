/*
 * Connects ShiGongExtendFragment's tab layout and pager fields to views found by id in its layout,
 * and unbind clears both fields again. A required view that is missing makes the constructor fail,
 * and a second unbind throws.
 */
package com.garderio.anxinzhuang.fragment.offertype;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.view.MyViewPage;

public class ShiGongExtendFragment_ViewBinding implements Unbinder {
    private ShiGongExtendFragment target;

    public ShiGongExtendFragment_ViewBinding(ShiGongExtendFragment target, View source) {
        this.target = target;

        target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", MyViewPage.class);
    }

    @Override
    public void unbind() {
        ShiGongExtendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind call reaches the exception above.
        this.target = null;

        target.mXTabLayout = null;
        target.mViewPage = null;
    }
}
