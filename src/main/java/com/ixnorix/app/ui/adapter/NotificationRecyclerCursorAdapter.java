/*
 * Turns rows of a notifications cursor into list items. onCreateViewHolder inflates a row, and
 * NotificationViewHolder caches that row's views. onBindViewHolder reads the current cursor row
 * into a NotificationModel and fills in the date, title, content and an optional image. For the
 * like and comment_author types, the content line is replaced by a count of activities for the
 * notification's post. Taps go to the single ItemClickListener registered through
 * OnItemClickListener, if one has been set.
 */
package com.ixnorix.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.NotificationModel;
import com.ixnorix.app.utils.DateTimeUtils;

import java.util.Date;

import org.apache.commons.lang3.StringEscapeUtils;

public class NotificationRecyclerCursorAdapter  extends CursorRecyclerAdapter<NotificationRecyclerCursorAdapter.NotificationViewHolder> {

    private static final LogFactory.Log log = LogFactory.getLog(NotificationRecyclerCursorAdapter.class);
    private final Context context;
    /**
     * Null until OnItemClickListener is called, so taps before then do nothing.
     */
    private ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(NotificationModel notification);

    }

    public NotificationRecyclerCursorAdapter(Context context, Cursor newCursor) {
        super(newCursor);
        this.context = context;
    }

    /**
     * Despite its name, this only stores the listener and replaces any earlier one. Click handlers
     * read the field at tap time, so rows that are already bound use the new listener too.
     */
    public void OnItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, Cursor cursor) {

        // Final so that the click handler below keeps this row's model even after the cursor moves
        // on to bind other rows.
        final NotificationModel notification = NotificationModel.Table.fromCursor(cursor);

        holder.id = notification.getId() ;
        boolean hasImage = ! TextUtils.isEmpty(notification.getImageUrl());
        // The stored time is passed to Date as milliseconds since the epoch.
        Date date = new Date(notification.getNotificationCurrentTime());
        holder.notificationDateTextView.setText(DateTimeUtils.getInstance().formatSimpleDate_Time(date));

        // unescapeJava turns Java escape text into real characters, so a stored title such as
        // Line\nTwo shows on two lines.
        holder.titleTextView.setText(StringEscapeUtils.unescapeJava(notification.getTitle()));
        // Likes and author comments show an aggregated activity count instead of the raw content
        holder.contentTextView.setText(!"like".equals(notification.getType()) &&
                !"comment_author".equals(notification.getType())
                ? notification.getContent()
                : context.getString(R.string.total_notifications_activities,
                        NotificationModel.Table.getActivitiesPostIdCount(notification.getPostId())));

        // Visibility is set in both branches because a recycled holder may keep the visibility
        // left by an earlier row.
        if(hasImage){
            holder.notificationImageView.setVisibility(View.VISIBLE);
            // Glide rejects some loads with IllegalArgumentException, for example for a destroyed
            // activity. The exception is dropped so the row still binds, with the image view left
            // visible.
            try {
                Glide.with(context).load(notification.getImageUrl()).into(holder.notificationImageView);
            }catch (IllegalArgumentException e){

            }
        }else {
            holder.notificationImageView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( listener !=null)
                    listener.onItemClick(notification);

            }
        });
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.activity_notification_child_view, viewGroup, false);

        return new NotificationViewHolder(view);
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW, started from the adapter's context.
     */
    private void openExternalWebViewWithURL(String url){
        log.debug("openExternalWebViewWithURL");

        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(url));
        context.startActivity(webIntent);

    }


    public static class NotificationViewHolder extends RecyclerView.ViewHolder {

        public TextView titleTextView;
        public TextView contentTextView;
        public ImageView notificationImageView;
        public TextView notificationDateTextView;
        public int id;

        public NotificationViewHolder(View itemView) {
            super(itemView);

            titleTextView = (TextView) itemView.findViewById(R.id.notificationTitleTextView);
            contentTextView = (TextView) itemView.findViewById(R.id.notificationContentTextView);
            notificationImageView = (ImageView) itemView.findViewById(R.id.notificationImageView);
            notificationDateTextView = (TextView) itemView.findViewById(R.id.notificationDateTextView);

        }

    }
}
