/*
 * Supplies the home banner with one full-size, center-cropped image per advertisement. Each page's
 * ImageView is created in code rather than from a layout, and the advertisement's thumbnail is
 * loaded into it when the page is bound.
 */
package com.garderio.anxinzhuang.adapter;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.MainDataInfo;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class ImageAdapter extends BannerAdapter<MainDataInfo.AdvsBean, ImageAdapter.BannerViewHolder> {
    public ImageAdapter(List<MainDataInfo.AdvsBean> datas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // setBannerRound with radius 20 is called only on API 21 and up, so older devices get no
        // rounding.
        if (Build.VERSION.SDK_INT >= 21) {
            BannerUtils.setBannerRound(imageView, 20);
        }
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, MainDataInfo.AdvsBean data, int position, int size) {
        // Appending "" turns a null thumbnail into the text "null" instead of passing null. White
        // is the placeholder while the image loads.
        GlideUtils.loadImageViewLoding(data.getThumb() + "", holder.imageView, R.color.white);
    }

    /**
     * Holds the ImageView created in onCreateHolder, so binding needs no view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
