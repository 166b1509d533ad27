/*
 * Shows a list of PostCommentModel rows in a RecyclerView, and a null entry in the list becomes a
 * spinner row. onBindViewHolder fills each row from the model at its position and stores that
 * model as the tag on the clickable views. Click handlers read the model back from the tag and
 * pass it to the listeners registered through the setters. Replies appear in a nested
 * SubCommentRecyclerAdapter when a row is expanded. The scroll listener installed by the
 * constructor asks for more items once the user stops at the last row, then blocks further
 * requests until setLoaded. Selected positions live in a SparseBooleanArray that drives row
 * highlighting and batch removal or restore.
 */
package com.ixnorix.app.ui.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.autolinklibrary.AutoLinkMode;
import com.ixnorix.app.autolinklibrary.AutoLinkOnClickListener;
import com.ixnorix.app.autolinklibrary.AutoLinkTextView;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.PostCommentModel;
import com.ixnorix.app.model.firestore.PostCommentReplyModel;
import com.ixnorix.app.ui.widget.ExpandableTextView;
import com.ixnorix.app.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class CommentsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final LogFactory.Log log = LogFactory.getLog(CommentsRecyclerAdapter.class);
    /**
     * getItemViewType picks between these two values, and onCreateViewHolder inflates a different
     * layout for each.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Maps a view id to the time of the last accepted click. Every handler passes its row's
     * itemView, and those views share the id from the row layout. One entry is therefore shared
     * across all rows and buttons, so any throttled click blocks the others for the interval.
     */
    private final SparseArray<Long> viewClickTimeStampSparseArray = new SparseArray<>();
    /**
     * Expanded or collapsed state for ExpandableTextView, keyed by adapter position, so it
     * survives view recycling.
     */
    private final SparseBooleanArray mCollapsedStatus;
    /**
     * Controls the load-more button, which only the row at position 0 can show.
     */
    private boolean loadMoreStatus = true;
    private CommentItemClickListener listener;
    private CommentLikeClickListener likeListener;
    private CommentImageClickListener imageClickListener;
    private AuthorClickListener authorClickListener;
    private LoadMoreClickListener loadMoreClickListener;
    private CommentReplyListener commentReplyListener;
    private fetchReplyCommentsListener fetchReplyCommentsListener;
    private Context context;
    private List<PostCommentModel> commentModelList;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set to true right after onLoadMore fires and reset only by setLoaded, so at most one load
     * request is outstanding at a time.
     */
    private boolean isLoading;
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    /**
     * Selected rows, keyed by adapter position. A position is present with value true only while
     * it is selected.
     */
    private SparseBooleanArray mSelectedItemsIds;

    /**
     * The RecyclerView must already have a LinearLayoutManager set. Its layout manager is cast
     * here and then queried on every scroll-state change.
     */
    public CommentsRecyclerAdapter(Context context, RecyclerView mRecyclerView) {
        this.context = context;
        mCollapsedStatus = new SparseBooleanArray();
        commentModelList = new ArrayList<>();
        mSelectedItemsIds = new SparseBooleanArray();
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView
                .getLayoutManager();
        mRecyclerView
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                        // The check fires only when scrolling stops with the final item visible.
                        // For example, with 12 items, idle state and last visible position 11 (12
                        // - 1) trigger it.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && linearLayoutManager.findLastVisibleItemPosition() == totalItemCount - 1) {
                            // totalItemCount > 9 means lists of nine rows or fewer never request
                            // more. isLoading is set after the callback, so a nested scroll event
                            // during onLoadMore can still pass this check.
                            if (totalItemCount > 9 && onLoadMoreListener != null && !isLoading) {
                                onLoadMoreListener.onLoadMore();
                                isLoading = true;
                            }
                        }
                    }
                });
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so add, remove and the selection
     * methods mutate that same list.
     */
    public void setCommentModelList(List<PostCommentModel> commentModelList) {
        this.commentModelList = commentModelList;
        notifyDataSetChanged();
    }


    /**
     * Needs a full refresh because only row 0 reads this flag while binding.
     */
    public void setloadmoreButtonStatus(boolean status) {
        this.loadMoreStatus = status;
        notifyDataSetChanged();

    }

    public void setOnAuthorClickListener(AuthorClickListener listener) {
        this.authorClickListener = listener;
    }

    public void setOnLoadMoreClickListener(LoadMoreClickListener listener) {
        this.loadMoreClickListener = listener;
    }

    public void setCommentReplyListener(CommentReplyListener listener) {
        this.commentReplyListener = listener;
    }

    public void setOnCommentItemClick(CommentItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnCommentLikeClick(CommentLikeClickListener listener) {
        this.likeListener = listener;
    }

    public void setOnCommentImageClick(CommentImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public void setOnReplayCommentListlick(fetchReplyCommentsListener listener) {
        this.fetchReplyCommentsListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progressbar, parent, false);
            return new ViewHolderLoading(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_list_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The load-more button shows only on the first row, and only while loadMoreStatus is
            // true. Every other row hides it, because recycled rows may still have it visible.
            if (position == 0 && loadMoreStatus) {
                viewHolder.loadmore_bt.setVisibility(View.VISIBLE);
            } else {
                viewHolder.loadmore_bt.setVisibility(View.GONE);

            }
            // A color of 0 is transparent, which clears the highlight a recycled row may carry
            // from a selected position.
            viewHolder.itemView.setBackgroundColor(mSelectedItemsIds.get(position) ? context.getResources().getColor(R.color.selected_row) : 0);
            PostCommentModel commentModel = commentModelList.get(position);
            // The current model is stored as a tag on each clickable view, and the handlers read
            // it back with getTag. They therefore act on the model bound most recently, not on one
            // captured earlier.
            viewHolder.itemView.setTag(commentModel);
            viewHolder.commentLikeImageView.setTag(commentModel);
            viewHolder.commentItemLikeCountText.setTag(commentModel);
            viewHolder.viewreplycomment.setTag(commentModel);
            viewHolder.replyButton.setTag(commentModel);
            viewHolder.commentItemNameTextView.setTag(commentModel);
            viewHolder.commentItemNameTextView.setText(commentModel.getAuthor_name());
            viewHolder.commentItemNameinCircle.setText(getNameTag(commentModel));
            viewHolder.commentItemCommentText.setLinkMode(AutoLinkMode.MODE_MENTION);
            viewHolder.commentItemCommentText.setMentionModeColor_(R.color.appThemePink);
            // Content is decoded before display. The collapse map and position let the text view
            // restore its expanded state.
            viewHolder.commentItemCommentText.setText(CommonUtils.decode_utf8(commentModel.getContent()), mCollapsedStatus, position);
            // viewBackground is shown when the signed-in user wrote the comment or has the "admin"
            // role. If that test fails, the else-if condition is always true, so the view is
            // hidden. It is also hidden when there is no Firestore user model.
            if (AppDelegate.get().getAppPreference().getFireStoreUserModel() != null) {
                if (commentModel.getAuthor_id().equalsIgnoreCase(AppDelegate.get().getAppPreference().getUserId()) ||
                        AppDelegate.get().getAppPreference().getFireStoreUserModel().getRoles().contains("admin"))
                    viewHolder.viewBackground.setVisibility(View.VISIBLE);
                else if (!commentModel.getAuthor_id().equalsIgnoreCase(AppDelegate.get().getAppPreference().getUserId()) ||
                        AppDelegate.get().getAppPreference().getFireStoreUserModel().getRoles().contains("admin"))
                    viewHolder.viewBackground.setVisibility(View.GONE);
            } else {
                viewHolder.viewBackground.setVisibility(View.GONE);
            }

            // Order matters here. renderReplyCommentCount hides the sub-comment list when the row
            // is expanded, and rendersubCommentRecyclerview runs after it to show the list again
            // when replies are loaded.
            renderLikeCounts(viewHolder, commentModel);
            renderCommentImage(viewHolder, commentModel);
            renderCommentLikes(context, viewHolder, commentModel);
            renderReplyCommentCount(context, viewHolder, commentModel);
            rendersubCommentRecyclerview(context, viewHolder, commentModel);
            // Listeners are reattached on every bind and replace those from the holder's previous
            // position.
            viewHolder.commentLikeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTooEarlyMultipleClicks(viewHolder.itemView)) {
                        return;
                    }
                    if (likeListener != null) {
                        PostCommentModel commentModel = (PostCommentModel) v.getTag();
                        likeListener.onLikeClicked(commentModel, null);
                    }
                }
            });
            // The load-more click goes through the same shared throttle as the like and author
            // clicks.
            viewHolder.loadmore_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTooEarlyMultipleClicks(viewHolder.itemView)) {
                        return;
                    }
                    if (loadMoreClickListener != null) {
                        loadMoreClickListener.loadMoreClicked();
                    }
                }
            });


            viewHolder.commentItemLikeCountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTooEarlyMultipleClicks(viewHolder.itemView)) {
                        return;
                    }
                    if (likeListener != null) {
                        PostCommentModel commentModel = (PostCommentModel) v.getTag();
                        likeListener.onLikeClicked(commentModel, null);
                    }
                }
            });

            viewHolder.commentItemNameTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTooEarlyMultipleClicks(viewHolder.itemView)) {
                        return;
                    }
                    if (authorClickListener != null) {
                        PostCommentModel commentModel = (PostCommentModel) v.getTag();
                        authorClickListener.onAuthorClicked(commentModel.getAuthor_id());
                    }
                }

            });
            // Only MODE_URL matches are acted on, and an empty match is ignored. Mention matches
            // reach this listener but do nothing.
            viewHolder.autoLinkTextView.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                @Override
                public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                    switch (autoLinkMode) {
                        case MODE_URL:
                            if (!TextUtils.isEmpty(matchedText)) {
                                CommonUtils.openHyperlink(matchedText, context);
                            }
                            break;
                    }
                }
            });

            // The click acts as a toggle. An expanded row collapses. A collapsed row with replies
            // already loaded expands locally. Otherwise the fetch listener is asked to load the
            // replies, with the row's current adapter position so the caller can update that
            // entry.
            viewHolder.viewreplycomment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTooEarlyMultipleClicks(viewHolder.itemView)) {
                        return;
                    }
                    PostCommentModel commentModel1 = (PostCommentModel) v.getTag();
                    if (commentModel1.isSubcomment_viewstatus()) {
                        commentModelList.get(viewHolder.getAdapterPosition()).setSubcomment_viewstatus(false);
                        // Passing the same list back only forces notifyDataSetChanged, so every
                        // row rebinds with the new view status.
                        setCommentModelList(commentModelList);
                    } else {
                        if (commentModel1.getSub_comments() != null && commentModel1.getSub_comments().size() > 0) {
                            commentModelList.get(viewHolder.getAdapterPosition()).setSubcomment_viewstatus(true);
                            setCommentModelList(commentModelList);
                        } else {
                            if (fetchReplyCommentsListener != null && commentModel1 != null) {
                                fetchReplyCommentsListener.onFetchReplyCommentsListener(commentModel1, viewHolder.getAdapterPosition());
                            }
                        }
                    }
                }
            });
            // Unlike the other buttons, reply clicks skip the double-click throttle.
            viewHolder.replyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PostCommentModel commentModel1 = (PostCommentModel) v.getTag();
                    log.debug("post-d-", commentModel1.getPost_id());
                    if (commentReplyListener != null && commentModel1 != null) {
                        commentReplyListener.onCommentReplyClick(commentModel1, null, viewHolder.getAdapterPosition());
                    }

                }
            });
            // Makes web URLs in the comment text clickable through BetterLinkMovementMethod. This
            // is in addition to the mention highlighting set earlier.
            BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, viewHolder.commentItemCommentText);
            viewHolder.autoLinkTextView.setLinkTextColor(context.getResources().getColor(R.color.textColorClickable));


        } else if (holder instanceof ViewHolderLoading) {
            ((ViewHolderLoading) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * When the row is expanded and has replies, a new LinearLayoutManager and
     * SubCommentRecyclerAdapter are built on each bind. The three nested listeners forward to the
     * outer listeners with the comment argument null and the reply model filled in. A reply click
     * reports the parent row's position, not the position inside the nested list.
     */
    private void rendersubCommentRecyclerview(Context context, final ViewHolder viewHolder, PostCommentModel commentModel) {
        if (commentModel.getSub_comments() != null && commentModel.getSub_comments().size() > 0 && commentModel.isSubcomment_viewstatus()) {
            viewHolder.subcomment_recyclerview.setVisibility(View.VISIBLE);
            viewHolder.subcomment_recyclerview.setLayoutManager(new LinearLayoutManager(context));
            SubCommentRecyclerAdapter subCommentRecyclerAdapter = new SubCommentRecyclerAdapter(context, commentModel.getSub_comments());
            viewHolder.subcomment_recyclerview.setAdapter(subCommentRecyclerAdapter);
            subCommentRecyclerAdapter.setsubCommentReplyListener(new SubCommentRecyclerAdapter.SubcommentReplyListener() {

                @Override
                public void onSubcommentReplyClick(PostCommentReplyModel commentModel, int position) {
                    if (commentReplyListener != null && commentModel != null) {
                        commentReplyListener.onCommentReplyClick(null, commentModel, viewHolder.getAdapterPosition());
                    }
                }
            });
            subCommentRecyclerAdapter.setsubCommentLikeListener(new SubCommentRecyclerAdapter.SubcommentLikeListener() {
                @Override
                public void onSubcommentLikeClick(PostCommentReplyModel commentModel) {
                    if (likeListener != null && commentModel != null) {
                        likeListener.onLikeClicked(null, commentModel);
                    }
                }
            });
            subCommentRecyclerAdapter.setsubCommentImageListener(new SubCommentRecyclerAdapter.SubImageClickListener() {
                @Override
                public void onSubImageClick(PostCommentReplyModel commentModel) {
                    if (imageClickListener != null && commentModel != null) {
                        imageClickListener.onImageClicked(null, commentModel);
                    }
                }
            });
        } else
            viewHolder.subcomment_recyclerview.setVisibility(View.GONE);

    }


    /**
     * A LinearLayoutManager with predictive item animations turned off. The other methods only
     * pass arguments to the superclass constructors.
     */
    public class LinearLayoutManagerWrapper extends LinearLayoutManager {

        public LinearLayoutManagerWrapper(Context context) {
            super(context);
        }

        public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public LinearLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }

    /**
     * A count of 0 hides the link. An expanded row shows "Hide comments..." and hides the nested
     * list here, which rendersubCommentRecyclerview may show again. A collapsed row with a count
     * of 3 reads "View all 3 commets".
     */
    private void renderReplyCommentCount(Context context, ViewHolder viewHolder, PostCommentModel commentModel) {
        if (commentModel.getReply_comment_count() == 0) {
            viewHolder.viewreplycomment.setVisibility(View.GONE);
        } else {
            if (commentModel.isSubcomment_viewstatus()) {
                viewHolder.viewreplycomment.setVisibility(View.VISIBLE);
                viewHolder.viewreplycomment.setText("Hide comments...");
                viewHolder.subcomment_recyclerview.setVisibility(View.GONE);
            } else {
                viewHolder.viewreplycomment.setVisibility(View.VISIBLE);
                viewHolder.viewreplycomment.setText("View all " + commentModel.getReply_comment_count() + " commets");

            }
        }


    }

    /**
     * Takes up to the first two characters and upper-cases them. For example, "ana" gives "AN" and
     * "j" gives "J". A null or empty name gives "NA".
     */
    private String getNameTag(PostCommentModel commentModel) {
        if (commentModel.getAuthor_name() != null && commentModel.getAuthor_name().length() > 0) {
            return String.valueOf(commentModel.getAuthor_name().substring(0, Math.min(2, commentModel.getAuthor_name().length())).toUpperCase());
        } else {
            return "NA";
        }
    }

    /**
     * Counts above 1 use the plural string resource and exactly 1 uses the singular one. Zero or a
     * negative count clears the text, which also wipes leftovers on recycled rows. For example, 5
     * formats likes_count with 5.
     */
    private void renderLikeCounts(ViewHolder viewHolder, PostCommentModel commentModel) {
        if (commentModel.getLike_count() > 1) {
            String likeCountText = context.getString(R.string.likes_count, commentModel.getLike_count());
            viewHolder.commentItemLikeCountText.setText(likeCountText);
        } else if (commentModel.getLike_count() > 0) {
            String likeCountText = context.getString(R.string.like_count, commentModel.getLike_count());
            viewHolder.commentItemLikeCountText.setText(likeCountText);
        } else {
            viewHolder.commentItemLikeCountText.setText("");
        }
    }

    /**
     * The click listener and tag are set even when the image is hidden, so onImageClickListener
     * always reads this row's model. The image view is resized only when both width and height are
     * nonzero.
     */
    private void renderCommentImage(final ViewHolder viewHolder, PostCommentModel commentModel) {
        viewHolder.commentImageLayout.setOnClickListener(onImageClickListener);
        viewHolder.commentImageLayout.setTag(commentModel);
        if (!TextUtils.isEmpty(commentModel.getImage_url())) {
            try {
                viewHolder.commentImageLayout.setVisibility(View.VISIBLE);
                viewHolder.mediaImageItemProgress.setVisibility(View.VISIBLE);
                if (commentModel.getWidth() != 0 && commentModel.getHeight() != 0) {
                    viewHolder.commentImageView.setLayoutParams(CommonUtils.getLayoutParamsForImage(context, commentModel.getWidth(), commentModel.getHeight()));
                }
                Glide.with(viewHolder.itemView.getContext())
                        .load(commentModel.getImage_url())
                        .dontAnimate()
                        .dontTransform()
                        .skipMemoryCache(false)
                        .priority(Priority.IMMEDIATE)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .listener(new RequestListener<Drawable>() {
                            // The spinner is hidden on failure too. Returning false lets Glide
                            // carry on with its own error handling for the target.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                viewHolder.mediaImageItemProgress.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                viewHolder.mediaImageItemProgress.setVisibility(View.GONE);
                                viewHolder.commentImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.drawable_place_holder));
                                return false;
                            }
                        })
                        .into(viewHolder.commentImageView);
            } catch (Exception e) {
                viewHolder.mediaImageItemProgress.setVisibility(View.GONE);
            }
        } else {
            viewHolder.commentImageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A liked comment gets the filled heart and any other gets the outline. Both are tinted the
     * same pink, and both stay clickable so the user can toggle the like.
     */
    private void renderCommentLikes(Context context, ViewHolder viewHolder, PostCommentModel commentModel) {

        if (commentModel.isCommentLiked()) {
            viewHolder.commentLikeImageView
                    .setImageDrawable(ContextCompat
                            .getDrawable(context, R.drawable.drawable_vector_fill_white_heart_icon));
        } else {
            viewHolder.commentLikeImageView.setTag(commentModel);
            viewHolder.commentItemLikeCountText.setTag(commentModel);
            viewHolder.commentLikeImageView
                    .setImageDrawable(ContextCompat
                            .getDrawable(context, R.drawable.drawable_vector_heart_icon));
        }
        viewHolder.commentLikeImageView.setColorFilter(ContextCompat.getColor(context, R.color.appThemePink), PorterDuff.Mode.SRC_IN);
        viewHolder.commentLikeImageView.setClickable(true);
        viewHolder.commentItemLikeCountText.setClickable(true);
    }

    @Override
    public int getItemCount() {
        return commentModelList.size();
    }

    /**
     * removeItem and restoreItem reverse each other when given the same model and position.
     */
    public void removeItem(int position) {
        commentModelList.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(PostCommentModel item, int position) {
        commentModelList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Flips one position by asking selectView for the opposite of its current flag. An absent key
     * reads as false.
     */
    public void toggleSelection(int position) {
        selectView(position, !mSelectedItemsIds.get(position));
    }

    /**
     * Replaces the array instead of clearing it, so any earlier result of getSelectedIds keeps the
     * old selection.
     */
    public void removeSelection() {
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    /**
     * Deselecting deletes the key rather than storing false, so getSelectedCount equals the number
     * of selected rows.
     */
    public void selectView(int position, boolean value) {
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();

    }

    /**
     * Returns the live array, not a copy, so changes made here are seen by the caller until
     * removeSelection swaps it out.
     */
    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    /**
     * Keys in a SparseBooleanArray are ascending, so walking from the end removes higher positions
     * first. With 2 and 5 selected, 5 goes before 2. In forward order, removing 2 would shift the
     * old position 5 to 4.
     */
    public void removeItemSelection(SparseBooleanArray selectedItemPositions) {
        for (int i = selectedItemPositions.size() - 1; i >= 0; i--) {
            if (selectedItemPositions.valueAt(i)) {
                log.debug("remove item-", selectedItemPositions.keyAt(i) + " - " + commentModelList.get(selectedItemPositions.keyAt(i)).getContent());
                commentModelList.remove(selectedItemPositions.keyAt(i));
                notifyItemRemoved(selectedItemPositions.keyAt(i));
            }
        }

    }

    /**
     * Inserts in ascending order so each model lands back at its old position. With 2 and 5,
     * inserting at 2 first restores the lower rows before 5 is placed. selectItemTobeDeleted must
     * hold a model under every selected key.
     */
    public void restoreItemSelection(SparseBooleanArray selectedItemPositions, SparseArray<PostCommentModel> selectItemTobeDeleted) {
        for (int i = 0; i < selectedItemPositions.size(); i++) {
            if (selectedItemPositions.valueAt(i)) {
                log.debug("remove item+", selectedItemPositions.keyAt(i) + " - " + selectItemTobeDeleted.get(selectedItemPositions.keyAt(i)).getContent());
                commentModelList.add(selectedItemPositions.keyAt(i), selectItemTobeDeleted.get(selectedItemPositions.keyAt(i)));
                notifyItemInserted(selectedItemPositions.keyAt(i));
            }
        }
    }

    /**
     * A click is rejected when it comes within the interval after the last accepted click for the
     * same view id. A rejected click does not move the timestamp. For example, after a click
     * accepted at 10000 ms, 11000 is rejected (10000 + 1500 > 11000) and 11600 is accepted.
     */
    protected boolean isTooEarlyMultipleClicks(View view, int intervalInMilliSeconds) {
        long lastClickTimeStamp = viewClickTimeStampSparseArray.get(view.getId(), 0L);
        long currentClickTinmeStamp = System.currentTimeMillis();

        if (lastClickTimeStamp + intervalInMilliSeconds > currentClickTinmeStamp) {
            return true;
        }
        viewClickTimeStampSparseArray.put(view.getId(), currentClickTinmeStamp);
        return false;
    }

    /**
     * Applies the default window of 1500 ms.
     */
    protected boolean isTooEarlyMultipleClicks(View view) {
        return isTooEarlyMultipleClicks(view, 1500);
    }

    /**
     * A null list entry marks a spinner row, and any other entry is a comment row.
     */
    @Override
    public int getItemViewType(int position) {
        return commentModelList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Must be called once a load finishes, or the scroll listener never asks for more items again.
     */
    public void setLoaded() {
        this.isLoading = false;
    }

    /**
     * Listener for onLoadMore
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface CommentItemClickListener {
        void onItemClicked(PostCommentModel commentModel);
    }

    public interface CommentLikeClickListener {
        void onLikeClicked(PostCommentModel commentModel, PostCommentReplyModel commentModel1);
    }

    public interface CommentImageClickListener {
        void onImageClicked(PostCommentModel commentModel, PostCommentReplyModel replyModel);
    }

    public interface AuthorClickListener {
        void onAuthorClicked(String userId);
    }

    public interface LoadMoreClickListener {
        void loadMoreClicked();
    }

    public interface CommentReplyListener {
        void onCommentReplyClick(PostCommentModel commentModel, PostCommentReplyModel commentModel1, int position);
    }

    public interface fetchReplyCommentsListener {
        void onFetchReplyCommentsListener(PostCommentModel commentModel, int position);
    }

    /**
     * The position must lie in 0..size. Insertion shifts later rows, while the keys of
     * mCollapsedStatus and the selection stay where they are.
     */
    public void add(int position, PostCommentModel comment) {
        commentModelList.add(position, comment);
        notifyItemInserted(position);
    }

    /**
     * The comment must be in the list. If it is missing, indexOf gives -1 and remove(-1) throws.
     */
    public void remove(PostCommentModel comment) {
        int position = commentModelList.indexOf(comment);
        commentModelList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Ids equal positions, so an item's id changes whenever rows are inserted or removed before
     * it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared by all rows. It reads the model that renderCommentImage stored as the image frame's
     * tag.
     */
    View.OnClickListener onImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (imageClickListener != null) {
                PostCommentModel commentModel = (PostCommentModel) v.getTag();
                imageClickListener.onImageClicked(commentModel, null);
            }
        }
    };

    public class ViewHolder extends RecyclerView.ViewHolder {
        // Filled in by the ViewBinder through ButterKnife.bind
        TextView commentItemNameTextView;
        TextView commentItemNameinCircle;
        TextView commentItemTimeTextView;
        ExpandableTextView commentItemCommentText;
        ImageView commentLikeImageView;
        TextView commentItemLikeCountText;
        TextView replyButton;
        FrameLayout commentImageLayout;
        ImageView commentImageView;
        ProgressBar mediaImageItemProgress;
        AutoLinkTextView autoLinkTextView;
        TextView viewreplycomment;

        RecyclerView subcomment_recyclerview;

        Button loadmore_bt;

        public RelativeLayout viewBackground, viewForeground;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the ViewBinder. This has to
            // happen before onBindViewHolder touches any of them.
            ButterKnife.bind(this, itemView);
            viewBackground = itemView.findViewById(R.id.view_background);
            viewForeground = itemView.findViewById(R.id.view_foreground);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PostCommentModel commentModel = (PostCommentModel) v.getTag();

                }
            });

        }


    }

    /**
     * Holder for spinner rows. onBindViewHolder only sets its progress bar to indeterminate.
     */
    private static class ViewHolderLoading extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ViewHolderLoading(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.itemProgressbar);
        }
    }

}
