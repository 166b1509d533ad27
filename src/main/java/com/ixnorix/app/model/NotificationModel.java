/*
 * Describes a notification and stores it in a local table exposed through the app's content
 * provider. Instances are built with chained setters. Table maps them to ContentValues for insert
 * and back from a Cursor. Its static helpers delete, update and count rows through the
 * application's ContentResolver against CONTENT_URI. The schema is handed to
 * IMBBContentProvider.attachTable when Table is initialised, which attachToProvider triggers. Rows
 * are unique by notification id, so inserting an existing id replaces the stored row.
 */
package com.ixnorix.app.model;

import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.ixnorix.app.App;
import com.ixnorix.app.db.IMBBContentProvider;

public class NotificationModel {

    private int id;
    private String title;
    private String content;
    private String url;
    private String imageUrl;
    private String type;
    private String subtype;
    private String postId;
    private String postType;
    private String commentId;
    private String userId;
    private int activitiesCount;
    private long timestamp;
    private long expireAt;
    private long currentTime;
    /**
     * Reference image size in pixels, which getScaledWidth and getScaledHeight scale by the device
     * density.
     */
    public static final int IMAGE_WIDTH = 1035;
    public static final int IMAGE_HEIGHT = 576;

    public int getId() {
        return id;
    }

    public NotificationModel setId(int id) {
        this.id = id;
        return this;
    }

    public int getActivitiesCount() {
        return activitiesCount;
    }

    public NotificationModel setActivitiesCount(int activitiesCount) {
        this.activitiesCount = activitiesCount;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public NotificationModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public NotificationModel setContent(String content) {
        this.content = content;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public NotificationModel setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getPostType() { return postType; }

    public NotificationModel setPostType(String type) {
        this.postType = type;
        return this;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public NotificationModel setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public long getExpireAt() { return expireAt; }

    public NotificationModel setExpireAt(long expireAt) {
        this.expireAt = expireAt;
        return this;
    }

    public long getNotificationCurrentTime() {
        return currentTime;
    }

    public NotificationModel setNotificationCurrentTime(long currentTime) {
        this.currentTime = currentTime;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public NotificationModel setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getType() {
        return type;
    }

    public NotificationModel setType(String type) {
        this.type = type;
        return this;
    }

    public String getSubtype() {
        return subtype;
    }

    public NotificationModel setSubtype(String subtype) {
        this.subtype = subtype;
        return this;
    }

    public String getPostId() {
        return postId;
    }

    public NotificationModel setPostId(String id) {
        this.postId = id;
        return this;
    }

    public String getCommentId() {
        return commentId;
    }

    public NotificationModel setCommentId(String id) {
        this.commentId = id;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public NotificationModel setUserId(String id) {
        this.userId = id;
        return this;
    }

    /**
     * Divides density by 3, so at density 3 the width stays 1035 and at density 2 it becomes 1035
     * * 2/3 = 690. The int cast drops any fraction.
     */
    public static int getScaledWidth(Resources resources) {
        float density = resources.getDisplayMetrics().density / 3f;
        return (int) (IMAGE_WIDTH * density);
    }

    /**
     * Same rule for height: density 2 gives 576 * 2/3 = 384.
     */
    public static int getScaledHeight(Resources resources) {
        float density = resources.getDisplayMetrics().density / 3f;
        return (int) (IMAGE_HEIGHT * density);
    }

    public static class Table {
        public static final String NAME = "notification";

        /**
         * Local autoincrement row key, distinct from the notification's own id stored in
         * COL_NOTIFICATION_ID_I.
         */
        static final String COL_ID_I = BaseColumns._ID;
        static final String COL_NOTIFICATION_ID_I = "id";
        static final String COL_TITLE_T = "title";
        static final String COL_CONTENT_T = "content";
        static final String COL_URL_T = "url";
        static final String COL_IMG_URL_T = "image_url";
        static final String COL_TYPE_T = "type";
        static final String COL_SUB_TYPE_T = "sub_type";
        static final String COL_POST_ID_T = "post_id";
        static final String COL_POST_TYPE = "post_type";
        static final String COL_ACTIVITIES_COUNT = "activities_count";
        static final String COL_COMMENT_ID_I = "comment_id";
        static final String COL_USER_ID_I = "user_id";
        static final String COL_TIME_STAMP_I = "timestamp";
        static final String COL_EXPIRE_AT_I = "expire_at";
        static final String COL_CURRENT_AT_I = "current_at";

        /**
         * UNIQUE on id with ON CONFLICT REPLACE means inserting an id that already exists deletes
         * the old row and stores the new one, which also gets a new _id.
         */
        public static final String CREATE_TABLE = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(NAME)
                .append(" ( ")
                .append(COL_ID_I)
                .append(" INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append(COL_NOTIFICATION_ID_I).append(" INTEGER, ")
                .append(COL_TITLE_T).append(" TEXT, ")
                .append(COL_CONTENT_T).append(" TEXT, ")
                .append(COL_URL_T).append(" TEXT, ")
                .append(COL_IMG_URL_T).append(" TEXT, ")
                .append(COL_TYPE_T).append(" TEXT, ")
                .append(COL_SUB_TYPE_T).append(" TEXT, ")
                .append(COL_POST_ID_T).append(" TEXT, ")
                .append(COL_POST_TYPE).append(" TEXT, ")
                .append(COL_ACTIVITIES_COUNT).append(" INTEGER, ")
                .append(COL_COMMENT_ID_I).append(" TEXT, ")
                .append(COL_USER_ID_I).append(" TEXT, ")
                .append(COL_TIME_STAMP_I).append(" INTEGER, ")
                .append(COL_EXPIRE_AT_I).append(" INTEGER, ")
                .append(COL_CURRENT_AT_I).append(" INTEGER, ")
                .append("UNIQUE (" + COL_NOTIFICATION_ID_I + ") ON CONFLICT REPLACE )")
                .append(";").toString();

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + NAME + ";";


        /**
         * Newest notifications first by timestamp.
         */
        public static final String SORT_ORDER = COL_TIME_STAMP_I + " DESC";
        /**
         * Takes two selection arguments, the first compared for equality and the second as an
         * exclusive lower bound. For example, args "0" and t select rows whose expire_at is 0 or
         * later than t.
         */
        public static final String WHERE_EXPIRE_AT_IS_ZERO_OR_ABOVE = COL_EXPIRE_AT_I + " = ? OR " + COL_EXPIRE_AT_I + " > ?";

        /**
         * Evaluated when Table is initialised; it registers the create and drop statements with
         * the provider and returns the URI every helper below uses.
         */
        public static final Uri CONTENT_URI = IMBBContentProvider.attachTable(NAME, CREATE_TABLE, DROP_TABLE, false);

        /**
         * Calling this forces Table's static initialisers, and with them the CONTENT_URI
         * registration, to run.
         */
        public static void attachToProvider() {
            // force class loading and table registration
        }

        /**
         * Leaves out _ID so the database assigns it; every other column is written, including null
         * for unset string fields.
         */
        public static ContentValues toContentValues(NotificationModel item) {
            ContentValues cv = new ContentValues();
            cv.put(COL_NOTIFICATION_ID_I, item.getId());
            cv.put(COL_TITLE_T, item.getTitle());
            cv.put(COL_CONTENT_T, item.getContent());
            cv.put(COL_URL_T, item.getUrl());
            cv.put(COL_IMG_URL_T, item.getImageUrl());
            cv.put(COL_TYPE_T, item.getType());
            cv.put(COL_SUB_TYPE_T, item.getSubtype());
            cv.put(COL_POST_ID_T, item.getPostId());
            cv.put(COL_POST_TYPE, item.getPostType());
            cv.put(COL_COMMENT_ID_I, item.getCommentId());
            cv.put(COL_USER_ID_I, item.getUserId());
            cv.put(COL_TIME_STAMP_I, item.getTimestamp());
            cv.put(COL_EXPIRE_AT_I, item.getExpireAt());
            cv.put(COL_CURRENT_AT_I, item.getNotificationCurrentTime());
            cv.put(COL_ACTIVITIES_COUNT, item.getActivitiesCount());
            return cv;
        }

        /**
         * Looks columns up by name, so the cursor must include every one of these columns, as a
         * null projection does; getColumnIndex returns -1 for a missing one.
         */
        public static NotificationModel fromCursor(Cursor c) {
            return new NotificationModel()
                    .setId(c.getInt(c.getColumnIndex(COL_NOTIFICATION_ID_I)))
                    .setTitle(c.getString(c.getColumnIndex(COL_TITLE_T)))
                    .setContent(c.getString(c.getColumnIndex(COL_CONTENT_T)))
                    .setUrl(c.getString(c.getColumnIndex(COL_URL_T)))
                    .setImageUrl(c.getString(c.getColumnIndex(COL_IMG_URL_T)))
                    .setType(c.getString(c.getColumnIndex(COL_TYPE_T)))
                    .setSubtype(c.getString(c.getColumnIndex(COL_SUB_TYPE_T)))
                    .setPostId(c.getString(c.getColumnIndex(COL_POST_ID_T)))
                    .setPostType(c.getString(c.getColumnIndex(COL_POST_TYPE)))
                    .setCommentId(c.getString(c.getColumnIndex(COL_COMMENT_ID_I)))
                    .setUserId(c.getString(c.getColumnIndex(COL_USER_ID_I)))
                    .setTimestamp(c.getLong(c.getColumnIndex(COL_TIME_STAMP_I)))
                    .setExpireAt(c.getLong(c.getColumnIndex(COL_EXPIRE_AT_I)))
                    .setNotificationCurrentTime(c.getLong(c.getColumnIndex(COL_CURRENT_AT_I)))
                    .setActivitiesCount(c.getInt(c.getColumnIndex(COL_ACTIVITIES_COUNT)));
        }

        /**
         * Because of the unique id rule, this acts as insert-or-replace.
         */
        public static void insert(NotificationModel notificationModel) {
            ContentValues contentValues = toContentValues(notificationModel);
            App.getInstance().getContentResolver().insert(NotificationModel.Table.CONTENT_URI, contentValues);
        }

        /**
         * Removes the row with that notification id, not the local _id.
         */
        public static void delete(int id) {
            String args[] = {String.valueOf(id)};
            App.getInstance().getContentResolver().delete(NotificationModel.Table.CONTENT_URI, NotificationModel.Table.COL_NOTIFICATION_ID_I + " = ?", args);

        }

        /**
         * String.valueOf on a null postId yields the text "null", so a null argument matches rows
         * whose post_id is that literal string rather than rows with no post id.
         */
        public static void deletePostItem(String postId) {
            String args[] = {String.valueOf(postId)};
            App.getInstance().getContentResolver().delete(NotificationModel.Table.CONTENT_URI, NotificationModel.Table.COL_POST_ID_T + " = ?", args);

        }

        /**
         * Matches the type column, so it removes every notification of that type.
         */
        public static void deletePostType(String postType) {
            String args[] = {String.valueOf(postType)};
            App.getInstance().getContentResolver().delete(NotificationModel.Table.CONTENT_URI, NotificationModel.Table.COL_TYPE_T + " = ?", args);

        }

        /**
         * Sets the activity count on every row sharing the post id, not just one.
         */
        public static void update(String postId, int activityCount) {
            ContentValues cv = new ContentValues();
            cv.put(COL_ACTIVITIES_COUNT, activityCount);
            String args[] = {String.valueOf(postId)};
            App.getInstance().getContentResolver().update(CONTENT_URI, cv, COL_POST_ID_T + " = ?", args);

        }

        /**
         * Sets the subtype to an empty string, not null, on every row for that post.
         */
        public static void updateSubype(String postId) {
            ContentValues cv = new ContentValues();
            cv.put(COL_SUB_TYPE_T, "");
            String args[] = {String.valueOf(postId)};
            App.getInstance().getContentResolver().update(CONTENT_URI, cv, COL_POST_ID_T + " = ?", args);

        }
        /**
         * Same blanking, limited to the row with that notification id.
         */
        public static void updateSubypebyId(int id) {
            ContentValues cv = new ContentValues();
            cv.put(COL_SUB_TYPE_T, "");
            String args[] = {String.valueOf(id)};
            App.getInstance().getContentResolver().update(CONTENT_URI, cv, COL_NOTIFICATION_ID_I + " = ?", args);

        }

        /**
         * A count(*) projection yields one row holding the number of rows with this post id. The
         * int is turned into text to match the TEXT post_id column.
         */
        public static int getTotalPostIdCount(int postId) {
            String args[] = {String.valueOf(postId)};
            Cursor cursor = App.getInstance().getContentResolver().query(CONTENT_URI,
                    new String[]{"count(*)"}, NotificationModel.Table.COL_POST_ID_T + " = ?",
                    args, null);
            // Guards an empty result before reading column 0.
            if (cursor.getCount() == 0) {
                cursor.close();
                return 0;
            }
            cursor.moveToFirst();
            int totalCount = cursor.getInt(0);
            cursor.close();
            return totalCount;
        }

        /**
         * Reads activities_count from the first row the provider returns for this post id, with no
         * sort order given. Returns 0 when the cursor is null or empty.
         */
        public static int getActivitiesPostIdCount(String postId) {
            String args[] = {String.valueOf(postId)};
            Cursor cursor = App.getInstance().getContentResolver().query(CONTENT_URI,
                    null, COL_POST_ID_T + " = ?",
                    args, null);
            int count = 0;
            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    count = cursor.getInt(cursor.getColumnIndex(COL_ACTIVITIES_COUNT));
                }
                cursor.close();
            }
            return count;
        }
    }
}
