/*
 * Displays notifications with a date, a title, expandable content, an optional image and an
 * optional promo link area, and highlights those with subtype "1". Rows come from a list held by
 * reference. setNotificationList replaces it, and add, remove, removeItem and restoreItem edit it
 * in place and send the matching insert or remove notice. After passing a per-view-id click guard,
 * a click on a row does four things: it sets the subtype to "0" in NotificationModel.Table and in
 * the model, redraws all rows, asks the hosting NotificationListActivity to refresh its toolbar,
 * and notifies the listener set through OnItemClickListener.
 */
package com.ixnorix.app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixnorix.app.R;
import com.ixnorix.app.autolinklibrary.AutoLinkMode;
import com.ixnorix.app.model.NotificationModel;
import com.ixnorix.app.ui.activity.NotificationListActivity;
import com.ixnorix.app.ui.widget.ExpandableTextView;
import com.ixnorix.app.utils.DateTimeUtils;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    private final SparseArray<Long> viewClickTimeStampSparseArray = new SparseArray<>();
    private Context context;
    private List<NotificationModel> itemList;
    private ItemClickListener listener;
    /**
     * One array is handed to every content binding together with the row position, so whatever
     * expand state the text view records there lives in the adapter, not in recycled holders.
     */
    private final SparseBooleanArray mCollapsedStatus;
    public NotificationListAdapter(Context context, List<NotificationModel> itemList) {
        this.context = context;
        // The caller's list is kept without copying, so the add and remove methods below change it
        // as well.
        this.itemList = itemList;
        mCollapsedStatus = new SparseBooleanArray();
    }

    public void OnItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }
    public void setNotificationList(List<NotificationModel> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_notification_child_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final NotificationModel notificationModel = itemList.get(position);
        holder.id = notificationModel.getId();
        boolean hasImage = !TextUtils.isEmpty(notificationModel.getImageUrl());
        Date notificationDate = new Date(notificationModel.getNotificationCurrentTime());
        String simpleDateTime = DateTimeUtils.getInstance().formatSimpleDate_Time(notificationDate);
        holder.notificationDateTextView.setText(simpleDateTime);
        // Java-style escape sequences in the title, such as \n, are turned into the characters
        // they stand for before display.
        String stringTitle = StringEscapeUtils.unescapeJava(notificationModel.getTitle());
        holder.titleTextView.setText(stringTitle);
        holder.contentTextView.setLinkMode(AutoLinkMode.MODE_MENTION);
        holder.contentTextView.setMentionModeColor_(R.color.black);
        holder.contentTextView.setText(notificationModel.getContent(), mCollapsedStatus, position);

        // The deeplink layout is hidden for every non-promo type and for promo without a URL. Only
        // a promo with a URL shows it.
        if(notificationModel.getType().equalsIgnoreCase("promo")){
            if(TextUtils.isEmpty(notificationModel.getUrl())) {
                holder.layout_deeplink_post.setVisibility(View.GONE);
            } else {
                holder.layout_deeplink_post.setVisibility(View.VISIBLE);
            }
        }else{
            holder.layout_deeplink_post.setVisibility(View.GONE);
        }

        // Visibility is set in both branches because a recycled holder may still show the previous
        // row's image.
        if (hasImage) {
            holder.notificationImageView.setVisibility(View.VISIBLE);
            try {
                Glide.with(context)
                        .load(notificationModel.getImageUrl())
                        .into(holder.notificationImageView);
            }catch (IllegalArgumentException e){}
        }else {
            holder.notificationImageView.setVisibility(View.GONE);
        }

        // The listener reads the holder's current adapter position at click time. A click does
        // something only when a listener is set and the debounce allows it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new listener is attached on every bind because it captures this bind's
                // notificationModel. Reusing the older listener would act on the previous row's
                // model.
                if(listener != null){
                    if (!isTooEarlyMultipleClicks(view)) {
                        int currentPosition = holder.getAdapterPosition();
                        if (currentPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        notificationModel.getId();
                        // The subtype is cleared in storage and in the in-memory model, so the
                        // redraw below drops the pink border right away.
                        NotificationModel.Table.updateSubypebyId(notificationModel.getId());
                        notificationModel.setSubtype("0");
                        // Redraws every row so the cleared highlight shows. The next line requires
                        // the adapter's context to be a NotificationListActivity, and the cast
                        // fails for any other context.
                        notifyDataSetChanged();
                        ((NotificationListActivity)context).setToolbar();
                        listener.onItemClick(notificationModel,currentPosition);
                    }
                }
            }
        });

        // Subtype "1" gets the pink border. Any other value restores the background saved when the
        // holder was created, so a recycled holder does not keep another row's highlight.
        if(notificationModel.getSubtype().equals("1")){
            holder.viewForeground.setBackgroundResource(R.drawable.b_pink_border_noti);
        } else {
            holder.viewForeground.setBackground(holder.defaultForegroundBackground);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public int id;
        TextView titleTextView;
        ExpandableTextView contentTextView;
        TextView notificationDateTextView;
        ImageView notificationImageView;
        public RelativeLayout viewBackground, viewForeground;
        View layout_deeplink_post;
        Drawable defaultForegroundBackground;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.notificationTitleTextView);
            contentTextView = itemView.findViewById(R.id.blogDescriptionTextView);
            notificationImageView = itemView.findViewById(R.id.notificationImageView);
            notificationDateTextView = itemView.findViewById(R.id.notificationDateTextView);
            layout_deeplink_post = itemView.findViewById(R.id.layout_deeplink_post);
            viewBackground = itemView.findViewById(R.id.view_background);
            viewForeground = itemView.findViewById(R.id.view_foreground);
            // Saved once so binding can put back the layout's own background after a highlighted
            // row.
            defaultForegroundBackground = viewForeground.getBackground();
        }
    }

    public interface ItemClickListener{
        void onItemClick(NotificationModel model, int position );
    }

    protected boolean isTooEarlyMultipleClicks(View v, int time) {
        // A click within the window after the last accepted click on a view with the same id
        // returns true and keeps the stored time. With 1500 ms, after a click accepted at 5000, a
        // click at 6200 is rejected and one at 6600 is accepted.
        long previousClickTimestamp = viewClickTimeStampSparseArray.get(v.getId(), 0L);
        long currentTimestamp = System.currentTimeMillis();
        if (previousClickTimestamp + time > currentTimestamp) {
            return true;
        }
        viewClickTimeStampSparseArray.put(v.getId(), currentTimestamp);
        return false;
    }

    protected boolean isTooEarlyMultipleClicks(View v) {
        return isTooEarlyMultipleClicks(v, 1500);
    }

    // Adding a new item method
    public void add(int location, NotificationModel item) {
        itemList.add(location, item);
        notifyItemInserted(location);
    }

    // Removing an existing item method
    public void remove(NotificationModel item) {
        // Uses the first entry equal to item, and the notice uses that same index so the list and
        // the view stay aligned.
        int position = itemList.indexOf(item);
        itemList.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItem(int position) {
        itemList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
    }

    /**
     * Puts an item back at a given index, for example to undo removeItem at the same position.
     */
    public void restoreItem(NotificationModel item, int position) {
        itemList.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }
}
