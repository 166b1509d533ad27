/*
 * Shows a preview of a picked image or video next to a text box, then hands the post to a
 * background upload service. In onCreate the file path and media type ("post_image" or "video")
 * are read from intent extras, and they decide which preview views are visible. Touching the video
 * thumbnail or the play icon switches to inline playback in a VideoView. Sending needs non-empty
 * text, derives a timestamped file name and MIME type from the media type, and starts
 * MediaUploadForegroundService unless it is already running. Both sending and the close control go
 * to BlogListActivity and finish the task's activities.
 */
package com.ixnorix.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.gestureimage.GestureImageView;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.service.MediaUploadForegroundService;
import com.ixnorix.app.utils.CommonUtils;
import com.ixnorix.app.utils.DialogHelper;
import com.ixnorix.app.utils.ImageUtils;

public class PublishPostActivity extends BaseAppCompatActivity {
    /**
     * Callers set these intent extra keys when they launch the activity; getPostData reads each of
     * them once.
     */
    public static final String INTENT_EXTRA_FILE_PATH="intent_extra_file_path";
    public static final String INTENT_EXTRA_MEDIA_TYPE="intent_extra_media_type";
    private static final LogFactory.Log log = LogFactory.getLog(PublishPostActivity.class);

    /**
     * Prefix for the upload file name, used for videos as well as images.
     */
    private static final String USER_POST_IMAGE = "user_post";
    public Bitmap mainBitmap;
    private int imageWidth,imageHeight;
    @BindView(R.id.createPostPreviewImage)
    GestureImageView previewImage;
    @BindView(R.id.playPreviewImage)
    ImageView playPreviewImage;
    @BindView(R.id.createPostVideoPreviewImage)
    ImageView createPostVideoPreviewImage;
    @BindView(R.id.previewProgress)
    ProgressBar previewProgress;
    @BindView(R.id.postContentEditText)
    EditText postContentEditText;
    @BindView(R.id.videoView)
    VideoView videoView;

    private String filePath,mediaType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_publish_post);
        toolbar.setVisibility(View.GONE);
        topActivityToolbar.setVisibility(View.GONE);
        setActionBarBackEnable();
        // Binding must come after setContentView so that the views exist, and before getPostData,
        // which uses them.
        ButterKnife.bind(this);
        getPostData();

    }

    /**
     * Does nothing when the path is null or empty; for a media type that matches neither branch,
     * the layout's default visibility stays.
     */
    private void getPostData() {
        filePath=getIntent().getStringExtra(INTENT_EXTRA_FILE_PATH);
        mediaType=getIntent().getStringExtra(INTENT_EXTRA_MEDIA_TYPE);

        if(!TextUtils.isEmpty(filePath)){
            if(mediaType.equalsIgnoreCase("post_image")){
                // Images go into the gesture-capable preview, and the play icon is hidden.
                ImageUtils.showGlideVidThumb(previewImage, filePath);
                playPreviewImage.setVisibility(View.GONE);
            }
            else if(mediaType.equalsIgnoreCase("video")){
                // Videos show a thumbnail in a separate image view with the play icon over it; the
                // VideoView stays hidden until playback is requested.
                ImageUtils.showGlideVidThumb(createPostVideoPreviewImage, filePath);
                createPostVideoPreviewImage.setVisibility(View.VISIBLE);
                playPreviewImage.setVisibility(View.VISIBLE);
                previewImage.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
            }
        }
    }

    @OnTouch({R.id.playPreviewImage, R.id.createPostVideoPreviewImage})
    public boolean onPlayVideoClick(View view) {
        if (!isTooEarlyMultipleClicks(view)) {
            playPreviewImage.setVisibility(View.GONE);
            createPostVideoPreviewImage.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);

            // Each accepted touch creates a new MediaController and anchors it to the VideoView,
            // so the playback controls appear over the video.
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);

            videoView.setVideoURI(Uri.parse(filePath));
            videoView.start();
        }
        // Returning false tells the view system that this listener did not consume the touch, so
        // the view's own touch handling still runs.
        return false;
    }



    @OnClick(R.id.ivPost)
    public void onPostSendClick(View view){
        if(!isTooEarlyMultipleClicks(view)) {
            // The text is trimmed first, so content made only of whitespace counts as empty and
            // stops the send with a toast.
            String mPostContent = postContentEditText.getText().toString().trim();
            String mMimeType="";
            String uploadingFileName="";
            if(TextUtils.isEmpty(mPostContent)){
                showShortToast(getString(R.string.sb_add_content));
                return;
            }
            if(mediaType.equalsIgnoreCase("post_image")) {
                 // The name is the prefix, then the current epoch milliseconds, then the
                 // extension; for example, a time of 123 gives "user_post123.jpeg".
                 uploadingFileName = USER_POST_IMAGE + System.currentTimeMillis() + ".jpeg";
                 mMimeType="image/jpeg";
            }
            else if(mediaType.equalsIgnoreCase("video"))
            {
                 // Videos use the same prefix with ".mp4" and "video/mp4". If the media type
                 // matches neither branch, the name and MIME type stay empty strings and are still
                 // passed on.
                 uploadingFileName=USER_POST_IMAGE + System.currentTimeMillis() + ".mp4";
                 mMimeType="video/mp4";
            }
           // Only one upload runs at a time: if the service is already running, a dialog is shown
           // instead, and its three callbacks do nothing.
           if(!CommonUtils.isServiceRunning(MediaUploadForegroundService.class.getName())) {
               launchForegroundService(mediaType,filePath,mPostContent,uploadingFileName,mMimeType);
           }else {
               DialogHelper.showDialog(PublishPostActivity.this, "",getString(R.string.post_upload_running),getString(R.string.button_label_ok),getString(R.string.cancel), new DialogHelper.DialogCallback() {
                   @Override
                   public void onNegativeAction(Dialog dialog) {

                   }

                   @Override
                   public void onNeutralAction(Dialog dialog) {

                   }

                   @Override
                   public void onPositiveAction(Dialog dialog) {

                   }
               });
            }
        }
    }
    /**
     * Packs everything the upload needs into a start intent; the width and height are read from
     * the file through ImageUtils for videos too.
     */
    private void launchForegroundService(String mediaType,String filePath,String postContent,String uploadingFileName,String mMimeType){
        Intent service = new Intent(this, MediaUploadForegroundService.class);
        service.putExtra("EXTRA_ACTION","ACTION_START");
        service.putExtra("EXTRA_FILE_PATH",filePath);
        service.putExtra("EXTRA_MEDIA_TYPE",mediaType);
        service.putExtra("EXTRA_POST_CONTENT",postContent);
        service.putExtra("EXTRA_FILE_NAME",uploadingFileName);
        service.putExtra("EXTRA_MIME_TYPE",mMimeType);
        service.putExtra("EXTRA_FILE_WIDTH", ImageUtils.getImageWidth(filePath));
        service.putExtra("EXTRA_FILE_HEIGHT", ImageUtils.getImageHeight(filePath));
        startService(service);
        // After the service starts, the blog list opens and a sticky upload-started event is
        // posted, so a subscriber that registers later still receives it; finishAffinity then
        // closes this activity and the ones below it in the task.
        startActivity(new Intent(PublishPostActivity.this,BlogListActivity.class));
        AppDelegate.get().getEventBus().postSticky(new Events.GetPublishPostUploadingStartEvent(true));
        finishAffinity();
    }
    /**
     * Discards the draft: it returns to the blog list and clears the task without uploading.
     */
    @OnClick(R.id.layoutCross)
    public void onClickCross(View view){
        if(!isTooEarlyMultipleClicks(view)){
            startActivity(new Intent(PublishPostActivity.this,BlogListActivity.class));
            finishAffinity();
        }
    }
}
