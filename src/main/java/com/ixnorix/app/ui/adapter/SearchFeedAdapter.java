/*
 * Shows search results as a grid of post images, and draws each null list entry as an
 * indeterminate progress row. getItemViewType turns each position into an item type or a loading
 * type. onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder by
 * the same type, so the null check and both casts must agree. Item cells show a spinner while
 * Glide loads the post's image URL, and on success they swap it for a play icon. setItemList
 * replaces the data and redraws the whole grid.
 */
package com.ixnorix.app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixnorix.app.R;
import com.ixnorix.app.model.firestore.PostModel;
import com.ixnorix.app.ui.widget.HashGridImage;

import java.util.ArrayList;
import java.util.List;

public class SearchFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * VIEW_TYPE_LOADING's value 2 is also written as a literal in onCreateViewHolder and
     * onBindViewHolder. Changing it here without changing those literals would send loading rows
     * to the grid layout and break the casts.
     */
    private final int VIEW_TYPE_ITEM = 1;
    private final int VIEW_TYPE_LOADING = 2;

    private Context mContext;

    /**
     * Entries may be null, and each null entry becomes a loading row rather than an image cell.
     */
    private List<PostModel> itemList;

    public SearchFeedAdapter(Context mContext) {
        this.mContext = mContext;
        itemList = new ArrayList<>();
    }

    /**
     * The list is kept by reference, and its size sets the row count.
     */
    public void setItemList(List<PostModel> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The empty check comes first so get is never called on an empty list. Any other position
        // is assumed to be within range, which holds because getItemCount equals the list size.
        if(!itemList.isEmpty()) {
            return itemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every type other than 2 gets the grid cell layout, and it must pair with the cast in
        // onBindViewHolder.
        if(viewType != 2) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_grid, parent, false);
            return new SearchFeedViewHolder(rootView);

        }else{
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_progress, parent, false);
            return new ViewHolderLoading(rootView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // The item is read for both types. For a loading row it is null, but it is only
        // dereferenced in the item branch.
        PostModel item = itemList.get(position);
        if(viewType != 2) {

            SearchFeedViewHolder viewHolder = (SearchFeedViewHolder) holder;

            // Both indicators are reset on every bind because holders are reused. The spinner
            // shows and the play icon stays hidden until the new load reports back.
            viewHolder.imgProgressbar.setVisibility(View.VISIBLE);
            viewHolder.imgPlay.setVisibility(View.GONE);
            // The request is tied to the image view's context. Uri.parse turns the post's
            // image_url string into the load source.
            Glide.with(viewHolder.imgItem.getContext())
                    .load(Uri.parse(item.getImage_url()))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            viewHolder.imgProgressbar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            viewHolder.imgProgressbar.setVisibility(View.GONE);
                            viewHolder.imgPlay.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .into(viewHolder.imgItem);
        }else{
            ViewHolderLoading loading = (ViewHolderLoading)holder;
            // The bar is set to indeterminate on each bind, so it animates without a progress
            // value.
            loading.progressBar.setIndeterminate(true);
        }


    }

    /**
     * This holder wraps the item_search_progress layout and keeps only its itemProgressbar view.
     */
    private class ViewHolderLoading extends RecyclerView.ViewHolder{
        public ProgressBar progressBar;

        ViewHolderLoading(View rootView){
            super(rootView);
            progressBar = rootView.findViewById(R.id.itemProgressbar);
        }
    }
    /**
     * This is the grid cell holder. Its image is a HashGridImage, and its spinner and play icon
     * are toggled around each Glide load.
     */
    public class SearchFeedViewHolder extends RecyclerView.ViewHolder {

        HashGridImage imgItem;
        ProgressBar imgProgressbar;
        ImageView imgPlay;
        public SearchFeedViewHolder(@NonNull View itemView) {
            super(itemView);
            imgItem = itemView.findViewById(R.id.img_grid_full);
            imgProgressbar = itemView.findViewById(R.id.img_progressbar);
            imgPlay = itemView.findViewById(R.id.img_play);
        }
    }
}
