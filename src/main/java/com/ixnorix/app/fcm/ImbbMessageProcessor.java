/*
 * Decides whether a parsed push message is shown and how it is recorded in the local
 * NotificationModel table. Comment messages are kept only for the stored user. Every message that
 * passes is shown through NotificationHelper. Like and comment_author messages are folded into one
 * row per post whose activity count grows. The instance is created eagerly and the constructor is
 * private, so getInstance is the only way in.
 */
package com.ixnorix.app.fcm;

import android.text.TextUtils;

import com.ixnorix.app.App;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.NotificationModel;
import com.ixnorix.app.model.firestore.FireStoreUserModel;
import com.ixnorix.app.notification.NotificationHelper;

public class ImbbMessageProcessor {

    private static final LogFactory.Log log = LogFactory.getLog(ImbbMessageProcessor.class);
    private static ImbbMessageProcessor instance = new ImbbMessageProcessor();

    public static ImbbMessageProcessor getInstance() {
        return instance;
    }

    private ImbbMessageProcessor() {
    }


    public void processPacketData(String strMessageId, String type, String postId, String commentId, String userId, long expireAt, String title, String description, long currentTime, String postType, String url) {
        // The id is parsed as a long and narrowed to int, which keeps the low 32 bits: 4294967297
        // becomes 1.
        int messageId = (int) Long.parseLong(strMessageId);


        // This match ignores case, so "Comment" is filtered too. A missing stored user, an empty
        // userId or another user's id ends processing before any notification is shown.
        if (type.equalsIgnoreCase("comment")) {
            FireStoreUserModel user = AppDelegate.get().getAppPreference().getFireStoreUserModel();
            if (user == null) {
                return;
            }

            if (TextUtils.isEmpty(userId)) {
                return;
            }
            if (!userId.equals(user.getId())) {
                return;
            }
        }

        // The notification is shown before the table write, so every message reaching this point
        // is displayed, whether it is aggregated or inserted.
        NotificationHelper.getInstance().showIMBBNotification(title, description);
        // Unlike the comment check, this match is case-sensitive. With a count of 2 for the post
        // the row is updated to 3; with 0 a new row with count 1 is inserted.
        if ("like".equals(type) || "comment_author".equals(type)) {
            if (NotificationModel.Table.getActivitiesPostIdCount(postId) > 0) {
                NotificationModel.Table.update(postId, NotificationModel.Table.getActivitiesPostIdCount(postId) + 1);
            } else {
                saveDataInToTable(messageId, title, description, type, postId, null, commentId, expireAt, userId, currentTime, postType, url);

            }
        } else {
            saveDataInToTable(messageId, title, description, type, postId, null, commentId, expireAt, userId, currentTime, postType, url);

        }

    }

    /**
     * Both callers pass null for imageUrl.
     */
    private void saveDataInToTable(int messageId, String title, String descriptionString, String type, String postId, String imageUrl, String commentId, long expireAt, String userId, long currentTime, String postType, String url) {

        String desc = descriptionString;
        // Aggregated types store a formatted total of 1 instead of the pushed description,
        // matching setActivitiesCount(1) below; later messages for the same post only raise the
        // count through Table.update.
        if ("like".equals(type) || "comment_author".equals(type)) {
            desc = App.getInstance().getString(R.string.total_notifications_activities, 1);
        }

        NotificationModel model = new NotificationModel();
        model.setId(messageId)
                .setTitle(title)
                .setContent(desc)
                .setTimestamp(System.currentTimeMillis())
                .setExpireAt(expireAt)
                .setNotificationCurrentTime(currentTime)
                .setUrl(url)
                .setImageUrl(imageUrl)
                .setType(type)
                .setSubtype("1")
                .setPostId(postId)
                .setPostType(postType)
                .setActivitiesCount(1)
                .setCommentId(commentId)
                .setUserId(userId);
        NotificationModel.Table.insert(model);
    }


    private interface Action {
        String MESSAGE = "msg";
    }

}
