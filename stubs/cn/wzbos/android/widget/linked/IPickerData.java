/* Stand-in for the LinkedView library (not served): only the members this app calls. */
package cn.wzbos.android.widget.linked;

import java.util.List;

/** A row of a {@link PickerView}; {@link #nodes()} fills the next column when it is picked. */
public interface IPickerData {
    String getId();

    String getName();

    boolean isSelected();

    void setSelected(boolean selected);

    List<? extends IPickerData> nodes();
}
