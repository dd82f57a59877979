/* Stand-in for the XXPermissions library (not served): only the members this app calls. */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission request over the platform API. Permissions already held are reported at
 * once; otherwise a headless fragment in the calling FragmentActivity asks for the missing ones
 * and reports the answer. A context that cannot host the request gets the missing ones denied.
 */
public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
        } else if (context instanceof FragmentActivity) {
            PermissionFragment.start((FragmentActivity) context, new ArrayList<>(permissions), missing, callback);
        } else {
            List<String> granted = new ArrayList<>(permissions);
            granted.removeAll(missing);
            if (!granted.isEmpty()) callback.onGranted(granted, false);
            callback.onDenied(missing, false);
        }
    }

    /** Opens the system page with this app's details, where its permissions can be switched on. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
