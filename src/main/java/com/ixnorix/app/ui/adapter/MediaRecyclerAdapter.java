/*
 * Shows a fixed grid of five media slots: the leading slots hold images from the current
 * MediaModel list, and the rest show an add placeholder. setMediaList swaps the list and redraws
 * every slot. During binding, each ViewHolder stores its model as the item view's tag. The
 * holder's click handler reads that tag back and passes it to the listener set through
 * setMediaItemClick.
 */
package com.ixnorix.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.MediaModel;
import com.ixnorix.app.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaRecyclerAdapter extends RecyclerView.Adapter<MediaRecyclerAdapter.ViewHolder> {

    //Need to keep UI 5 blocks only need to set this here statically
    private static final int MEDIA_ITEM_SIZE_COUNT = 5;

    private static final LogFactory.Log log = LogFactory.getLog(MediaRecyclerAdapter.class);

    /**
     * Held by reference from setMediaList. If it is null, binding leaves every slot as it already
     * was.
     */
    private List<MediaModel> mediaModelList;
    private Context context;
    private MediaItemClickListener listener;

    public MediaRecyclerAdapter(Context context) {
        this.context = context;
        mediaModelList = new ArrayList<>();
    }

    public void setMediaList(List<MediaModel> mediaModelList) {
        this.mediaModelList = mediaModelList;
        notifyDataSetChanged();
    }

    public void setMediaItemClick(MediaItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MediaRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_grid_image_item, parent, false);
        return new MediaRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaRecyclerAdapter.ViewHolder viewHolder, int i) {
        log.debug("onBindViewHolder", viewHolder, i);
        if (mediaModelList != null) {
            // Positions past the list end get null. For example, a list of 2 fills slots 0 and 1
            // and leaves slots 2 to 4 as placeholders, while a list of 7 shows only its first five
            // entries.
            MediaModel mediaModel = mediaModelList.size() > i ? mediaModelList.get(i) : null;
            if (mediaModel != null) {
                viewHolder.itemView.setTag(mediaModel);
                //Show the image and hide the add placeholder
                ImageUtils.showGlideImage(viewHolder.mediaItemImage, mediaModel.imageUrl,false);
                viewHolder.mediaItemAddImage.setVisibility(View.GONE);
            } else {
                // Cancels any image shown or still loading, so a recycled holder does not keep the
                // picture from its earlier slot.
                Glide.with(viewHolder.mediaItemImage).clear(viewHolder.mediaItemImage);
                viewHolder.mediaItemAddImage.setVisibility(View.VISIBLE);
                // With the tag cleared, a click on a placeholder slot hands null to the listener.
                viewHolder.itemView.setTag(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        //For static UI we need to show only 5 blocks
        return MEDIA_ITEM_SIZE_COUNT;
    }

    public interface MediaItemClickListener {
        void onItemClicked(MediaModel mediaModel);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
       ImageView mediaItemImage;
       View mediaItemAddImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills mediaItemImage and mediaItemAddImage from itemView. This must happen before
            // onBindViewHolder touches those fields.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the model that onBindViewHolder stored, so the click reports whatever
                    // this holder shows right now.
                    MediaModel mediaModel = (MediaModel) view.getTag();
                    if (listener!=null) {
                        listener.onItemClicked(mediaModel);
                    }
                }
            });

        }
    }

}
