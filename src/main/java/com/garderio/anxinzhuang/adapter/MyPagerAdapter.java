package com.garderio.anxinzhuang.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** The pager over a list of fragments, as ViewPageAdapter, taking the host activity too. */
public class MyPagerAdapter extends ViewPageAdapter {
    public MyPagerAdapter(FragmentManager fm, Activity activity, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
