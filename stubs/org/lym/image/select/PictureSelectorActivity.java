/* Stand-in for the image-select library (not served): only the members this app calls. */
package org.lym.image.select;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Window-less go-between: opens the system gallery (ACTION_GET_CONTENT image/*, several when the
 * maximum is above 1) or the camera, copies what comes back into files under the app's cache
 * ("picture_select"), and finishes with their paths. Copies are made so the app may delete the
 * returned files without touching the user's pictures.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_CAMERA = "org.lym.image.select.camera";
    static final String EXTRA_AUTHORITY = "org.lym.image.select.authority";
    static final String EXTRA_MAX = "org.lym.image.select.max";
    static final String EXTRA_RESULT = "org.lym.image.select.paths";
    private static final String STATE_PHOTO = "photo";
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAMERA = 2;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_PHOTO);
            if (path != null) photo = new File(path);
            return; // the gallery or camera is already open
        }
        try {
            if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) openCamera();
            else openGallery();
        } catch (ActivityNotFoundException | IOException | IllegalArgumentException e) {
            Log.w("PictureSelector", "cannot open picker", e);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photo != null) outState.putString(STATE_PHOTO, photo.getAbsolutePath());
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (getIntent().getIntExtra(EXTRA_MAX, 1) > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQUEST_PICK);
    }

    private void openCamera() throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String authority = getIntent().getStringExtra(EXTRA_AUTHORITY);
        if (authority != null) {
            photo = newFile("jpg");
            Uri output = FileProvider.getUriForFile(this, authority, photo);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        try {
            if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA) {
                if (photo != null && photo.length() > 0) {
                    paths.add(photo.getAbsolutePath());
                } else if (data != null && data.getParcelableExtra("data") instanceof Bitmap) {
                    // No output file was given: the camera returns only a small picture.
                    File file = newFile("jpg");
                    try (OutputStream out = new FileOutputStream(file)) {
                        ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 95, out);
                    }
                    paths.add(file.getAbsolutePath());
                }
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_PICK && data != null) {
                int max = Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 1));
                for (Uri uri : pickedUris(data)) {
                    // The system gallery sets no limit on how many images are chosen, so any
                    // beyond the maximum are dropped here in the order returned; for example, five
                    // picked with a maximum of three keep only the first three.
                    if (paths.size() >= max) break;
                    paths.add(copy(uri).getAbsolutePath());
                }
            }
        } catch (IOException | SecurityException e) {
            Log.w("PictureSelector", "cannot read the picked image", e);
        }
        if (paths.isEmpty()) {
            if (photo != null && photo.length() == 0) photo.delete();
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        }
        finish();
    }

    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        }
        if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
        return uris;
    }

    private File copy(Uri uri) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = newFile(extension == null ? "jpg" : extension);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("No content at " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file;
    }

    private File newFile(String extension) throws IOException {
        File dir = new File(getCacheDir(), "picture_select");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        return File.createTempFile("IMG_" + System.currentTimeMillis() + "_", "." + extension, dir);
    }
}
