/*
 * Shows one editable paragraph per WorksRowList entry. Each paragraph has a numbered heading, a
 * title and a content box that write edits back into that entry, a title length counter, and a
 * nested photo list backed by the photoUrls entry at the same index. When redact is 1, binding
 * goes through initUi and photo lists that already exist. Any other value goes through
 * initAdapter, which first appends an empty photo list. Photo select, add and delete events, and
 * the delete button shown on every paragraph but the first, are passed to the optional onShowClick
 * listener together with the paragraph position.
 */
package com.garderio.anxinzhuang.activity;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.AddPublishPhoto;
import com.garderio.anxinzhuang.entity.WorksRowList;
import com.garderio.anxinzhuang.util.EmptyUtils;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Passed as the third argument of every AddPublishPhoto built here.
     */
    private int MAX_SIZE = 9;
    /**
     * Only compared with 1: the value 1 selects initUi, and anything else selects initAdapter.
     */
    private int redact;
    private List<WorksRowList> worksRowLists;
    /**
     * One photo list per paragraph, indexed by the same position as worksRowLists.
     */
    private List<List<String>> photoUrls;
    /**
     * May stay null. Every callback checks it before forwarding.
     */
    private onShowClick onShowClick;

    /**
     * Returns the same list that the text watchers write into, so a caller sees typed titles and
     * content without a separate save step.
     */
    public List<WorksRowList> getWorksRowLists() {
        return worksRowLists;
    }

    public TemplateAdapter(Context mContext, List<WorksRowList> worksRowLists, List<List<String>> photoUrls, int redact) {
        this.mContext = mContext;
        this.worksRowLists = worksRowLists;
        this.photoUrls = photoUrls;
        this.redact = redact;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent to get its layout params, with attachToRoot false because
        // RecyclerView attaches the row itself. The viewType argument is ignored.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_template, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The counter watcher is added before the title text is set below, so that setText
        // triggers it and the counter shows the loaded title's length at once.
        checkSize(holder);
        // Headings are 1-based. For example, position 0 shows "段落 1" and position 2 shows "段落 3".
        holder.TeTitleNum.setText("段落 " + (position + 1));
        if (redact == 1) {
            initUi(holder, position);
        } else {
            initAdapter(holder, position);
        }
        if (position == 0) {
            // The first paragraph never shows a delete button, so it cannot be removed through
            // OnTeDel.
            holder.TeDel.setVisibility(View.GONE);
        } else {
            holder.TeDel.setVisibility(View.VISIBLE);
            // The listener captures the position at bind time, and that value is what OnTeDel
            // receives.
            holder.TeDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onShowClick != null) {
                        onShowClick.OnTeDel(position);
                    }
                }
            });
        }
        if (redact == 1) {
            if (position == 0) {
                holder.TeDel.setVisibility(View.GONE);
            } else {
                holder.TeDel.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initUi(ViewHolder holder, int position) {
        // Fills the two boxes only when the list exists. The photo setup runs either way.
        if (worksRowLists != null) {
            holder.TeEdTitle.setText(worksRowLists.get(position).getRowName());
            holder.TeEdContent.setText(worksRowLists.get(position).getContent());
        }
        initAdapter1(holder, position);
    }

    private void initAdapter1(ViewHolder holder, int position) {
        // Any exception, such as photoUrls having no entry at this position, is caught and
        // printed. The steps after the throwing line are then skipped, so this bind gets no photo
        // adapter, watchers or decoration.
        try {
            AddPublishPhoto addPhotoAdapter = new AddPublishPhoto(mContext, photoUrls.get(position), MAX_SIZE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            holder.TeRecycle.setLayoutManager(layoutManager);
            holder.TeRecycle.setHasFixedSize(true);
            holder.TeRecycle.setNestedScrollingEnabled(false);
            holder.TeRecycle.setAdapter(addPhotoAdapter);
            addPhotoAdapter.notifyDataSetChanged();
            // Turns photo-list events into two indexes: first this paragraph's position, then the
            // index that AddPublishPhoto reports.
            addPhotoAdapter.setOnPuItemClick(new AddPublishPhoto.OnPuItemClick() {
                @Override
                public void OnItemSel(int position1) {
                    if (onShowClick != null) {
                        onShowClick.OnShowSel(position, position1);
                    }
                }

                @Override
                public void OnItemAdd(int position1) {
                    if (onShowClick != null) {
                        onShowClick.OnShowAdd(position, position1);
                    }
                }

                @Override
                public void OnItemDel(int position1) {
                    if (onShowClick != null) {
                        onShowClick.OnShowDel(position, position1);
                    }
                }
            });
            // The watcher is tied to this bind's position, so each keystroke in the title updates
            // that row's name in worksRowLists.
            holder.TeEdTitle.addTextChangedListener(new MyTextWatcher(position) {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Stores the text, or "" when StringUtil.isEmpty reports it empty, so the row
                    // gets a value on every edit.
                    String s = StringUtil.isEmpty(editable.toString()) ? "" : editable.toString();
                    worksRowLists.get(position).setRowName(s);
                }
            });
            holder.TeEdContent.addTextChangedListener(new MyTextWatcher(position) {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String s = StringUtil.isEmpty(editable.toString()) ? "" : editable.toString();
                    // Writes the content box into the same row as the title watcher above.
                    worksRowLists.get(position).setContent(s);
                }
            });
            RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(final Rect outRect, final View view,
                                           final RecyclerView parent,
                                           final RecyclerView.State state) {
                    // Adds 10 px below each photo item.
                    outRect.bottom = 10;
                }
            };
            // A rebound holder keeps its one decoration, so the gaps stay 10 px.
            if (holder.TeRecycle.getItemDecorationCount() == 0) {
                holder.TeRecycle.addItemDecoration(decoration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAdapter(ViewHolder holder, int position) {
        try {
            if (worksRowLists != null){
                holder.TeEdTitle.setText(worksRowLists.get(position).getRowName());
                holder.TeEdContent.setText(worksRowLists.get(position).getContent());
            }
            // Appends a new empty list on every call, then reads the entry at this position.
            // Example: starting from an empty photoUrls, binding positions 0, 1 and 2 in order
            // grows it to 1, 2 and 3 entries, and each get finds an entry. Binding position 2
            // first would make get(2) throw, and the catch below absorbs it.
            photoUrls.add(new ArrayList<String>());
            AddPublishPhoto addPhotoAdapter = new AddPublishPhoto(mContext, photoUrls.get(position), MAX_SIZE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            holder.TeRecycle.setLayoutManager(layoutManager);
            holder.TeRecycle.setHasFixedSize(true);
            holder.TeRecycle.setNestedScrollingEnabled(false);
            holder.TeRecycle.setAdapter(addPhotoAdapter);
            addPhotoAdapter.notifyDataSetChanged();
            addPhotoAdapter.setOnPuItemClick(new AddPublishPhoto.OnPuItemClick() {
                @Override
                public void OnItemSel(int position1) {
                    if (onShowClick != null) {
                        onShowClick.OnShowSel(position, position1);
                    }
                }

                @Override
                public void OnItemAdd(int position1) {
                    if (onShowClick != null) {
                        onShowClick.OnShowAdd(position, position1);
                    }
                }

                @Override
                public void OnItemDel(int position1) {
                    if (onShowClick != null) {
                        onShowClick.OnShowDel(position, position1);
                    }
                }
            });
            // These watchers read the index back through getPosition(), which holds the position
            // passed to the constructor.
            holder.TeEdTitle.addTextChangedListener(new MyTextWatcher(position) {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String s = StringUtil.isEmpty(editable.toString()) ? "" : editable.toString();
                    worksRowLists.get(getPosition()).setRowName(s);
                }
            });
            holder.TeEdContent.addTextChangedListener(new MyTextWatcher(position) {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String s = StringUtil.isEmpty(editable.toString()) ? "" : editable.toString();
                    worksRowLists.get(getPosition()).setContent(s);
                }
            });
            RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(final Rect outRect, final View view,
                                           final RecyclerView parent,
                                           final RecyclerView.State state) {
                    outRect.bottom = 10;
                }
            };
            // A rebound holder keeps its one decoration, so the gaps stay 10 px.
            if (holder.TeRecycle.getItemDecorationCount() == 0) {
                holder.TeRecycle.addItemDecoration(decoration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates TeTvSize as "length/20" after every title change. For example, "hello" gives "5/20",
     * and "0/20" appears when EmptyUtils reports the title empty. Nothing shown here limits the
     * input to 20 characters.
     */
    private void checkSize(ViewHolder holder) {
        try {
            // The watcher captures the holder, so it updates the counter of the same row whose
            // title changed.
            holder.TeEdTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    holder.TeTvSize.setText(EmptyUtils.isEmpty(holder.TeEdTitle) ? "0/20" : holder.TeEdTitle.getText().length() + "/20");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Gives the anonymous watchers a stored paragraph position. Each subclass supplies the three
     * TextWatcher callbacks itself.
     */
    private abstract class MyTextWatcher implements TextWatcher {
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public MyTextWatcher(int position) {
            this.position = position;
        }
    }

    public void setOnShowClick(TemplateAdapter.onShowClick onShowClick) {
        this.onShowClick = onShowClick;
    }

    /**
     * The first three methods receive the paragraph position, then the photo index from
     * AddPublishPhoto. OnTeDel receives the paragraph position only.
     */
    public interface onShowClick {
        void OnShowSel(int position1, int position2);

        void OnShowAdd(int position1, int position2);

        void OnShowDel(int position1, int position2);

        void OnTeDel(int position);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows, and no bind code runs.
        return worksRowLists == null ? 0 : worksRowLists.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type. RecyclerView reuses a holder only for the same
        // type, so a holder made for position 3 is rebound only to position 3.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.TeScrollView)
        NestedScrollView TeScrollView;
        @BindView(R.id.TeTitleNum)
        TextView TeTitleNum;
        @BindView(R.id.TeEdTitle)
        EditText TeEdTitle;
        @BindView(R.id.TeTvSize)
        TextView TeTvSize;
        @BindView(R.id.TeEdContent)
        EditText TeEdContent;
        @BindView(R.id.TeRecycle)
        RecyclerView TeRecycle;
        @BindView(R.id.TeDel)
        TextView TeDel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
