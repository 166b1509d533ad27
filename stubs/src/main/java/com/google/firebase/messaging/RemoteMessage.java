// Stand-in for firebase-messaging's RemoteMessage: a push message with its id, collapse key and
// data payload. Messages built here are data messages, so they carry no notification part.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String messageId;
    private final String collapseKey;
    private final Map<String, String> data;

    private RemoteMessage(String messageId, String collapseKey, Map<String, String> data) {
        this.messageId = messageId;
        this.collapseKey = collapseKey;
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public String getMessageId() {
        return messageId;
    }

    public String getCollapseKey() {
        return collapseKey;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** The display part of a notification message; null for a data message. */
    public Notification getNotification() {
        return null;
    }

    public static class Notification {
    }

    public static class Builder {
        private final Map<String, String> data = new HashMap<>();
        private String messageId;
        private String collapseKey;

        public Builder(String to) {
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setCollapseKey(String collapseKey) {
            this.collapseKey = collapseKey;
            return this;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(messageId, collapseKey, data);
        }
    }
}
