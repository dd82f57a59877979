/*
 * getBundleExtras stores the extras in fields that initLogic then reads to build the pager. The
 * adapter makes one ImageView per page when ViewPager asks for it and removes it on destroy, and
 * showIndicator keeps the position text in step both at the start and on each page change.
 */
package com.garderio.anxinzhuang.photo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;

import java.util.Arrays;

/**
 * Full-screen pager over the images given in "image_urls" (server paths, full URLs or local
 * files). It opens on "image_first" where that is in the list, else on "image_index"; a tap on
 * an image closes it. Callers also send "image_type" (1 or 2), which changes nothing here.
 */
public class ImagePagerActivity extends BaseActivity {
    /**
     * Starts empty so a missing image_urls array gives zero pages instead of a null array.
     */
    private String[] urls = new String[0];
    private String first;
    private int index;
    private TextView tvIndicator;

    @Override
    protected void getBundleExtras(Bundle extras) {
        String[] given = extras.getStringArray("image_urls");
        if (given != null) {
            urls = given;
        }
        first = extras.getString("image_first");
        // getInt yields 0 when image_index is absent.
        index = extras.getInt("image_index");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_image_pager);
    }

    @Override
    protected void initLogic() {
        ViewPager pager = findViewById(R.id.vpImages);
        tvIndicator = findViewById(R.id.tvIndicator);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                String path = urls[position];
                // A path beginning with / is loaded as it is; every other one goes through
                // ImageAddressUrlUtils.getAddress first.
                GlideUtils.loadImageView(path.startsWith("/") ? path : ImageAddressUrlUtils.getAddress(path), iv);
                iv.setOnClickListener(v -> finish());
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // indexOf compares with equals: for [a, b, c], first b gives 1; with first absent and
        // index 5 the clamp gives 2, and an empty list gives max(0, -1) = 0.
        int start = Arrays.asList(urls).indexOf(first);
        if (start < 0) {
            start = Math.max(0, Math.min(index, urls.length - 1));
        }
        pager.setCurrentItem(start, false);
        // When start is 0 the pager's current item does not change, so onPageSelected does not
        // fire and the indicator is set here instead.
        showIndicator(start);
    }

    private void showIndicator(int position) {
        tvIndicator.setText((position + 1) + "/" + urls.length);
        // With one image or none the indicator is hidden, so the 1/0 an empty list would produce
        // never shows.
        tvIndicator.setVisibility(urls.length > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onEventComing(EventCenter center) {
    }
}
