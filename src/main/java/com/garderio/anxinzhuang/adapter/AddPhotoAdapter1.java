/*
 * Drives the photo grid of the feedback form from a caller-owned list of paths. The grid has one
 * tile per photo and, while room is left, an add tile after the last photo. getItemCount decides
 * whether that add tile exists, and onBindViewHolder tells the two kinds of tile apart by
 * position. Taps are reported through OnItemClick with the position current at tap time. The
 * adapter never edits the list itself, so the listener must change it and then notify the adapter.
 */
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
 * Photo grid of the feedback form: a tile per photo (local path or URL) with a delete mark, then an
 * "add" tile while fewer than max photos are held. The list is the caller's, so its changes show
 * after notifyDataSetChanged.
 */
public class AddPhotoAdapter1 extends RecyclerView.Adapter<AddPhotoAdapter1.Holder> {
    private final Context context;
    private final List<String> photos;
    /**
     * Photo limit: once the list holds this many paths, the add tile is dropped.
     */
    private final int max;
    private OnItemClick onItemClick;

    public interface OnItemClick {
        void OnItemSel(int position);

        void OnItemAdd(int position);

        void OnItemDel(int position);
    }

    public AddPhotoAdapter1(Context context, List<String> photos, int max) {
        this.context = context;
        this.photos = photos;
        this.max = max;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        // Gives size + 1 while there is room, else the size itself. With max 3: 2 photos give
        // min(3, 3) = 3 tiles (two photos and add); 3 photos give min(4, 3) = 3 (no add). 5 photos
        // give min(6, 5) = 5, so an over-full list still shows every photo. With max 0 and no
        // photos the result is 0.
        return Math.min(photos.size() + 1, Math.max(max, photos.size()));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.adapter_add_photo1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Any position at or past the photo count is the add tile, which has no delete mark and
        // shows no image.
        boolean add = position >= photos.size();
        holder.add.setVisibility(add ? View.VISIBLE : View.GONE);
        holder.del.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            holder.photo.setImageDrawable(null);
        } else {
            String path = photos.get(position);
            // A path starting with "/" is a local file and loads as is; anything else goes through
            // getAddress to become a full URL.
            GlideUtils.loadImageView(path.startsWith("/") ? path : ImageAddressUrlUtils.getAddress(path), holder.photo);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not captured at bind time. Rows that
            // shifted without a rebind still report their current index. NO_POSITION, which a row
            // gets while it is being removed, is ignored.
            int at = holder.getAdapterPosition();
            if (onItemClick == null || at == RecyclerView.NO_POSITION) {
                return;
            }
            if (at >= photos.size()) {
                onItemClick.OnItemAdd(at);
            } else {
                onItemClick.OnItemSel(at);
            }
        });
        holder.del.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            // The extra bound check keeps a delete from firing for the add tile or for a photo
            // already gone from the list.
            if (onItemClick != null && at != RecyclerView.NO_POSITION && at < photos.size()) {
                onItemClick.OnItemDel(at);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView add;
        final TextView del;

        Holder(View view) {
            super(view);
            photo = view.findViewById(R.id.ivFeedPhoto);
            add = view.findViewById(R.id.tvFeedAdd);
            del = view.findViewById(R.id.tvFeedDel);
        }
    }
}
