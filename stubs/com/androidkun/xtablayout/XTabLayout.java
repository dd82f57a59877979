/* Stand-in for the XTabLayout library (not served): only the members this app calls. */
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The XTabLayout name over material's TabLayout, which does all the work (setupWithViewPager,
 * MODE_FIXED, GRAVITY_FILL, getTabCount, getSelectedTabPosition, ... are inherited). Its tabs are
 * {@link XTabLayout.Tab}s, and listeners of the nested {@link OnTabSelectedListener} type get them.
 * Needs an AppCompat/MaterialComponents theme.
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    @Override
    public Tab newTab() {
        return (Tab) super.newTab();
    }

    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        super.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected((Tab) tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected((Tab) tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected((Tab) tab);
            }
        });
    }

    /** A tab of this layout; getCustomView() and getPosition() are inherited. */
    public static class Tab extends TabLayout.Tab {

        @Override
        public Tab setText(CharSequence text) {
            super.setText(text);
            return this;
        }

        @Override
        public Tab setCustomView(int layoutResId) {
            super.setCustomView(layoutResId);
            return this;
        }
    }

    public interface OnTabSelectedListener {

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
