package com.ixnorix.app.fcm;

import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.ixnorix.app.log.LogFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class FCMMessageProcessor {

    private static FCMMessageProcessor instant;
    private static final LogFactory.Log log = LogFactory.getLog(FCMMessageProcessor.class);

    /**
     * Lazily creates a single shared processor on first use.
     */
    static FCMMessageProcessor getInstant() {
        if (instant == null) {
            instant = new FCMMessageProcessor();
        }
        return instant;
    }

    /**
     * Messages whose data has no "type" key are dropped. A missing or non-numeric currentTime or
     * expireAt makes parseLong throw, and that is not caught here.
     */
    synchronized void processRemoteMessage(RemoteMessage remoteMessage) {
        log.debug("processRemoteMessage getCollapseKey: " + remoteMessage.getCollapseKey());
        Map<String, String> data = remoteMessage.getData();
        if (data == null || !data.containsKey("type")) {
            return;
        }


        String messageId = data.get("messageId");
        long currentTime = Long.parseLong(data.get("currentTime"));
        String type = data.get("type");
        String postId = data.get("postId");
        String commentId = data.get("commentId");
        String userId = data.get("userId");
        String postType = data.get("postType");
        long expireAt = Long.parseLong(data.get("expireAt"));
        String title = "";
        String deepLink = "";
        String content = "";
        // The fields are read in order, so a failure keeps the earlier ones. For example, if
        // subtitle is missing, title is set and content and deepLink stay "".
        try {
            title = new JSONObject(data.get("decoration").toString()).getString("title");
            content = new JSONObject(data.get("decoration").toString()).getString("subtitle");
            deepLink = new JSONObject(data.get("decoration").toString()).getString("deepLink");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing decoration entry throws a NullPointerException here and at the parse above.
        Log.d("FCM", "decoration payload: " + data.get("decoration").toString());

        ImbbMessageProcessor.getInstance().processPacketData(messageId, type, postId, commentId, userId, expireAt, title, content, currentTime, postType, deepLink);


    }
}
