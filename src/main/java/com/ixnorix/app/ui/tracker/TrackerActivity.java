/*
 * Hosts the tracker screens in one frame and switches between them from two custom bottom bars.
 * onCreate inflates the layout, binds the views, hides the base navigation and wires all ten bar
 * items to onClick. onClick then does one of four things: finishes the activity, opens the
 * add-weight dialog, recolours the three tabs through setSelected and adds a fragment, or starts
 * the camera flow. The camera flow stores photoFile before launching the capture app, and
 * onActivityResult reads it back to show ProgressFragment with the saved image.
 */
package com.ixnorix.app.ui.tracker;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.ui.activity.BaseAppCompatActivity;
import com.ixnorix.app.ui.tracker.fragment.AddEntryFragment;
import com.ixnorix.app.ui.tracker.fragment.GalleryFragment;
import com.ixnorix.app.ui.tracker.fragment.LogbookFragment;
import com.ixnorix.app.ui.tracker.fragment.ProgressFragment;
import com.ixnorix.app.ui.tracker.fragment.ReportFragment;
import com.ixnorix.app.ui.tracker.fragment.SummaryFragment;
import com.ixnorix.app.ui.tracker.fragment.TransformationFragment;
import com.ixnorix.app.ui.tracker.fragment.TrendingFragment;
import com.ixnorix.app.utils.CommonUtils;

import java.io.File;

public class TrackerActivity extends BaseAppCompatActivity implements View.OnClickListener{

    @BindView(R.id.btm_ll_home)
    LinearLayout btm_ll_home;

    @BindView(R.id.btm_ll_add)
    LinearLayout btm_ll_add;

    @BindView(R.id.btm_ll_summary)
    LinearLayout btm_ll_summary;

    @BindView(R.id.btm_ll_report)
    LinearLayout btm_ll_report;

    @BindView(R.id.btm_ll_logbook)
    LinearLayout btm_ll_logbook;

    @BindView(R.id.btm_ll_home2)
    LinearLayout btm_ll_home2;

    @BindView(R.id.btm_ll_gallery)
    LinearLayout btm_ll_gallery;

    @BindView(R.id.btm_ll_progress)
    LinearLayout btm_ll_progress;

    @BindView(R.id.btm_ll_click)
    LinearLayout btm_ll_click ;

    @BindView(R.id.btm_ll_trending)
    LinearLayout btm_ll_trending ;


    /**
     * This bar is visible after setFragment. setFragmentwithClick hides it and shows
     * ll_tracker_image_bttm instead.
     */
    @BindView(R.id.ll_tracker_main_bttm)
    LinearLayout ll_tracker_main_bttm;

    @BindView(R.id.ll_tracker_image_bttm)
    LinearLayout ll_tracker_image_bttm;



    @BindView(R.id.btm_tv_summary)
    TextView btm_tv_summary;

    @BindView(R.id.btm_iv_summary)
    ImageView btm_iv_summary;


    @BindView(R.id.btm_tv_logbook)
    TextView btm_tv_logbook;

    @BindView(R.id.btm_iv_logbook)
    ImageView btm_iv_logbook;


    @BindView(R.id.btm_tv_report)
    TextView btm_tv_report;

    @BindView(R.id.btm_iv_report)
    ImageView btm_iv_report;

    Context ctx;


    public final String APP_TAG = "MyCustomApp";
    /**
     * This code is shared by the permission request in checkpermission and the camera launch in
     * onLaunchCamera.
     */
    public final static int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1001;
    /**
     * Set by onLaunchCamera before the camera starts and read in onActivityResult. It stays null
     * until the first launch, which the result check guards against.
     */
    File photoFile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tracker_main);
        // Must follow setContentView, because the views are looked up in the inflated layout. It
        // must also precede setToolbar, whose click wiring uses the bound fields.
        ButterKnife.bind(this);


        ctx = this;
        setToolbar();

    }

    private void setToolbar() {
        // These toolbar views are inherited from BaseAppCompatActivity. Its bottomNavigationView
        // is hidden because this screen uses its own bars.
        topActivityToolbar.setBackgroundResource(R.color.white);
        companyLogoOnToolbar.setImageResource(R.drawable.n_logo_pink);
        companyLogoOnToolbar.setVisibility(View.VISIBLE);
        bottomNavigationView.setVisibility(View.GONE);

        bottomNavigationClickEvents();
    }


    protected void bottomNavigationClickEvents() {

        // SummaryFragment is shown first, but setSelected is not called here, so the tab colours
        // come from the layout until a tab is tapped.
        setFragment(new SummaryFragment());

        btm_ll_home.setOnClickListener(this);
        btm_ll_add.setOnClickListener(this);
        btm_ll_summary.setOnClickListener(this);
        btm_ll_report.setOnClickListener(this);
        btm_ll_logbook.setOnClickListener(this);
        btm_ll_home2.setOnClickListener(this);
        btm_ll_gallery.setOnClickListener(this);
        btm_ll_progress.setOnClickListener(this);
        btm_ll_click.setOnClickListener(this);
        btm_ll_trending.setOnClickListener(this);


    }


    /**
     * The transaction uses add, not replace, so each call puts another fragment on top of those
     * already in frame_weighttracker. findFragmentById in onActivityResult then resolves to the
     * most recently added one.
     */
    public void setFragment(Fragment fragment) {
        ll_tracker_main_bttm.setVisibility(View.VISIBLE);
        ll_tracker_image_bttm.setVisibility(View.GONE);

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.frame_weighttracker, fragment)
                .commit();
    }

    /**
     * This is the same transaction as setFragment but it shows the image bar instead of the main
     * bar. It is used for gallery and trending.
     */
    public void setFragmentwithClick(Fragment fragment) {
        ll_tracker_main_bttm.setVisibility(View.GONE);
        ll_tracker_image_bttm.setVisibility(View.VISIBLE);

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.frame_weighttracker, fragment)
                .commit();
    }




    void showAddWeightDialog(){

        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancelable, so back presses and outside taps leave it open and the
        // enter-weight button is the only way to close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_weight);

        Button bt_dialog_enterweight=(Button)dialog.findViewById(R.id.bt_dialog_enterweight);

        bt_dialog_enterweight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // All three tabs turn grey because AddEntryFragment is not one of them.
                setSelected(false,false,false);
                setFragment(new AddEntryFragment());
            }
        });

        dialog.show();

    }


    /**
     * Each flag colours one tab: visible1 is summary, visible2 is logbook and visible3 is report.
     * true gives appThemePinkDark with the pink icon, and false gives grey with the grey icon. For
     * a report tap, (false, false, true) leaves only report pink. A null argument throws when
     * unboxed.
     */
    void setSelected(Boolean visible1,Boolean visible2,Boolean visible3)
    {

        if(visible1)
        {
            btm_tv_summary.setTextColor(getResources().getColor(R.color.appThemePinkDark));
            btm_iv_summary.setImageDrawable(getResources().getDrawable(R.drawable.we_summary));
        }
        else {
            btm_tv_summary.setTextColor(getResources().getColor(R.color.grey));
            btm_iv_summary.setImageDrawable(getResources().getDrawable(R.drawable.we_summary_grey));
        }


        if(visible2)
        {
            btm_tv_logbook.setTextColor(getResources().getColor(R.color.appThemePinkDark) );
            btm_iv_logbook.setImageDrawable(getResources().getDrawable(R.drawable.we_loogbook_pink));
        }
        else
        {
            btm_tv_logbook.setTextColor(getResources().getColor(R.color.grey));
            btm_iv_logbook.setImageDrawable(getResources().getDrawable(R.drawable.we_logbook));
        }
          if(visible3)
        {
            btm_tv_report.setTextColor(getResources().getColor(R.color.appThemePinkDark) );
            btm_iv_report.setImageDrawable(getResources().getDrawable(R.drawable.we_report_pink));
        }
        else
          {
              btm_tv_report.setTextColor(getResources().getColor(R.color.grey));
              btm_iv_report.setImageDrawable(getResources().getDrawable(R.drawable.we_reports));
          }
}


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btm_ll_home:
            case R.id.btm_ll_home2:
                finish();
                break;
            case R.id.btm_ll_add:

                showAddWeightDialog();
                break;

            case R.id.btm_ll_summary:
                setSelected(true,false,false);
                setFragment(new SummaryFragment());
                break;

            case R.id.btm_ll_report:
                setSelected(false,false,true);
                setFragment(new ReportFragment());
                break;
            case R.id.btm_ll_logbook:
                setSelected(false,true,false );
                setFragment(new LogbookFragment());
                break;

            // Gallery and trending switch to the image bar and leave the tab colours unchanged.
            case R.id.btm_ll_gallery:
                setFragmentwithClick(new GalleryFragment(""));
                break;
            case R.id.btm_ll_progress:
                // Both trans_ keys are set to empty strings before TransformationFragment is
                // added.
                AppDelegate.get().getAppPreference().setStringData("trans_before","");
                AppDelegate.get().getAppPreference().setStringData("trans_after","");
                setFragment(new TransformationFragment());
                break;

            case R.id.btm_ll_click:
                checkpermission();
                break;

            case R.id.btm_ll_trending:
                setFragmentwithClick(new TrendingFragment());
                break;




        }
    }



    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1034 is handled by the fragment shown in the tracker frame
        if (requestCode == AddEntryFragment.CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The fragment's own request code is checked before this activity's 1001, so it would
            // take precedence if both were equal. The result is passed unchanged to the fragment
            // found in the frame.
            final Fragment currentFragment = getSupportFragmentManager()
                    .findFragmentById(R.id.frame_weighttracker);

            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
        else if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK && photoFile != null) {

            // Reached only when the capture app returned RESULT_OK for 1001 and photoFile was set.
            // ProgressFragment receives the absolute path the camera wrote to.
            setFragment(new ProgressFragment(photoFile.getAbsolutePath()));

        }
    }



    public void checkpermission() {
        // When both storage and camera permissions are held, the camera opens at once. Otherwise
        // permissions are requested with code 1001, and this method does not open the camera
        // afterwards.
        if (CommonUtils.isPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            onLaunchCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public void onLaunchCamera() {
        // create Intent to take a picture and return control to the calling application
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Create a File reference to access to future access
        photoFile = getPhotoFileUri(System.currentTimeMillis() + "_img.jpg");
        // wrap File object into a content provider
        Uri fileProvider = FileProvider.getUriForFile(this, "com.ixnorix.app.android.fileprovider", photoFile);
        // The capture app writes the full image to this content URI. getUriForFile throws if no
        // FileProvider with that authority covers the photo folder.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);
        // Start the image capture intent to take photo
        if (intent.resolveActivity(getPackageManager()) != null) {
            // If no app can handle the intent, nothing starts, yet photoFile already points at the
            // new path.
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }


    // Returns the File for a photo stored on disk given the fileName
    public File getPhotoFileUri(String fileName) {
        // Get safe storage directory for photos
        // Use `getExternalFilesDir` on Context to access package-specific directories.
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), APP_TAG);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()){
            // Creates the whole chain, for example <external files>/Pictures/MyCustomApp, on first
            // use.
            mediaStorageDir.mkdirs();
        }

        // Return the file target for the photo based on filename
        File file = new File(mediaStorageDir.getPath() + File.separator + fileName);

        // Only the path is built here and no file is created. For example, "<millis>_img.jpg"
        // becomes .../Pictures/MyCustomApp/<millis>_img.jpg.
        return file;
    }


}
