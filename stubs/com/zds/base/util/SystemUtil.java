/* Stand-in for the com.zds.base library (not served): only the members this app calls. */
package com.zds.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.zds.base.Toast.ToastUtil;

/** App/system facts. Needs the context given to ToastUtil.init. */
public final class SystemUtil {

    private SystemUtil() {
    }

    /** versionCode of this app (from the manifest). */
    public static int getAppVersionNumber() {
        Context context = ToastUtil.getContext();
        if (context == null) {
            throw new IllegalStateException("ToastUtil.init(Context) was not called");
        }
        try {
            return (int) PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
