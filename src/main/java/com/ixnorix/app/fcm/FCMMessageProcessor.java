/*
 * Turns the key/value data of an FCM message into the arguments of
 * ImbbMessageProcessor.processPacketData. It requires a type, parses the two timestamps and pulls
 * title, subtitle and deep link out of a JSON "decoration" entry. Callers reach it through a
 * lazily created shared instance, and because processRemoteMessage is synchronized on that
 * instance, messages are handled one at a time.
 */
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
     * The first call creates the instance, and later calls return that same object.
     */
    static FCMMessageProcessor getInstant() {
        if (instant == null) {
            instant = new FCMMessageProcessor();
        }
        return instant;
    }

    /**
     * Messages whose data has no "type" key are dropped. Messages with a missing or non-numeric
     * currentTime or expireAt are dropped as well.
     */
    synchronized void processRemoteMessage(RemoteMessage remoteMessage) {
        log.debug("processRemoteMessage getCollapseKey: " + remoteMessage.getCollapseKey());
        Map<String, String> data = remoteMessage.getData();
        // A message with no data map or no type key stops here, before any parsing.
        if (data == null || !data.containsKey("type")) {
            return;
        }


        String messageId = data.get("messageId");
        long currentTime;
        long expireAt;
        try {
            // Long.parseLong also throws NumberFormatException for a null string, so a missing key
            // takes the same drop path as a value such as "12a".
            currentTime = Long.parseLong(data.get("currentTime"));
            expireAt = Long.parseLong(data.get("expireAt"));
        } catch (NumberFormatException e) {
            log.debug("processRemoteMessage invalid currentTime or expireAt: " + e.getMessage());
            return;
        }
        String type = data.get("type");
        String postId = data.get("postId");
        String commentId = data.get("commentId");
        String userId = data.get("userId");
        String postType = data.get("postType");
        String title = "";
        String deepLink = "";
        String content = "";
        try {
            // Each field parses the decoration string again. String.valueOf turns a missing entry
            // into "null", which fails to parse. A failure at any getString leaves that field and
            // the later ones at "": a decoration without a subtitle keeps its title but passes
            // empty content and deep link.
            title = new JSONObject(String.valueOf(data.get("decoration"))).getString("title");
            content = new JSONObject(String.valueOf(data.get("decoration"))).getString("subtitle");
            deepLink = new JSONObject(String.valueOf(data.get("decoration"))).getString("deepLink");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing decoration entry is logged as "null" and leaves the fields above as "".
        Log.d("FCM", "decoration payload: " + String.valueOf(data.get("decoration")));

        // The message id is passed on as an unparsed string, and postId, commentId, userId and
        // postType are null when their keys are absent.
        ImbbMessageProcessor.getInstance().processPacketData(messageId, type, postId, commentId, userId, expireAt, title, content, currentTime, postType, deepLink);


    }
}
