/* Stand-in for the IndexableRecyclerView library (not served): only the members this app calls. */
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows shown above the indexed entities: one content row per item, preceded by a title row when
 * {@code indexTitle} is not null. {@code indexTag} is its label on the index bar.
 */
public abstract class IndexableHeaderAdapter<T> {
    final String indexTag;
    final String indexTitle;
    final List<T> datas;

    public IndexableHeaderAdapter(String indexTag, String indexTitle, List<T> datas) {
        this.indexTag = indexTag;
        this.indexTitle = indexTitle;
        this.datas = datas;
    }

    /** View type of this header's content rows; must differ between header adapters. */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);
}
