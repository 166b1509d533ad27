/*
 * Lets a user fill in or edit profile details and a profile picture, in either a first-time setup
 * mode (skip button shown) or an edit mode (back button shown) chosen by an intent extra. onCreate
 * loads the stored user model and copies it into the fields. Save validates the input, writes it
 * back into that same model and queues UpdateUserDetailsJob. Picking a picture runs through camera
 * permission, a camera/gallery chooser and a crop step, then FetchSignedUrlJob, UploadImageJob and
 * finally UpdateUserDetailsJob with the new image URL. Every job result comes back as a sticky
 * event on the main thread, and isImageOnlyUpdate tells the shared result handler which of the two
 * flows finished.
 */
package com.ixnorix.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.UploadImageJob;
import com.ixnorix.app.job.firestore.FetchSignedUrlJob;
import com.ixnorix.app.job.firestore.UpdateUserDetailsJob;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.FireStoreUserModel;
import com.ixnorix.app.utils.CommonUtils;
import com.ixnorix.app.utils.CropImageUtils;
import com.ixnorix.app.utils.DialogHelper;
import com.ixnorix.app.utils.ImageUtils;
import com.ixnorix.app.utils.NetworkUtils;
import com.soundcloud.android.crop.Crop;
import com.kcode.permissionslib.main.OnRequestPermissionsCallBack;
import com.kcode.permissionslib.main.PermissionCompat;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserOtherDetailActivity extends BaseAppCompatActivity {

    private static final LogFactory.Log log = LogFactory.getLog(UserOtherDetailActivity.class);

    /**
     * Read once in onCreate; if reading it throws, the exception is only logged. Both the save
     * flow and the image flow mutate this one instance and pass it to UpdateUserDetailsJob.
     */
    private FireStoreUserModel userModel;
    private Dialog storagePermissionRationalDialog;

    /**
     * Built in onCreate and used only on API level Q and below.
     */
    PermissionCompat.Builder builder;

    /**
     * Local path of the cropped image, returned by handleCrop. It is read when the signed URL
     * arrives and cleared by setDataNull after any failure.
     */
    private String imageFilePath;

    ImageView profileImg;

    TextView userNameText;

    TextView nameText;

    TextView phoneText;

    TextView emailText;

    EditText countryInput;

    EditText stateInput;

    EditText cityInput;

    EditText fullNameInput;

    EditText professionInput;

    EditText siteBlogEditText;

    EditText aboutEditText;

    EditText fbLinkEditText;

    EditText instaLinkEditText;

    EditText twitterLinkEditText;

    RadioButton everyoneEmailRadioButton;

    RadioButton onlyMeEmailRadioButton;

    View otherDetailSkipButton;

    /**
     * Comes from the INTENT_IS_FOR_EDIT extra and defaults to false, which means setup mode.
     */
    private boolean isOpenForEdit;

    /**
     * Set to false before a details save and to true before the update that follows an image
     * upload. onUpdateUserDetailEvent finishes the screen only when it is false.
     */
    private boolean isImageOnlyUpdate;

    private static final String INTENT_IS_FOR_EDIT = "INTENT_IS_FOR_EDIT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_other_detail);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just inflated.
        ButterKnife.bind(this);

        // startSelf passes no extra, so screens opened that way are always in setup mode.
        isOpenForEdit = getIntent().getBooleanExtra(INTENT_IS_FOR_EDIT,false);
        setActionBarTitle(
                isOpenForEdit ?
                        getString(R.string.edit_profile) :
                        getString(R.string.add_detail)
        );
        if(!isOpenForEdit){
            // In setup mode there is no back arrow, so the title gets 20 px of left padding
            // instead.
            toolbarTitle.setPadding(20,0,0,0);
        }
        otherDetailSkipButton.setVisibility(isOpenForEdit ? View.GONE : View.VISIBLE);

        if(isOpenForEdit){
            setActionBarBackEnable();
        }

        try {
            userModel = AppDelegate.get().getAppPreference().getFireStoreUserModel();
        } catch (Exception e) {
            log.error(e);
        }

        // The toolbar action button saves. isTooEarlyMultipleClicks drops rapid repeat taps, so a
        // double tap does not queue two update jobs.
        setActionBarButtonText(R.string.save,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isTooEarlyMultipleClicks(v)){
                    return;
                }
                fillModelAndCallUpdateUserJob();
            }
        });

        // Must run after userModel has been loaded above, because initView reads every field from
        // it.
        initView();

        CommonUtils.allowFileURI_ON_PostMarshmallow();

        // The permission request asks only for CAMERA. On grant it opens the same chooser as
        // openChooser, and a denial leaves the screen unchanged.
        builder = new PermissionCompat.Builder(this);
        builder.addPermissions(new String[]{Manifest.permission.CAMERA});
        builder.addPermissionRationale(
                getString(R.string.dialog_permission_rational_msg_storage_profile,
                        getString(R.string.app_name)
                )
        );
        builder.addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
            @Override
            public void onGrant() {
                CropImageUtils.showCameraGalleryDialog(
                        UserOtherDetailActivity.this,
                        "app_image",
                        PROFILE_FILE_NAME
                );
            }

            @Override
            public void onDenied(String permission) {
            }
        });
    }

    private void initView(){
        String url = userModel.getProfile_image();
        // With an empty or null URL, the image view keeps whatever the layout gives it.
        if(!TextUtils.isEmpty(url)){
            ImageUtils.showRoundedGlideImage(profileImg,url);
        }
        userNameText.setText(userModel.getUsername());
        nameText.setText(userModel.getName());
        phoneText.setText(userModel.getPhone());
        emailText.setText(userModel.getEmail());
        countryInput.setText(userModel.getCountry());
        stateInput.setText(userModel.getState());
        cityInput.setText(userModel.getCity());
        professionInput.setText(userModel.getProfession());
        siteBlogEditText.setText(userModel.getBlog_link());
        aboutEditText.setText(userModel.getAbout());
        // The full-name input and nameText both show getName, and saving writes the input back
        // into the name.
        fullNameInput.setText(userModel.getName());
        // An empty or null link is passed to setText as is; only a non-empty one has its prefix
        // stripped.
        if(TextUtils.isEmpty(userModel.getFacebook_link())){
            fbLinkEditText.setText(userModel.getFacebook_link());
        }else {
            fbLinkEditText.setText(
                    userModel.getFacebook_link().replaceAll("https://www.facebook.com/", ""));
        }
        if(TextUtils.isEmpty(userModel.getInstagram_link())){
            instaLinkEditText.setText(userModel.getInstagram_link());
        }else {
            instaLinkEditText.setText(
                    userModel.getInstagram_link().replaceAll("https://www.instagram.com/", ""));
        }
        if(TextUtils.isEmpty(userModel.getTwitter_link())){
            twitterLinkEditText.setText(userModel.getTwitter_link());
        }else {
            twitterLinkEditText.setText(
                    userModel.getTwitter_link().replaceAll("https://www.twitter.com/", ""));
        }

        //set user radio option
        everyoneEmailRadioButton.setChecked(userModel.isShow_email());
        // The two buttons are set to opposite values, so exactly one starts out checked.
        onlyMeEmailRadioButton.setChecked(!userModel.isShow_email());

        // The icons are loaded through AppCompatResources so the vector drawables resolve on every
        // supported API level.
        fbLinkEditText.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(UserOtherDetailActivity.this, R.drawable.ic_facebook_vector_icon), null, null, null);
        instaLinkEditText.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(UserOtherDetailActivity.this, R.drawable.ic_instagram_vector_icon), null, null, null);
        twitterLinkEditText.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(UserOtherDetailActivity.this, R.drawable.ic_twitter_vector_icon), null, null, null);
    }

    /**
     * Checks the fields in a fixed order: a name of at least 3 characters after trimming, then
     * country, state, city and profession. The first failing field gets an error and the method
     * returns before the model is changed. For example, the name "Al" is 2 characters long, so
     * error_empty_name is shown on the name input.
     */
    private void fillModelAndCallUpdateUserJob(){
        // This is the same object as userModel, not a copy, so the edits below stay in the model
        // even if the network check fails.
        FireStoreUserModel pUserModel = userModel;

        String name = fullNameInput.getText().toString().trim();
        if (!TextUtils.isEmpty(name) && fullNameInput.getText().toString().trim().length() >= 3) {

            String pCountry = countryInput.getText().toString().trim();
            if (TextUtils.isEmpty(pCountry)) {
                countryInput
                        .setError(getString(R.string.error_empty_country));
                return;
            }

            String pState = stateInput.getText().toString().trim();
            if (TextUtils.isEmpty(pState)) {
                stateInput.setError(getString(R.string.error_empty_state));
                return;
            }

            String pCity = cityInput.getText().toString().trim();
            if (TextUtils.isEmpty(pCity)) {
                cityInput.setError(getString(R.string.error_empty_city));
                return;
            }

            String pProfession = professionInput.getText().toString().trim();
            if (TextUtils.isEmpty(pProfession)) {
                professionInput.setError(getString(R.string.error_empty_profession));
                return;
            }
            pUserModel.setName(fullNameInput.getText().toString().trim());
            pUserModel.setCountry(countryInput.getText().toString().trim());
            pUserModel.setState(stateInput.getText().toString());
            pUserModel.setCity(cityInput.getText().toString());
            pUserModel.setProfession(professionInput.getText().toString());
            pUserModel.setBlog_link(siteBlogEditText.getText().toString());
            pUserModel.setAbout(aboutEditText.getText().toString());
            pUserModel.setShow_email(everyoneEmailRadioButton.isChecked());
            String fbLink = fbLinkEditText.getText().toString().trim().replace(" ","");

            pUserModel.setFacebook_link(fbLink.length() > 0 ?
                    "https://www.facebook.com/"+fbLinkEditText.getText().toString().trim().replace(" ",""):
                    "");

            String instaLink = instaLinkEditText.getText().toString().trim().replace(" ","");
            pUserModel.setInstagram_link(instaLink.length() > 0 ?
                    "https://www.instagram.com/"+instaLinkEditText.getText().toString().trim().replace(" ",""):
                    "");

            String twitterLink = twitterLinkEditText.getText().toString().trim().replace(" ","");
            pUserModel.setTwitter_link(twitterLink.length() > 0 ?
                    "https://www.twitter.com/"+twitterLinkEditText.getText().toString().trim().replace(" ",""):
                    "");

            // Runs after the model has already been changed. When offline, the edits stay in
            // userModel but no job is queued.
            if (!NetworkUtils.isNetworkConnect()) {
                DialogHelper.showNoNetworkDialog(UserOtherDetailActivity.this);
                return;
            }
            // Hidden again in onUpdateUserDetailEvent.
            showProgressDialog(null);

            // Cleared so that a successful result closes the screen.
            isImageOnlyUpdate = false;
            AppDelegate.get().getJobManager().addJob(new UpdateUserDetailsJob(pUserModel));

        }else {
            // Reached both for an empty name and for a non-empty name shorter than 3 characters.
            fullNameInput.setError(getString(R.string.error_empty_name));
        }
    }

    public void onProfileImageClick(View v){
        if(isTooEarlyMultipleClicks(v)){
            return;
        }
        // On API level Q (29) and below the PermissionCompat builder handles the request. On newer
        // levels CAMERA is checked directly and requested with code 3 if it is missing.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
            builder.build().request();
        }else {
            if(isPermissionGrantedForMediaLocationAccess()){
                openChooser();
            }else {
                requestPermissionForAccessMediaLocation();
            }
        }
    }

    private void requestPermissionForAccessMediaLocation() {
        // Request code 3 is the only one onRequestPermissionsResult acts on.
        ActivityCompat.requestPermissions(this, new String[] {
                Manifest.permission.CAMERA }, 3);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since exactly one permission is requested. A denial
        // does nothing.
        if (requestCode == 3 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openChooser();
        }
    }

    /**
     * The chooser reports back through onActivityResult, with the camera, pick and crop request
     * codes handled there.
     */
    private void openChooser(){
        CropImageUtils.showCameraGalleryDialog(
                UserOtherDetailActivity.this,
                "app_image",
                PROFILE_FILE_NAME
        );
    }

    /**
     * Reports whether CAMERA is currently granted.
     */
    private boolean isPermissionGrantedForMediaLocationAccess() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void updateProfileImageIfAvailable(){
        // Does nothing unless a crop produced a path. The object name is "user_profile" plus the
        // current millis plus ".jpeg", so each upload gets a new name. The signed URL comes back
        // as GetImageSignedUrlWeightLossStickyEvent, the upload result as UploadProfilePicStickyEvent.
        if(!TextUtils.isEmpty(imageFilePath)){
            // The dialog stays up through the whole chain. It is hidden by either event handler on
            // failure, or by onUpdateUserDetailEvent after the final update.
            showProgressDialog(null);
            AppDelegate.get().getJobManager().addJob(
                    new FetchSignedUrlJob(USER_PROFILE_IMG+System.currentTimeMillis()+".jpeg",
                            "image/jpeg",
                            "profile_image"));
        }
    }

    /**
     * Asks for confirmation. Yes opens the blog list and closes this screen; No only dismisses the
     * dialog.
     */
    public void onSkipButtonClicked(View view){
        if(isTooEarlyMultipleClicks(view)){
            return;
        }
        DialogHelper.showDialog(UserOtherDetailActivity.this, getString(R.string.profile_dialog_title),
                getString(R.string.profile_msg_sure_skip), getString(R.string.btn_yes), getString(R.string.btn_no),
                new DialogHelper.SimpleDialogCallback(){
                    @Override
                    public void onPositiveAction(Dialog dialog) {
                        launchBlogList();
                    }

                    @Override
                    public void onNegativeAction(Dialog dialog) {
                        super.onNegativeAction(dialog);
                    }
                });
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onUpdateUserDetailEvent(FireStoreEvent.UpdateUserDetailEvent pEvent){
        hideProgressDialog();
        // A null event is ignored, but the progress dialog has already been hidden.
        if (pEvent != null) {
            pEvent.removeSelf();
            if (pEvent.isSuccess()) {
               // After an image-only update the screen stays open so the user can keep editing.
               // After a details save it closes.
               setResultAndFireEvent();
               if (!isImageOnlyUpdate) {
                   finish();
               }
            } else {
                DialogHelper.showNetworkTaskFailedGenericDialog(UserOtherDetailActivity.this,null);
                // A failed update drops the pending image path and URI. The edits already written
                // into userModel are kept.
                setDataNull();
            }
        }
    }

    /**
     * RESULT_OK reaches the caller of startSelfForResult, and the sticky UserUpdateEvent stays
     * posted for any screen that subscribes later.
     */
    private void setResultAndFireEvent(){
        setResult(RESULT_OK);
        AppDelegate.get().getEventBus().postSticky(new Events.UserUpdateEvent());
    }

    private static final String PROFILE_FILE_NAME = "_profile.tmp";

    /**
     * Set from a camera capture and passed to handleCrop as well, so it must survive until the
     * crop result returns.
     */
    private Uri fileUri;
    private static final String USER_PROFILE_IMG = "user_profile";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImageUtils.CAMERA_PIC_REQUEST) {
            if (resultCode == RESULT_OK) {
                fileUri = CropImageUtils.getFileUri();
                // A null URI shows a snackbar and no crop is started.
                if(fileUri != null) {
                    CropImageUtils.beginCrop(UserOtherDetailActivity.this, fileUri);
                }else {
                    showShortSnackBar(getString(R.string.toast_msg_image_captured_failed));
                }
            }
        } else if (requestCode == Crop.REQUEST_PICK) {
            if (resultCode == RESULT_OK) {
                if(data != null) {
                    CropImageUtils.beginCrop(UserOtherDetailActivity.this, data.getData());
                }else {
                    showShortSnackBar(getString(R.string.dialog_unable_to_pick_file));
                }
            }
        }else if (requestCode == Crop.REQUEST_CROP) {
            // result of the crop screen
            imageFilePath = CropImageUtils.handleCrop(UserOtherDetailActivity.this,
                    resultCode, data, profileImg, fileUri,true);
            // handleCrop runs for any result code, including a cancel. Nothing is uploaded unless
            // it returned a non-empty path.
            updateProfileImageIfAvailable();
        } else if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                if(data != null) {
                    CropImageUtils.beginCrop(UserOtherDetailActivity.this, data.getData());
                }else {
                    showShortSnackBar(getString(R.string.dialog_unable_to_pick_file));
                }
            }
        } else if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                // The capture path comes from CropImageUtils instead of the returned intent.
                File photo = new File(CropImageUtils.getCapturePhotoPath());
                Uri mProfileImageUri = Uri.fromFile(photo);
                CropImageUtils.beginCrop(UserOtherDetailActivity.this, mProfileImageUri);
            }
        }else {
            // Codes not listed above are left to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEventGetSignedUrl(Events.GetImageSignedUrlWeightLossStickyEvent pEvent) {
        pEvent.removeSelf();
        if (pEvent.isSuccess()) {
            // imageFilePath is still set here, because only setDataNull clears it and that runs
            // only on failure.
            AppDelegate.get().getJobManager().addJob(new UploadImageJob(imageFilePath, pEvent.getSignedUrl(), pEvent.getPictureUrl(), "image/jpeg"));
        } else {
            hideProgressDialog();
            DialogHelper.showNetworkTaskFailedGenericDialog(UserOtherDetailActivity.this,null);
            setDataNull();
        }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEventUploadImage(Events.UploadProfilePicStickyEvent pEvent) {
        pEvent.removeSelf();
        log.debug("onEventUploadImage success "+pEvent.isSuccess());
        if (pEvent.isSuccess()) {
            userModel.setProfile_image(pEvent.getpUrl());
            // Keeps the screen open when the resulting UpdateUserDetailEvent arrives.
            isImageOnlyUpdate = true;
            AppDelegate.get().getJobManager().addJob(new UpdateUserDetailsJob(userModel));

        } else {
            hideProgressDialog();
            DialogHelper.showNetworkTaskFailedGenericDialog(UserOtherDetailActivity.this,null);
            setDataNull();
        }
    }

    /**
     * Clears only the image state; userModel is left as it is.
     */
    private void setDataNull(){
        imageFilePath = null;
       fileUri = null;
    }

    private void launchBlogList(){
        // Finishing makes Back from the blog list skip this screen.
        startActivity(new Intent(UserOtherDetailActivity.this, BlogListActivity.class));
        finish();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * No extra is added, so the screen opens in setup mode and no result is requested.
     */
    public static void startSelf(Context pActivity){
        pActivity.startActivity(new Intent(pActivity,UserOtherDetailActivity.class));
    }

    /**
     * pIsForEdit picks edit mode, and RESULT_OK is set after a successful update.
     */
    public static void startSelfForResult(Activity activity,int requestCode,boolean pIsForEdit){
        Intent intent = new Intent(activity,UserOtherDetailActivity.class);
        intent.putExtra(INTENT_IS_FOR_EDIT,pIsForEdit);
        activity.startActivityForResult(intent,requestCode);
    }
}
