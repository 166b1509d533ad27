// Stand-in for firebase-messaging's FirebaseMessagingService: the service the app extends to
// receive push messages and token refreshes. The host that delivers a message builds the
// registered service and calls onMessageReceived (or onNewToken for a new token).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called for each message that arrives; subclasses handle it. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called when this installation gets a new registration token; subclasses store it. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
