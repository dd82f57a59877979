/*
 * Binds ClassifyFragment's header views and pager from an inflated layout into the fragment's
 * fields, and clears them again on unbind. Each lookup throws an exception naming the field if the
 * id is absent or, for typed lookups, if the view has a different class.
 */
package com.garderio.anxinzhuang.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
    private ClassifyFragment target;

    public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
        this.target = target;

        // bar is looked up as a plain View, so no type check applies to it.
        target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
        target.tv_hd1 = Utils.findRequiredViewAsType(source, R.id.tv_hd1, "field 'tv_hd1'", TextView.class);
        target.tv_hd0 = Utils.findRequiredViewAsType(source, R.id.tv_hd0, "field 'tv_hd0'", TextView.class);
        target.tv_jszb1 = Utils.findRequiredViewAsType(source, R.id.tv_jszb1, "field 'tv_jszb1'", TextView.class);
        target.tv_jszb0 = Utils.findRequiredViewAsType(source, R.id.tv_jszb0, "field 'tv_jszb0'", TextView.class);
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ClassifyFragment target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bar = null;
        target.tv_hd1 = null;
        target.tv_hd0 = null;
        target.tv_jszb1 = null;
        target.tv_jszb0 = null;
        target.viewpage = null;
    }
}
