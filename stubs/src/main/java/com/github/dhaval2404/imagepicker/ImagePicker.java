// Stand-in for dhaval2404's ImagePicker (Kotlin companion shape, as the app calls it):
// ImagePicker.Companion.with(activity).galleryOnly().start() opens the system image picker
// (ACTION_GET_CONTENT, image/*) for result with REQUEST_CODE 2404, and
// ImagePicker.Companion.getFilePath(data) gives a file path for the picked image: the file itself for
// a file:// answer, otherwise a copy made in the app's cache directory.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ImagePicker {
    public static final int REQUEST_CODE = 2404;
    public static final Companion Companion = new Companion();

    private static final String TAG = "ImagePicker";

    private ImagePicker() {
    }

    public static final class Companion {
        /** Application context of the last with(...), used to read picked content. */
        private Context appContext;

        private Companion() {
        }

        public Builder with(Activity activity) {
            appContext = activity.getApplicationContext();
            return new Builder(activity);
        }

        /** The picked image as a file path, or null when there is none or it cannot be read. */
        public String getFilePath(Intent data) {
            Uri uri = data == null ? null : data.getData();
            if (uri == null) {
                return null;
            }
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            if (appContext == null) {
                return null;
            }
            File file = new File(appContext.getCacheDir(), "image_picker_" + System.currentTimeMillis() + ".jpg");
            try {
                InputStream in = appContext.getContentResolver().openInputStream(uri);
                if (in == null) {
                    return null;
                }
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    out.close();
                    in.close();
                }
                return file.getAbsolutePath();
            } catch (IOException e) {
                Log.e(TAG, "Cannot read the picked image " + uri, e);
                file.delete();
                return null;
            }
        }
    }

    public static final class Builder {
        private final Activity activity;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /** Picks from the gallery (the one source this picker offers). */
        public Builder galleryOnly() {
            return this;
        }

        public void start() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
