/*
 * Form for recording a weight with a photo: the user takes a picture, it is uploaded, then a
 * weight entry carrying the uploaded image's URL is posted. Each network step runs as a job on the
 * app job manager, and its result comes back as a sticky EventBus event handled on the main
 * thread, so control hops between onClick, the jobs and the @Subscribe methods. Fields carry state
 * between those steps: imageFilePath and image_url for the photo, last_weightLoss from the summary
 * fetch, and replacingToday, which links a deletion of today's entry to the post that follows it.
 */
package com.ixnorix.app.ui.tracker.fragment;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.UploadImageJob;
import com.ixnorix.app.job.firestore.tracker.DeleteEntryJob;
import com.ixnorix.app.job.firestore.tracker.FetchSignedUrlJobWeightLoss;
import com.ixnorix.app.job.firestore.tracker.FetchSummaryData;
import com.ixnorix.app.job.firestore.tracker.PostAddWeightJob;
import com.ixnorix.app.model.tracker.WeightLoss;
import com.ixnorix.app.ui.tracker.TrackerActivity;
import com.ixnorix.app.utils.CommonUtils;
import com.ixnorix.app.utils.ImageUtils;
import com.ixnorix.app.utils.TrackerUtils;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddEntryFragment extends Fragment implements View.OnClickListener {

    View view = null;
    @BindView(R.id.progress_add_entry)
    ProgressBar progressBar;
    @BindView(R.id.iv_addentry_camera)
    ImageView image_iv;
    @BindView(R.id.tv_addentry_date)
    TextView date_tv;
    @BindView(R.id.et_addentry_weight)
    EditText weight_et;
    @BindView(R.id.bt_addentry_addentry)
    Button addentry_bt;


    /**
     * First entry from the summary fetch, or null until that event arrives; isValid uses its date
     * to decide whether a post must first replace today's entry.
     */
    WeightLoss last_weightLoss = null;

    /**
     * The file the camera writes to; onActivityResult requires it non-null before reading its
     * path.
     */
    File photoFile;
    public final static int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1034;
    /**
     * Replaced by onLaunchCamera with a timestamped name, e.g. 1700000000000_img.jpg, before each
     * capture, so earlier photos are not overwritten.
     */
    public String photoFileName = "photo.jpg";
    public final String APP_TAG = "MyCustomApp";

    private static final String USER_WEIGHT_IMAGE = "weight_loss_image";


    int CHOOSE_FILE = 4;
    /**
     * Public URL of the uploaded photo; empty means no photo, and isValid refuses to post until it
     * is set.
     */
    private String image_url = "";
    /**
     * Local path of the last captured photo, read when the upload job is queued after the signed
     * URL arrives.
     */
    private String imageFilePath;
    /**
     * True while this page's deletion of today's entry runs; only that deletion posts the new entry.
     */
    private boolean replacingToday;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_entry, container, false);
        ButterKnife.bind(this, view);
        // Runs after ButterKnife.bind so the listeners and date text land on bound views rather
        // than null fields.
        initView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering is what delivers pending sticky events, such as a summary result, to the
        // @Subscribe methods below.
        AppDelegate.get().getEventBus().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppDelegate.get().getEventBus().unregister(this);
    }

    private void initView() {

        image_iv.setOnClickListener(this);
        addentry_bt.setOnClickListener(this);
        date_tv.setText(TrackerUtils.getAddEnteryDate());
        // The result arrives in GetTodayWeightLossEvents, which fills last_weightLoss.
        AppDelegate.get().getJobManager().addJob(new FetchSummaryData());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_addentry_camera:
                checkpermission();
                break;
            case R.id.bt_addentry_addentry:
                if(isValid()) {
                    progressBar.setVisibility(View.VISIBLE);
                    // parseInt needs whole-number text: "72" posts 72, while "72.5" throws
                    // NumberFormatException.
                    AppDelegate.get().getJobManager().addJob(new PostAddWeightJob(image_url, Integer.parseInt(weight_et.getText().toString())));
                }
                break;

        }
    }


    /**
     * Weight text is checked before image_url, and only the first gap is reported. When both are
     * present and the first summary entry is dated "Today", it sets replacingToday and returns
     * false, so onClick posts nothing now and DeleteEntryEventSticky does the posting. A null
     * last_weightLoss or any other date lets onClick post at once.
     */
    private boolean isValid() {
        if (weight_et.getText().toString().isEmpty()){
            ((TrackerActivity) getActivity()).showShortSnackBar("Please Enter Weight");
            return false;
        } else if (image_url.equals("")){
            ((TrackerActivity) getActivity()).showShortSnackBar("Please Select Image");
            return false;
        }
        if (last_weightLoss==null) {
            return  true;
        } else {
            // Today's entry is deleted first; the new one is posted once the deletion succeeds
            if (TrackerUtils.getSummaryDate(last_weightLoss.getCreated_at()).equals("Today")){
                progressBar.setVisibility(View.VISIBLE);
                replacingToday = true;
                AppDelegate.get().getJobManager().addJob(new DeleteEntryJob(last_weightLoss.getId()));
                return false;
            }else {
                return true;
            }
        }


    }

    private void checkpermission() {
        // Both storage write and camera must be granted; if either is missing, both are requested
        // with code 1001 instead of launching the camera.
        String[] permissions = {WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (CommonUtils.isPermissions(getContext(), permissions)) {
             onLaunchCamera(view);
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1001);
        }
    }

    private void showBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.bottomsheet_image_option);

        TextView cancel_tv = (TextView) bottomSheetDialog.findViewById(R.id.tv_bsimg_cancel);
        TextView photo_tv = (TextView) bottomSheetDialog.findViewById(R.id.tv_bsimg_takephoto);
        TextView library_tv = (TextView) bottomSheetDialog.findViewById(R.id.tv_bsimg_photolib);


        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        photo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                onLaunchCamera(v);
            }
        });
        library_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                openChooser();
            }
        });

        bottomSheetDialog.show();
    }

    private void openChooser() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        Intent chooser = Intent.createChooser(intent, "Select Picture");
        startActivityForResult(chooser, CHOOSE_FILE);
    }

    public void onLaunchCamera(View view) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        this.photoFileName = System.currentTimeMillis() + "_img.jpg";
        photoFile = getPhotoFileUri(photoFileName);
        // The camera app gets a content URI from the FileProvider for this authority rather than a
        // raw file path; the authority must match the app's declared provider or getUriForFile
        // throws.
        Uri fileProvider = FileProvider.getUriForFile(getContext(), "com.ixnorix.app.android.fileprovider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);
        // Only starts when some app can handle image capture; otherwise the tap does nothing.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            getActivity().startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    // Returns the File for a photo stored on disk given the fileName
    public File getPhotoFileUri(String fileName) {
        // Photos go under the app's external Pictures directory in a MyCustomApp subfolder,
        // created on first use.
        File mediaStorageDir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), APP_TAG);
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        File file = new File(mediaStorageDir.getPath() + File.separator + fileName);
        return file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three checks must pass: the capture code, a success result, and a photoFile set by
        // onLaunchCamera; a cancelled capture leaves imageFilePath unchanged.
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK && photoFile != null) {
            imageFilePath = photoFile.getAbsolutePath();
            uploadImageIfAvailable();
        }
    }


    private void uploadImageIfAvailable() {

        if (!TextUtils.isEmpty(imageFilePath)) {
            progressBar.setVisibility(View.VISIBLE);
            // Only a signed URL is requested here. The object name is weight_loss_image plus the
            // current millis plus .jpg, e.g. weight_loss_image1700000000000.jpg, and the upload
            // itself waits for onEventGetSignedUrl.
            AppDelegate.get().getJobManager().addJob(new FetchSignedUrlJobWeightLoss(USER_WEIGHT_IMAGE + System.currentTimeMillis() + ".jpg", "image/jpeg", "weight_loss"));
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventGetSignedUrl(Events.GetImageSignedUrlStickyEvent event) {
        event.removeSelf();

        if (event.isSuccess()) {
            // image_url is set when the signed URL arrives; a failed upload clears it again.
            image_url = event.getPictureUrl();
            AppDelegate.get().getJobManager().addJob(new UploadImageJob(imageFilePath, event.getSignedUrl(), event.getPictureUrl(), "image/jpeg"));
        } else {
            progressBar.setVisibility(View.GONE);
            ((TrackerActivity) getActivity()).showShortSnackBar(getString(R.string.err_msg_common_network_task_failed));
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventUploadImage(Events.UploadProfilePicStickyEvent event) {
        event.removeSelf();
        // Hidden on both outcomes, since this is the last step of the photo flow.
        progressBar.setVisibility(View.GONE);
        if (event.isSuccess()) {
            // Shows the uploaded image from image_url in place of the camera icon.
            ImageUtils.showGlideImageWithLoading(image_iv, image_url,false);
        } else {
            image_url = "";
            ((TrackerActivity) getActivity()).showShortSnackBar(getString(R.string.err_msg_common_network_task_failed));
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventAddEnry(FireStoreEvent.AddWeightEntry event) {
        // Clears the form for the next entry; a failed save keeps it for another try.
        event.removeSelf();
        progressBar.setVisibility(View.GONE);
        if (!event.isSuccess()) {
            ((TrackerActivity) getActivity()).showShortSnackBar(getString(R.string.err_msg_common_network_task_failed));
            return;
        }
        weight_et.setText("");
        image_url="";
        image_iv.setImageResource(R.drawable.ic_camera_24);
        ((TrackerActivity) getActivity()).showShortSnackBar("Added Successfully");
    }


    /**
     * Unlike the other handlers, this one does not remove its event. Only the list's first element
     * is kept; a failed or null result leaves last_weightLoss as it was.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void GetTodayWeightLossEvents(FireStoreEvent.GetSummaryWeightLossEvents event) {

        if (event.isSuccess() && event.getWeightLossList()!=null) {
            last_weightLoss = event.getWeightLossList().get(0);
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void DeleteEntryEventSticky(FireStoreEvent.DeleteEntryEventSticky event) {
        event.removeSelf();
        // A deletion from another page, such as the logbook, posts nothing here.
        if (!replacingToday) {
            return;
        }
        // Cleared before checking the outcome so a later deletion from elsewhere is not mistaken
        // for this one.
        replacingToday = false;
        if(event.isSuccess()){
            // Reads the weight field and image_url as they are now, so edits made while the
            // deletion ran are what get posted.
            AppDelegate.get().getJobManager().addJob(new PostAddWeightJob(image_url, Integer.parseInt(weight_et.getText().toString())));
        } else if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
