/*
 * Shows a scrolling list of posts, each as a row with title, tags, author, image slider,
 * description, like and comment counts and a lock badge, plus spinner rows for entries whose post
 * type is "loading". For each row, onBindViewHolder fetches the current PostModel from PostManager
 * by id. It tags the row's views with that model, renders it through initView's render steps, and
 * wires the click handlers in initClickListeners. Clicks are passed to the listener fields that
 * callers set through the setters, and most handlers are gated by isTooEarlyMultipleClicks, which
 * keeps the last accepted click time per view id. Selection state lives in a position-keyed
 * SparseBooleanArray that colours row backgrounds and decides which rows removeItemSelection and
 * restoreItemSelection remove or put back.
 */
package com.ixnorix.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.autolinklibrary.AutoLinkMode;
import com.ixnorix.app.autolinklibrary.AutoLinkOnClickListener;
import com.ixnorix.app.autolinklibrary.AutoLinkTextView;
import com.ixnorix.app.model.firestore.PostManager;
import com.ixnorix.app.model.firestore.PostModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.ixnorix.app.ui.widget.DoubleClickListener;
import com.ixnorix.app.ui.widget.ExpandableTextView;
import com.ixnorix.app.utils.CommonUtils;
import com.ixnorix.app.utils.DateTimeUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

/**
 * Implementing MoreLessClickListener lets each row's ExpandableTextView report expand or collapse
 * taps back to the adapter, which passes them on through onClickMoreLess.
 */
public class PostListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandableTextView.MoreLessClickListener {
    private static final int BLOG_ITEM_VIEW_TYPE = 0;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    /**
     * Always true, so the constructor of every ViewHolder registers the context menu on
     * blogMenuParent.
     */
    private final boolean withContextMenu = true;
    private List<PostModel> postModelList;
    /**
     * The value 2 is returned by getItemViewType for entries whose post type equals "loading" in
     * any letter case. onCreateViewHolder then inflates the progress bar layout.
     */
    private final int VIEW_TYPE_LOADING = 2;
    /**
     * Used for colours and drawables in the render methods. onBindViewHolder uses the row view's
     * own context when calling initView.
     */
    private Context context;
    private MenuItemClickListener menuItemClickListener;
    private BlogItemClickListener listener;
    private AuthorClickListener authorClickListener;
    private TagsClickListener tagsClickListener;
    private ImageDoubleClickListener imageDoubleClickListener;
    private ImageSingleClickListener imageSingleClickListener;
    private HeartClickListener heartClickListener;
    private BookmarkClickListener bookmarkClickListener;
    private CommentClickListener commentClickListener;
    private HashTagClickListener hashTagClickListener;
    private LessClickListener lessClickListener;
    /**
     * Maps a view id to the time in milliseconds of the last accepted click. Views with the same
     * id in different rows share one entry.
     */
    private final SparseArray<Long> viewClickTimeStampSparseArray = new SparseArray<>();
    private int comingFrom;
    /**
     * Passed with the row position into ExpandableTextView.setText. The expanded or collapsed
     * state of a description therefore follows the position across rebinds.
     */
    private final SparseBooleanArray mCollapsedStatus;
    /**
     * Holds position keys for selected rows. Unselected positions are deleted rather than stored
     * as false, so size equals the number of selected rows.
     */
    private SparseBooleanArray mSelectedItemsIds;


    /**
     * Stable ids are enabled here, and getItemId returns the position. Each item's id is therefore
     * its index in postModelList.
     */
    public PostListAdapter(Context context, int comingFrom, List<PostModel> postModelList) {
        this.postModelList = postModelList;
        this.context = context;
        this.comingFrom = comingFrom;
        mCollapsedStatus = new SparseBooleanArray();
        mSelectedItemsIds = new SparseBooleanArray();
        setHasStableIds(true);
    }

    public void setOnLessClickListener(LessClickListener lessClickListener) {
        this.lessClickListener = lessClickListener;
    }

    public void setOnMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    public void setOnBlogItemListener(BlogItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnAuthorClickListener(AuthorClickListener authorClickListener) {
        this.authorClickListener = authorClickListener;
    }

    public void setOnTagsClickListener(TagsClickListener tagsClickListener) {
        this.tagsClickListener = tagsClickListener;
    }

    public void setOnImageDoubleClickListener(ImageDoubleClickListener imageDoubleClickListener) {
        this.imageDoubleClickListener = imageDoubleClickListener;
    }

    public void setOnImageSignleClickListener(ImageSingleClickListener imageSingleClickListener) {
        this.imageSingleClickListener = imageSingleClickListener;
    }

    public void setOnHeartClickListener(HeartClickListener heartClickListener) {
        this.heartClickListener = heartClickListener;
    }

    public void setOnBookmarkClickListener(BookmarkClickListener bookmarkClickListener) {
        this.bookmarkClickListener = bookmarkClickListener;
    }

    public void setOnCommentClickListener(CommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    public void setOnHashTagClickListener(HashTagClickListener hashTagClickListener) {
        this.hashTagClickListener = hashTagClickListener;
    }

    /**
     * Replaces the backing list reference and redraws every row. Listeners and selection state are
     * kept.
     */
    public void setPostModelList(List<PostModel> postModelList) {
        this.postModelList = postModelList;
        notifyDataSetChanged();
    }


    /**
     * An empty list short-circuits to the blog type. For any other position, the entry's post type
     * must be non-null, because equalsIgnoreCase is called on it.
     */
    @Override
    public int getItemViewType(int position) {
        if (postModelList.isEmpty()) {
            return BLOG_ITEM_VIEW_TYPE;
        }
        if (postModelList.get(position).getPost_type().equalsIgnoreCase("loading")) {
            return VIEW_TYPE_LOADING;
        } else {
            return BLOG_ITEM_VIEW_TYPE;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;

        // Only the loading type gets the progress layout. Type 0 and any other value fall through
        // to the full post row.
        if (viewType == VIEW_TYPE_LOADING) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progressbar, parent, false);
            return new ViewHolderLoading(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.blog_list_row_item_new, parent, false);
            return new PostListAdapter.ViewHolder(itemView, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The background is set for both holder types before the type check. Selected positions
        // are highlighted and all others are transparent.
        holder.itemView.setBackgroundColor(
                mSelectedItemsIds.get(position) ? context.getResources().getColor(R.color.selected_row) : Color.TRANSPARENT);
        int
                viewType = getItemViewType(position);
        if (viewType != VIEW_TYPE_LOADING) {
            ViewHolder

                    holder1 = (ViewHolder) holder;
            // The list entry supplies only the id. The rendered data comes from PostManager's copy
            // of that post, so the row shows PostManager's state rather than the list's copy.
            PostModel postModel = postModelList.get(position);
            PostModel


                    postModelFireStore = PostManager.get().getPostById(postModel.getId());
            // The same model is stored as the tag on the row, image frame, like, comment, menu and
            // tag views. Their click handlers read it back with getTag.
            holder1.blogMenuParent.setTag(postModelFireStore);
            holder1.blogTitleTextView.setText(postModelFireStore.getTitle());

            holder1.itemView.setTag(postModelFireStore);

            holder1.imgFrameLayout.setTag(postModelFireStore);
            holder1.blogLikeImageParent.setTag(postModelFireStore);
            holder1.blogCommentImageParent.setTag(postModelFireStore);
            holder1.blogTagTextView.setTag(postModelFireStore);
            initView(holder1, postModelFireStore, position, holder.itemView.getContext());
            initClickListeners(holder1, postModelFireStore);
            // Registered on every bind so the description view reports more/less taps to this
            // adapter's onClickMoreLess.
            holder1.blogDescriptionTextView.setClickListner(this);
        } else {
            ((ViewHolderLoading) holder).progressBar.setIndeterminate(true);
        }
    }


    /**
     * The lock view is hidden first so renderLocks starts from a known state. renderDescription
     * runs after renderLocks and hides the lock again for "post" and "fashion" types, overriding
     * any badge renderLocks chose.
     */
    public void initView(final ViewHolder holder, final PostModel model, int position, Context context) {
        holder.blogTitleTextView.setVisibility(TextUtils.isEmpty(model.getTitle()) ? View.GONE : View.VISIBLE);
        holder.blogTagTextView.setVisibility(TextUtils.isEmpty(model.getTags()) ? View.GONE : View.VISIBLE);

        holder.blogTitleTextView.setText(model.getTitle());
        holder.blogTagTextView.setText("#" + model.getTags());

        holder.lockUnlockView.setVisibility(View.GONE);

        // Requires a non-null update timestamp. Its millisecond value is passed to both the lock
        // and image rendering steps.
        long updated_at = model.getUpdated_at().toDate().getTime();

        renderLocks(holder, model, updated_at);

        renderDescription(holder, model, position);

        renderLikeImage(holder, model);

        renderBookmarkImage(holder, model);

        renderLikeCommentCount(holder, model);

        renderPostImage(context, holder, model, updated_at);

        renderPostAuthorImage(holder, model);

        // Turns web URLs in expandable_text into clickable links, coloured with the clickable text
        // colour set on the next line.
        BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, holder.expandable_text);
        holder.expandable_text.setLinkTextColor(context.getResources().getColor(R.color.textColorClickable));

    }

    /**
     * The checks run in a fixed order and the first match wins. An active master plan or an active
     * subscription to the post's own plan hides the lock. A null plan type leaves the lock hidden.
     * For the regular and partial plans, user type 3 hides the lock, a free-open post that is not
     * old gets the green lock, and image or video posts get the red one. Any remaining case gets
     * the green lock if the post is free-open and not old, otherwise the red lock.
     */
    private void renderLocks(final ViewHolder holder, PostModel model, long updated_at) {
        if (AppDelegate.get().getAppPreference().getUserServices().contains("rb_master_access_plan") && CommonUtils.checkExpiry("rb_master_access_plan")) {
            holder.lockUnlockView.setVisibility(View.GONE);
            return;
        }

        if (AppDelegate.get().getAppPreference().getUserServices().contains(CommonUtils.getPlan_type(model)) && CommonUtils.checkExpiry(CommonUtils.getPlan_type(model))) {
            holder.lockUnlockView.setVisibility(View.GONE);
            return;

        }
        if (CommonUtils.getPlan_type(model) == null) {
            return;
        }

        if (CommonUtils.getPlan_type(model).equalsIgnoreCase("rb_plan_regular") || CommonUtils.getPlan_type(model).equalsIgnoreCase("partial_access")) {
            if (AppDelegate.get().getAppPreference().getUserType() == 3) {
                holder.lockUnlockView.setVisibility(View.GONE);
                return;
            } else if (AppDelegate.get().getAppPreference().getUserType() != 3 && (model.isOpen_for_free_user() && !(DateTimeUtils.getInstance().isPostOld(updated_at == 0 ? model.getTimeInMilliseconds() : updated_at)))) {
                showGreenLock(holder);
                return;
            } else if (AppDelegate.get().getAppPreference().getUserType() != 3 && (model.getPost_type().equalsIgnoreCase("image") || model.getPost_type().equalsIgnoreCase("video"))) {

                showRedLock(holder);
                return;
            }

        }
        // Regular or partial plan posts that matched none of the branches above reach this check
        // too. For example, a text post by a non-type-3 user that is not free-open ends up with
        // the red premium lock.
        if (AppDelegate.get().getAppPreference().getUserType() != 3 && (model.isOpen_for_free_user() && !(DateTimeUtils.getInstance().isPostOld(updated_at == 0 ? model.getTimeInMilliseconds() : updated_at)))) {
            showGreenLock(holder);
            return;
        } else {
            showRedLock(holder);
            return;
        }
    }

    /**
     * Shows the unlock icon and keeps the description, its text and its expand toggle clickable.
     */
    private void showGreenLock(ViewHolder holder) {
        holder.lockUnlockView.setVisibility(View.VISIBLE);
        holder.lockUnlockView.setBackgroundResource(R.color.colorTransparent);
        holder.lockUnlockView.setVisibility(View.VISIBLE);
        holder.imgLockUnlock.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unlock));
        holder.blogDescriptionTextView.setClickable(true);
        holder.expandable_text.setClickable(true);
        holder.expand_collapse.setClickable(true);
    }

    /**
     * Shows the premium icon and makes the description, its text and its expand toggle
     * unclickable, so locked text cannot be expanded.
     */
    private void showRedLock(ViewHolder holder) {
        holder.lockUnlockView.setBackgroundResource(R.color.colorTransparent);
        holder.lockUnlockView.setVisibility(View.VISIBLE);
        holder.imgLockUnlock.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_premium));
        holder.blogDescriptionTextView.setClickable(false);
        holder.expandable_text.setClickable(false);
        holder.expand_collapse.setClickable(false);

    }

    /**
     * "post" and "fashion" types show their excerpt in the plain fashion text view and hide the
     * lock. Every other type shows the excerpt in the hashtag-aware expandable view, which is
     * hidden when the excerpt is empty.
     */
    private void renderDescription(ViewHolder holder, PostModel model, int position) {
        if (model.getPost_type().equalsIgnoreCase("post") || model.getPost_type().equalsIgnoreCase("fashion")) {
            holder.blogDescriptionTextView.setVisibility(View.GONE);
            holder.fashionTextViewLayout.setVisibility(View.VISIBLE);
            holder.fashionTextView.setText(model.getExcerpt());
            holder.lockUnlockView.setVisibility(View.GONE);
        } else {
            holder.blogDescriptionTextView.setVisibility(!TextUtils.isEmpty(model.getExcerpt()) ? View.VISIBLE : View.GONE);
            holder.blogDescriptionTextView.setLinkMode(AutoLinkMode.MODE_HASHTAG);
            holder.blogDescriptionTextView.setHashModeColor(R.color.textColorClickable);
            holder.blogDescriptionTextView.setText(model.getExcerpt(), mCollapsedStatus, position);
            holder.fashionTextViewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Splits a comma-separated tag string into hashtags, each followed by a space. For example,
     * "a,b" becomes "#a #b ". A null or empty input returns an empty string.
     */
    private String getAutoLinkText(String tags) {
        if (tags == null || tags.equals("")) {
            return "";
        }
        String[] hashTags = tags.split(",");
        StringBuilder hashTagText = new StringBuilder();
        for (int i = 0; i < hashTags.length; i++) {
            hashTagText.append("#" + hashTags[i] + " ");
        }
        return hashTagText.toString();
    }

    /**
     * The filled heart tinted with the primary colour marks a liked post. The outlined heart in
     * grey marks a post that is not liked. SRC_IN makes the tint replace the drawable's own
     * colour.
     */
    private void renderLikeImage(ViewHolder holder, PostModel model) {
        holder.blogLikeImage.setImageDrawable(ContextCompat.getDrawable(context, (model.isLiked()) ? R.drawable.drawable_vector_fill_white_heart_icon : R.drawable.drawable_vector_heart_icon));
        holder.blogLikeImage.setColorFilter(ContextCompat.getColor(context, (model.isLiked()) ? R.color.colorPrimary : R.color.grey), PorterDuff.Mode.SRC_IN);
    }

    private void renderBookmarkImage(ViewHolder holder, PostModel model) {
        holder.blogBookmarkImage.setImageDrawable(ContextCompat.getDrawable(context, (model.isBookmarked()) ? R.drawable.ic_vector_bookmark_fill : R.drawable.ic_vector_bookmark_border));
    }

    /**
     * Counts of zero or less show as empty text instead of "0". Positive counts are formatted by
     * CommonUtils.getWrappedCounts.
     */
    private void renderLikeCommentCount(ViewHolder holder, PostModel model) {
        holder.blogDetailLikeCount.setText(model.getLike_count() > 0 ? CommonUtils.getWrappedCounts(model.getLike_count()) : "");
        holder.blogDetailCommentCount.setText(model.getComment_count() > 0 ? CommonUtils.getWrappedCounts(model.getComment_count()) : "");
    }

    /**
     * The pager height is taken from the model's image container height before a slider adapter is
     * attached. The indicator is attached in the same posted task, after the adapter exists.
     */
    private void renderPostImage(Context context, ViewHolder holder, PostModel model, long updated_at) {
        holder.imagePager.setLayoutParams(CommonUtils.getLayoutParamOfImageSlider(model.getImageContainerHeight()));

        // Attach the slider adapter on the next message loop pass
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                holder.imagePager.setAdapter(new PostImageSliderAdapter(context, model, new PostImageSliderAdapter.ItemClickListener() {
                    @Override
                    public void onImageSingleClick(PostModel model1, View view, ProgressBar progressBar) {

                        if (imageSingleClickListener != null) {
                            // The adapter position and the current slide are read when the tap
                            // happens, not when the row was bound. The callback therefore reports
                            // where the row is now.
                            imageSingleClickListener.onImageSingleClick(model1, view, holder.getAdapterPosition(), holder.imagePager.getCurrentItem());
                        }
                    }

                    @Override
                    public void onImageDoubleClick(PostModel model1) {
                        if (imageDoubleClickListener != null) {
                            imageDoubleClickListener.onImageDoubleClick(model1, holder.heart_anim);
                        }

                    }
                }));
                holder.dotsIndicator.setViewPager(holder.imagePager);
            }
        });


    }

    /**
     * An empty author image URL uses the person placeholder directly. Otherwise Glide loads a 100
     * by 100 image at immediate priority with the placeholder shown while loading and on error.
     */
    private void renderPostAuthorImage(ViewHolder holder, PostModel model) {
        holder.blogAuthorTextView.setText(model.getAuthor_name());
        if (!TextUtils.isEmpty(model.getAuthor_image())) {
            try {
                Glide.with(holder.blogAuthorImageView.getContext())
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
                                // The placeholder is set here as well, and returning false lets
                                // Glide go on with its own error drawable handling.
                                holder.blogAuthorImageView.setImageResource(R.drawable.ic_baseline_person);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(holder.blogAuthorImageView);
            } catch (Exception e) {
                holder.blogAuthorImageView.setImageResource(R.drawable.ic_baseline_person);
            }

        } else {
            holder.blogAuthorImageView.setImageResource(R.drawable.ic_baseline_person);
        }
        // Author names on "post" and "fashion" rows are made unclickable. The author click handler
        // below also skips these types.
        if (model.getPost_type().equalsIgnoreCase("post") || model.getPost_type().equalsIgnoreCase("fashion")) {
            holder.blogAuthorTextView.setClickable(false);
        } else {
            holder.blogAuthorTextView.setClickable(true);
        }
    }

    /**
     * Called on every bind, so each listener is replaced and its captured holder and model match
     * the current bind instead of a recycled row's earlier data.
     */
    public void initClickListeners(final ViewHolder holder, final PostModel model) {
        holder.description_more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle state is read from the label text. "more..." expands to unlimited
                // lines and shows tags, and anything else collapses to 3 lines, hides tags and
                // notifies lessClickListener.
                if (holder.description_more_tv.getText().toString().equalsIgnoreCase("more...")) {

                    holder.tags_tv.setVisibility(View.VISIBLE);

                    holder.description_tv.setMaxLines(Integer.MAX_VALUE);
                    holder.description_more_tv.setText("less...");
                } else {
                    holder.description_tv.setMaxLines(3);
                    holder.description_more_tv.setText("more...");
                    lessClickListener.onLessClick(holder.getPosition());
                    holder.tags_tv.setVisibility(View.GONE);

                }

            }
        });
        holder.blogAuthorTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The throttle is keyed on the row's id, not the author text view. A recent click
                // on this row's id within 1500 ms swallows this tap.
                if (!isTooEarlyMultipleClicks(holder.itemView)) {

                    if (authorClickListener != null && !(model.getPost_type().equalsIgnoreCase("post") || model.getPost_type().equalsIgnoreCase("fashion"))) {
                        authorClickListener.onAuthorClicked(model.getAuthor_id());
                    }
                }
            }
        });
        holder.blogLikeImageParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isTooEarlyMultipleClicks(holder.itemView)) {

                    Log.d("blogid-", "" + model.getId());
                    // The model is read from the view's tag, which onBindViewHolder set to the
                    // PostManager copy for this row.
                    PostModel model1 = (PostModel) v.getTag();

                    if (heartClickListener != null) {
                        heartClickListener.onHeartClickListener(model1);
                    }
                }
            }
        });
        holder.blogCommentImageParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isTooEarlyMultipleClicks(holder.itemView)) {

                    Log.d("blogid-", "" + model.getId());
                    PostModel model1 = (PostModel) v.getTag();
                    if (commentClickListener != null) {
                        commentClickListener.onCommentClick(model1, holder.getAdapterPosition());
                    }
                }
            }
        });
        // Tapping the comment total behaves like tapping the comment icon. It runs the same
        // throttled handler, including its position lookup.
        holder.blogTagsTotalComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.blogCommentImageParent.callOnClick();
            }
        });
        // DoubleClickListener separates single from double taps on the image frame. A single tap
        // reports the pager's current child with slider index 0, and a double tap passes
        // heart_anim to animate.
        holder.imgFrameLayout.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!isTooEarlyMultipleClicks(holder.itemView)) {
                    PostModel model1 = (PostModel) v.getTag();
                    if (imageSingleClickListener != null) {
                        imageSingleClickListener.onImageSingleClick(model1, holder.imagePager.getChildAt(holder.imagePager.getCurrentItem()), holder.getAdapterPosition(), 0);
                    }
                }
            }

            @Override
            public void onDoubleClick(View v) {
                if (!isTooEarlyMultipleClicks(holder.itemView)) {
                    PostModel model1 = (PostModel) v.getTag();
                    if (imageDoubleClickListener != null) {
                        imageDoubleClickListener.onImageDoubleClick(model1, holder.heart_anim);
                    }
                }
            }
        });

        // Only hashtag matches are handled. The "#" characters are stripped before the tag is
        // passed on, so "#summer" reaches the listener as "summer".
        holder.blogDescriptionTextView.onAutoLinkClickEvent(new AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                switch (autoLinkMode) {
                    case MODE_HASHTAG:
                        if (!isTooEarlyMultipleClicks(holder.itemView)) {
                            if (!TextUtils.isEmpty(matchedText)) {

                                matchedText = matchedText.replace("#", "");
                                if (hashTagClickListener != null) {
                                    hashTagClickListener.onHashTagClick(matchedText);
                                }
                            }
                        }
                        break;
                }
            }
        });
        holder.blogDescriptionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the description open the post only for "post" and "fashion" types. Other
                // types leave the tap to the expandable text's own handling.
                if (model.getPost_type().equalsIgnoreCase("post") || model.getPost_type().equalsIgnoreCase("fashion")) {
                    if (!isTooEarlyMultipleClicks(holder.itemView)) {
                        PostModel model1 = (PostModel) v.getTag();
                        if (imageSingleClickListener != null) {
                            imageSingleClickListener.onImageSingleClick(model1, holder.imagePager.getChildAt(holder.imagePager.getCurrentItem()), holder.getAdapterPosition(), 0);
                        }
                    }
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return postModelList.size();
    }


    /**
     * Returns the position as the id, matching the stable ids enabled in the constructor.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Forwards a more/less tap from an ExpandableTextView with the row position it was given.
     */
    @Override
    public void onClickMoreLess(int position) {
        lessClickListener.onLessClick(position);
    }

    // Adapter interfaces
    public interface BlogItemClickListener {
        /**
         * sliderPosition is the image pager's current slide when the row was tapped.
         */
        void onItemClicked(PostModel postModel, View view, int position, int sliderPosition);
    }

    public interface TagsClickListener {
        void onTagsClick(String tags);
    }

    public interface MenuItemClickListener {
        void onMenuOptionClick(PostModel postModel, MenuItem menuItem);
    }

    public interface AuthorClickListener {
        void onAuthorClicked(String authorId);
    }

    public interface ImageSingleClickListener {
        /**
         * position is the row's adapter position. currentItem is the slide index, or 0 for taps on
         * the image frame and description.
         */
        void onImageSingleClick(PostModel model, View view, int position, int currentItem);
    }

    public interface ImageDoubleClickListener {
        /**
         * heartView is the row's heart_anim view, handed over so the receiver can animate it over
         * the image.
         */
        void onImageDoubleClick(PostModel model, ImageView heartView);
    }

    public interface HeartClickListener {
        void onHeartClickListener(PostModel model);
    }

    public interface BookmarkClickListener {
        /**
         * position is the adapter position read when the bookmark view was tapped.
         */
        void onBookmarkClickListener(PostModel model, int position);
    }

    public interface CommentClickListener {
        void onCommentClick(PostModel model, int position);
    }

    public interface HashTagClickListener {
        void onHashTagClick(String hashTag);

    }

    public interface LessClickListener {
        void onLessClick(int position);
    }

    // The ViewHolders to represent our cell items

    private class ViewHolderLoading extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        ViewHolderLoading(View view) {
            super(view);
            // The loading row needs only its progress bar, which onBindViewHolder switches to
            // indeterminate mode.
            progressBar = (ProgressBar) view.findViewById(R.id.itemProgressbar);
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor, so they are only valid after
     * construction. The holder also serves as the context menu creator and as the popup menu item
     * listener for its row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnCreateContextMenuListener,
            PopupMenu.OnMenuItemClickListener {
        @BindView(R.id.blogTitleTextView)
        TextView blogTitleTextView;
        @BindView(R.id.blogTagsTextView)
        TextView blogTagTextView;
        @BindView(R.id.blogDateTextView)
        TextView blogDateTextView;
        @BindView(R.id.blogAuthorTextView)
        TextView blogAuthorTextView;

        @BindView(R.id.imgFrameLayout)
        View imgFrameLayout;
        @BindView(R.id.blogDescriptionTextView)
        ExpandableTextView blogDescriptionTextView;
        @BindView(R.id.heart_anim)
        ImageView heart_anim;
        /**
         * The id blogMenuImage is bound to blogBookmarkImage, which renderBookmarkImage uses for
         * the bookmark icon.
         */
        @BindView(R.id.blogMenuImage)
        ImageView blogBookmarkImage;
        @BindView(R.id.blogLikeImage)
        ImageView blogLikeImage;
        @BindView(R.id.blogLikeImageParent)
        View blogLikeImageParent;
        @BindView(R.id.blogCommentImage)
        ImageView blogCommentImage;
        @BindView(R.id.blogCommentImageParent)
        View blogCommentImageParent;
        @BindView(R.id.blogAuthorImageView)
        ImageView blogAuthorImageView;
        @BindView(R.id.blogTagsTotalLikes)
        TextView blogTagsTotalLikes;
        @BindView(R.id.blogTagsTotalComments)
        TextView blogTagsTotalComments;
        @BindView(R.id.expandable_text)
        AutoLinkTextView expandable_text;
        @BindView(R.id.expand_collapse)
        TextView expand_collapse;
        @BindView(R.id.fashionTextView)
        TextView fashionTextView;
        @BindView(R.id.fashionTextViewLayout)
        View fashionTextViewLayout;
        @BindView(R.id.blogMenuParent)
        View blogMenuParent;
        @BindView(R.id.blogDetailCommentCount)
        TextView blogDetailCommentCount;
        @BindView(R.id.blogDetailLikeCount)
        TextView blogDetailLikeCount;
        @BindView(R.id.layout_lock_unlock)
        View lockUnlockView;
        @BindView(R.id.img_lock_unlock)
        ImageView imgLockUnlock;
        @BindView(R.id.post_viewpager)
        ViewPager imagePager;
        @BindView(R.id.dotsIndicator)
        DotsIndicator dotsIndicator;

        @BindView(R.id.tv_description)
        TextView description_tv;
        @BindView(R.id.tv_description_more)
        TextView description_more_tv;
        @BindView(R.id.tv_autolink_tags)
        AutoLinkTextView tags_tv;


        public ViewHolder(View view, int viewType) {
            super(view);

            ButterKnife.bind(this, view);
            // The row click sends the tagged model, the pager's current child view, the adapter
            // position and the current slide index to the item listener.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isTooEarlyMultipleClicks(view)) {

                        PostModel model = (PostModel) v.getTag();
                        Log.e("Adapter Pos", "" + getAdapterPosition());
                        if (listener != null)
                            listener.onItemClicked(model, imagePager.getChildAt(imagePager.getCurrentItem()), getAdapterPosition(), imagePager.getCurrentItem());
                    }
                }
            });

            // Giving these views a no-op listener makes them clickable, so taps on the tag and
            // title are handled here and do nothing instead of reaching the row's click listener.
            blogTagTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            blogTitleTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // The bookmark tap is throttled on blogMenuParent's own id and reports the tagged
            // model with the current adapter position.
            blogMenuParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isTooEarlyMultipleClicks(v)) {

                        PostModel model = (PostModel) v.getTag();
                        int position = getAdapterPosition();
                        if (bookmarkClickListener != null) {
                            bookmarkClickListener.onBookmarkClickListener(model, position);
                        }

                    }
                }
            });

            // A long press on blogMenuParent then calls onCreateContextMenu, which shows a
            // PopupMenu anchored to that view.
            if (withContextMenu) {
                blogMenuParent.setOnCreateContextMenuListener(this);
            }
        }

        /**
         * A popup is shown instead of filling the given ContextMenu. Reflection looks up the
         * PopupMenu field named mPopup and calls setForceShowIcon(true) on it so item icons
         * appear. Any failure is printed and the popup still shows, only without forced icons.
         */
        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            // A press within the throttle window returns without adding items, so no menu appears.
            if (isTooEarlyMultipleClicks(v)) return;
            PopupMenu popup = new PopupMenu(v.getContext(), v);
            PostModel model = (PostModel) v.getTag();

            try {
                Field[] fields = popup.getClass().getDeclaredFields();

                for (Field field : fields) {
                    if ("mPopup".equals(field.getName())) {
                        field.setAccessible(true);
                        Object menuPopupHelper = field.get(popup);
                        Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                        Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                        setForceIcons.invoke(menuPopupHelper, true);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.blog_menu, popup.getMenu());
            // The first item of blog_menu shows the filled bookmark icon when the post is already
            // bookmarked.
            if (model.isBookmarked()) {
                popup.getMenu().getItem(0).setIcon(R.drawable.ic_vector_bookmark_fill);
            }
            popup.setOnMenuItemClickListener(this);
            popup.show();
        }

        /**
         * The model is looked up again by adapter position and PostManager id when the item is
         * chosen, rather than using the tag from menu creation. Returning false reports the click
         * as not consumed.
         */
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (menuItemClickListener != null && !isTooEarlyMultipleClicks(itemView)) {
                PostModel model = postModelList.get(getAdapterPosition());
                PostModel postModelFireStore = PostManager.get().getPostById(model.getId());
                menuItemClickListener.onMenuOptionClick(postModelFireStore, item);
            }
            return false;
        }
    }

    /**
     * Uses a 1500 ms window.
     */
    protected boolean isTooEarlyMultipleClicks(View view) {
        return isTooEarlyMultipleClicks(view, 1500);
    }

    /**
     * For example, with a last accepted click at 10000 and an interval of 1500, a click at 11000
     * is rejected because 11500 is later than 11000, and the stored time stays 10000. A click at
     * 11600 is accepted and stored. An id with no entry defaults to 0, so its first click is
     * accepted.
     */
    protected boolean isTooEarlyMultipleClicks(View view, int interval) {
        long lastClickTime = viewClickTimeStampSparseArray.get(view.getId(), 0L);     //get the most recent click time
        long currentTimeStamp = System.currentTimeMillis();    //get current time
        if (lastClickTime + interval > currentTimeStamp) {      //whether interval milliseconds have elapsed
            return true;
        } else {
            viewClickTimeStampSparseArray.put(view.getId(), currentTimeStamp);  //update the last click time
            return false;
        }
    }

    /**
     * A missing key reads as false, so toggling an unselected position selects it.
     */
    public void toggleSelection(int position) {
        selectView(position, !mSelectedItemsIds.get(position));
    }

    /**
     * Replaces the array rather than clearing it. A reference returned earlier by getSelectedIds
     * keeps its old contents.
     */
    public void removeSelection() {
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    /**
     * Deleting on false keeps only selected positions in the array, which getSelectedCount relies
     * on. Each change redraws every row.
     */
    public void selectView(int position, boolean value) {
        if (value) mSelectedItemsIds.put(position, value);
        else mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    /**
     * Returns the live array itself. Later toggles change it, and removeSelection or the remove
     * and restore methods swap in a new instance.
     */
    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    /**
     * Keys are visited from highest to lowest so earlier removals do not shift indices still to
     * come. For example, with keys 2 and 5, index 5 is removed first and then 2, whereas going
     * upward would move the item at 5 to 4. Entries whose value is false are skipped.
     */
    public void removeItemSelection(SparseBooleanArray sparseBooleanArray) {
        for (int i = sparseBooleanArray.size() - 1; i >= 0; i--) {
            if (sparseBooleanArray.valueAt(i)) {
                postModelList.remove(sparseBooleanArray.keyAt(i));
                notifyItemRemoved(sparseBooleanArray.keyAt(i));
            }
        }
        mSelectedItemsIds = new SparseBooleanArray();
    }

    /**
     * Keys are visited from lowest to highest so each post goes back at its original index after
     * those before it are restored. For example, keys 2 and 5 insert at 2 and then at 5. The
     * models come from sparseArray under the same position keys.
     */
    public void restoreItemSelection(SparseBooleanArray sparseBooleanArray, SparseArray<PostModel> sparseArray) {
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            if (sparseBooleanArray.valueAt(i)) {
                postModelList.add(sparseBooleanArray.keyAt(i), sparseArray.get(sparseBooleanArray.keyAt(i)));
                notifyItemInserted(sparseBooleanArray.keyAt(i));
            }
        }
        mSelectedItemsIds = new SparseBooleanArray();
    }

}
