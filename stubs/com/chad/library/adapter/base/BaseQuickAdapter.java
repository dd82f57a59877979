/* Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (not served): only the members this app calls. */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One-layout list adapter: subclasses fill a row in {@link #convert}. The list passed in is used
 * as it is (not copied), so changes to it show after notifyDataSetChanged(). Optional header
 * views form one row before the data; an empty view, if set, is shown while the list is empty.
 * Positions given to listeners are data positions (headers not counted).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int ITEM_VIEW = 0;
    private static final int HEADER_VIEW = 0x111;
    private static final int EMPTY_VIEW = 0x555;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;
    private OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** Removes the item at data position and updates the rows. */
    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty() && emptyLayout != null) {
            notifyDataSetChanged();
            return;
        }
        int row = position + headerCount();
        notifyItemRemoved(row);
        notifyItemRangeChanged(row, mData.size() - position);
    }

    /** Adds a view to the header row shown before the data. */
    public void addHeaderView(View header) {
        boolean first = headerLayout == null || headerLayout.getChildCount() == 0;
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(header);
        headerLayout.addView(header);
        if (first) {
            notifyItemInserted(0);
        }
    }

    /** The view shown, filling the list, while there is no data. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        detach(emptyView);
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    int headerCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean showsEmpty() {
        return emptyLayout != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return headerCount() + (showsEmpty() ? 1 : mData.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return HEADER_VIEW;
        }
        return showsEmpty() ? EMPTY_VIEW : ITEM_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == HEADER_VIEW) {
            view = headerLayout;
        } else if (viewType == EMPTY_VIEW) {
            view = emptyLayout;
        } else {
            view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        }
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() != ITEM_VIEW) {
            return;
        }
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int row = holder.getAdapterPosition();
                if (row != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, row - headerCount());
                }
            });
        }
        convert(holder, mData.get(position - headerCount()));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == ITEM_VIEW ? lookup.getSpanSize(position) : grid.getSpanCount();
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (holder.getItemViewType() != ITEM_VIEW && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
