/* Stand-in for the IndexableRecyclerView library (not served): only the members this app calls. */
package me.yokeyword.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Supplies the letter title rows and the content rows of an {@link IndexableLayout}. */
public abstract class IndexableAdapter<T extends IndexableEntity> {
    private List<T> datas;
    private OnItemContentClickListener<T> contentClickListener;
    private Runnable changeObserver;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Sets the entities; the layout sorts and groups them by initial. */
    public void setDatas(List<T> datas) {
        this.datas = datas;
        if (changeObserver != null) changeObserver.run();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.contentClickListener = listener;
    }

    List<T> getDatas() {
        return datas;
    }

    OnItemContentClickListener<T> getContentClickListener() {
        return contentClickListener;
    }

    void setChangeObserver(Runnable observer) {
        this.changeObserver = observer;
    }

    /**
     * Click on a content row: originalPosition is the entity's index in the list given to
     * setDatas, currentPosition its row in the list as shown.
     */
    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
