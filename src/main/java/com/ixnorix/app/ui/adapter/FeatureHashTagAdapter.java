/*
 * Shows feature hash tags as a list of titles and reports row clicks to a listener. Each bound row
 * stores its FeatureHashTagModel as the item view's tag. The click handler set up in the view
 * holder reads the model back from that tag and drops clicks that come too soon after the last
 * accepted one. It then passes the model and the current adapter position to the listener, if one
 * is set.
 */
package com.ixnorix.app.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorix.app.R;
import com.ixnorix.app.model.firestore.FeatureHashTagModel;

import java.util.ArrayList;
import java.util.List;

public class FeatureHashTagAdapter extends RecyclerView.Adapter<FeatureHashTagAdapter.HashTagViewHolder> {

    /**
     * Time of the last accepted click for each view id, in milliseconds.
     */
    private final SparseArray<Long> viewClickTimeStampSparseArray = new SparseArray<>();
    private HashTagItemClickListener hashTagItemClickListener;
    private List<FeatureHashTagModel> hashTagModelList = new ArrayList<>();

    @NonNull
    @Override
    public FeatureHashTagAdapter.HashTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hashlist, parent, false);

        return new HashTagViewHolder(view);
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setHashTagList(List<FeatureHashTagModel> hashTagList) {
        hashTagModelList = hashTagList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureHashTagAdapter.HashTagViewHolder holder, int position) {
        FeatureHashTagModel hashTagModel = hashTagModelList.get(position);
        // The click handler passes this tag to the listener, so it must be set on every bind.
        holder.itemView.setTag(hashTagModel);
        holder.hashTagTitle.setText(hashTagModel.getTitle());


    }

    @Override
    public int getItemCount() {
        return hashTagModelList.size();
    }

    /**
     * Returns true when a click comes within timeInterval ms of the last accepted one for the same
     * view id, without updating the stored time. With a click accepted at 1000 and an interval of
     * 1500, a click at 2000 is rejected, and one at 2600 is accepted and stored. A view never
     * clicked has 0 stored, so its first click passes. Rows inflated from the same layout share an
     * id, so one stored time covers all of them.
     */
    protected boolean isTooEarlyMultipleClicks(View view, int timeInterval) {
        long previousClickTimeStamp = viewClickTimeStampSparseArray.get(view.getId(), 0L);
        long currentTimeStamp = System.currentTimeMillis();

        if (previousClickTimeStamp + timeInterval > currentTimeStamp) {
            return true;
        } else {
            viewClickTimeStampSparseArray.put(view.getId(), currentTimeStamp);
            return false;
        }
    }

    protected boolean isTooEarlyMultipleClicks(View view) {
        return isTooEarlyMultipleClicks(view, 1500);
    }

    public void setHashTagItemListener(HashTagItemClickListener hashTagItemListener) {
        hashTagItemClickListener = hashTagItemListener;
    }

    public interface HashTagItemClickListener {
        void onItemClicked(FeatureHashTagModel hashTag, int position);
    }

    public class HashTagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_hashTag)
        TextView hashTagTitle;

        public HashTagViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills hashTagTitle before the holder is used for binding.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isTooEarlyMultipleClicks(v)) {
                        FeatureHashTagModel hashTag = (FeatureHashTagModel) v.getTag();

                        // Clicks are throttled even when no listener is set.
                        if (hashTagItemClickListener != null)
                            hashTagItemClickListener.onItemClicked(hashTag, getAdapterPosition());
                    }
                }
            });
        }

    }
}
