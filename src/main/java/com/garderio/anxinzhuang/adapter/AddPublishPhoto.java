/*
 * Feeds a RecyclerView of picked photos that ends with an "add" tile. The item count is the photo
 * count plus one until the cap passed to the constructor is reached, and the position equal to the
 * photo count is the add tile. Photo tiles load the image, set the view height from the image's
 * aspect ratio at screen width, and show a delete button. Clicks go to the OnPuItemClick listener
 * as select, add or delete, with the position captured at bind time. setFlag(1) hides every delete
 * button.
 */
package com.garderio.anxinzhuang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.util.DensityUtils;

import java.util.List;

public class AddPublishPhoto extends RecyclerView.Adapter<AddPublishPhoto.ViewHolder> {

    private Context mContext;
    private List<String> dataLists;
    private OnPuItemClick onPuItemClick;
    /**
     * Maximum number of tiles; once the list holds this many photos, no add tile is shown.
     */
    private int size;
    /**
     * Only the value 1 is checked, at the end of onBindViewHolder, where it hides the delete
     * button.
     */
    private int flag;

    public AddPublishPhoto(Context mContext, List<String> dataLists, int size) {
        super();
        this.mContext = mContext;
        this.dataLists = dataLists;
        this.size = size;
    }

    public void setFlag(int flag){
        this.flag=flag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_addpublish, viewGroup, false);
        // Replaces the inflated row's params so each row fills the parent width and wraps its
        // height.
        rootView .setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewHolder holder = new ViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        try {
            // With fewer photos than size, the extra last slot lands here; e.g. 3 photos use
            // positions 0 to 2 for photos and 3 for the add tile.
            if (position == dataLists.size()) {//增加最后一个
                // A recycled holder may come from a photo row, so the delete button has to be
                // hidden again.
                viewHolder.rlPhotoDel.setVisibility(View.GONE);
                int screenWidth = DensityUtils.getScreenWidth(mContext);
                //拿到控件的LayoutParams
                ViewGroup.LayoutParams layoutParams = viewHolder.ivPhoto.getLayoutParams();
                // The add tile height is a fixed share of screen width, e.g. a 1080 px wide screen
                // gives 432 px.
                layoutParams.height = (int) (screenWidth / 2.5);
                //设置属性给控件
                viewHolder.ivPhoto.setLayoutParams(layoutParams);
                Glide.with(mContext).load(R.drawable.pu_image).thumbnail(0.1f).into(viewHolder.ivPhoto);
                viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPuItemClick != null) {
                            // position is the one captured at bind time, which was the photo count
                            // when the add tile was bound.
                            onPuItemClick.OnItemAdd(position);
                        }
                    }
                });
            } else {
                viewHolder.ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                final int screenWidth = DensityUtils.getScreenWidth(mContext);
                Glide.with(mContext)
                        .load(ImageAddressUrlUtils.getAddress(dataLists.get(position)))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                int intrinsicWidth = resource.getIntrinsicWidth();
                                int intrinsicHeight = resource.getIntrinsicHeight();
                                // Scales the height to screen width while keeping the aspect
                                // ratio, e.g. an 800 by 600 image on a 1080 px screen gives
                                // 1080*600/800 = 810 px. This is integer math, so the result is
                                // truncated.
                                int imageHeight = screenWidth * intrinsicHeight / intrinsicWidth;
                                //拿到控件的LayoutParams
                                ViewGroup.LayoutParams layoutParams = viewHolder.ivPhoto.getLayoutParams();
                                //修改高度 这里根据图片的实际高度。
                                layoutParams.height = imageHeight;
                                //设置属性给控件
                                viewHolder.ivPhoto.setLayoutParams(layoutParams);
                                viewHolder.ivPhoto.setImageDrawable(resource);
                            }
                        });


                // A second request for the same view, using the list entry as given rather than
                // the address from ImageAddressUrlUtils. Whichever of the two requests finishes
                // last sets the drawable and height that are shown.
                Glide.with(mContext)
                        .load(dataLists.get(position))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                int intrinsicWidth = resource.getIntrinsicWidth();
                                int intrinsicHeight = resource.getIntrinsicHeight();
                                int imageHeight = screenWidth * intrinsicHeight / intrinsicWidth;
                                //拿到控件的LayoutParams
                                ViewGroup.LayoutParams layoutParams = viewHolder.ivPhoto.getLayoutParams();
                                //修改高度 这里根据图片的实际高度。
                                layoutParams.height = imageHeight;
                                //设置属性给控件
                                viewHolder.ivPhoto.setLayoutParams(layoutParams);
                                viewHolder.ivPhoto.setImageDrawable(resource);
                            }
                        });

                // Made visible again because a recycled holder may last have been the add tile,
                // which hides it.
                viewHolder.rlPhotoDel.setVisibility(View.VISIBLE);
                viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPuItemClick != null) {
                            onPuItemClick.OnItemSel(position);
                        }
                    }
                });
                viewHolder.rlPhotoDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPuItemClick != null) {
                            onPuItemClick.OnItemDel(position);
                        }
                    }
                });
            }

            // Runs after both branches, so flag 1 overrides the visibility set above.
            if(flag==1){
                viewHolder.rlPhotoDel.setVisibility(View.GONE);
            }
        }catch (Exception ex){
            // Any exception while binding is only printed, so the row can be left partly bound.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // E.g. with size 9, 4 photos give 5 items and the last is the add tile; 9 or more photos
        // give exactly 9, so there is no add tile and photos past the ninth are not shown.
        return  dataLists.size() < size ? dataLists.size() + 1 : size;
    }

    public void setOnPuItemClick(OnPuItemClick onPuItemClick) {
        this.onPuItemClick = onPuItemClick;
    }

    /**
     * Each callback receives the adapter position captured when the row was bound.
     */
    public interface OnPuItemClick {
        void OnItemSel(int position);

        void OnItemAdd(int position);

        void OnItemDel(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //recyclerview 子项布局的 空间

        @BindView(R.id.ivPhoto)
        ImageView ivPhoto;
        @BindView(R.id.rlPhotoDel)
        RelativeLayout rlPhotoDel;
        @BindView(R.id.rlPhotoContent)
        RelativeLayout rlPhotoContent;
        public ViewHolder(View rootView) {
            super(rootView);
            // Fills the three annotated fields through the generated binding class.
            ButterKnife.bind(this, rootView);
        }

    }
}
