/*
 * Feeds an indexable city list. The library asks for two kinds of holder: index headers that show
 * a letter title, and content rows that show a city name. Each create method inflates its own
 * layout, and the matching bind method casts the holder back to that type.
 */
package com.garderio.anxinzhuang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.CityInfo;

import me.yokeyword.indexablerv.IndexableAdapter;

public class ContactAdapter extends IndexableAdapter<CityInfo.ChildrenListBean> {
    /**
     * Created once from the constructor context and reused for every inflate call.
     */
    private LayoutInflater mInflater;

    public ContactAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Header rows inflate item_index_contact. The holder returned here is the one cast in
     * onBindTitleViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_contact, parent, false);
        return new ContentVH(view);
    }

    /**
     * The cast is valid only because title holders always come from onCreateTitleViewHolder.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH indexVH = (IndexVH) holder;
        indexVH.tv.setText(indexTitle);
    }

    /**
     * Each content row shows only the city name of its ChildrenListBean.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityInfo.ChildrenListBean entity) {
        ContentVH contentVH = (ContentVH) holder;
        contentVH.tvName.setText(entity.getCityName());
    }

    /**
     * Keeps the header's index TextView so binding does not need findViewById again.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Looks up both text views once when the holder is created.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMobile;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvMobile = (TextView) itemView.findViewById(R.id.tv_mobile);
        }
    }

}
