/* Stand-in for the IndexableRecyclerView library (not served): only the members this app calls. */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A RecyclerView of header rows followed by the adapter's entities grouped under their initial
 * letter (A-Z, anything else under "#"), with a letter bar on the right that scrolls to a group.
 * Chinese names are sorted by their pinyin (ICU "Han-Latin"; where ICU is missing, by the name
 * itself); the spelling used is handed to {@link IndexableEntity#setFieldPinyinIndexBy}.
 * Compare mode 0 orders by initial only (keeping the given order inside a letter), any other
 * mode by the whole spelling.
 */
public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private final TextView overlay;
    private final RowAdapter rowAdapter = new RowAdapter();
    private final List<Row> rows = new ArrayList<>();
    private final List<IndexableHeaderAdapter<?>> headers = new ArrayList<>();
    private final List<String> barLabels = new ArrayList<>();
    private final List<Integer> barPositions = new ArrayList<>();
    private IndexableAdapter<?> adapter;
    private int compareMode;
    private boolean overlayEnabled;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(rowAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER_HORIZONTAL);
        indexBar.setOnTouchListener(this::onIndexBarTouch);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        overlay = new TextView(context);
        overlay.setGravity(Gravity.CENTER);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(dp(8));
        overlay.setBackground(background);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams(dp(80), dp(80), Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setChangeObserver(this::rebuild);
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> headerAdapter) {
        headers.add(headerAdapter);
        rebuild();
    }

    /**
     * Only mode 0 keeps the given order inside a letter in this stub, and every other value sorts
     * by the whole spelling; the library's mode 2 does not compare spellings, but here it sorts
     * the same way as mode 1.
     */
    public void setCompareMode(int mode) {
        this.compareMode = mode;
        rebuild();
    }

    /** Shows the touched letter large in the middle while the letter bar is being touched. */
    public void setOverlayStyle_Center() {
        overlayEnabled = true;
    }

    /**
     * Headers and entities are rebuilt as one flat row list, so no letter title stays pinned at
     * the top while scrolling in this stub, unlike the library, whose current group title sticks
     * to the top of the list.
     */
    private void rebuild() {
        rows.clear();
        barLabels.clear();
        barPositions.clear();
        for (IndexableHeaderAdapter<?> header : headers) {
            if (header.indexTag != null) mark(header.indexTag);
            if (header.indexTitle != null) rows.add(new Row(TYPE_TITLE, header.indexTitle, null, -1, null));
            if (header.datas == null) continue;
            for (Object item : header.datas) rows.add(new Row(header.getItemViewType(), null, item, -1, header));
        }
        List<? extends IndexableEntity> datas = adapter == null ? null : adapter.getDatas();
        if (datas != null) {
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                IndexableEntity entity = datas.get(i);
                String spelling = Pinyin.of(entity.getFieldIndexBy());
                entity.setFieldPinyinIndexBy(spelling);
                entries.add(new Entry(i, entity, spelling));
            }
            Collections.sort(entries, (a, b) -> {
                int byLetter = a.letter.equals(b.letter) ? 0
                        : a.letter.equals("#") ? 1 : b.letter.equals("#") ? -1 : a.letter.compareTo(b.letter);
                return byLetter != 0 || compareMode == 0 ? byLetter : a.spelling.compareTo(b.spelling);
            });
            String letter = null;
            for (Entry entry : entries) {
                if (!entry.letter.equals(letter)) {
                    letter = entry.letter;
                    mark(letter);
                    rows.add(new Row(TYPE_TITLE, letter, null, -1, null));
                }
                rows.add(new Row(TYPE_CONTENT, null, entry.entity, entry.original, null));
            }
        }
        rowAdapter.notifyDataSetChanged();
        indexBar.removeAllViews();
        for (String label : barLabels) {
            TextView view = new TextView(getContext());
            view.setText(label);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            view.setTextColor(0xFF666666);
            view.setGravity(Gravity.CENTER);
            view.setPadding(dp(6), dp(1), dp(6), dp(1));
            indexBar.addView(view);
        }
    }

    private void mark(String label) {
        barLabels.add(label);
        barPositions.add(rows.size());
    }

    private boolean onIndexBarTouch(View bar, MotionEvent event) {
        int count = barLabels.size();
        if (count == 0 || bar.getHeight() == 0) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            overlay.setVisibility(GONE);
            return true;
        }
        int i = Math.max(0, Math.min(count - 1, (int) (event.getY() / bar.getHeight() * count)));
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(barPositions.get(i), 0);
        } else {
            recyclerView.scrollToPosition(barPositions.get(i));
        }
        if (overlayEnabled) {
            overlay.setText(barLabels.get(i));
            overlay.setVisibility(VISIBLE);
        }
        return true;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static final class Row {
        final int type;
        final String title;
        final Object data;
        final int original;
        final IndexableHeaderAdapter<?> header;

        Row(int type, String title, Object data, int original, IndexableHeaderAdapter<?> header) {
            this.type = type;
            this.title = title;
            this.data = data;
            this.original = original;
            this.header = header;
        }
    }

    private static final class Entry {
        final int original;
        final IndexableEntity entity;
        final String spelling;
        final String letter;

        Entry(int original, IndexableEntity entity, String spelling) {
            this.original = original;
            this.entity = entity;
            this.spelling = spelling;
            char first = spelling.isEmpty() ? '#' : spelling.charAt(0);
            this.letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
        }
    }

    /** Upper-case Latin spelling of a name; kept apart so old devices without ICU fall back cleanly. */
    private static final class Pinyin {
        private static Object transliterator;
        private static boolean unavailable;

        static String of(String text) {
            if (text == null) return "";
            if (!unavailable) {
                try {
                    if (transliterator == null) {
                        transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
                    }
                    return ((android.icu.text.Transliterator) transliterator).transliterate(text).replace(" ", "");
                } catch (Throwable noIcu) {
                    unavailable = true;
                }
            }
            return text.trim().toUpperCase(Locale.ROOT);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                if (adapter != null) return adapter.onCreateTitleViewHolder(parent);
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }
            if (viewType == TYPE_CONTENT) return adapter.onCreateContentViewHolder(parent);
            for (IndexableHeaderAdapter<?> header : headers) {
                if (header.getItemViewType() == viewType) return header.onCreateContentViewHolder(parent);
            }
            throw new IllegalStateException("No header adapter for view type " + viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                if (adapter != null) adapter.onBindTitleViewHolder(holder, row.title);
                else ((TextView) holder.itemView).setText(row.title);
            } else if (row.type == TYPE_CONTENT) {
                ((IndexableAdapter) adapter).onBindContentViewHolder(holder, (IndexableEntity) row.data);
                holder.itemView.setOnClickListener(v -> {
                    IndexableAdapter.OnItemContentClickListener listener = adapter.getContentClickListener();
                    int current = holder.getAdapterPosition();
                    if (listener == null || current == RecyclerView.NO_POSITION) return;
                    Row clicked = rows.get(current);
                    listener.onItemClick(v, clicked.original, current, clicked.data);
                });
            } else {
                ((IndexableHeaderAdapter) row.header).onBindContentViewHolder(holder, row.data);
            }
        }
    }
}
