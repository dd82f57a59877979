/*
 * Serves a fixed list of fragments to a ViewPager, with optional tab titles taken from an array
 * that lines up with the fragment list by index. The optional behavior value is passed straight to
 * FragmentPagerAdapter. Fragments are kept attached once created, because destroyItem does
 * nothing.
 */
package com.garderio.anxinzhuang.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> mListData;
    private String[] title;

    public ViewPageAdapter(FragmentManager fm, List<Fragment> listData) {
        super(fm);
        this.mListData = listData;
    }
    public ViewPageAdapter(FragmentManager fm, List<Fragment> listData,String[] title) {
        super(fm);
        this.mListData = listData;
        this.title = title;
    }

    public ViewPageAdapter(FragmentManager fm, List<Fragment> listData, String[] title,int behavior) {
        super(fm, behavior);
        this.mListData = listData;
        this.title = title;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id goes into the tag the fragment manager uses to find an existing fragment for
        // a page, so each fragment instance gets its own tag.
        return mListData.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles, or an empty array, this falls back to the base class, which returns
        // null.
        return (title != null && title.length > 0)?title[position]:super.getPageTitle(position);
    }

    /**
     * Since the base implementation is not called, a page that leaves the window keeps its
     * fragment attached along with its views.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        //不保存切换fragment的状态
    }
}
