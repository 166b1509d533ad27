/*
 * Shows the replies to a comment as RecyclerView rows and passes taps on them to listeners the
 * caller sets. onCreateViewHolder inflates a row whose views are bound into the holder's fields.
 * onBindViewHolder fills those views from the reply at that position: an initials badge, author
 * name, text, like count and heart, and an optional image loaded with Glide. Each clickable view
 * is tagged with its reply, and its click handler reads the tag back and calls the matching
 * listener only when that listener and the tag are both non-null. The list and listeners are plain
 * fields, so setdata or a setter can replace them at any time.
 */
package com.ixnorix.app.ui.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.ixnorix.app.R;
import com.ixnorix.app.model.firestore.PostCommentReplyModel;
import com.ixnorix.app.utils.CommonUtils;

import java.util.List;

public class SubCommentRecyclerAdapter extends RecyclerView.Adapter<SubCommentRecyclerAdapter.SubCommentViewHolder> {
    /**
     * Used to resolve drawables, colors and image layout sizes while binding rows.
     */
    Context ctx;
    /**
     * Backs every row position; getItemCount reads its size.
     */
    List<PostCommentReplyModel> list;
    /**
     * Each listener is optional; while one is null, taps on its views do nothing.
     */
    private SubcommentReplyListener commentReplyListener;
    private SubcommentLikeListener commentLikeListener;
    private SubImageClickListener subImageClickListener;
    public interface SubcommentReplyListener {
        public void onSubcommentReplyClick(PostCommentReplyModel postModel, int position);
    }
    public interface SubcommentLikeListener {
        public void onSubcommentLikeClick(PostCommentReplyModel postModel);
    }
    public interface SubImageClickListener {
        public void onSubImageClick(PostCommentReplyModel imageUrls);
    }



    public SubCommentRecyclerAdapter(Context ctx, List<PostCommentReplyModel> list) {
        this.ctx = ctx;
        this.list = list;
    }

    public void setsubCommentReplyListener (SubcommentReplyListener commentListener) {
        this.commentReplyListener = commentListener;
    }
    public void setsubCommentLikeListener (SubcommentLikeListener commentListener) {
        this.commentLikeListener = commentListener;
    }
    public void setsubCommentImageListener (SubImageClickListener commentListener) {
        this.subImageClickListener = commentListener;
    }


    /**
     * Replaces the list by reference and redraws every row, since no per-item change is worked
     * out.
     */
    public void setdata(List<PostCommentReplyModel> posts) {
        this.list = posts;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SubCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_comment_list_row_item, parent, false);
        return new SubCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubCommentViewHolder holder, int position) {

        // Each bind rewrites every view, because a recycled holder still shows the previous
        // reply's values.
        holder.circle_tv.setText(getNameTag(list.get(position)));
        holder.name_tv.setText(list.get(position).getAuthor_name());
        holder.comment_tv.setText(list.get(position).getContent());

            renderCommentLikes(ctx, holder, list.get(position));
        renderCommentImage(holder, list.get(position));

        // Tags are reset on every bind so a recycled row's handlers act on the reply now shown,
        // not the one it showed before.
        holder.reply_tv.setTag(list.get(position));
        holder.like_count_tv.setTag(list.get(position));
        holder.like_imageview.setTag(list.get(position));

        holder.reply_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PostCommentReplyModel listuser = (PostCommentReplyModel) view.getTag();
                if (commentReplyListener != null && listuser != null) {
                    // The position is read at click time, so it reflects insertions or removals
                    // since this row was bound; it can be RecyclerView.NO_POSITION while the row
                    // is being removed.
                    commentReplyListener.onSubcommentReplyClick(listuser, holder.getAdapterPosition());
                }
            }
        });

        // Tapping either the count text or the heart calls the like listener with the same reply.
        holder.like_count_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PostCommentReplyModel listuser = (PostCommentReplyModel) view.getTag();
                if (commentLikeListener != null && listuser != null) {
                    commentLikeListener.onSubcommentLikeClick(listuser);
                }
            }
        });
        holder.like_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PostCommentReplyModel listuser = (PostCommentReplyModel) view.getTag();
                if (commentLikeListener != null && listuser != null) {
                    commentLikeListener.onSubcommentLikeClick(listuser);
                }
            }
        });
    }
    private void renderCommentImage(SubCommentViewHolder holder, PostCommentReplyModel model) {
        // The image area's click handler is set even when there is no image; in that case the area
        // is hidden and cannot be tapped.
        holder.commentImageLayout.setTag(model);
        holder.commentImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subImageClickListener != null) {
                    PostCommentReplyModel dataset = (PostCommentReplyModel) v.getTag();
                    subImageClickListener.onSubImageClick(dataset);
                }
            }
        });
        // A null or empty URL hides the whole image area; otherwise the area and its spinner are
        // shown until Glide reports a result.
        if (!TextUtils.isEmpty(model.getImage_url())) {
            try {
                holder.commentImageLayout.setVisibility(View.VISIBLE);
                holder.mediaImageItemProgress.setVisibility(View.VISIBLE);
                // The image view is resized from the stored dimensions only when both are nonzero;
                // if either is zero it keeps its current layout parameters.
                if (model.getWidth() != 0 && model.getHeight() != 0)
                    holder.commentImageView.setLayoutParams(CommonUtils.getLayoutParamsForImage(ctx, model.getWidth(), model.getHeight()));

                // The request loads into the row's image view with a rounded-corner transformation
                // of radius 20, no animation, and the decoded resource kept in the disk cache.
                Glide.with(holder.itemView.getContext()).load(model.getImage_url())
                        .dontAnimate()
                        .dontTransform()
                        .skipMemoryCache(false)
                        .priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).
                        diskCacheStrategy(DiskCacheStrategy.RESOURCE).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target,
                                                boolean b) {
                        // Hides the spinner on failure; returning false lets Glide go on with its
                        // usual error handling for the target.
                        holder.mediaImageItemProgress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o,
                                                   Target<Drawable> target, DataSource dataSource, boolean b) {
                        // Hides the spinner once the image is ready; returning false lets Glide
                        // still deliver the loaded drawable to the target after this callback.
                        holder.mediaImageItemProgress.setVisibility(View.GONE);
                        holder.commentImageView.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.drawable_place_holder));
                        return false;
                    }
                }).into(holder.commentImageView);
            } catch (Exception e) {
                // Any exception while setting up the request only hides the spinner and leaves the
                // image area visible.
                holder.mediaImageItemProgress.setVisibility(View.GONE);
            }
        } else {
            holder.commentImageLayout.setVisibility(View.GONE);
        }
    }
    /**
     * The count text is shown only when the count is above zero, and cleared otherwise. The heart icon is tinted with
     * the theme pink on every bind.
     */
    private void renderCommentLikes(Context context, SubCommentViewHolder holder, PostCommentReplyModel model) {
        // For example, a count of 3 shows "3 like", while a count of 0 or less clears the text.
        if (model.getLike_count() > 0) {
            holder.like_count_tv.setText(model.getLike_count()+ " like");
        } else {
            holder.like_count_tv.setText("");
        }
        holder.like_imageview.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.drawable_vector_heart_icon));
        holder.like_imageview.setColorFilter(ContextCompat.getColor(context, R.color.appThemePink), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return list.size();
    }

    /**
     * The constructor fills these fields from the row, so they are set before any onBindViewHolder
     * call uses them.
     */
    class SubCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.subcommentItemNameinCircle)
        TextView circle_tv;
        @BindView(R.id.subcommentItemName)
        TextView name_tv;
        @BindView(R.id.subcommentItemComment)
        TextView comment_tv;
        @BindView(R.id.tv_subcommentreply)
        TextView reply_tv;
        @BindView(R.id.subcommentItemLikeCountText)
        TextView like_count_tv;
        @BindView(R.id.subcommentLikeImageView)
        ImageView like_imageview;

        @BindView(R.id.subcommentImageLayout)
        FrameLayout commentImageLayout;
        @BindView(R.id.subcommentImageView)
        ImageView commentImageView;
        @BindView(R.id.submediaImageItemProgress)
        ProgressBar mediaImageItemProgress;


        public SubCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds the badge from the upper-cased author name, keeping at most its first two characters:
     * "alice" gives "AL", "x" gives "X", and a null or empty name gives "NA".
     */
    private String getNameTag(PostCommentReplyModel model){

        if (model.getAuthor_name()!=null && model.getAuthor_name().length()>0){

            String upperName = model.getAuthor_name().toUpperCase();
            return String.valueOf(upperName.substring(0, Math.min(2, upperName.length())));
        }else {
            return "NA";
        }

    }

}
