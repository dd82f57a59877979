/* Stand-in for the LinkedView library (not served): only the members this app calls. */
package cn.wzbos.android.widget.linked;

import java.util.ArrayList;
import java.util.List;

/** The rows picked in each column of a {@link LinkedView}. */
public class PickerResult {
    private final List<List<IPickerData>> picked;

    PickerResult(List<List<IPickerData>> picked) {
        this.picked = picked;
    }

    /** Ids of the rows picked in the deepest column that has a pick, joined by ","; one pick gives its id. */
    @Override
    public String toString() {
        for (int column = picked.size() - 1; column >= 0; column--) {
            if (picked.get(column).isEmpty()) continue;
            List<String> ids = new ArrayList<>();
            for (IPickerData item : picked.get(column)) ids.add(item.getId());
            return String.join(",", ids);
        }
        return "";
    }
}
