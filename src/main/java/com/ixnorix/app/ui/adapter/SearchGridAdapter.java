/*
 * Fills a search grid that always has 50 cells. Each item cell loads the same fixed image URL
 * through Glide, with a spinner that turns into a play icon once the load succeeds. getItemCount
 * ignores the list, so getItemViewType checks the position against the list size and treats any
 * cell past the list's end as an item cell. Only a null entry within the list becomes a progress
 * cell. onBindViewHolder never reads itemList, so the list's contents only decide which cells are
 * loading cells.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixnorix.app.R;
import com.ixnorix.app.model.firestore.PostModel;

import java.util.ArrayList;
import java.util.List;

public class SearchGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int VIEW_TYPE_ITEM = 1;
    /**
     * Its value 2 also appears as a literal in onCreateViewHolder and onBindViewHolder, and those
     * literals must keep matching it.
     */
    private final int VIEW_TYPE_LOADING = 2;

    private Context mContext;

    private List<PostModel> itemList;

    public SearchGridAdapter(Context mContext) {
        this.mContext = mContext;
        itemList = new ArrayList<>();
    }

    /**
     * notifyDataSetChanged makes RecyclerView redo the view type of all 50 cells against the new
     * list.
     */
    public void setItemList(List<PostModel> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The position check is needed because the grid is longer than the list. For example, with
        // 10 entries and a null at index 3, cell 3 is a loading cell and cells 10 to 49 are item
        // cells.
        if(!itemList.isEmpty() && position < itemList.size()) {
            return itemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // This count is fixed whatever setItemList is given, so the grid always asks for 50 cells.
        return 50;
    }

    @Override
    public long getItemId(int position) {
        // This returns the base value, RecyclerView.NO_ID, so cells have no stable ids.
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 2 gets the grid cell layout, and this must agree with the cast in
        // onBindViewHolder.
        if(viewType != 2) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_grid, parent, false);
            return new SearchGridViewHolder(rootView);

        }else{
            // Unlike SearchFeedAdapter, loading cells inflate item_progressbar here, and that
            // layout must contain itemProgressbar.
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progressbar, parent, false);
            return new ViewHolderLoading(rootView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if(viewType != 2) {

            SearchGridViewHolder viewHolder = (SearchGridViewHolder) holder;

            // The indicators are reset on each bind because holders are reused, so the spinner
            // shows until this load finishes.
            viewHolder.imgProgressbar.setVisibility(View.VISIBLE);
            viewHolder.imgPlay.setVisibility(View.GONE);
            // The load source is a fixed URL, not a list entry, so every item cell shows the same
            // picture.
            Glide.with(viewHolder.imgItem.getContext())
                    .load(Uri.parse("https://makeupandbeauty.com/wp-content/uploads/2018/01/How-to-Take-Care-of-Hair-After-Cysteine-Hair-Treatment-Feature.jpg"))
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
            // The bar is set to indeterminate on every bind of a loading cell, so it animates
            // without a progress value.
            loading.progressBar.setIndeterminate(true);
        }


    }

    private class ViewHolderLoading extends RecyclerView.ViewHolder{
        public ProgressBar progressBar;

        ViewHolderLoading(View rootView){
            super(rootView);
            progressBar = rootView.findViewById(R.id.itemProgressbar);
        }
    }
    /**
     * This is the image cell holder. Unlike the search feed's cell, imgItem here is an
     * AppCompatImageView.
     */
    public class SearchGridViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView imgItem;
        ProgressBar imgProgressbar;
        ImageView imgPlay;
        public SearchGridViewHolder(@NonNull View itemView) {
            super(itemView);
            imgItem = itemView.findViewById(R.id.img_grid_full);
            imgProgressbar = itemView.findViewById(R.id.img_progressbar);
            imgPlay = itemView.findViewById(R.id.img_play);
        }
    }
}
