package com.ixnorix.app.ui.activity;

import android.app.Dialog;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.ixnorix.app.App;
import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.NotificationModel;
import com.ixnorix.app.notification.NotificationHelper;
import com.ixnorix.app.ui.adapter.NotificationListAdapter;
import com.ixnorix.app.ui.widget.NotificationItemTouchHelper;
import com.ixnorix.app.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows notications list
 */
public class NotificationListActivity extends BaseAppCompatActivity implements NotificationItemTouchHelper.RecyclerItemTouchHelperListener {
    /**
     * Lists stored notifications newest first and deletes one on a left swipe, with a short window
     * to undo before the row leaves the table.
     */
    private static final LogFactory.Log log = LogFactory.getLog(NotificationListActivity.class);

    private RecyclerView recyclerViewNotification;
    SwipeRefreshLayout swipeRefreshLayout;
    private TextView noNotificationTextView;
    private NotificationListAdapter adapter;
    private List<NotificationModel> notificationModels;
    RelativeLayout mainContainer;
    /**
     * Number of rows whose subtype is "1", shown in the toolbar title; recounted from zero on
     * every load.
     */
    private int unread_noti_count=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        initView();
    }

    /**
     * Runs from onCreate, from every onResume and after the promo dialog closes, so each call
     * builds a fresh list and adapter, reloads from the table and attaches another swipe helper.
     */
    private void initView() {

setActionBarBackEnable();
        // Uses the count from the previous load (0 on first run); the load below sets the title
        // again.
        setToolbarwithback(getResources().getColor(R.color.white),getString(R.string.title_notifications)+" ("+unread_noti_count+")");

        noNotificationTextView = findViewById(R.id.noNotificationTextView);
        recyclerViewNotification = findViewById(R.id.recyclerViewNotification);
        swipeRefreshLayout=findViewById(R.id.swipeRefreshContainerNoti);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerViewNotification.setHasFixedSize(true);
        mainContainer = findViewById(R.id.mainContainer);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewNotification.setLayoutManager(layoutManager);
        //set up adapter
        notificationModels = new ArrayList<>();
        adapter = new NotificationListAdapter(this, notificationModels);
        recyclerViewNotification.setAdapter(adapter);

        adapter.OnItemClickListener(new NotificationListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(NotificationModel model, int position) {
                // A "comment" opens its post, flagged when a comment id is present. A "promo" with
                // a URL opens only if the URL yields a post id, and one without a URL shows a
                // dialog. Other types do nothing.
                if (model != null) {
                    if (model.getType().equalsIgnoreCase("comment")) {
                        PostFetchActivity.startSelfForNotificationPost(NotificationListActivity.this, model.getPostId(),!TextUtils.isEmpty(model.getCommentId()));
                    }

                    else  if (model.getType().equalsIgnoreCase("promo")&&!TextUtils.isEmpty(model.getUrl())) {
                        String postId=CommonUtils.parseNotificationDeepLink(model.getUrl());
                        if(!TextUtils.isEmpty(postId)){
                            PostFetchActivity.startSelfForNotificationPost(NotificationListActivity.this, postId,!TextUtils.isEmpty(model.getCommentId()));
                            }
                    }
                    else  if (model.getType().equalsIgnoreCase("promo")&&TextUtils.isEmpty(model.getUrl())) {
                        showNotificationDialog(model.getTitle(), model.getContent(), position);
                    }
                }
            }
        });

        /*Set up with Swipe to remove itemize*/
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new NotificationItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        // No drag directions and only left swipes; a swipe lands in onSwiped.
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerViewNotification);
        initOrResetPromotionLoader(false);

        setToolbarwithback(getResources().getColor(R.color.white),getString(R.string.title_notifications)+" ("+unread_noti_count+")");
        // Empties the shared NotificationHelper.notifications list every time this screen is
        // built.
        NotificationHelper.notifications.clear();


        //swipe refresh listener
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh rereads the whole table; the spinner is stopped at the end of
                // the load.
                initOrResetPromotionLoader(false);
            }
        });
    }

    /**
     * Recounts unread rows (subtype "1") and updates only the title. The local count shadows the
     * field, which stays as it was. Example: subtypes "1", "0", "1" end the title in "(2)".
     */
    public void setToolbar()
    {
        List<NotificationModel> notificationModel=null;
        notificationModel = new ArrayList<>();
        long currentTime = System.currentTimeMillis() / 1000;
        Context mAppContext = App.getInstance();
        Cursor cursor = mAppContext.getContentResolver().query(NotificationModel.Table.CONTENT_URI,
                null,
                null,
                null,
                "timestamp DESC");
        // A null or empty cursor leaves the list empty and the title at (0).
        if(cursor != null && cursor.getCount() != 0){
            while (cursor.moveToNext()){
                NotificationModel model = NotificationModel.Table.fromCursor(cursor);
                notificationModel.add(model);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        int unread_noti_count=0;
        for (int i=0;i<notificationModel.size();i++){
            Log.d("Noti_count_subtpe-",notificationModel.get(i).getSubtype());

            if (notificationModel.get(i).getSubtype().equals("1")){
                unread_noti_count++;
            }
        }
        setToolbarwithback(getResources().getColor(R.color.white),getString(R.string.title_notifications)+" ("+unread_noti_count+")");

    }
    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    /**
     * Reads every row in the table, newest first and with no expiry filter, into a new list that
     * replaces the field.
     */
    protected void initOrResetPromotionLoader(boolean  isEdit) {
        notificationModels = new ArrayList<>();
        long currentTime = System.currentTimeMillis() / 1000;
        Context mAppContext = App.getInstance();
        unread_noti_count=0;
        Cursor cursor = mAppContext.getContentResolver().query(NotificationModel.Table.CONTENT_URI,
                null,
                null,
                null,
                "timestamp DESC");
        // The adapter gets the new list only when rows exist; otherwise the empty text takes the
        // list's place.
        if(cursor != null && cursor.getCount() != 0){
            while (cursor.moveToNext()){
                NotificationModel model = NotificationModel.Table.fromCursor(cursor);
                notificationModels.add(model);
            }
            noNotificationTextView.setVisibility(View.INVISIBLE);
            recyclerViewNotification.setVisibility(View.VISIBLE);
            adapter.setNotificationList(notificationModels);
        }else{
            noNotificationTextView.setVisibility(View.VISIBLE);
            recyclerViewNotification.setVisibility(View.INVISIBLE);
        }
        if (cursor != null) {
            cursor.close();
        }
        // Counted after the cursor is closed, from the models already read.
        for (int i=0;i<notificationModels.size();i++){
            Log.d("Noti_count_subtpe-",notificationModels.get(i).getSubtype());

            if (notificationModels.get(i).getSubtype().equals("1")){
                unread_noti_count++;
            }
        }
        setToolbarwithback(getResources().getColor(R.color.white),getString(R.string.title_notifications)+" ("+unread_noti_count+")");
        if(swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        //scroll to the position passed in the intent
        if (getIntent()!=null){
        // Position comes from the "pos" intent extra and defaults to the top row.
        int pos=getIntent().getIntExtra("pos",0);
        recyclerViewNotification.getLayoutManager().scrollToPosition(pos);}

    }


    /**
     * Swiped left for item to delete
     *
     * @param viewHolder
     * @param direction
     * @param position
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {

        // The row is deleted from the table only when the snackbar closes without undo, so undo
        // just puts it back into the adapter.
        try {
            if (viewHolder instanceof NotificationListAdapter.ViewHolder) {
                // Read by adapter position before removeItem shifts positions, so
                // notificationModels must match what the adapter shows.
                final NotificationModel deletedItem = notificationModels.get(viewHolder.getAdapterPosition());
                final int deletedIndex = viewHolder.getAdapterPosition();

                // One-element array so the anonymous listeners can both set and read the flag.
                final boolean[] is_undo = {false};
                // remove the item from recycler view
                adapter.removeItem(deletedIndex);
                // showing snack bar with Undo option
                Snackbar snackbar = Snackbar.make(mainContainer, "1 Notification Deleted !!!", Snackbar.LENGTH_LONG);
                TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                snackbar.setAction("UNDO", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        is_undo[0] = true;
                        // undo is selected, restore the deleted item
                        adapter.restoreItem(deletedItem, deletedIndex);
                    }
                });
                snackbar.setActionTextColor(Color.YELLOW);
                snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                        super.onDismissed(transientBottomBar, event);
                        // Any dismissal not preceded by undo commits the delete, whether by
                        // timeout, swipe or a newer snackbar.
                        if (!is_undo[0]) {
                            NotificationModel.Table.delete(deletedItem.getId());
                        }
                    }
                });
                snackbar.show();
            }
        } catch (Exception e) {
            // Failures are only logged.
            log.error("SWIPE EXCEPTION --- ", e.getMessage());
        }
    }

    private LoaderManager.LoaderCallbacks<Cursor> promotionLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            long currentTime = System.currentTimeMillis() / 1000;
            return new CursorLoader(NotificationListActivity.this,
                    NotificationModel.Table.CONTENT_URI, null,
                    "expire_at = ? OR expire_at > ?",
                    new String[]{"0", String.valueOf(currentTime)},
                    "timestamp DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            log.debug("onLoadFinished");
            if (data != null && data.getCount() != 0) {
                noNotificationTextView.setVisibility(View.INVISIBLE);
                recyclerViewNotification.setVisibility(View.VISIBLE);
            } else {
                noNotificationTextView.setVisibility(View.VISIBLE);
                recyclerViewNotification.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
            log.debug("onLoaderReset");
        }
    };

    /**
     * Shows a promo that has no URL. The title goes into the view dialog_no_network_title and the
     * content into dialog_no_network_reason. OK closes it and rebuilds the screen.
     */
    public void showNotificationDialog(String title, String content, int position) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_notification);
        TextView dialog_message = (TextView) dialog.findViewById(R.id.dialog_no_network_title);
        TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_no_network_reason);
        TextView dialog_ok = (TextView) dialog.findViewById(R.id.dialog_ok);
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                initView();

            }
        });
        dialog_message.setText(title);
        dialog_title.setText(content);
        dialog.show();
    }
}
