/*
 * Shows a list of merge tag titles and reports each tap with the tapped model and its position.
 * setHashTagList replaces the list and redraws. Binding stores each MergeTagChildModel as its
 * row's tag. The click handler built in each holder reads that tag back, checks it against a
 * per-view-id click guard, and forwards it to the listener set by setHashTagItemListener.
 */
package com.ixnorix.app.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixnorix.app.R;
import com.ixnorix.app.model.firestore.MergeTagChildModel;

import java.util.ArrayList;
import java.util.List;

public class MergeHashTagAdapter extends RecyclerView.Adapter<MergeHashTagAdapter.HashTagViewHolder> {

    /**
     * Holds the last accepted click time in milliseconds for each view id. It is keyed by getId,
     * so rows whose views share one id also share one timestamp.
     */
    private final SparseArray<Long> viewClickTimeStampSparseArray = new SparseArray<>();
    private List<MergeTagChildModel> hashTagModelList = new ArrayList<>();
    private HashTagItemClickListener hashTagItemClickListener;

    @NonNull
    @Override
    public HashTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hashlist, parent, false);
        return new HashTagViewHolder(itemView);
    }

    public void setHashTagList(List<MergeTagChildModel> hashTagModelList) {
        this.hashTagModelList = hashTagModelList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HashTagViewHolder holder, int position) {
        MergeTagChildModel mergeTagChildModel = hashTagModelList.get(position);
        holder.itemView.setTag(mergeTagChildModel);

        holder.hashTagTitle.setText(mergeTagChildModel.getTitle());
    }

    @Override
    public int getItemCount() {
        return hashTagModelList.size();
    }

    protected boolean isTooEarlyMultipleClicks(View v, int time) {
        long previousClickTimestamp = viewClickTimeStampSparseArray.get(v.getId(), 0L);
        long currentTimestamp = System.currentTimeMillis();
        // Example with the 1500 ms window: a click accepted at 10000 stores 10000. A click at
        // 11000 is rejected, because 11500 is later than 11000, and it leaves the stored time
        // unchanged. A click at 11600 is accepted and stored. The very first click finds the
        // default of 0 and passes.
        if (previousClickTimestamp + time > currentTimestamp) {
            return true;
        }
        viewClickTimeStampSparseArray.put(v.getId(), currentTimestamp);
        return false;
    }

    protected boolean isTooEarlyMultipleClicks(View v) {
        return isTooEarlyMultipleClicks(v, 1500);
    }

    public class HashTagViewHolder extends RecyclerView.ViewHolder {
        TextView hashTagTitle;

        public HashTagViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isTooEarlyMultipleClicks(view)) {
                        MergeTagChildModel mergeTagChildModel = (MergeTagChildModel) view.getTag();
                        if (hashTagItemClickListener != null) {
                            // The position is read at click time, so it reflects later inserts and
                            // removals. It can be NO_POSITION while the row is being removed.
                            hashTagItemClickListener.onItemClicked(mergeTagChildModel, getAdapterPosition());
                        }
                    }
                }
            });

        }
    }

    public void setHashTagItemListener(HashTagItemClickListener hashTagItemClickListener) {
        this.hashTagItemClickListener = hashTagItemClickListener;
    }


    public interface HashTagItemClickListener {
        void onItemClicked(MergeTagChildModel mergeTagChildModel, int position);
    }
}
