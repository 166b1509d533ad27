/*
 * Feeds a RecyclerView with one row per WeightLoss entry from the list given at construction,
 * inflating item_weight_line and filling its views in onBindViewHolder. The two strings passed in
 * are shown unchanged on every row, so rows differ only in weight, date, day and image. Tapping a
 * row's delete icon hands that entry's id to the OnLogbookDeleteEntryInterface callback; the
 * adapter itself never changes the list.
 */
package com.ixnorix.app.ui.tracker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnorix.app.R;
import com.ixnorix.app.model.tracker.WeightLoss;
import com.ixnorix.app.utils.ImageUtils;
import com.ixnorix.app.utils.TrackerUtils;

import java.util.List;

public class LogbookRecyclerAdapter extends RecyclerView.Adapter<LogbookRecyclerAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder both read it, so its size
     * bounds the valid positions.
     */
    private List<WeightLoss> weightLoss_list;
    /**
     * Same moving-average text and weekly-loss text for every row, set once in the constructor.
     */
    String moving_avg;
    String loss_week;
    private OnLogbookDeleteEntryInterface onLogbookDeleteEntryInterface;

    public LogbookRecyclerAdapter(List<WeightLoss> weightLoss_list, String moving_avg, String loss_week, OnLogbookDeleteEntryInterface onLogbookDeleteEntryInterface) {
        this.weightLoss_list = weightLoss_list;
        this.moving_avg = moving_avg;
        this.loss_week = loss_week;
        this.onLogbookDeleteEntryInterface = onLogbookDeleteEntryInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weight_line, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // created_at is treated as seconds and multiplied by 1000 to get milliseconds, e.g.
        // 1700000000 becomes 1700000000000.
        final WeightLoss weightLoss = weightLoss_list.get(position);
        // Concatenating with an empty string turns the weight into its plain text form, e.g. 72
        // becomes "72".
        holder.weight_tv.setText(weightLoss.getWeight() + "");
        holder.date_tv.setText(TrackerUtils.getdate(weightLoss.getCreated_at() * 1000));
        holder.day_tv.setText(TrackerUtils.getday(weightLoss.getCreated_at() * 1000));
        holder.ma_tv.setText(moving_avg);
        holder.weihtloss_tv.setText(loss_week);
        ImageUtils.showGlideImageWithLoading(holder.user_iv, weightLoss.getImage(), true);

        // A new listener is set on each bind because recycled holders show different entries; the
        // captured final weightLoss ties the click to the entry bound now.
        holder.delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLogbookDeleteEntryInterface.onClickLogbookDelete(weightLoss.getId());
            }
        });
    }


    @Override
    public int getItemCount() {
        return weightLoss_list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView date_tv, day_tv, weight_tv, ma_tv, weihtloss_tv;
        ImageView user_iv, delete_iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            date_tv = itemView.findViewById(R.id.tv_adpweightline_date);
            day_tv = itemView.findViewById(R.id.tv_adpweightline_day);
            weight_tv = itemView.findViewById(R.id.tv_adpweightline_weight);
            ma_tv = itemView.findViewById(R.id.tv_adpweightline_ma);
            weihtloss_tv = itemView.findViewById(R.id.tv_adpweightline_loss);
            user_iv = itemView.findViewById(R.id.iv_adpweightline_img);
            delete_iv = itemView.findViewById(R.id.iv_adpweightline_delete);


        }
    }

    /**
     * Implemented by whoever builds the adapter; it receives the WeightLoss id of the tapped row,
     * and the adapter does not remove the row itself.
     */
    public interface OnLogbookDeleteEntryInterface{
        void onClickLogbookDelete(String id);
    }
}
