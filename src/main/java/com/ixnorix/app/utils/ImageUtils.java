/*
 * Static helpers for images that share no state. Some turn a Bitmap or a drawable resource into
 * PNG bytes, build an android.resource URI, or download a URL into a byte array. Others ask the
 * media scanner to index a file, and a group of methods loads images into ImageViews through Glide
 * with chosen caching, placeholders, circle cropping or a progress bar. The last two read an image
 * file's size without decoding its pixels. getImageBytes(Context, int) decodes the resource and
 * then hands the Bitmap to getImageBytes(Bitmap).
 */
package com.ixnorix.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.ixnorix.app.App;
import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageUtils {

    private static final LogFactory.Log log = LogFactory.getLog(ImageUtils.class);

    /**
     * Passed to Bitmap.compress as its 0–100 quality hint; PNG is lossless, so the platform
     * ignores the hint for that format.
     */
    private static final int DEFAULT_IMAGE_QUALITY = 100;

    public static final int MAX_PREVIEW_WIDTH = 200;

    public static final int MAX_PREVIEW_HEIGHT = 200;

    private ImageUtils() {
    }

    /**
     * Compresses the whole bitmap into an in-memory PNG and returns its bytes; the bitmap must be
     * non-null.
     */
    public static byte[] getImageBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, DEFAULT_IMAGE_QUALITY, stream);
        return stream.toByteArray();
    }

    public static Uri getResourceUri(Context context, int resId) {
        Resources resources = context.getResources();
        return Uri.parse("android.resource://" + resources.getResourcePackageName(resId) + "/"
                + resources.getResourceTypeName(resId) + "/" + resources.getResourceEntryName(resId));
    }

    /**
     * BitmapFactory.decodeResource returns null when the resource can't be decoded as a bitmap,
     * for example a vector drawable, and the PNG step then throws NullPointerException.
     */
    public static byte[] getImageBytes(Context context, int resId) {
        return getImageBytes(BitmapFactory.decodeResource(context.getResources(), resId));
    }

    /**
     * Reads the full response body into memory. Any exception, such as a malformed URL or an I/O
     * error, is printed and an empty array is returned, so callers get length 0 on failure rather
     * than null and can't tell it apart from an empty body.
     */
    public static byte[] getImageByteFromURL(String url) {
        byte[] out = new byte[0];

        try {
            URL url1 = new URL(url);

            URLConnection conn = url1.openConnection();
            conn.connect();

            // The stream is buffered in 8 KB and copied in 1 KB chunks; try-with-resources closes
            // it even if a read throws.
            try (InputStream is = new BufferedInputStream(url1.openStream(), 8192)) {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int bytesRead = -1;
            while ((bytesRead = is.read(buffer)) != -1) {
                baos.write(buffer, 0, bytesRead);
            }

            out = baos.toByteArray();
            is.close();
            baos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return out;
    }

    public static void requestRegisterUriForGallery(File file) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(file));
        App.getInstance().sendBroadcast(scanIntent);
    }

    /**
     * true selects DiskCacheStrategy.RESOURCE, which stores the decoded result on disk; false
     * selects NONE and bypasses the disk cache. The memory cache is used either way.
     */
    public static void showGlideImage(ImageView imageView, String imagePath, boolean diskCacheSupported) {
        Glide.with(imageView.getContext())
                .load(imagePath).diskCacheStrategy(diskCacheSupported ? DiskCacheStrategy.RESOURCE : DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * Same as showGlideImage, but the gallery placeholder stays in the view until the load
     * finishes.
     */
    public static void showGlideImageWithLoading(ImageView imageView, String imagePath, boolean diskCacheSupported) {
        Glide.with(imageView.getContext())
                .load(imagePath).placeholder(R.drawable.drawable_photo_gallery).diskCacheStrategy(diskCacheSupported ? DiskCacheStrategy.RESOURCE : DiskCacheStrategy.NONE)
                .into(imageView);
    }


    /**
     * The string is loaded as a local file path. The signature is the current time in
     * milliseconds, so each call has a new cache key and Glide reloads instead of reusing a cached
     * image.
     */
    public static void showGlideVidThumb(final ImageView imageView, String remoteURL) {
        Glide.with(imageView.getContext())
                .load(Uri.fromFile(new File(remoteURL)))
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                .into(imageView);
    }

    public static void showRoundedGlideImage(final ImageView userImageView, String imagePath) {
        showRoundedGlideImage(userImageView, imagePath, false);
    }

    /**
     * A null view is a no-op. A null or empty path sets the round placeholder directly without
     * Glide. Otherwise the image is circle-cropped, with the placeholder shown while loading and
     * on error. disableCache=true skips both the disk and memory caches. IllegalArgumentException,
     * which Glide throws for a destroyed activity, is swallowed.
     */
    public static void showRoundedGlideImage(final ImageView userImageView, String imagePath, boolean disableCache) {
        if (userImageView == null) return;
        try {
            Drawable defaultDrawable = VectorDrawableCompat.create(userImageView.getResources(), R.drawable.drawable_vector_user_round_placeholder, null);

            if (TextUtils.isEmpty(imagePath)) {
                userImageView.setImageDrawable(defaultDrawable);
                return;
            }

            Glide.with(userImageView.getContext())
                    .load(imagePath).placeholder(defaultDrawable).centerCrop().error(defaultDrawable).
                    diskCacheStrategy(disableCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.RESOURCE).skipMemoryCache(disableCache)
                    .apply(RequestOptions.circleCropTransform())
                    .into(userImageView);
        } catch (IllegalArgumentException r) {
        }
    }

    /**
     * Same flow as showRoundedGlideImage, but override(100, 100) asks Glide to decode at 100x100
     * pixels, which keeps small avatars light on memory.
     */
    public static void showRoundedGlideImage_(final ImageView userImageView, String imagePath, boolean disableCache) {
        if (userImageView == null) return;
        try {
            Drawable defaultDrawable = VectorDrawableCompat.create(userImageView.getResources(), R.drawable.drawable_vector_user_round_placeholder, null);

            if (TextUtils.isEmpty(imagePath)) {
                userImageView.setImageDrawable(defaultDrawable);
                return;
            }

            Glide.with(userImageView.getContext())
                    .load(imagePath).
                    override(100, 100).
                    placeholder(defaultDrawable).centerCrop().error(defaultDrawable).
                    diskCacheStrategy(disableCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.RESOURCE).skipMemoryCache(disableCache)
                    .apply(RequestOptions.circleCropTransform())
                    .into(userImageView);
        } catch (IllegalArgumentException r) {
        }
    }

    /**
     * Only hides progressBar, so the caller must make it visible before calling. Both callbacks
     * return false, so Glide still delivers the result or error to imageView. On success the
     * drawable is also set directly.
     */
    public static void showGlideImageWithLoader(final ImageView imageView, String imagePath, boolean shouldCache, final ProgressBar progressBar) {
        imageView.getContext();
        Glide.with(imageView.getContext())
                .load(imagePath).diskCacheStrategy(shouldCache ? DiskCacheStrategy.RESOURCE : DiskCacheStrategy.NONE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.setImageDrawable(resource);
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * inJustDecodeBounds reads only the header and allocates no pixels; outWidth is -1 if the file
     * is missing or can't be decoded.
     */
    public static int getImageWidth(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return options.outWidth;
    }

    /**
     * Same header-only decode as getImageWidth, returning outHeight, which is -1 when decoding
     * fails.
     */
    public static int getImageHeight(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return options.outHeight;
    }

}
