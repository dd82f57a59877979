/*
 * Loads each image URL with Glide and sizes its ImageView to the full screen width, with a height
 * scaled to keep the image's aspect ratio. The pending Glide target is kept in the view's tag so a
 * recycled row can cancel its earlier request before starting a new one.
 */
package com.garderio.anxinzhuang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;

import java.util.List;

public class SheJiDetailInnerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SheJiDetailInnerAdapter(List<String> data) {
        super(R.layout.adapter_sheji_inner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The screen width, not the view's measured width, is the basis for the scaled height.
        int screenWidth = getScreenWidth(mContext);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // Clearing the previous target stops an earlier, slower load from landing in this recycled
        // view after the new image.
        Object previous = ivIcon.getTag(R.id.ivIcon);
        if (previous instanceof SimpleTarget) {
            Glide.with(mContext).clear((SimpleTarget<?>) previous);
        }
        SimpleTarget<Drawable> target = Glide.with(mContext).load(ImageAddressUrlUtils.getAddress(item)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                //获取图片本身的宽和高
                final int imgWidth = resource.getIntrinsicWidth(); //图片的宽
                final int imgHeight = resource.getIntrinsicHeight(); //图片的高

                // 按比例来设置图片显示的宽高
                int show_heght = (screenWidth * imgHeight) / imgWidth;
                ViewGroup.LayoutParams layoutParams = ivIcon.getLayoutParams();
                // Only the height is changed; the width is left as the layout defines it.
                layoutParams.height = show_heght;
                ivIcon.setLayoutParams(layoutParams);
                ivIcon.setImageDrawable(resource);
            }
        });
        // Stores the new target under this view's id so the next bind of this holder can find and
        // clear it.
        ivIcon.setTag(R.id.ivIcon, target);
    }

    /**
     * 获得屏幕宽度
     *
     * @param context 上下文
     * @return 屏幕宽度
     */
    private int getScreenWidth(Context context) {
        // Returns the default display's width in pixels, as reported by WindowManager's
        // DisplayMetrics.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
