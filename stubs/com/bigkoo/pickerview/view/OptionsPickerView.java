/* Stand-in for the Android-PickerView library (not served): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Dialog with up to three linked wheels. Level 2 shows {@code options2.get(i1)}, level 3
 * {@code options3.get(i1).get(i2)}; the lists are read again on every {@link #show()}, so lists
 * filled after setPicker are shown. Confirm reports the indexes; when a shown level has nothing
 * to pick (empty list) the dialog just closes.
 */
public class OptionsPickerView<T> {
    private final PickerFrame frame;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker[] wheels = new NumberPicker[0];
    private final int[] index = new int[3];
    private final boolean[] empty = new boolean[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int textColorCenter, int contentTextSize, boolean outSideCancelable) {
        frame = new PickerFrame(context, title, 0, 0, 0, textColorCenter, contentTextSize, outSideCancelable);
        frame.confirm.setOnClickListener(v -> {
            frame.dialog.dismiss();
            for (int level = 0; level < wheels.length; level++) {
                if (empty[level]) return;
            }
            if (listener != null && wheels.length > 0) listener.onOptionsSelect(index[0], index[1], index[2], v);
        });
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        frame.wheels.removeAllViews();
        wheels = new NumberPicker[options3 != null ? 3 : options2 != null ? 2 : 1];
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            wheels[i] = frame.addWheel();
            wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> {
                index[level] = newValue;
                for (int deeper = level + 1; deeper < 3; deeper++) index[deeper] = 0;
                refresh(level + 1);
            });
        }
        index[0] = index[1] = index[2] = 0;
    }

    public void show() {
        refresh(0);
        frame.dialog.show();
    }

    private void refresh(int fromLevel) {
        for (int level = fromLevel; level < wheels.length; level++) {
            List<?> items = items(level);
            int count = items == null ? 0 : items.size();
            empty[level] = count == 0;
            if (index[level] >= count) index[level] = 0;
            String[] texts = new String[Math.max(count, 1)];
            texts[0] = "";
            for (int i = 0; i < count; i++) texts[i] = text(items.get(i));
            PickerFrame.fill(wheels[level], texts, index[level]);
        }
    }

    private List<?> items(int level) {
        if (level == 0) return options1;
        if (level == 1) return at(options2, index[0]);
        return at(at(options3, index[0]), index[1]);
    }

    private static <E> E at(List<E> list, int i) {
        return list != null && i < list.size() ? list.get(i) : null;
    }

    private static String text(Object item) {
        String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        return text == null ? "" : text;
    }
}
