package com.garderio.anxinzhuang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

/**
 * Photo grid for a post being written: one tile per photo (local path or URL) with a delete mark,
 * followed by an "add" tile only while fewer than max photos are held. The list is the caller's
 * own, so its changes show after notifyDataSetChanged.
 */
public class AddPhotoAdapter extends RecyclerView.Adapter<AddPhotoAdapter.ViewHolder> {
    private final Context mContext;
    private final List<String> photos;
    private final int max;
    private OnItemClick onItemClick;

    public interface OnItemClick {
        /** A photo tile was tapped. */
        void OnItemSel(int position);

        /** The add tile was tapped; position is the current photo count. */
        void OnItemAdd(int position);

        /** The delete mark of a photo was tapped. */
        void OnItemDel(int position);
    }

    public AddPhotoAdapter(Context context, List<String> photos, int max) {
        this.mContext = context;
        this.photos = photos;
        this.max = max;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return photos.size() < max ? photos.size() + 1 : photos.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_add_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        boolean add = position == photos.size();
        holder.tvAdd.setVisibility(add ? View.VISIBLE : View.GONE);
        holder.tvDel.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            holder.ivPhoto.setImageDrawable(null);
        } else {
            String path = photos.get(position);
            GlideUtils.loadImageView(path.startsWith("/") ? path : ImageAddressUrlUtils.getAddress(path), holder.ivPhoto);
        }
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (onItemClick == null || at == RecyclerView.NO_POSITION) {
                return;
            }
            if (at == photos.size()) {
                onItemClick.OnItemAdd(at);
            } else {
                onItemClick.OnItemSel(at);
            }
        });
        holder.tvDel.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (onItemClick != null && at != RecyclerView.NO_POSITION && at < photos.size()) {
                onItemClick.OnItemDel(at);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;
        final TextView tvAdd;
        final TextView tvDel;

        ViewHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.ivPhoto);
            tvAdd = view.findViewById(R.id.tvAdd);
            tvDel = view.findViewById(R.id.tvDel);
        }
    }
}
