/*
 * Opens the system content picker for one openable image, wrapped in a chooser titled from a
 * string resource, with request code 1 so the result can be matched. The target must be an
 * Activity or a Fragment, since any other type fails the cast with ClassCastException.
 */
package com.ixnorix.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.ixnorix.app.R;

public class ImageCropUtils {
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    private static final int REQUEST_SELECT_PICTURE = 0x01;

    /**
     * Reports true only when the device declares the camera feature.
     */
    private static boolean isDeviceSupportCamera(Context context) {
        if (context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    public static void pickFromGallery(Object activityOrFragment) {
        final Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits results to items that can be opened as a stream.
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        if (activityOrFragment instanceof Activity)
            ((Activity) activityOrFragment).startActivityForResult(Intent.createChooser(
                    galleryIntent, ((Activity) activityOrFragment).getString(R.string
                            .label_select_picture)), REQUEST_SELECT_PICTURE);
        else
            ((Fragment) activityOrFragment).startActivityForResult(Intent.createChooser(
                    galleryIntent, ((Fragment) activityOrFragment).getString(R.string
                            .label_select_picture)), REQUEST_SELECT_PICTURE);
    }
}
