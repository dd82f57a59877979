/* Stand-in for the LinkedView library (not served): only the members this app calls. */
package cn.wzbos.android.widget.linked;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker columns side by side with an optional reset / confirm bar. Picking a row whose
 * {@link IPickerData#nodes()} is not empty fills the next column with them. Without the confirm
 * button the listener is told as soon as a row without children (or in the last column) is
 * picked; with it, when confirm is pressed. Reset clears every pick.
 */
public class LinkedView extends LinearLayout implements ILinked {
    private final LinearLayout columns;
    private final LinearLayout buttons;
    private final TextView reset;
    private final TextView confirm;
    private final List<PickerView> pickers = new ArrayList<>();
    private OnPickedListener listener;

    public LinkedView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        columns = new LinearLayout(context);
        addView(columns, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttons = new LinearLayout(context);
        reset = button("重置", Color.DKGRAY, Color.WHITE);
        confirm = button("确定", Color.WHITE, 0xFFF79D1F);
        buttons.addView(reset, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(buttons, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        reset.setOnClickListener(v -> {
            for (int i = 0; i < pickers.size(); i++) {
                pickers.get(i).clearPicks();
                if (i > 0) pickers.get(i).setData(null);
            }
        });
        confirm.setOnClickListener(v -> deliver());
    }

    public void setResetButtonVisible(boolean visible) {
        reset.setVisibility(visible ? VISIBLE : GONE);
        updateButtons();
    }

    public void setConfirmButtonVisible(boolean visible) {
        confirm.setVisibility(visible ? VISIBLE : GONE);
        updateButtons();
    }

    /** Thin lines between the columns. */
    public void setDivider(boolean show) {
        GradientDrawable line = new GradientDrawable();
        line.setColor(0xFFE5E5E5);
        line.setSize(1, 1);
        columns.setDividerDrawable(line);
        columns.setShowDividers(show ? SHOW_DIVIDER_MIDDLE : SHOW_DIVIDER_NONE);
    }

    public void addPickerView(PickerView picker) {
        pickers.add(picker);
        picker.setOnTap(this::onTap);
        columns.addView(picker, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, picker.getWeight()));
    }

    public void setOnPickedListener(OnPickedListener listener) {
        this.listener = listener;
    }

    private void onTap(PickerView picker, IPickerData item) {
        int column = pickers.indexOf(picker);
        boolean leaf = true;
        if (column + 1 < pickers.size()) {
            List<? extends IPickerData> children = item.isSelected() ? item.nodes() : null;
            leaf = children == null || children.isEmpty();
            pickers.get(column + 1).setData(leaf ? null : children);
            for (int deeper = column + 2; deeper < pickers.size(); deeper++) pickers.get(deeper).setData(null);
        }
        if (leaf && confirm.getVisibility() != VISIBLE) deliver();
    }

    private void deliver() {
        List<List<IPickerData>> picked = new ArrayList<>();
        for (PickerView picker : pickers) picked.add(picker.picked());
        if (listener != null) listener.onPicked(this, new PickerResult(picked));
    }

    private void updateButtons() {
        buttons.setVisibility(reset.getVisibility() == VISIBLE || confirm.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }

    private TextView button(String text, int textColor, int background) {
        TextView button = new TextView(getContext());
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(textColor);
        button.setBackgroundColor(background);
        return button;
    }
}
