/*
 * Shows and edits the comments of one post, whose id arrives in the launching intent. Every read
 * and write goes through a job on the app's job manager, and each result comes back as a sticky
 * event handled on the main thread. On start, the user's comment likes are fetched first, then
 * pages of comments; each page is merged into commentModelList and pushed to the adapter. An
 * attached image goes through a chain of image pick, signed URL, upload and stored URL before a
 * comment or reply is posted; the visible reply header decides which kind is posted. Likes are
 * applied locally at once. Swipe-to-delete is held back behind an undo snackbar and only queued
 * when the snackbar closes without undo.
 */
package com.ixnorix.app.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.Query;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.UploadImageJob;
import com.ixnorix.app.job.firestore.AddCommentJob;
import com.ixnorix.app.job.firestore.AddSubCommentJob;
import com.ixnorix.app.job.firestore.CommentLikeJob;
import com.ixnorix.app.job.firestore.DeleteCommentJob;
import com.ixnorix.app.job.firestore.FetchSignedUrlJob;
import com.ixnorix.app.job.firestore.GetCommentLikesJob;
import com.ixnorix.app.job.firestore.GetCommentsJob;
import com.ixnorix.app.job.firestore.GetCommentsReplyJob;
import com.ixnorix.app.job.firestore.GetUserDetailJob;
import com.ixnorix.app.job.firestore.UpdateCommentReplyCount;
import com.ixnorix.app.jzplayer.JZVideoPlayer;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.UserModel;
import com.ixnorix.app.model.firestore.PostCommentModel;
import com.ixnorix.app.model.firestore.PostCommentReplyModel;
import com.ixnorix.app.model.firestore.PostManager;
import com.ixnorix.app.model.firestore.PostModel;
import com.ixnorix.app.ui.adapter.CommentsRecyclerAdapter;
import com.ixnorix.app.ui.widget.RecyclerItemTouchHelper;
import com.ixnorix.app.utils.CommonUtils;
import com.ixnorix.app.utils.DeviceUtils;
import com.ixnorix.app.utils.DialogHelper;
import com.ixnorix.app.utils.ImageUtils;
import com.ixnorix.app.utils.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentsListActivity extends BaseAppCompatActivity implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    private static final LogFactory.Log log = LogFactory.getLog(CommentsListActivity.class);
    private static final String COMMENT_FILE_NAME = "_commentFile.tmp";
    private static final String INTENT_BLOG_ID_EXTRA = "intent_blog_id_extra";
    private static final String INTENT_BLOG_TYPE_EXTRA = "intent_blog_type_extra";
    private static final String INTENT_BLOG_TITLE_EXTRA = "intent_blog_title_extra";
    /**
     * Prefix for the upload name built in uploadImageIfAvailable, and also passed as the folder
     * argument to FetchSignedUrlJob.
     */
    private static final String USER_COMMENT_IMG = "comment_image";
    /**
     * Public key shared with callers; its boolean decides whether onResume releases all video
     * players.
     */
    public static final String INTENT_VIDEO_COMING_FROM = "intent_video_coming_from";

    /**
     * This and the view fields below are filled by the generated view binder inside
     * ButterKnife.bind in onCreate, and set back to null on unbind, so they are only usable in
     * between.
     */
    RecyclerView commentsRecyclerView;

    RelativeLayout mainContainer;

    EditText commentTextInput;

    ProgressBar progressPostImage;

    View layoutImageProcess;

    ImageView imagViewProcess;

    TextView textViewImageProcess;

    ImageView imageViewCross;

    ImageView ivPostImage;

    TextView textViewBeFirstComment;

    View replyDetailView;

    TextView replyAuthorName;

    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Request code for the camera capture started in onLaunchCamera and matched first in
     * onActivityResult.
     */
    public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1034;
    /**
     * Same value as the literal 333 that onActivityResult compares for the edited-image result.
     */
    public static final int REQUEST_EDIT_IMAGE = 333;
    /**
     * Item whose like was just toggled; the like and dislike helpers adjust it once and then reset
     * this field to null.
     */
    private PostCommentModel likePostCommentModel = null;
    private PostCommentReplyModel likePostCommentReplyModel = null;

    private String blogId;
    private String postType;
    private List<PostCommentModel> commentModelList;
    private CommentsRecyclerAdapter commentsAdapter;
    /**
     * Starts as the very same reference as commentInitialQuery and is replaced by the next-page
     * query from each result. The identity check in onGetCommentListEvent uses this to tell
     * whether the first page is still being shown.
     */
    private Query loadMoreQuery;
    private Query commentInitialQuery;
    private Dialog dialog;
    private ActionMode mActionMode;
    /**
     * Empty means no image is attached. It is set only by a successful upload, and it decides
     * whether a comment is posted as type "post" or "image".
     */
    private String commentImgUrl = "";
    private UserModel currentUser;
    private boolean isNeedVideoStop = false;
    /**
     * Position of the post in the caller's list, or -1 when none was passed; only a known position
     * triggers the dashboard and profile update events.
     */
    private int itemPos = -1;
    /**
     * Id of the top-level comment a reply is attached to; empty when the user is not replying.
     */
    private String commentParentId = "";
    /**
     * Ids of comments the current user has liked; each loaded comment whose id is here is marked
     * as liked.
     */
    private List<String> commentLikes = new ArrayList<>();
    /**
     * Index in commentModelList of the comment whose replies were last requested; the reply result
     * is stored at this index.
     */
    private int sub_comment_position = -1;
    private int comment_reply_position = -1;


    private static final int REQUEST_SELECT_PICTURE = 0x01;

    /**
     * Local path of the image being attached; set by each picker branch and later measured for
     * width and height when posting.
     */
    private String imageFilePath;
    public static final int PERMISSION_CAMERA_AND_STORAGE = 1001;
    /**
     * Set in onLaunchCamera before the camera starts, and read when the capture result returns,
     * because the camera writes to this file instead of returning data.
     */
    File photoFile;
    public final String APP_TAG = "MyCustomApp";
    public String photoFileName = "photo.jpg";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments_list);
        log.debug("onCreate");
        // Must run before any bound field is used, such as the requestFocus call and initAdapter
        // below.
        ButterKnife.bind(this);
        setToolbarwithback(getResources().getColor(R.color.white), R.string.label_comments);

        getUserDetails();

        blogId = getIntent().getStringExtra(INTENT_BLOG_ID_EXTRA);
        postType = getIntent().getStringExtra(INTENT_BLOG_TYPE_EXTRA);
        // The literal key must match the one startSelf writes.
        itemPos = getIntent().getIntExtra("intent_blog_item_pos", -1);
        log.error("comment itempos", itemPos + "");

        commentModelList = new ArrayList<>();
        currentUser = AppDelegate.get().getCurrentUser();

        // With zero or no comment count passed, the input gets focus so the user can write the
        // first comment straight away.
        if (getIntent().getIntExtra("commentsCount", 0) <= 0) {
            commentTextInput.requestFocus();
        }

        // Comments live under posts/{blogId}/post_comments and are read newest first by
        // created_at.
        commentInitialQuery = AppDelegate.get().getFireStoreDB().collection("posts").document(blogId)
                .collection("post_comments").orderBy("created_at", Query.Direction.DESCENDING);
        loadMoreQuery = commentInitialQuery;

        initAdapter();
        implementRecyclerViewClickListeners();
        // Only the likes are fetched here; the likes result event triggers the first comment
        // fetch, so liked flags are known before any comment is shown.
        fetchCommentLikes();
        CommonUtils.allowFileURI_ON_PostMarshmallow();
        isNeedVideoStop = getIntent().getBooleanExtra(INTENT_VIDEO_COMING_FROM, false);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        commentsRecyclerView.setLayoutManager(layoutManager);
        commentsAdapter = new CommentsRecyclerAdapter(this, commentsRecyclerView);
        commentsRecyclerView.setAdapter(commentsAdapter);

        // Pull-to-refresh fetches the next page from loadMoreQuery; it does not go back to the
        // first query.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchComments();
            }
        });


        // Likes are applied locally at once: the job gets the state before the click, then the
        // matching helper flips the flag and adjusts the count. Example: a comment with isLiked
        // true and 5 likes queues the job with true, and dislikeComment makes it unliked with 4
        // likes.
        commentsAdapter.setOnCommentLikeClick(new CommentsRecyclerAdapter.CommentLikeClickListener() {
            @Override
            public void onLikeClicked(PostCommentModel postCommentModel, PostCommentReplyModel postCommentReplyModel) {
                if (postCommentModel != null) {
                    likePostCommentModel = postCommentModel;
                    if (likePostCommentModel != null) {
                        boolean isLiked = likePostCommentModel.isCommentLiked();
                        boolean isReplyLiked = likePostCommentReplyModel != null ? likePostCommentReplyModel.isCommentLiked() : false;
                        log.debug("Like Item Clicked - ", " isLiked - " + isLiked);
                        // For a top-level comment the job receives the comment's own id, type
                        // "comment" and an empty reply id.
                        AppDelegate.get().getJobManager().addJob(new CommentLikeJob(blogId,postCommentModel.getId(), isLiked,isReplyLiked,"comment",""));
                        if (isLiked) {
                            dislikeComment();
                        } else {
                            likeComment();
                        }
                    }
                } else if (postCommentReplyModel != null) {
                    likePostCommentReplyModel = postCommentReplyModel;
                    if (likePostCommentReplyModel != null) {
                        boolean isLiked = likePostCommentReplyModel.isCommentLiked();
                        boolean isReplyLiked = likePostCommentReplyModel != null ? likePostCommentReplyModel.isCommentLiked() : false;
                        log.debug("Like Item Clicked - ", " isLiked - " + isLiked);
                        // For a reply, the job receives the parent comment's id plus the reply's
                        // own id, with type "subcomment".
                        AppDelegate.get().getJobManager().addJob(new CommentLikeJob(blogId,postCommentReplyModel.getComment_parent(), isLiked,isReplyLiked,"subcomment",postCommentReplyModel.getId()));
                        if (isLiked) {
                            dislikeSubComment();
                        } else {
                            likeSubComment();
                        }
                    }
                }
            }
        });

        commentsAdapter.setOnCommentItemClick(new CommentsRecyclerAdapter.CommentItemClickListener() {
            @Override
            public void onItemClicked(PostCommentModel postCommentModel) {
                //Show full text comment
                showFullTextDialog(postCommentModel.getContent());
            }
        });

        commentsAdapter.setOnLoadMoreClickListener(new CommentsRecyclerAdapter.LoadMoreClickListener() {
            @Override
            public void loadMoreClicked() {
                fetchComments();
            }
        });

        // Opens the image viewer only for a non-empty URL; when both models are given, the
        // top-level comment's image wins.
        commentsAdapter.setOnCommentImageClick(new CommentsRecyclerAdapter.CommentImageClickListener() {

            @Override
            public void onImageClicked(PostCommentModel postCommentModel, PostCommentReplyModel postCommentReplyModel) {
                if (postCommentModel != null && !TextUtils.isEmpty(postCommentModel.getImage_url())) {
                    MultiTouchActivity.startSelf(CommentsListActivity.this,
                            postCommentModel.getImage_url(), 0);
                } else if (postCommentReplyModel != null && !TextUtils.isEmpty(postCommentReplyModel.getImage_url())) {
                    MultiTouchActivity.startSelf(CommentsListActivity.this,
                            postCommentReplyModel.getImage_url(), 0);
                }
            }
        });


        commentsAdapter.setOnAuthorClickListener(new CommentsRecyclerAdapter.AuthorClickListener() {
            @Override
            public void onAuthorClicked(String userId) {
                ActivityAuthorProfile.startSelf(CommentsListActivity.this, userId,false);
            }
        });

        // Replying to a reply attaches to that reply's parent comment, so replies stay one level
        // deep under a top-level comment.
        commentsAdapter.setCommentReplyListener(new CommentsRecyclerAdapter.CommentReplyListener() {
            @Override
            public void onCommentReplyClick(PostCommentModel postCommentModel, PostCommentReplyModel postCommentReplyModel, int pos) {
                if (postCommentModel != null) {
                    comment_reply_position = pos;
                    showReplyDetailsView(postCommentModel.getAuthor_name());
                    commentParentId = postCommentModel.getId();
                } else if (postCommentReplyModel != null) {
                    showReplyDetailsView(postCommentReplyModel.getAuthor_name());
                    commentParentId = postCommentReplyModel.getComment_parent();
                }
            }
        });

        commentsAdapter.setOnReplayCommentListlick(new CommentsRecyclerAdapter.fetchReplyCommentsListener() {
            @Override
            public void onFetchReplyCommentsListener(PostCommentModel postCommentModel, int pos) {
                // The position is stored before the fetch so onGetSubCommentListEvent knows which
                // list entry gets the replies.
                sub_comment_position = pos;
                fetchCommentsReplyList(postCommentModel);
            }
        });

        ivPostImage.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.drawable_vector_ic_pick_photo));


    }

    private void loadMoreControl() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                commentModelList.add(null);
                commentsAdapter.notifyItemInserted(commentModelList.size() - 1);
                fetchComments();
            }
        });
    }


    /**
     * A visible upload progress bar means an image upload is still running, so posting waits until
     * commentImgUrl is settled.
     */
    public void onPostCommentClick(View view) {
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }
        if (progressPostImage.getVisibility() == View.GONE) {
            checkPostSubmit();
        }
    }

    /**
     * Clearing the URL detaches the image, so the next post goes out as type "post" with zero
     * size.
     */
    public void onImageCrossClick(View view) {
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }
        commentImgUrl = "";
        layoutImageProcess.setVisibility(View.GONE);

    }

    public void onPostImageClick(View view) {
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }
        // Picking is blocked while an upload is running, as with posting.
        if (progressPostImage.getVisibility() == View.GONE) {

            // Only the camera permission is checked; when it is missing, both permissions are
            // requested and onRequestPermissionsResult opens the sheet once they are granted.
            if (CommonUtils.isPermissions(this, Manifest.permission.CAMERA)) {
                showBottomSheetDialog();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,

                }, PERMISSION_CAMERA_AND_STORAGE);
            }
        }

    }

    private void showBottomSheetDialog() {
        // The stored user's comment_enabled flag gates image attachment, just as it gates posting
        // in checkPostSubmit.
        if (AppDelegate.get().getAppPreference().getFireStoreUserModel().isComment_enabled()) {
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            bottomSheetDialog.setContentView(R.layout.bottomsheet_image_option);
            TextView tvCancel = (TextView) bottomSheetDialog.findViewById(R.id.tv_bsimg_cancel);
            TextView tvTakePhoto = (TextView) bottomSheetDialog.findViewById(R.id.tv_bsimg_takephoto);
            TextView ivChoosePhoto = (TextView) bottomSheetDialog.findViewById(R.id.tv_bsimg_photolib);

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomSheetDialog.dismiss();
                }
            });

            tvTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomSheetDialog.dismiss();
                    onLaunchCamera(view);
                }
            });

            ivChoosePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomSheetDialog.dismiss();
                    openChooser();
                }
            });

            bottomSheetDialog.show();
        } else {
            showShortToast(R.string.toast_comment_restrict);
        }
    }

    private boolean isPermissionGrantedForMediaLocationAccess() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionForAccessMediaLocation() {
        ActivityCompat.requestPermissions(this,
                new String[]{android.Manifest.permission.CAMERA},
                3);
    }

    private void chooseImage() {
        ImagePicker.Companion.with(this)
                .galleryOnly()
                .start();
    }

    /**
     * The sheet opens only when every result is granted, whatever the request code; for example,
     * results [GRANTED, DENIED] return at the second entry.
     */
    @Override
    public void onRequestPermissionsResult(int code, String[] perms, int[] res) {
        for (int i = 0; i < res.length; ++i) {
            if (res[i] != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        showBottomSheetDialog();

        super.onRequestPermissionsResult(code, perms, res);
    }

    private void openChooser() {

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 0x04);

    }

    /**
     * Each successful branch stores a local file path in imageFilePath and then starts the upload.
     * A cancelled result pushes the current list back to the adapter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera wrote to photoFile through EXTRA_OUTPUT, so data is not read. This branch
        // returns before calling the superclass.
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                imageFilePath = photoFile.getAbsolutePath();
                uploadImageIfAvailable();
            }
            return;
        } else if (requestCode == 2404) {
            if (resultCode == RESULT_OK) {
                if (data.getData() != null) {
                    // The file path is taken from the result through the image picker library.
                    final String fullImagePath = ImagePicker.Companion.getFilePath(data);
                    log.debug("ImageFile Path - " + fullImagePath);
                    imageFilePath = fullImagePath;
                    uploadImageIfAvailable();
                } else {
                    showShortSnackBar(getString(R.string.dialog_unable_to_pick_file));
                }
            } else {
                log.debug("list size - " + commentModelList.size());
                commentsAdapter.setCommentModelList(commentModelList);
            }
        } else if (requestCode == 333) {
            if (resultCode == RESULT_OK) {
                // The edited image's path comes from the "intent_extra_file_path" extra.
                imageFilePath = data.getStringExtra("intent_extra_file_path");
                log.debug("list size - " + commentModelList.size());
                commentsAdapter.setCommentModelList(commentModelList);
                uploadImageIfAvailable();
            } else {
                log.debug("list size - " + commentModelList.size());
                commentsAdapter.setCommentModelList(commentModelList);
            }
        } else if (requestCode == 0x04) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    final Uri fullImagePath = data.getData();

                    // The picked content Uri is copied into a fixed cache file so the upload job
                    // gets a real file path; each new pick overwrites the previous copy.
                    File file = new File(getCacheDir(), "rb_comment");
                    try (InputStream inputStream = getContentResolver().openInputStream(fullImagePath);
                         OutputStream out = new FileOutputStream(file)) {
                        log.error("InputStream Size", "Size " + inputStream);
                        // Buffer size is available() clamped to between 8 KiB and 1 MiB: 200
                        // available bytes give 8192, and 5 MB give 1048576.
                        byte[] buf = new byte[Math.max(Math.min(inputStream.available(), 1024 * 1024), 8192)];
                        int len;
                        while ((len = inputStream.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                        log.error("File Size", "Size " + file.length());
                        inputStream.close();
                        out.close();
                        imageFilePath = file.getPath();
                        uploadImageIfAvailable();
                    } catch (IOException | OutOfMemoryError e) {
                        e.printStackTrace();
                        showShortSnackBar(getString(R.string.dialog_unable_to_pick_file));
                    }


                } else {
                    showShortSnackBar(getString(R.string.dialog_unable_to_pick_file));
                }
            } else {

                commentsAdapter.setCommentModelList(commentModelList);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Only left swipes are enabled, and each one is reported to onSwiped on this activity.
     */
    private void implementRecyclerViewClickListeners() {
        // Item Touch Helper
        ItemTouchHelper.SimpleCallback callback =
                new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);

        // Attach ItemTouchHelper to RecyclerView
        new ItemTouchHelper(callback).attachToRecyclerView(commentsRecyclerView);
    }

    public void setNullToActionMode() {
        if (mActionMode != null)
            mActionMode = null;
    }

    /**
     * Fetches the next page from loadMoreQuery, together with the liked ids; the result arrives as
     * GetPostCommentEvents.
     */
    private void fetchComments() {
        AppDelegate.get().getJobManager().addJob(new GetCommentsJob(blogId, commentLikes, loadMoreQuery));
    }

    /**
     * Replies live under posts/{blogId}/post_comments/{commentId}/comment_replies and are read
     * newest first.
     */
    private void fetchCommentsReplyList(PostCommentModel postCommentModel) {
        final CollectionReference collectionReference = AppDelegate.get().getFireStoreDB().collection("posts").document(blogId)
                .collection("post_comments").document(postCommentModel.getId()).collection("comment_replies");
        final Query commentReplyQuery = collectionReference.orderBy("created_at", Query.Direction.DESCENDING);
        AppDelegate.get().getJobManager().addJob(new GetCommentsReplyJob(blogId, commentReplyQuery));
    }


    private void fetchCommentLikes() {
        // This progress dialog is hidden in onGetCommentListEvent, which runs after the likes
        // result triggers fetchComments, whether or not the likes fetch succeeded.
        showProgressDialog(null);
        AppDelegate.get().getJobManager().addJob(new GetCommentLikesJob(blogId));
    }

    private void hideLoadMoreLoader() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetCommentListEvent(FireStoreEvent.GetPostCommentEvents event) {
        // Removing the sticky event stops it from being delivered again, for example when the
        // activity registers with the bus again.
        event.removeSelf();
        hideLoadMoreLoader();
        if (event.isSuccess()) {
            hideProgressDialog();
            if (event.getCommentModelList() != null && !event.getCommentModelList().isEmpty()) {
                if (commentModelList == null && commentModelList.size() == 0) {
                    commentModelList = new ArrayList<>();
                }
                textViewBeFirstComment.setVisibility(View.GONE);
                // Each fetched item is inserted at index i from zero, so a page is placed at the
                // head of the list in its own order. Example: list [C, D] plus page [A, B] becomes
                // [A, B, C, D].
                for (int i = 0; i < event.getCommentModelList().size(); i++) {
                    log.debug("i-value-" + i);
                    commentModelList.add(i, event.getCommentModelList().get(i));
                    log.debug("comment_id-" + event.getCommentModelList().get(i).getId());
                    if (commentLikes.contains(event.getCommentModelList().get(i).getId())) {
                        PostCommentModel postCommentModel = event.getCommentModelList().get(i);
                        postCommentModel.setCommentLiked(true);
                        commentModelList.set(i, postCommentModel);
                    }
                }
                // The post held by PostManager is updated too, so other screens see the same list.
                PostManager.get().getPostById(blogId).setComments(commentModelList);
                commentsAdapter.setCommentModelList(commentModelList);

                // While the first query is still in use, the view scrolls to the last row.
                if (commentModelList.size() > 0 && loadMoreQuery == commentInitialQuery)
                    commentsRecyclerView.scrollToPosition(commentModelList.size() - 1);
                else
                    commentsRecyclerView.scrollToPosition((commentModelList.size() + 10) - commentModelList.size());

                // Without a next-page query in the event, the same query is used again on the next
                // fetch.
                if (event.getLoadMoreQuery() != null) {
                    loadMoreQuery = event.getLoadMoreQuery();
                }
            } else {
                // An empty page shows the prompt to comment first only when nothing is loaded yet,
                // and in either case turns off the load-more button.
                if (commentModelList.isEmpty()) {
                    textViewBeFirstComment.setVisibility(View.VISIBLE);
                }
                commentsAdapter.setloadmoreButtonStatus(false);
            }
        } else {
            hideProgressDialog();
            commentsAdapter.setloadmoreButtonStatus(false);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetSubCommentListEvent(FireStoreEvent.GetPostCommentReplyEvents event) {
        event.removeSelf();
        // A failed or empty reply result leaves the comment's replies and its expanded state
        // unchanged.
        if (event.isSuccess() && event.getCommentModelList().size() > 0) {
            commentModelList.get(sub_comment_position).setSub_comments(event.getCommentModelList());
            commentModelList.get(sub_comment_position).setSubcomment_viewstatus(true);
            commentsAdapter.setCommentModelList(commentModelList);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCommentsLikesListByCurrentUserEvent(FireStoreEvent.GetCommentLikesByCurrentUserEvent event) {
        event.removeSelf();
        if (event.isSuccess()) {
            // A null likes list keeps the previous one; comments are fetched in every case.
            if (event.getCommentLikes() != null) {
                commentLikes = event.getCommentLikes();
            }
            fetchComments();

        } else {
            fetchComments();
        }
    }

    /**
     * Only a failed like job calls the opposite helper, which does something only while
     * likePostCommentModel is non-null; success needs no action because the click already updated
     * the item.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostCommentLikeEvent(FireStoreEvent.LikeCommentEventSticky event) {
        event.removeSelf();
        if (!event.isSuccess()) {
            log.debug("comment_dislike");
            dislikeComment();
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostCommentDislikeEvent(FireStoreEvent.DislikeCommentEventSticky event) {
        event.removeSelf();
        if (!event.isSuccess()) {
            log.debug("comment_like");
            likeComment();
        }

    }

    /**
     * Same pattern for replies, using likePostCommentReplyModel.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostSubCommentLikeEvent(FireStoreEvent.LikeSubCommentEventSticky event) {
        event.removeSelf();
        if (!event.isSuccess()) {
            log.debug("subcomment_dislike");
            dislikeSubComment();
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostSubCommentDislikeEvent(FireStoreEvent.DislikeSubCommentEventSticky event) {
        event.removeSelf();
        if (!event.isSuccess()) {
            log.debug("subcomment_like");
            likeSubComment();
        }

    }

    /**
     * The extra keys must match those read in onCreate, including the literal item position and
     * comment count keys.
     */
    public static void startSelf(Context context, String blog_id, String blogType, String blogTitle, boolean comingFromVideo, int itemPos, int comments_count) {
        Intent intent = new Intent(context, CommentsListActivity.class);
        log.debug("comment blog_id - " + blog_id);
        intent.putExtra(INTENT_BLOG_ID_EXTRA, blog_id);
        intent.putExtra(INTENT_BLOG_TYPE_EXTRA, blogType);
        intent.putExtra(INTENT_BLOG_TITLE_EXTRA, blogTitle);
        intent.putExtra(INTENT_VIDEO_COMING_FROM, comingFromVideo);
        intent.putExtra("intent_blog_item_pos", itemPos);
        intent.putExtra("commentsCount", comments_count);
        context.startActivity(intent);
    }

    private void showFullTextDialog(String Messege) {
        // The field is set back to null right after show, so every tap builds a new dialog;
        // nothing is shown while the activity is finishing.
        if (dialog == null && !isFinishing()) {
            dialog = new Dialog(this);
            if (!dialog.isShowing()) {
                dialog.setContentView(R.layout.dialog_text_layout);
                TextView tvMessege = (TextView) dialog.findViewById(R.id.dialogTextView);
                tvMessege.setText(Messege);
                dialog.setCancelable(true);
                dialog.show();
                dialog = null;
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventDeleteComment(FireStoreEvent.DeleteCommentEventSticky event) {
        event.removeSelf();
        if (event.isSuccess()) {
            // On success, the cached post takes the count reported by the event and the current
            // list, then sticky events tell other screens; the dashboard and profile events need a
            // known item position.
            PostModel postModel = PostManager.get().getPostById(blogId);
            if (postModel != null) {
                postModel.setComment_count(event.getCommentCount());
                postModel.setComments(commentModelList);
                AppDelegate.get().getEventBus().postSticky(new Events.GetUpdateCommentCountEvent(true));
                if (itemPos != -1) {
                    AppDelegate.get().getEventBus().postSticky(new Events.GetUpdateCommentCountDashboardEvent(true, itemPos, blogId));
                    AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UpdateCommentLikeStatusAtProfileBookmarkEvent(blogId, itemPos));
                }
            }
        }
    }


    private void getUserDetails() {
        FirebaseUser firebaseUser = AppDelegate.get().getFireBaseAuth().getCurrentUser();
        // User details are requested only when someone is signed in.
        if (firebaseUser != null) {
            AppDelegate.get().getJobManager().addJob(new GetUserDetailJob(firebaseUser, 1));
        }
    }

    private void checkPostSubmit() {
        // Checks run in order: empty text shows a toast, disabled commenting shows a toast, and no
        // network shows a dialog; only then is a job queued.
        if (TextUtils.isEmpty(commentTextInput.getText())) {
            showShortToast(R.string.toast_enter_the_comment);
        } else if (AppDelegate.get().getAppPreference().getFireStoreUserModel().isComment_enabled()) {
            CommonUtils.hideKeyBoard(this);
            if (NetworkUtils.isNetworkConnect()) {
                // The visible reply header, not commentParentId, decides between posting a reply
                // and posting a top-level comment.
                if (replyDetailView.getVisibility() == View.VISIBLE) {
                    showProgressDialog(null);
                    // The type is "image" only when an upload URL is set; width and height are
                    // measured from imageFilePath in that case, and are 0 otherwise. The text is
                    // trimmed and Java-escaped before it is sent.
                    AppDelegate.get().getJobManager().addJob(new AddSubCommentJob(blogId,
                            TextUtils.isEmpty(commentImgUrl) ? "post" :
                                    "image", StringEscapeUtils.escapeJava(commentTextInput.getText().toString().trim()),
                            AppDelegate.get().getAppPreference().getFireStoreUserModel().getUsername(),
                            AppDelegate.get().getAppPreference().getFireStoreUserModel().getEmail(),
                            DeviceUtils.getLocalIpAddress(), commentImgUrl, TextUtils.isEmpty(commentImgUrl) ? 0 : ImageUtils.getImageWidth(imageFilePath),
                            TextUtils.isEmpty(commentImgUrl) ? 0 : ImageUtils.getImageHeight(imageFilePath), commentParentId));
                } else {
                    showProgressDialog(null);
                    AppDelegate.get().getJobManager().addJob(new AddCommentJob(blogId,
                            TextUtils.isEmpty(commentImgUrl) ? "post" :
                                    "image", StringEscapeUtils.escapeJava(commentTextInput.getText().toString().trim()),
                            AppDelegate.get().getAppPreference().getFireStoreUserModel().getUsername(),
                            AppDelegate.get().getAppPreference().getFireStoreUserModel().getEmail(),
                            DeviceUtils.getLocalIpAddress(), commentImgUrl, TextUtils.isEmpty(commentImgUrl) ? 0 : ImageUtils.getImageWidth(imageFilePath),
                            TextUtils.isEmpty(commentImgUrl) ? 0 : ImageUtils.getImageHeight(imageFilePath), commentParentId));
                }
                // The input and the attached image are cleared as soon as the job is queued,
                // before any result; the reply header is hidden later by the result handler.
                layoutImageProcess.setVisibility(View.GONE);
                commentTextInput.setText("");
                commentImgUrl = "";
            } else {
                DialogHelper.showNoNetworkDialog(this);
            }
        } else {
            showShortToast(R.string.toast_comment_restrict);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAddCommentEvent(FireStoreEvent.AddCommentEventSticky event) {
        event.removeSelf();
        hideProgressDialog();
        // The reply header is hidden whether the post succeeded or failed.
        hideReplyDetailsView();
        if (event.isSuccess()) {
            if (commentsRecyclerView.getVisibility() == View.GONE) {
                commentsRecyclerView.setVisibility(View.VISIBLE);
            }
            if (commentModelList == null) {
                commentModelList = new ArrayList<>();
            }
            // A new comment is appended at the end, unlike fetched pages, which are inserted at
            // the head, so the view then scrolls to the last row.
            commentModelList.add(event.getCommentModel());
            commentsAdapter.setCommentModelList(commentModelList);
            PostModel postModel = PostManager.get().getPostById(blogId);
            if (postModel != null) {
                // The cached post's count goes up by one locally rather than being read back from
                // the server.
                postModel.setComment_count(postModel.getComment_count() + 1);
                PostManager.get().getPostById(blogId).setComment_count(postModel.getComment_count());
                PostManager.get().getPostById(blogId).setComments(commentModelList);
            }
            if (commentModelList.size() > 0)
                commentsRecyclerView.scrollToPosition(commentModelList.size() - 1);

            textViewBeFirstComment.setVisibility(View.GONE);
            AppDelegate.get().getEventBus().postSticky(new Events.GetUpdateCommentCountEvent(true));
            if (itemPos != -1) {
                AppDelegate.get().getEventBus().postSticky(new Events.GetUpdateCommentCountDashboardEvent(true, itemPos, blogId));
                AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UpdateCommentLikeStatusAtProfileBookmarkEvent(blogId, itemPos));
            }
        } else {
            showShortSnackBar(event.getErrorMsg());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAddSubCommentEvent(FireStoreEvent.AddSubCommentEventSticky event) {
        event.removeSelf();
        hideProgressDialog();
        hideReplyDetailsView();
        if (event.isSuccess()) {
            if (commentsRecyclerView.getVisibility() == View.GONE) {
                commentsRecyclerView.setVisibility(View.VISIBLE);
            }
            // The parent is found by a linear search on id. If it is not loaded, no entry changes,
            // but the events and the count job still run.
            String id = event.getCommentModel().getComment_parent();
            for (PostCommentModel bb : commentModelList) {
                if (bb.getId().equals(id)) {
                    int pos = commentModelList.indexOf(bb);
                    // The parent is expanded and gets the new reply appended, creating its reply
                    // list when it has none, and its reply count goes up by one.
                    bb.setSubcomment_viewstatus(true);
                    List<PostCommentReplyModel> replyList = bb.getSub_comments();
                    if (replyList == null) {
                        replyList = new ArrayList<>();
                    }
                    replyList.add(event.getCommentModel());
                    bb.setSub_comments(replyList);
                    bb.setReply_comment_count(bb.getReply_comment_count() + 1);
                    commentModelList.set(pos, bb);
                    break;
                }
            }
            commentsAdapter.setCommentModelList(commentModelList);
            if (commentModelList.size() > 0)
                commentsRecyclerView.scrollToPosition(commentModelList.size() - 1);

            textViewBeFirstComment.setVisibility(View.GONE);
            AppDelegate.get().getEventBus().postSticky(new Events.GetUpdateCommentCountEvent(true));
            if (itemPos != -1) {
                AppDelegate.get().getEventBus().postSticky(new Events.GetUpdateCommentCountDashboardEvent(true, itemPos, blogId));
                AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UpdateCommentLikeStatusAtProfileBookmarkEvent(blogId, itemPos));
            }
            // The reply-count update is queued only after the local list has changed.
            AppDelegate.get().getJobManager().addJob(new UpdateCommentReplyCount(event.getCommentModel()));
        } else {
            showShortSnackBar(event.getErrorMsg());
        }
    }

    private void uploadImageIfAvailable() {
        // An empty path does nothing. Otherwise the progress bar is shown, which blocks posting
        // and picking until the upload result arrives.
        if (!TextUtils.isEmpty(imageFilePath)) {
            layoutImageProcess.setVisibility(View.VISIBLE);
            imageViewCross.setVisibility(View.GONE);
            imagViewProcess.setVisibility(View.GONE);
            textViewImageProcess.setText(getString(R.string.label_image_upload));
            CommonUtils.startTextAnimation(this, textViewImageProcess);
            progressPostImage.setVisibility(View.VISIBLE);
            // The upload name is the prefix followed by the current millisecond count, so each
            // upload gets a new name.
            AppDelegate.get().getJobManager().addJob(new FetchSignedUrlJob(USER_COMMENT_IMG + System.currentTimeMillis(),
                    "image/jpeg", USER_COMMENT_IMG));
        }
    }


    /**
     * Second step of the upload: on success, the file is sent to the signed URL. On failure, the
     * attach area is hidden and the URL is cleared, so nothing is attached.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventGetSignedUrl(Events.GetImageSignedUrlWeightLossStickyEvent event) {
        event.removeSelf();
        log.debug("onEventGetSignedUrl success " + event.isSuccess());
        if (event.isSuccess()) {
            AppDelegate.get().getJobManager().addJob(new UploadImageJob(imageFilePath, event.getSignedUrl(), event.getPictureUrl(), "image/jpeg"));
        } else {
            layoutImageProcess.setVisibility(View.GONE);
            progressPostImage.setVisibility(View.GONE);
            imageViewCross.setVisibility(View.GONE);
            commentImgUrl = "";
        }
    }

    /**
     * Last step of the upload: the progress bar is hidden either way. On success, the public URL
     * is stored, the preview is shown, and the cross lets the user detach the image.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventUploadImage(Events.UploadProfilePicStickyEvent event) {
        event.removeSelf();
        log.debug("onEventUploadImage success " + event.isSuccess());
        progressPostImage.setVisibility(View.GONE);
        if (event.isSuccess()) {
            imageViewCross.setVisibility(View.VISIBLE);
            textViewImageProcess.setText(getString(R.string.label_image_attach));
            CommonUtils.stopTextAnimation(textViewImageProcess);
            commentImgUrl = event.getpUrl();
            ImageUtils.showGlideImage(imagViewProcess, commentImgUrl, true);
            imagViewProcess.setVisibility(View.VISIBLE);
            log.debug("comment Img Url: ", commentImgUrl);
        } else {
            imageViewCross.setVisibility(View.VISIBLE);
            CommonUtils.stopTextAnimation(textViewImageProcess);
            layoutImageProcess.setVisibility(View.GONE);
            commentImgUrl = "";
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        log.debug("JZVideoPlayer", "onResume");
        // When opened from a video, all players are released on every resume; a first
        // IllegalStateException leads to one retry, and a second one propagates.
        if (isNeedVideoStop) {
            try {
                JZVideoPlayer.releaseAllVideos();
            } catch (IllegalStateException illegalStateException) {
                JZVideoPlayer.releaseAllVideos();
            }
        }
    }

    /**
     * Marks the item as liked and adds one to its count (3 becomes 4), redraws the whole list, and
     * clears the field so a later call can't apply the change twice.
     */
    private void likeComment() {
        if (likePostCommentModel != null) {
            likePostCommentModel.setCommentLiked(true);
            int likeCount = likePostCommentModel.getLike_count();
            likePostCommentModel.setLike_count(likeCount + 1);
            commentsAdapter.notifyDataSetChanged();
            likePostCommentModel = null;
        }
    }

    /**
     * Same as likeComment, for the selected reply.
     */
    private void likeSubComment() {
        if (likePostCommentReplyModel != null) {
            likePostCommentReplyModel.setCommentLiked(true);
            int likeCount = likePostCommentReplyModel.getLike_count();
            likePostCommentReplyModel.setLike_count(likeCount + 1);
            commentsAdapter.notifyDataSetChanged();
            likePostCommentReplyModel = null;
        }
    }

    /**
     * Marks the item as unliked and takes one from its count (4 becomes 3), then clears the field.
     */
    private void dislikeComment() {
        if (likePostCommentModel != null) {
            likePostCommentModel.setCommentLiked(false);
            int likeCount = likePostCommentModel.getLike_count();
            likePostCommentModel.setLike_count(likeCount - 1);
            commentsAdapter.notifyDataSetChanged();
            likePostCommentModel = null;
        }
    }

    /**
     * Same as dislikeComment, for the selected reply.
     */
    private void dislikeSubComment() {
        if (likePostCommentReplyModel != null) {
            likePostCommentReplyModel.setCommentLiked(false);
            int likeCount = likePostCommentReplyModel.getLike_count();
            likePostCommentReplyModel.setLike_count(likeCount - 1);
            commentsAdapter.notifyDataSetChanged();
            likePostCommentReplyModel = null;
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        try {
            // Only the comment's author or a user with the "admin" role may delete; for anyone
            // else the row is redrawn, which brings the swiped item back.
            if (commentModelList.get(position).getAuthor_id().equalsIgnoreCase(AppDelegate.get().getAppPreference().getUserId()) ||
                    AppDelegate.get().getAppPreference().getFireStoreUserModel().getRoles().contains("admin")) {
                if (viewHolder instanceof CommentsRecyclerAdapter.ViewHolder) {
                    // get the removed item
                    final PostCommentModel deletedItem = commentModelList.get(viewHolder.getAdapterPosition());
                    // Item and index are captured before removal so undo can restore the item to
                    // the same place.
                    final int deletedIndex = viewHolder.getAdapterPosition();

                    // remove the item from recycler view
                    commentsAdapter.removeItem(viewHolder.getAdapterPosition());

                    //for checking undo functionallities
                    final boolean[] isUndo = {false};
                    // showing snack bar with Undo option
                    Snackbar snackbar = Snackbar
                            .make(mainContainer, "1 Comment Deleted !!!", Snackbar.LENGTH_LONG);
                    //decresing comment count
                    if (PostManager.get().getPostById(blogId) != null) {
                        // The cached count drops at once and never goes below 0; undo adds one
                        // back.
                        final int count = PostManager.get().getPostById(blogId).getComment_count() - 1;
                        PostManager.get().getPostById(blogId).setComment_count(Math.max(count, 0));
                    }
                    View sbView = snackbar.getView();
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    snackbar.setAction("UNDO", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isUndo[0] = true;
                            // undo is selected, restore the deleted item
                            commentsAdapter.restoreItem(deletedItem, deletedIndex);
                            //adding back
                            if (PostManager.get().getPostById(blogId) != null) {
                                final int count = PostManager.get().getPostById(blogId).getComment_count() + 1;
                                PostManager.get().getPostById(blogId).setComment_count(Math.max(count, 0));
                            }
                        }
                    });
                    snackbar.setActionTextColor(Color.YELLOW);
                    // The server delete is queued only when the snackbar closes without undo,
                    // whether it timed out, was swiped away or was replaced.
                    snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {

                        @Override
                        public void onDismissed(Snackbar transientBottomBar, int event) {
                            super.onDismissed(transientBottomBar, event);
                            if (!isUndo[0]) {
                                AppDelegate.get().getJobManager().addJob(new DeleteCommentJob(blogId, deletedItem.getId()));
                            }
                        }
                    });
                    snackbar.show();
                }
            } else {
                commentsAdapter.notifyItemChanged(position);
            }
        } catch (Exception e) {
            // Any exception during the swipe is only logged, so the row may stay removed without a
            // delete job being queued.
            log.error("SWIPE EXCEPTION --- ", e.getMessage());
        }
    }

    public void onReplyCrossClick(View view) {
        if (isTooEarlyMultipleClicks(view)) {
            return;
        }
        // Leaving reply mode also clears the typed text and the parent id.
        hideReplyDetailsView();

    }

    private void showReplyDetailsView(String authorName) {
        // Pre-fills "@name " and moves the cursor to the end; showing the header switches
        // checkPostSubmit to posting a reply.
        commentTextInput.setText("@" + authorName + " ");
        commentTextInput.setSelection(commentTextInput.getText().length());
        replyAuthorName.setText("Replying to: @" + authorName);
        replyDetailView.setVisibility(View.VISIBLE);
    }

    private void hideReplyDetailsView() {
        commentTextInput.setText("");
        replyAuthorName.setText("");
        replyDetailView.setVisibility(View.GONE);
        // Clearing the parent id keeps the next top-level post from carrying a stale parent.
        commentParentId = "";
    }

    //open the camera app to take a picture
    public void onLaunchCamera(View view) {
        // create Intent to take a picture and return control to the calling application
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A time-based name gives each capture its own file. The file is kept in photoFile because
        // the camera returns no data for it.
        photoFileName = System.currentTimeMillis() + "_img.jpg";
        photoFile = getPhotoFileUri(photoFileName); // create a photo file reference
        // The camera receives a content Uri for photoFile from FileProvider and writes the
        // full-size image there.
        Uri fileProvider = FileProvider.getUriForFile(this, "com.ixnorix.app.android.fileprovider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);
        // When no app can handle the capture intent, nothing is launched and the user gets no
        // message.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }


    /**
     * Builds a path in the app's own external pictures folder, in a subfolder named by APP_TAG
     * that is created when missing; the file itself is not created here.
     */
    public File getPhotoFileUri(String fileName) {
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), APP_TAG);
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        return new File(mediaStorageDir.getPath() + File.separator + fileName);
    }

}
