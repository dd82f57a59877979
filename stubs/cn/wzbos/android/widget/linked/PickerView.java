/* Stand-in for the LinkedView library (not served): only the members this app calls. */
package cn.wzbos.android.widget.linked;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of a {@link LinkedView}: a list of {@link IPickerData} names. A tap picks the row
 * (single select: only that row stays selected; multi select: the row toggles), stored through
 * {@link IPickerData#setSelected}; picked rows are highlighted and, with the icon shown, ticked.
 */
public class PickerView extends ListView {
    private static final int PICKED_COLOR = 0xFFF79D1F;
    private List<? extends IPickerData> data = new ArrayList<>();
    private boolean showIcon;
    private boolean multiSelect;
    private float weight = 1;
    private OnTap onTap;

    interface OnTap {
        void onTap(PickerView picker, IPickerData item);
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                int pad = Math.round(12 * getResources().getDisplayMetrics().density);
                row = new LinearLayout(getContext());
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(pad, pad, pad, pad);
                TextView name = new TextView(getContext());
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                TextView tick = new TextView(getContext());
                tick.setText("✓");
                tick.setTextColor(PICKED_COLOR);
                row.addView(tick);
            }
            IPickerData item = data.get(position);
            TextView name = (TextView) row.getChildAt(0);
            name.setText(item.getName() == null ? "" : item.getName());
            name.setTextColor(item.isSelected() ? PICKED_COLOR : Color.DKGRAY);
            row.getChildAt(1).setVisibility(showIcon && item.isSelected() ? VISIBLE : INVISIBLE);
            return row;
        }
    };

    public PickerView(Context context) {
        super(context);
        setAdapter(adapter);
        setDivider(null);
        setOnItemClickListener((parent, view, position, id) -> tap(position));
    }

    public PickerView setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        adapter.notifyDataSetChanged();
        return this;
    }

    public PickerView setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    public PickerView setShowDivider(boolean showDivider) {
        setDivider(showDivider ? new ColorDrawable(0xFFE5E5E5) : null);
        if (showDivider) setDividerHeight(1);
        return this;
    }

    /** Share of the width this column takes in its {@link LinkedView}. */
    public PickerView setWeight(float weight) {
        this.weight = weight;
        return this;
    }

    public PickerView setData(List<? extends IPickerData> data) {
        this.data = data == null ? new ArrayList<>() : data;
        adapter.notifyDataSetChanged();
        return this;
    }

    float getWeight() {
        return weight;
    }

    void setOnTap(OnTap onTap) {
        this.onTap = onTap;
    }

    List<IPickerData> picked() {
        List<IPickerData> picked = new ArrayList<>();
        for (IPickerData item : data) if (item.isSelected()) picked.add(item);
        return picked;
    }

    void clearPicks() {
        for (IPickerData item : data) item.setSelected(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        adapter.notifyDataSetChanged(); // the app may have changed selections while the view was away
    }

    private void tap(int position) {
        IPickerData item = data.get(position);
        if (multiSelect) {
            item.setSelected(!item.isSelected());
        } else {
            for (IPickerData other : data) other.setSelected(other == item);
        }
        adapter.notifyDataSetChanged();
        if (onTap != null) onTap.onTap(this, item);
    }
}
