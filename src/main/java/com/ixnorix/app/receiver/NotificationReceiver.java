package com.ixnorix.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.notification.NotificationHelper;

/**
 * Delete intent of the group notification: when the user clears it, the messages it listed are
 * dropped so the next group notification starts afresh.
 */
public class NotificationReceiver extends BroadcastReceiver {

    private static final LogFactory.Log log = LogFactory.getLog(NotificationReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        log.debug("group notification cleared, dropping " + NotificationHelper.notifications.size() + " messages");
        NotificationHelper.notifications.clear();
    }
}
