/*
 * Fetches a post by id and opens the screen that matches its type, used when a post is reached
 * from outside the feed, such as a notification. onCreate queues a PostDetailJob tagged 5 and
 * shows a progress dialog. The sticky onPostDetailEvent subscriber takes the result and routes it:
 * posts and fashion go to the detail screen, images to the hover screen and videos to the video
 * screen. Anything else, or a failure, shows a non-cancelable unavailable dialog. Posts the
 * current user cannot open instead queue a plan lookup, whose GetPlanNameEvents result makes
 * onPlanName start the upgrade flow.
 */
package com.ixnorix.app.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.FetchPlansJob;
import com.ixnorix.app.job.firestore.PostDetailJob;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.PostModel;
import com.ixnorix.app.utils.CommonUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostFetchActivity extends BaseAppCompatActivity {


    private static final LogFactory.Log log = LogFactory.getLog(PostFetchActivity.class);
    private boolean isCommentNotify;

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_fetch);
        companyLogoOnToolbar.setVisibility(View.VISIBLE);

        // Without a post id no job is queued and no dialog is shown, so neither a destination nor
        // an error appears.
        String postId = getIntent().getStringExtra("postId");
        isCommentNotify = getIntent().getBooleanExtra("isCommentNotify",false);
        log.error("post id = ", postId);
        if (!TextUtils.isEmpty(postId)) {
            showProgressDialog("Post Detail Fetching ...");
            // The 5 passed here is the origin tag that onPostDetailEvent checks with
            // getComingFrom.
            AppDelegate.get().getJobManager().addJob(new PostDetailJob(postId, 5));
        }

    }

    public static void startSelfForFetchPost(Context context, String postId) {
        Intent intent = new Intent(context, PostFetchActivity.class);
        intent.putExtra("postId", postId);
        // Both starters use the same extras, and this one always marks the visit as not coming
        // from a comment.
        intent.putExtra("isCommentNotify", false);
        context.startActivity(intent);
    }

    public static void startSelfForNotificationPost(Context context, String postId, boolean isCommentNotify) {
        Intent intent = new Intent(context, PostFetchActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("isCommentNotify", isCommentNotify);
        context.startActivity(intent);
    }

    /**
     * The event is sticky, so one posted before registration is still delivered. removeSelf keeps
     * it from being delivered again. Events that do not carry 5 are left for their own screen.
     * The progress dialog is hidden for every other event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostDetailEvent(FireStoreEvent.PostDetailEvent event) {
        if (event != null && event.getComingFrom() != 5) return;
        hideProgressDialog();
        if (event != null) {
            event.removeSelf();
            if (event.isSuccess() && event.getPostModel() != null && event.getComingFrom() == 5) {
                PostModel blog = event.getPostModel();
                // Types are matched without regard to case, so "Video" and "video" both open the
                // video screen.
                if (blog.getPost_type().equalsIgnoreCase("post")
                        || blog.getPost_type().equalsIgnoreCase("fashion")) {
                    openBlogDetail(blog, -1);
                } else if(blog.getPost_type().equalsIgnoreCase("image")){
                    startBlogHoverDetail(blog, null, -1, 0);
                } else if(blog.getPost_type().equalsIgnoreCase("video")){
                    openVideoPostActivity(blog, -1);
                } else{
                    showBlogUnavailableDialog();
                }
            } else {
                showBlogUnavailableDialog();
            }
        } else {
            showBlogUnavailableDialog();
        }
    }

    private void openBlogDetail(PostModel model, int pos) {
        if (model == null) return;
        Intent intent = new Intent(this, BlogDetailActivity.class);
        intent.putExtra("intent_blog_id_extra", "" + model.getId());
        intent.putExtra("intent_blog_item_pos", pos);
        intent.putExtra("intent_blog_comment_click", isCommentNotify);
        // CLEAR_TOP removes any activities above an existing BlogDetailActivity in the task, and
        // this screen finishes after the start.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        PostFetchActivity.this.finish();
    }

    private void startBlogHoverDetail(PostModel model, View view, int pos , int imagePos) {
        if (model == null) return;

        // Posts the user cannot open stay on this screen and trigger a plan lookup instead of
        // navigation.
        if(CommonUtils.isOpenPostForCurrentUser(model)){
            Intent intent = new Intent(this, BlogDetailHoverActivity.class);
            intent.putExtra("intent_blog_id_extra", "" + model.getId());
            intent.putExtra("intent_blog_item_pos", pos);
            intent.putExtra("INTENT_CLICKED_IMAGE_INDEX", imagePos);
            intent.putExtra("intent_blog_comment_click", isCommentNotify);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            PostFetchActivity.this.finish();
        } else {
            fetchPlanName(model);
        }
    }


    /**
     * The static form uses the caller's context and finishes no activity. isCommentNotify is
     * passed in because there is no instance field to read.
     */
    public static void startBlogHoverDetail(Context context, PostModel model, Boolean isCommentNotify, int pos , int imagePos) {
        if (model == null) return;

        if(CommonUtils.isOpenPostForCurrentUser(model)){
            Intent intent = new Intent(context, BlogDetailHoverActivity.class);
            intent.putExtra("intent_blog_id_extra", "" + model.getId());
            intent.putExtra("intent_blog_item_pos", pos);
            intent.putExtra("INTENT_CLICKED_IMAGE_INDEX", imagePos);
            intent.putExtra("intent_blog_comment_click", isCommentNotify);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            fetchPlanName(model);
        }
    }

    /**
     * The plan result arrives later as GetPlanNameEvents and is handled by onPlanName on any
     * registered subscriber.
     */
    static void fetchPlanName(PostModel model) {
        AppDelegate.get().getJobManager().addJob(new FetchPlansJob(model));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPlanName(FireStoreEvent.GetPlanNameEvents events) {
        // The sticky event is cleared first so that it is not delivered again, even when the
        // lookup failed.
        events.removeSelf();
        if (events.isSuccess()) {
            events.getModel();
            events.getplanServiceDetail().getName();
            // The post and its plan name are passed on so that the upgrade prompt can name the
            // plan the post requires.
            CommonUtils.goForUpgradeFromNoti(this,  events.getModel(), events.getplanServiceDetail().getName());

        }
    }

    private void openVideoPostActivity(PostModel post, int pos) {
        if (post == null) return;

        if(CommonUtils.isOpenPostForCurrentUser(post)) {
            Intent intent = new Intent(this, PostVideoActivity.class);
            intent.putExtra("intent_blog_id_extra", "" + post.getId());
            intent.putExtra("intent_blog_item_pos", pos);
            intent.putExtra("intent_blog_comment_click", isCommentNotify);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            PostFetchActivity.this.finish();
        }else {
            fetchPlanName(post);
        }
    }

    private void showBlogUnavailableDialog() {
        // When the activity is already finishing, no dialog is built.
        if(isFinishing()) {
            return;
        }
        try {
            // Because the dialog is not cancelable, the back key cannot dismiss it, and the OK
            // text is the only way out.
            final AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false);
            final View dialogLayout = getLayoutInflater().inflate(R.layout.blog_unavailable_layout, null);
            builder.setView(dialogLayout);

            final AlertDialog alertDialog = builder.create();
            final TextView saveTextView = dialogLayout.findViewById(R.id.blogUnavailableOk);
            saveTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK closes both the dialog and this screen, since nothing remains to show.
                    alertDialog.dismiss();
                    finish();
                }
            });

            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        } catch (Throwable throwable) {

        }
    }
}
