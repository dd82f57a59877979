/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

public class EaseCompat {
    /**
     * Opens the file in an app that views its type (by file extension). The file is shared through
     * the FileProvider "<package>.fileProvider" when the app declares one, else as a file:// Uri.
     */
    public static void openFile(Context context, File file) {
        String name = file.getName();
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        } catch (RuntimeException noProvider) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mimeType == null ? "*/*" : mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) { // no viewer app, or a file:// Uri refused by the system
            Toast.makeText(context, "无法打开此文件", Toast.LENGTH_SHORT).show();
        }
    }
}
