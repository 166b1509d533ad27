/*
 * Lets a screen take or pick a photo, crop it and show it in an ImageView, all through static
 * helpers. showCameraGalleryDialog offers a camera row, hidden on devices without a camera, and a
 * gallery row. The camera row starts dispatchTakePictureIntent with request code 5, the gallery
 * row starts openChooser with request code 4, and each closes the dialog. A result handler can
 * then pass the picked Uri to beginCrop, whose crop activity writes the file "cropped" in the
 * cache directory, and hand the crop result to handleCrop, which decodes it, corrects EXIF
 * rotation and sets it on the view. The static fileUri and capturePhotoPath hold only the latest
 * capture target, so each launch overwrites what an earlier one stored.
 */
package com.ixnorix.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.ui.activity.BaseAppCompatActivity;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;

public class CropImageUtils {
    /**
     * Request code used only by launchCamera; photos from dispatchTakePictureIntent come back with
     * 5 instead, and gallery picks come back with 4.
     */
    public static final int CAMERA_PIC_REQUEST = 1313;

    private static final LogFactory.Log log = LogFactory.getLog(CropImageUtils.class);
    /**
     * Output Uri of the latest launchCamera call, read back through getFileUri; it is null until
     * launchCamera runs.
     */
    private static Uri fileUri;

    private CropImageUtils() {

    }

    public static void showCameraGalleryDialog(Activity activity, String rootDirectoryName,
                                               String cameraImageName) {
        showCameraGalleryDialog(activity, activity, rootDirectoryName, cameraImageName);
    }

    public static void showCameraGalleryDialog(Fragment fragment, String rootDirectoryName,
                                               String cameraImageName) {
        // fragment.getContext() is null once the fragment is detached, so this must be called
        // while the fragment is attached or inflating the layout fails.
        showCameraGalleryDialog(fragment, fragment.getContext(), rootDirectoryName, cameraImageName);
    }

    /**
     * object must be an Activity or a Fragment; the click listeners cast it only when tapped, so
     * any other type fails then with ClassCastException.
     */
    private static void showCameraGalleryDialog(Object object, Context context, String rootDirectoryName,
                                                String cameraImageName) {
        View dialogView = LayoutInflater.from(context).
                inflate(R.layout.pick_camera_or_gallery_dialog_layout, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(dialogView);
        AlertDialog alertDialog = alertDialogBuilder.create();
        LinearLayout cameraViewGroup = dialogView.findViewById
                (R.id.dialogPickCameraViewGroup);
        // Only the camera row is hidden; the gallery row stays available on every device.
        if (!isDeviceSupportCamera(context)) {
            cameraViewGroup.setVisibility(View.GONE);
        }
        LinearLayout galleryViewGroup = dialogView.findViewById(R.id.dialogPickGalleryViewGroup);
        alertDialogBuilder.setCancelable(true);
        cameraViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchTakePictureIntent(context, object, rootDirectoryName, cameraImageName);
                alertDialog.dismiss();
            }
        });
        galleryViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChooser(object);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private static boolean isDeviceSupportCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA);
    }

    /**
     * Starts the camera with request code 1313, aimed at a file Uri under the public Pictures
     * directory, and keeps that Uri in fileUri so the result handler can locate the photo through
     * getFileUri.
     */
    public static void launchCamera(Object object, String rootDirectoryName,
                                    String cameraImageName) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // getFrontCameraId returns -1 when no front-facing camera exists, in which case no facing
        // extra is added.
        if (DeviceUtils.getFrontCameraId() >= 0) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        }
        fileUri = getOutputMediaFileUri(rootDirectoryName, cameraImageName);
        // The camera gets a file Uri, which Android N and later refuse unless this is lifted.
        CommonUtils.allowFileURI_ON_PostMarshmallow();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // Any object other than an Activity goes through the Fragment cast, so other types throw
        // ClassCastException here.
        if (object instanceof Activity)
            ((Activity) object).startActivityForResult(intent, CAMERA_PIC_REQUEST);
        else
            ((Fragment) object).startActivityForResult(intent, CAMERA_PIC_REQUEST);
    }

    /**
     * Makes an empty .jpg in the app-specific external Pictures directory; createTempFile inserts
     * random digits between prefix and suffix, so each call gets a new file. As a side effect it
     * records the absolute path in capturePhotoPath, which is where the captured photo ends up.
     */
    private static File createImageFile(Context context) throws IOException {
        // Create an image file name

        String timeStamp = "timeStamp";
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        capturePhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Path of the last file made by createImageFile; it is an empty string until the first capture
     * is started.
     */
    static String capturePhotoPath = "";

    public static String getCapturePhotoPath() {
        return capturePhotoPath;
    }

    /**
     * Starts the camera with request code 5, aimed at a fresh file from createImageFile and shared
     * through a FileProvider content Uri. If no app handles ACTION_IMAGE_CAPTURE or the file
     * cannot be created, nothing starts and no result arrives. Because EXTRA_OUTPUT is set, the
     * photo is written to that file rather than returned in the result intent, so read it from
     * getCapturePhotoPath.
     */
    public static void dispatchTakePictureIntent(Context context, Object object, String rootDirectoryName,
                                                 String cameraImageName) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile(context);
            } catch (IOException ex) {
                // Error occurred while creating the File
                Log.e("CropImageUtils", "dispatchTakePictureIntent could not create photo file", ex);
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a FileProvider declared for the app whose paths cover
                // the external files Pictures directory, or getUriForFile throws
                // IllegalArgumentException.
                Uri photoUri = FileProvider.getUriForFile(context,
                        "com.ixnorix.app.android.fileprovider",
                        photoFile);
                if (photoUri == null) {
                    Log.d("photoUri", " is null");
                } else {
                    Log.d("photoUri", " is non null");
                }

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                if (object instanceof Activity)
                    ((Activity) object).startActivityForResult(takePictureIntent, 5);
                else
                    ((Fragment) object).startActivityForResult(takePictureIntent, 5);
            }
        }
    }

    private static void openChooser(Object object) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        // setAction replaces ACTION_OPEN_DOCUMENT, so the chooser actually sends
        // ACTION_GET_CONTENT for a single image; the picked Uri returns in the result data with
        // request code 4.
        intent.setAction(Intent.ACTION_GET_CONTENT);
        if (object instanceof Activity)
            ((Activity) object).startActivityForResult(Intent.createChooser(intent,
                    "Select Picture"), 4);
        else
            ((Fragment) object).startActivityForResult(Intent.createChooser(intent,
                    "Select Picture"), 4);
    }

    /**
     * Builds a file Uri for Pictures/rootDirectoryName/fileName in public external storage,
     * creating the folder with mkdir when it is absent (one level only). It also deletes a sibling
     * file named rootDirectoryName plus ".jpg" directly in Pictures: root "Shots" and name "a.jpg"
     * give Pictures/Shots/a.jpg and remove Pictures/Shots.jpg. A file already at the target path
     * is left in place.
     */
    private static Uri getOutputMediaFileUri(String rootDirectoryName, String fileName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), rootDirectoryName);
        if (!file.exists()) {
            boolean isCreated = file.mkdir();
            log.debug("getOutputMediaFileUri mediaStorageDir created " + isCreated);
        }
        try {
            File file1 = new File(file.getPath() + ".jpg");
            if (file1.exists()) {
                boolean isDeleted = file1.delete();
                log.debug("getOutputMediaFileUri oldProfileFile deleted " + isDeleted);
            }
        } catch (Exception e) {
        }
        file = new File(file, fileName);
        log.debug("getOutputMediaFileUri " + file.getAbsolutePath());
        return Uri.fromFile(file);
    }

    public static void beginCrop(Activity activity, Uri source) {
        // Every crop writes to the same cache file "cropped", so each one replaces the previous
        // output; asSquare locks the crop box to 1:1 and the result returns to the activity.
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "cropped"));
        Crop.of(source, destination).asSquare().start(activity);
    }

    public static void beginCrop(Activity activity, Uri source, int maxX, int maxY) {
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "cropped"));
        // Same fixed destination but with no square lock; withMaxSize caps the output at maxX by
        // maxY pixels.
        Crop.of(source, destination).withMaxSize(maxX, maxY).start(activity);
    }

    public static void beginCrop(Fragment fragment, Uri source) {
        Uri destination = Uri.fromFile(new File(fragment.getContext().getCacheDir(), "cropped"));
        // Starting through the fragment sends the result to the fragment's onActivityResult
        // instead of the host activity's.
        Crop.of(source, destination).asSquare().start(fragment.getContext(), fragment);
    }

    /**
     * Returns the cropped file path on RESULT_OK, even when that file fails to decode, and null
     * for a cancel or Crop.RESULT_ERROR. Decode failures and crop errors reach the user only as
     * snack bars. Pass a null userImage to skip display. fullImageUri, when given, is deleted
     * whatever the result, so pass the uncropped source only once it is no longer needed.
     */
    public static String handleCrop(Activity activity, int resultCode, Intent result, ImageView userImage,
                                    Uri fullImageUri, boolean isCircularImage) {
        String imagePath = null;
        BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
        if (resultCode == activity.RESULT_OK) {
            // Crop.getOutput reads the destination back from the result intent; its path is the
            // "cropped" cache file chosen in beginCrop.
            imagePath = Crop.getOutput(result).getPath();
            log.debug("handleCrop path: " + imagePath);
            Bitmap selectedImage = BitmapFactory.decodeFile(imagePath,
                    factoryOptions);
            if (selectedImage != null) {
                // Orientation is taken from the EXIF data of the cropped file, not the original.
                selectedImage = checkImageOrientation(imagePath, selectedImage);
                if (userImage != null) {
                    changeUserProfileImage(selectedImage, userImage, activity, isCircularImage);
                }
            } else {
                showShortSnackBar(activity.getString(R.string.toast_msg_image_captured_failed), activity);
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            showShortSnackBar(Crop.getError(result).getMessage(), activity);
        }
        if (fullImageUri != null) {
            try {
                File fileToDelete = new File(fullImageUri.getPath());
                if (fileToDelete.exists()) {
                    boolean isDeleted = fileToDelete.delete();
                    log.verbose("handleCrop deleted full image " + isDeleted);
                }
            } catch (Exception e) {
            }
        }
        return imagePath;
    }

    private static void showShortSnackBar(String message, Activity activity) {
        // Nothing is shown when the activity is null, is finishing, or is not a
        // BaseAppCompatActivity.
        if (activity != null && !activity.isFinishing()) {
            if (activity instanceof BaseAppCompatActivity)
                ((BaseAppCompatActivity) activity).showShortSnackBar(message);
        }
    }

    /**
     * Reads the EXIF orientation and rotates by 90, 180 or 270 degrees to match. Normal, undefined
     * and mirrored orientations return the bitmap unchanged, and so does a file whose EXIF cannot
     * be read.
     */
    private static Bitmap checkImageOrientation(String imagePath, Bitmap bitmap) {
        try {
            ExifInterface ei = new ExifInterface(imagePath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateImage(bitmap, 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateImage(bitmap, 180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateImage(bitmap, 270);
                    break;

                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private static Bitmap rotateImage(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Returns a new filtered bitmap; for 90 or 270 degrees the sides swap, so 400x300 becomes
        // 300x400.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    private static void changeUserProfileImage(Bitmap selectedImage, ImageView userImage,
                                               Context context, boolean isCircularImage) {
        // Clearing Glide's request on the view first stops a pending Glide load from later
        // replacing the drawable set below.
        Glide.with(userImage.getContext()).clear(userImage);
        RoundedBitmapDrawable dr =
                RoundedBitmapDrawableFactory.create(context.getResources(), selectedImage);
        // When false, the drawable stays a plain rectangle, since no corner radius is set.
        dr.setCircular(isCircularImage);
        // Padding is zeroed so the image fills the whole view.
        userImage.setPadding(0, 0, 0, 0);
        userImage.setImageDrawable(dr);
    }

    /**
     * Returns the Uri stored by the latest launchCamera call, or null if it has never run.
     */
    public static Uri getFileUri() {
        return fileUri;
    }
}
