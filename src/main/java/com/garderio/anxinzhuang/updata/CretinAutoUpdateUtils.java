/*
 * check sends the installed version number to the server, reads the newest version from the reply
 * and, when it is higher, shows a dialog whose update button leads to startUpdate. startUpdate
 * downloads the apk with okdownload into the external files dir, or the internal one when that is
 * missing, under a progress dialog, and a completed download goes to install, which hands the file
 * to the system installer. The static running task is shared by every instance, so only one
 * download runs at a time, and it is cleared when that task ends.
 */
package com.garderio.anxinzhuang.updata;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.garderio.anxinzhuang.entity.VersionInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.AppConfig;
import com.garderio.anxinzhuang.http.ResultListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.upDated.interfaces.ForceExitCallBack;
import com.zds.base.upDated.model.UpdateEntity;
import com.zds.base.util.StringUtil;
import com.zds.base.util.SystemUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * App self-update: asks the server for the newest version, offers it, downloads the apk into the
 * app's external files dir and hands it to the system installer.
 */
public class CretinAutoUpdateUtils {
    /** The download under way, so that a second tap does not start another one. */
    private static DownloadTask running;
    /**
     * Used for the offer dialog, the download dir, the progress dialog and the install intent.
     */
    private final Context context;

    private CretinAutoUpdateUtils(Context context) {
        this.context = context;
    }

    /** context should be an Activity: the offer and the download progress are shown on it. */
    public static CretinAutoUpdateUtils getInstance(Context context) {
        // A fresh instance on every call; only running is shared between instances.
        return new CretinAutoUpdateUtils(context);
    }

    /** Checks quietly for a newer version and offers it; a refused forced update calls exit(). */
    public void check(ForceExitCallBack callBack) {
        int current = SystemUtil.getAppVersionNumber();
        Map<String, Object> params = new HashMap<>();
        // Sent as the query parameters versions and platform, with platform always 1.
        params.put("versions", current);
        params.put("platform", 1);
        ApiClient.requestNetGet(context, AppConfig.checkVersion, "", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // The reply's data carries the version under newversion; a null VersionInfo counts
                // as no newer version.
                VersionInfo info = FastJsonUtil.getObject(FastJsonUtil.getString(data, "newversion"), VersionInfo.class);
                // Newer means a strictly higher version code: installed 12 against 13 offers the
                // update, 12 against 12 does not.
                boolean newer = info != null && info.getVersionCodes() > current;
                // isHaveVersion runs before the dialog, and with false when the request fails, so
                // the caller hears once per check.
                callBack.isHaveVersion(newer);
                if (newer) {
                    offer(info, isForced(info, current), callBack);
                }
            }

            @Override
            public void onFailure(String msg) {
                callBack.isHaveVersion(false);
            }
        });
    }

    /** Forced when the server says so, when this build is below the baseline or listed as affected. */
    private static boolean isForced(VersionInfo info, int current) {
        // Either test forces the update: with installed 10 and a baseline of 11 it is forced
        // whatever the server flag says.
        if (info.getIsForceUpdates() == 1 || current < info.getPreBaselineCodes()) {
            return true;
        }
        String affected = info.getHasAffectCodess();
        // Spaces are stripped and each comma-separated entry must equal the version exactly: "9,
        // 10,11" forces 10, but an entry of 100 does not match 10.
        return !StringUtil.isEmpty(affected) && Arrays.asList(affected.replace(" ", "").split(",")).contains(String.valueOf(current));
    }

    private void offer(VersionInfo info, boolean forced, ForceExitCallBack callBack) {
        // A finishing activity gets no dialog, and the callback hears nothing after isHaveVersion.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        UpdateEntity entity = new UpdateEntity();
        entity.setVersionCode(info.getVersionCodes());
        // The entity carries the computed forced flag rather than the server's own flag.
        entity.setIsForceUpdate(forced ? 1 : 0);
        entity.setPreBaselineCode(info.getPreBaselineCodes());
        entity.setVersionName(info.getVersionNames());
        entity.setDownurl(info.getDownurls());
        entity.setUpdateLog(info.getUpdateLogs());
        entity.setSize(info.getApkSizes());
        entity.setHasAffectCodes(info.getHasAffectCodess());
        // The size line is added only when the server sent a size.
        String size = StringUtil.isEmpty(info.getApkSizes()) ? "" : "\n\n安装包大小：" + info.getApkSizes();
        // A forced dialog can't be closed with back or a tap outside, leaving only update or exit;
        // the update button calls no callback and just starts the download.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本" + (info.getVersionNames() == null ? "" : info.getVersionNames()))
                .setMessage((info.getUpdateLogs() == null ? "" : info.getUpdateLogs()) + size)
                .setCancelable(!forced)
                .setPositiveButton("立即更新", (dialog, which) -> startUpdate(entity))
                .setNegativeButton(forced ? "退出应用" : "以后再说", (dialog, which) -> {
                    // When forced, the negative button exits through the caller; otherwise it only
                    // cancels.
                    if (forced) {
                        callBack.exit();
                    } else {
                        callBack.cancel();
                    }
                })
                .show();
    }

    /** Downloads the version's apk (progress shown on the activity) and starts its install. */
    public void startUpdate(UpdateEntity entity) {
        String url = entity.getDownurl();
        // A missing download address stops here with a toast, before any dialog or task exists.
        if (StringUtil.isEmpty(url)) {
            ToastUtil.toast("下载地址无效");
            return;
        }
        // running is static, so a second tap from any instance is refused while the first download
        // is under way.
        if (running != null) {
            ToastUtil.toast("新版本正在下载中...");
            return;
        }
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // dir is then used.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        ProgressDialog progress = null;
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            progress = new ProgressDialog(context);
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setTitle("正在下载新版本");
            progress.setMax(100);
            progress.setCancelable(false);
            progress.show();
        }
        final ProgressDialog shown = progress;
        // The file name carries the version code, so code 13 downloads to update_13.apk;
        // setPassIfAlreadyCompleted(false) downloads again even when that file is already
        // complete, and progress is reported at most every 300 ms.
        running = new DownloadTask.Builder(url, dir)
                .setFilename("update_" + entity.getVersionCode() + ".apk")
                .setMinIntervalMillisCallbackProcess(300)
                .setPassIfAlreadyCompleted(false)
                .build();
        running.enqueue(new DownloadListener1() {
            @Override
            public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
            }

            @Override
            public void retry(DownloadTask task, ResumeFailedCause cause) {
            }

            @Override
            public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
            }

            @Override
            public void progress(DownloadTask task, long currentOffset, long totalLength) {
                if (shown != null && totalLength > 0) {
                    // The long product avoids int overflow: 3,000,000 of 12,000,000 bytes sets 25,
                    // and with a total of 0 or less the bar stays where it is.
                    shown.setProgress((int) (currentOffset * 100 / totalLength));
                }
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
                // Cleared first, whatever the end cause, so a later tap can start a new download.
                running = null;
                if (shown != null && shown.isShowing()) {
                    try {
                        shown.dismiss();
                    } catch (RuntimeException ignored) {
                        // its activity has gone
                    }
                }
                // Any end other than COMPLETED, such as an error or a cancel, only shows the
                // failure toast.
                if (cause == EndCause.COMPLETED && task.getFile() != null) {
                    install(task.getFile());
                } else {
                    ToastUtil.toast("下载失败，请稍后重试");
                }
            }
        });
    }

    /** Hands the apk to the installer through the app's FileProvider (a file:// Uri is refused from Android 7). */
    private void install(File apk) {
        try {
            // The authority packageName + ".fileProvider" must match a FileProvider declared for
            // this app that covers the download dir, or getUriForFile throws
            // IllegalArgumentException and the catch shows the apk's path instead.
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apk) : Uri.fromFile(apk);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            ToastUtil.toast("无法打开安装程序，安装包在：" + apk.getAbsolutePath());
        }
    }
}
