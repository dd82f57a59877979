/* Stand-in for the XXPermissions library (not served): only the members this app calls. */
package com.hjq.permissions;

import java.util.List;

/** Outcome of a permission request; {@code all} tells whether every requested permission is held. */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    /** {@code never}: at least one permission was refused with "don't ask again". */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
