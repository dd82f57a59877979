/*
 * Builds the pages of the goods media banner from ResourceBean items. getItemViewType carries each
 * bean's type into onCreateHolder, which makes either a full-size player or a centre-cropped
 * ImageView. onBindView then hands the bean's address to that view. Players are only set up here;
 * starting them is left to BannerVideoManager.
 */
package com.garderio.anxinzhuang.banner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.anxinzhuang.banner.ResourceBean;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.adapter.BannerAdapter;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

/**
 * Pages of the goods media banner: an image page shows the picture, a video page a player with the
 * video's cover (BannerVideoManager starts it when the page shows).
 */
public class MediaVideoBannerAdapter extends BannerAdapter<ResourceBean, RecyclerView.ViewHolder> {
    private final Context context;

    public MediaVideoBannerAdapter(Context context, List<ResourceBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // getRealData maps the banner's looping adapter position back onto the bean list, so the
        // view type follows the bean's own type.
        return getRealData(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View page;
        // Only TYPE_VIDEO gets a player; any other type, TYPE_IMAGE included, becomes an image
        // page.
        if (viewType == ResourceBean.TYPE_VIDEO) {
            StandardGSYVideoPlayer player = new StandardGSYVideoPlayer(context);
            player.getBackButton().setVisibility(View.GONE);
            page = player;
        } else {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page = image;
        }
        // ViewPager2 pages must fill the pager.
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to wrap
        // the page view.
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, ResourceBean data, int position, int size) {
        // The page's view class decides the binding. setUpLazy only records the address, so the
        // video does not load until startPlayLogic runs.
        if (holder.itemView instanceof StandardGSYVideoPlayer) {
            ((StandardGSYVideoPlayer) holder.itemView).setUpLazy(data.getUrl(), true, null, null, "");
        } else {
            GlideUtils.loadImageViewCache(data.getUrl(), (ImageView) holder.itemView);
        }
    }
}
