/*
 * Shows one blog post opened from a deep link string. onCreate hides the content and queues a job
 * to fetch the post by that string. The sticky PostDeepLinkDetailEvent then either sets blogId and
 * fills the screen from the PostModel held by PostManager, or shows a dialog that closes the
 * screen. setBlogData fills the title, author, counts, picture and a WebView with the post HTML.
 * Likes and bookmarks change the local model and PostManager's entry at once while a background
 * job runs, and failure events from those jobs undo the change.
 */
package com.ixnorix.app.ui.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gw.swipeback.SwipeBackLayout;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.PostBookmarkJob;
import com.ixnorix.app.job.firestore.PostByNameJob;
import com.ixnorix.app.job.firestore.PostLikeJob;
import com.ixnorix.app.jzplayer.JZVideoPlayer;
import com.ixnorix.app.jzplayer.MyJZVideoPlayerStandard;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.UserModel;
import com.ixnorix.app.model.firestore.PostManager;
import com.ixnorix.app.model.firestore.PostModel;
import com.ixnorix.app.ui.widget.CircleImageView;
import com.ixnorix.app.utils.CommonUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlogDetailDeepLinkShallowActivity extends BaseAppCompatActivity implements
        PopupMenu.OnMenuItemClickListener {

    private static final LogFactory.Log log = LogFactory.getLog(BlogDetailDeepLinkShallowActivity.class);


    TextView blogDetailTitleTextView;

    TextView blogDetailAuthorTextView;

    TextView blogDetailLikeCount;
    TextView blogDetailCommentCount;
    CircleImageView authorProfilePic;

    View postMenuButton;

    ImageView blogDetailImageView;

    ImageView blogDetailPlayIcon;

    ImageView blogDetailLikeImage;
    ImageView heartAnim;

    ImageView blogDetailCommentImage;

    ProgressBar progressBar;

    ProgressBar blogContentProgress;

    View blogDetailParentView;

    WebView blogDetailContentWebView;

    NestedScrollView nestedScrollViewLayout;

    Button bottom_comment_btn;
    private Point displaySizePoint = new Point();

    /**
     * Null until PostDeepLinkDetailEvent succeeds; setCurrentBlogModel and likePost look the post
     * up in PostManager by this id.
     */
    private String blogId;

    private static final String DEEP_LINK_STRING_EXTRA = "deep_link_string_extra";
    private static final String FROM_DEEP_LINK_EXTRA = "from_deep_link_extra";
    MyJZVideoPlayerStandard mVideoJZ;
    View detailImageViewParent;
    View ImageViewContainer;
    TextView blogTagsTotalComments;
    View blogDetailCommentImageParent;
    /**
     * Read from an intent extra and passed on to CommentsListActivity; startSelfForDeepLink does
     * not put that extra, so launches through it keep -1.
     */
    private int itemPos = -1;
    /**
     * True while the bottom comment button is slid up; the scroll listener uses it so each slide
     * animation starts once per change of direction.
     */
    private boolean isAnimFinish = false;


    /**
     * Raw deep link string from the intent; when it is empty or null no fetch is queued and the
     * content stays hidden.
     */
    private String blogString;
    private UserModel currentUser;

    /**
     * Looked up from PostManager and null until the deep link fetch succeeds, which is why most
     * handlers check it before use.
     */
    private PostModel currentBlogModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_detail);

        supportPostponeEnterTransition();


        getWindowManager().getDefaultDisplay().getSize(displaySizePoint);

        // Binding must come before every use of the view fields below, and the binder fails if the
        // layout lacks any required view.
        ButterKnife.bind(this);

        authorProfilePic.setVisibility(View.VISIBLE);
        showBottomCommentButton();
        setActionBarBackEnable();
        companyLogoOnToolbar.setVisibility(View.VISIBLE);

        blogString = getIntent().getStringExtra(DEEP_LINK_STRING_EXTRA);
        itemPos = getIntent().getIntExtra("intent_blog_item_pos", -1);
        currentUser = AppDelegate.get().getCurrentUser();
        // Order matters here. The deep link call hides the content and queues the fetch, then
        // setCurrentBlogModel runs while blogId is still null. The screen is filled only when
        // onPostDeepLinkDetailEvent sets blogId and calls setCurrentBlogModel again.
        setCurrentBlogModelFromDeepLink();
        setCurrentBlogModel();

        CommonUtils.allowFileURI_ON_PostMarshmallow();
        // Tapping the toolbar starts the blog list, and finishAffinity closes this activity
        // together with the activities below it that share its affinity, so the list becomes the
        // new base.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BlogDetailDeepLinkShallowActivity.this, BlogListActivity.class));
                finishAffinity();
            }
        });

        // Registers this activity as the context menu creator for the menu view, which
        // onPostMenuClick opens with showContextMenu.
        postMenuButton.setOnCreateContextMenuListener(this);

    }


    private void attachSwipeBack() {
        SwipeBackLayout swipeBackLayout = new SwipeBackLayout(this);
        swipeBackLayout.attachToActivity(this);
    }


    private void showBottomCommentButton() {
        nestedScrollViewLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling down (scrollY grows, e.g. 80 to 120) slides the comment button up, and
                // scrolling up or staying level slides it down. isAnimFinish blocks repeats, so a
                // long scroll in one direction starts only one animation.
                if (scrollY > oldScrollY) {
                    if (bottom_comment_btn.getVisibility() != View.VISIBLE && !isAnimFinish) {
                        isAnimFinish = true;
                        CommonUtils.slideUp(bottom_comment_btn);
                    }
                } else {
                    if (bottom_comment_btn.getVisibility() != View.GONE && isAnimFinish) {
                        isAnimFinish = false;
                        CommonUtils.slideDown(bottom_comment_btn);
                    }
                }
            }
        });
    }


    public void onCommentImageClick(View v) {
        if (isTooEarlyMultipleClicks(v)) {
            return;
        }
        try {
            // Pauses any playing video before leaving for the comments screen; errors from the
            // player are ignored so that navigation still happens.
            JZVideoPlayer.goOnPlayOnPause();
        } catch (Exception e) {
        }

        // Falls back to 0 comments when no model is loaded.
        int comment_count = currentBlogModel != null ? currentBlogModel.getComment_count() : 0;

        CommentsListActivity.startSelf(BlogDetailDeepLinkShallowActivity.this, String.valueOf(currentBlogModel.getId()),
                currentBlogModel.getPost_type(), currentBlogModel.getTitle(), false, itemPos, comment_count);

    }

    public void onBlogDetailLikeClick(View v) {
        if (isTooEarlyMultipleClicks(v)) {
            return;
        }
        if (currentBlogModel != null) {

            // The current state is sent to the job unchanged, and the local model is flipped after
            // queuing. For example, a post with 4 likes that is not liked queues a job with false
            // and shows 5 liked at once.
            boolean likeWasSet = currentBlogModel.isLiked();

            //Set up the job on the background thread
            AppDelegate.get().getJobManager().addJob(new PostLikeJob(currentBlogModel.getId(), likeWasSet, 3));

            if (likeWasSet) {
                disLikePost();
            } else {
                likePost();
            }
        }

    }

    public void onPostMenuClick(View v) {
        if (isTooEarlyMultipleClicks(v)) {
            return;
        }
        if (currentBlogModel != null) {
            // The model travels on the view's tag because onCreateContextMenu reads it from the
            // view it receives, so it must be set before showContextMenu triggers that callback.
            postMenuButton.setTag(currentBlogModel);
            postMenuButton.showContextMenu();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        // A PopupMenu anchored to the menu view is shown, and the framework context menu passed in
        // is left empty.
        PopupMenu popup = new PopupMenu(v.getContext(), v);


        PostModel postModel = (PostModel) v.getTag();


        // Force the popup to show item icons through its internal helper
        try {
            // The helper is reached by reflection, through PopupMenu's private mPopup field and
            // its setForceShowIcon method. If either is missing, the exception is printed and the
            // popup shows without icons.
            for (Field field : popup.getClass().getDeclaredFields()) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(
                            menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.blog_menu, popup.getMenu());

        // Item 0 of blog_menu gets the filled bookmark icon when the tagged post is already
        // bookmarked; a missing tag leaves the default icon.
        if (postModel != null && postModel.isBookmarked()) {
            popup.getMenu().getItem(0).setIcon(R.drawable.ic_vector_bookmark_fill);
        }

        popup.setOnMenuItemClickListener(this);


        popup.show();

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_bookmark:

                if (currentBlogModel != null) {
                    // turnOFF holds the state from before the tap. The toast announces the new
                    // state, the job receives the old one, and the local model is switched after
                    // queuing.
                    boolean turnOFF = currentBlogModel.isBookmarked();


                    bookmarked(!turnOFF);

                    AppDelegate.get().getJobManager().addJob(
                            new PostBookmarkJob(currentBlogModel.getId(), turnOFF, 3));

                    if (turnOFF) {
                        deleteBookmark();
                    } else {
                        setBookmark();
                    }
                }
                // Each branch returns false, reporting the click as not consumed.
                return false;

            case R.id.menu_share:
                CommonUtils.sharePost(BlogDetailDeepLinkShallowActivity.this, currentBlogModel);
                return false;

            default:
                return false;
        }
    }


    private void likePost() {

        // Raises the count by one and marks the post liked on the local model, then copies both
        // values into PostManager's entry; updateLikeCount redraws the number. The entry is
        // reached first by blogId and then by the model's id, which onPostDeepLinkDetailEvent set
        // to the same value.
        currentBlogModel.setLike_count(currentBlogModel.getLike_count() + 1);

        currentBlogModel.setLiked(true);
        PostManager.get().getPostById(blogId).setLiked(true);
        PostManager.get().getPostById(blogId).setLike_count(currentBlogModel.getLike_count());
        blogDetailLikeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_vector_fill_white_heart_icon));
        blogDetailLikeImage.setColorFilter(ContextCompat.getColor(this, R.color.appThemePink), PorterDuff.Mode.SRC_IN);

        PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setLiked(currentBlogModel.isLiked());
        PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setLike_count(currentBlogModel.getLike_count());
        updateLikeCount();
    }

    private void disLikePost() {
        // Reverse of likePost: one like fewer, marked unliked, an outline heart still tinted pink,
        // and the same values copied into PostManager's entry.
        currentBlogModel.setLike_count(currentBlogModel.getLike_count() - 1);

        currentBlogModel.setLiked(false);
        blogDetailLikeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_vector_heart_icon));
        blogDetailLikeImage.setColorFilter(ContextCompat.getColor(this, R.color.appThemePink), PorterDuff.Mode.SRC_IN);

        PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setLiked(currentBlogModel.isLiked());
        PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setLike_count(currentBlogModel.getLike_count());
        updateLikeCount();
    }
    /**
     * The bookmark helpers change only the state on the model and in PostManager; the menu icon is
     * rebuilt from isBookmarked the next time the menu opens.
     */
    private void setBookmark() {
        if (currentBlogModel != null) {
            currentBlogModel.setBookmarked(true);
            PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setBookmarked(true);
        }
    }

    private void deleteBookmark() {
        if (currentBlogModel != null) {

            currentBlogModel.setBookmarked(false);
            PostManager.get().getPostById(String.valueOf(currentBlogModel.getId())).setBookmarked(false);

        }
    }


    /**
     * 3 matches the source value this screen passes to its like and bookmark jobs, so events with
     * any other source are ignored. A failed like undoes the optimistic one, e.g. 5 goes back to
     * 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onPostLikeEvent(FireStoreEvent.LikePostEventSticky event) {
        event.removeSelf();

        if (event.getComingFrom() == 3) {
            if (!event.isSuccess())
                disLikePost();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onPostDisLikeEvent(FireStoreEvent.DislikePostEventSticky event) {
        event.removeSelf();

        if (event.getComingFrom() == 3) {
            if (!event.isSuccess())
                likePost();
        }
    }

    /**
     * Sticky, so a bookmark result posted while this activity was not subscribed is still
     * delivered once it subscribes; a failure removes the optimistic bookmark.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPostBookMarkEvent(FireStoreEvent.BookmarkPostEvent event) {
        event.removeSelf();

        if (event.getComingFrom() == 3) {
            if (!event.isSuccess())
                deleteBookmark();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPostUnBookmarkEvent(FireStoreEvent.UnBookmarkPostEvent event) {
        event.removeSelf();

        if (event.getComingFrom() == 3) {
            if (!event.isSuccess())
                setBookmark();
        }
    }


    private void setCurrentBlogModel() {


        // The screen is filled only when PostManager returns a post for blogId; otherwise the
        // views keep their layout defaults.
        currentBlogModel = PostManager.get().getPostById(blogId);
        if (currentBlogModel != null) {
            // The type check is case sensitive, so only the exact value video shows the play icon.
            boolean isVideo = currentBlogModel.getPost_type().equals("video");
            blogDetailPlayIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            setBlogData(currentBlogModel);

        }
    }

    private void setCurrentBlogModelFromDeepLink() {

        // The content stays hidden until onPostDeepLinkDetailEvent reports success.
        blogDetailParentView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(blogString)) {
            // Add a new job to fetch post by name.
            {
                showProgressDialog(null);
                // The string is trimmed before the lookup, so spaces around the link text do not
                // change the result.
                AppDelegate.get().getJobManager().addJob(new PostByNameJob(blogString.trim()));
            }
        }

    }


    /**
     * Sticky, so the fetch result is delivered even if it was posted before this activity
     * subscribed. The progress dialog from setCurrentBlogModelFromDeepLink is hidden in both
     * outcomes, and a success without a model counts as a failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPostDeepLinkDetailEvent(FireStoreEvent.PostDeepLinkDetailEvent event) {
        hideProgressDialog();
        event.removeSelf();
        if (event.isSuccess() && event.getPostModel() != null) {
            blogDetailParentView.setVisibility(View.VISIBLE);
            blogId = String.valueOf(event.getPostModel().getId());
            setCurrentBlogModel();
        } else {
            showBlogUnavailableDialog();
        }

    }

    private void showBlogUnavailableDialog() {
        // No dialog is built for a screen that is already closing.
        if (isFinishing()) {
            return;
        }
        // The dialog cannot be cancelled, so back and outside taps do nothing and the OK view is
        // the only exit; it also finishes the activity. Any failure while building or showing the
        // dialog is swallowed, which leaves the screen open with the content hidden.
        try {

            AlertDialog.Builder alert = new AlertDialog.Builder(this).setCancelable(false);

            LayoutInflater factory = getLayoutInflater();
            final View itemView = factory.inflate(R.layout.blog_unavailable_layout, null);
            alert.setView(itemView);
            final AlertDialog alertDialog = alert.create();

            final TextView videoUnavailableCancel = itemView.findViewById(R.id.blogUnavailableOk);

            videoUnavailableCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    finish();
                }
            });

            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }

        } catch (Throwable ignored) {
        }
    }

    private void setBlogData(final PostModel model) {

        blogDetailTitleTextView.setVisibility(View.VISIBLE);
        blogDetailTitleTextView.setText(model.getTitle());
        blogDetailAuthorTextView.setText(model.getAuthor_name());
        // The author name is clickable for every post type except post and fashion, compared
        // without regard to case.
        blogDetailAuthorTextView.setClickable(!model.getPost_type().equalsIgnoreCase("post") && !model.getPost_type().equalsIgnoreCase("fashion"));


        // Only the liked state changes the heart here; an unliked post keeps the icon from the
        // layout.
        if (model.isLiked()) {
            blogDetailLikeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_vector_fill_white_heart_icon));
            blogDetailLikeImage.setColorFilter(ContextCompat.getColor(this, R.color.appThemePink), PorterDuff.Mode.SRC_IN);
        }

        setWebViewContent();

        updateLikeCount();
        updateCommentCount();

        displayAuthorPic(model);

    }

    private void displayAuthorPic(PostModel model) {
        if (!TextUtils.isEmpty(model.getAuthor_image())) {
            try {

                // Loads the picture at 100 by 100 with immediate priority and no transform, using
                // the default person icon as both placeholder and error image. Both listener
                // callbacks return false, so Glide still sets the loaded image or the error
                // drawable itself.
                Glide.with(authorProfilePic.getContext())
                        .load(model.getAuthor_image())
                        .dontTransform()
                        .dontAnimate()
                        .override(100, 100)
                        .priority(Priority.IMMEDIATE)
                        .placeholder(R.drawable.ic_baseline_person)
                        .error(R.drawable.ic_baseline_person)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                authorProfilePic.setVisibility(View.VISIBLE);
                                authorProfilePic.setImageResource(R.drawable.ic_baseline_person);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                authorProfilePic.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .into(authorProfilePic);
            } catch (Exception e) {
                authorProfilePic.setVisibility(View.VISIBLE);
                authorProfilePic.setImageResource(R.drawable.ic_baseline_person);
            }
        } else {
            // With no image URL, the default person icon is set without any load.
            authorProfilePic.setVisibility(View.VISIBLE);
            authorProfilePic.setImageResource(R.drawable.ic_baseline_person);
        }
    }

    private void updateCommentCount() {
        // blogTagsTotalComments is hidden on every refresh but keeps its space, because INVISIBLE
        // is used rather than GONE.
        blogTagsTotalComments.setVisibility(View.INVISIBLE);

        if (currentBlogModel != null) {
            // A count of 1 uses single_comments with 1, a count such as 7 uses number_comments
            // with 7, and 0 or less blanks the count and shows write_comment.
            if (currentBlogModel.getComment_count() > 0) {
                blogDetailCommentCount.setText(String.valueOf(currentBlogModel.getComment_count()));
                bottom_comment_btn.setText(currentBlogModel.getComment_count() == 1 ?
                        getString(R.string.single_comments, 1) : getString(R.string.number_comments,
                        currentBlogModel.getComment_count()));

            } else {
                blogDetailCommentCount.setText("");
                bottom_comment_btn.setText(getString(R.string.write_comment));
            }
        }

    }

    private void updateLikeCount() {
        if (currentBlogModel != null) {


            // A zero or negative count shows an empty label instead of a number.
            if (currentBlogModel.getLike_count() > 0) {
                blogDetailLikeCount.setText("" + currentBlogModel.getLike_count());
            } else {
                blogDetailLikeCount.setText("");
            }
        }

    }

    private void setWebViewContent() {
        // The trimmed post HTML is wrapped in a page that links two stylesheets. The asset base
        // URL makes relative references in the content resolve against the app's assets folder.
        String htmlText = currentBlogModel.getContent().trim();


        blogDetailContentWebView.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><LINK href=https://cdn.example/blog/custom.css type=\"text/css\" rel=\"stylesheet\"/>" +
                "<link href=\"https://cdnjs.cloudflare.com/ajax/libs/font-awesome/4.7.0/css/font-awesome.min.css\" type=\"text/css\" rel=\"stylesheet\"/> " +
                "</HEAD><body>" + htmlText + "</body></HTML>", "text/html", "UTF-8", null);

        // Deep link prefixes built from string resources, one for the regular host and one for the
        // fashion host, which clicked URLs are checked against below.
        final String SCHEME_HOST_STR = getString(R.string.app_deep_link_scheme) + "://" + getString(R.string.app_deep_link_host) + "/";
        final String FASHION_SCHEME_HOST_STR = getString(R.string.app_deep_link_scheme) + "://" + getString(R.string.app_deep_link_fashion_host) + "/";

        blogDetailContentWebView.setWebViewClient(new WebViewClient() {

            // Only deep links into the app are opened; every other link is swallowed
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String request) {
                String url = request;
                // A leading "https" becomes "http" before matching, so the deep-link prefixes are
                // compared in their http form.
                if (url.startsWith("https")) {
                    url = "http" + url.substring("https".length());
                }

                // Matching uses contains, so the prefix may appear anywhere in the URL. A matching
                // link is opened as an ACTION_VIEW intent, and if no activity handles it the error
                // is logged.
                if (url.contains(SCHEME_HOST_STR) || url
                        .contains(FASHION_SCHEME_HOST_STR)) {

                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        log.error(e);
                    }
                }

                // Returning true means the WebView never navigates by itself, whether or not a
                // link matched.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The content spinner appears at each page start and hides when the page finishes
                // or an error arrives.
                blogContentProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                blogContentProgress.setVisibility(View.GONE);


            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError webResourceError) {
                blogContentProgress.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventUpdateCommentCount_(Events.GetUpdateCommentCountEvent event) {
        // Refreshes only when the event reports an added comment, and the count itself is read
        // from currentBlogModel.
        event.removeSelf();
        if (event.isAdded()) {
            log.debug("onEventUpdateCommentCount Called !!!");
            updateCommentCount();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the comment count from the model each time the screen comes back to the
        // foreground, for example after the comments screen closes.
        updateCommentCount();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void bookmarked(boolean isBookmark) {
        // Only shows a toast for the new state and changes no data.
        showShortToast(getString(isBookmark ? R.string.bookmarked : R.string.unbookmarked));
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }


    public void onBlogDetailImageViewClick(View view) {
    }

    /**
     * Puts the deep link string into the extra that onCreate reads. If this screen is already in
     * the task, FLAG_ACTIVITY_CLEAR_TOP clears the activities above it.
     */
    public static void startSelfForDeepLink(Context c, String deepLinkStringUrl) {
        Intent intent = new Intent(c, BlogDetailDeepLinkShallowActivity.class);
        intent.putExtra(DEEP_LINK_STRING_EXTRA, deepLinkStringUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        c.startActivity(intent);

    }


}
