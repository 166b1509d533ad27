/*
 * Shows hashtag results as a RecyclerView grid of PostModel tiles; null entries in the list stand
 * for loading rows, which get a spinner instead of a tile. Each tile loads its cover image with
 * rounded corners, marks videos with a play icon, and shows or hides a premium lock icon. The lock
 * depends on the user's purchased services, plan expiry and user type. Tapping a tile reports its
 * post and adapter position to an onItemClickListener, and repeat taps within 1.5 seconds of an
 * accepted one are dropped.
 */
package com.ixnorix.app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.model.firestore.PostModel;
import com.ixnorix.app.ui.widget.HashGridImage;
import com.ixnorix.app.utils.CommonUtils;
import com.ixnorix.app.utils.DateTimeUtils;

import java.util.List;

public class HashTagGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values only tell the two row kinds apart between getItemViewType and
     * onCreateViewHolder.
     */
    private final int VIEW_TYPE_ITEM = 1;
    private final int VIEW_TYPE_LOADING = 2;
    private Context mContext;
    /**
     * The list is held by reference, and null entries are loading placeholders. The list itself
     * must not be null, because getItemCount reads its size.
     */
    private List<PostModel> itemList;
    private onItemClickListener listener;
    /**
     * Stores the last accepted click time per view id. isTooEarlyMultipleClicks reads and writes
     * it.
     */
    private final SparseArray<Long> viewClickTimeStampSparseArray = new SparseArray<>();

    public HashTagGridAdapter(Context mContext, List<PostModel> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
    }

    public void setItemList(List<PostModel> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    public void setItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry at this position means a loading row. Any post gives an item tile.
        if (!itemList.isEmpty() && itemList.get(position) == null) {
            return VIEW_TYPE_LOADING;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than loading gets the tile layout.
        if (viewType != VIEW_TYPE_LOADING) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hash_tag_grid, parent, false);
            return new ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_progress, parent, false);
            return new ViewHolderLoading(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PostModel model = itemList.get(position);
        int currentType = getItemViewType(position);
        // The click handler reads this tag later. For loading rows the tag is null.
        holder.itemView.setTag(model);
        if (currentType != VIEW_TYPE_LOADING) {
            final ViewHolder gridHolder = (ViewHolder) holder;
            // post_type must not be null here. "video" in any letter case shows the play overlay.
            if (model.getPost_type().equalsIgnoreCase("video")) {
                gridHolder.gridPlayIcon.setVisibility(View.VISIBLE);
            } else {
                gridHolder.gridPlayIcon.setVisibility(View.GONE);
            }
            gridHolder.gridTitleText.setText(model.getTitle());
            String imageURL;
            // The first gallery image becomes the tile cover. Posts with no gallery images fall
            // back to their own image_url.
            if (!model.getGallery().isEmpty()) {
                imageURL = model.getGallery().get(0).getImage_url();
            } else {
                imageURL = model.getImage_url();
            }
            try {
                // The spinner is shown before each load because a recycled holder may still have
                // it hidden from an earlier load.
                gridHolder.gridImgProgressBar.setVisibility(View.VISIBLE);
                Glide.with(gridHolder.gridImage.getContext())
                        .load(imageURL)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                gridHolder.gridImgProgressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                gridHolder.gridImgProgressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(gridHolder.gridImage);
            } catch (Exception e) {
                gridHolder.gridImgProgressBar.setVisibility(View.GONE);
            }
        } else {
            ViewHolderLoading loadingVH = (ViewHolderLoading) holder;
            loadingVH.progressBar.setIndeterminate(true);
        }
        // Any exception while working out the lock, for example when updated_at is null, is only
        // printed. The lock icon then keeps its previous visibility.
        try {
            renderLocks((ViewHolder) holder, model, model.getUpdated_at().toDate().getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides the lock in order. An owned master access plan that CommonUtils.checkExpiry accepts
     * hides it; otherwise the post's own plan, under the same two tests, hides it. Failing both,
     * only a "rb_plan_regular" post can still be unlocked: for user type 3, or when the post is
     * open to free users and DateTimeUtils does not judge it old. Every other case shows the lock.
     */
    private void renderLocks(ViewHolder holder, PostModel model, long getUpdated_at) {
        //all access
        if (AppDelegate.get().getAppPreference().getUserServices().contains("rb_master_access_plan") && CommonUtils.checkExpiry("rb_master_access_plan")) {
            holder.grid_prem_icon.setVisibility(View.GONE);
        } else {
            if (AppDelegate.get().getAppPreference().getUserServices().contains(CommonUtils.getPlan_type(model)) && CommonUtils.checkExpiry(CommonUtils.getPlan_type(model))) {
                holder.grid_prem_icon.setVisibility(View.GONE);
            } else {
                if (CommonUtils.getPlan_type(model).equalsIgnoreCase("rb_plan_regular")) {
                    if (AppDelegate.get().getAppPreference().getUserType() == 3) {
                        holder.grid_prem_icon.setVisibility(View.GONE);
                    } else if (AppDelegate.get().getAppPreference().getUserType() != 3 && model.isOpen_for_free_user() && !DateTimeUtils.getInstance().isPostOld(getUpdated_at == 0 ? model.getTimeInMilliseconds() : getUpdated_at)) {
                        holder.grid_prem_icon.setVisibility(View.GONE);
                    } else if (AppDelegate.get().getAppPreference().getUserType() != 3 && (model.getPost_type().equalsIgnoreCase("image") || model.getPost_type().equalsIgnoreCase("video"))) {
                        showRedLock(holder);
                    } else {
                        showRedLock(holder);
                    }
                } else {
                    showRedLock(holder);
                }
            }
        }
    }

    /**
     * This only ever makes the icon visible. Each hiding branch sets GONE itself, so every path
     * through renderLocks sets the icon explicitly, which recycled holders need.
     */
    private void showRedLock(ViewHolder holder) {
        holder.grid_prem_icon.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public interface onItemClickListener {
        void onItemClick(PostModel model, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        HashGridImage gridImage;
        ImageView gridPlayIcon;
        ProgressBar gridImgProgressBar;
        TextView gridTitleText;
        View gridTitleView;
        ImageView grid_prem_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            gridImage = itemView.findViewById(R.id.grid_img_main);
            gridPlayIcon = itemView.findViewById(R.id.grid_img_play);
            gridImgProgressBar = itemView.findViewById(R.id.grid_img_progress);
            gridTitleView = itemView.findViewById(R.id.grid_title_view);
            gridTitleText = itemView.findViewById(R.id.grid_title_text);
            grid_prem_icon = itemView.findViewById(R.id.grid_prem_icon);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isTooEarlyMultipleClicks(v)) {
                        if (listener != null) {
                            PostModel model = (PostModel) itemView.getTag();
                            if (model != null) {
                                // getAdapterPosition is read at click time, so it matches the
                                // adapter's current data rather than the data at binding.
                                listener.onItemClick(model, getAdapterPosition());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Holder for the loading row. It has no click handling.
     */
    private class ViewHolderLoading extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        ViewHolderLoading(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.itemProgressbar);
        }
    }

    /**
     * Throttles clicks per view id: a click is rejected while it falls within minimumInterval ms
     * of the last accepted one, and a rejected click does not move that timestamp. Example with
     * 1500: a tap is accepted at 10000; a tap at 11000 gives 10000+1500 > 11000 and is rejected; a
     * tap at 11600 is accepted and stored. Views that share an id share one timestamp. A view with
     * no stored time starts from 0, so its first click passes.
     */
    protected boolean isTooEarlyMultipleClicks(View v, int minimumInterval) {
        long lastClickTime = viewClickTimeStampSparseArray.get(v.getId(), 0L);
        long currentTimeStamp = System.currentTimeMillis();
        if (lastClickTime + minimumInterval > currentTimeStamp) {
            return true;
        } else {
            viewClickTimeStampSparseArray.put(v.getId(), currentTimeStamp);
        }
        return false;
    }

    protected boolean isTooEarlyMultipleClicks(View v) {
        // Sets a 1500 ms minimum gap between accepted clicks on the same view id.
        return isTooEarlyMultipleClicks(v, 1500);
    }
}
