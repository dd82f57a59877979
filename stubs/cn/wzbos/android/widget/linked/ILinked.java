/* Stand-in for the LinkedView library (not served): only the members this app calls. */
package cn.wzbos.android.widget.linked;

/** A view of linked picker columns. */
public interface ILinked {
    interface OnPickedListener {
        void onPicked(ILinked view, PickerResult result);
    }
}
