/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message is logged and handed to the
 * shared FCMMessageProcessor, and each new registration token is written to the app preferences.
 * The static onTokenSentToServer hook removes the "fcm_token" entry from the default shared
 * preferences only when the send succeeded.
 */
package com.ixnorix.app.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.log.LogFactory;

public class FCMInstanceIdService extends FirebaseMessagingService {
	private static final LogFactory.Log log = LogFactory.getLog(FCMInstanceIdService.class);
	private static final String PREF_KEY_FCM_TOKEN = "fcm_token";

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		log.debug("onMessageReceived Message Id: " + remoteMessage.getMessageId());
		log.debug("onMessageReceived Notification Message: " + remoteMessage.getNotification());
		log.debug("onMessageReceived Data Message: " + remoteMessage.getData());
		// Parsing, filtering and storage all happen in the processor; this method only logs the
		// message before passing it on.
		FCMMessageProcessor.getInstant().processRemoteMessage(remoteMessage);

	}

	/**
	 * Called when a new FCM token is generated; the token is stored in the
	 * app preferences.
	 */

	@Override
	public void onNewToken(String refreshedToken) {
		super.onNewToken(refreshedToken);
		log.error("FCM TOKEN - ", refreshedToken);
			AppDelegate.get().getAppPreference().setPrefUserFcmToken(refreshedToken);
	}

	public static void onTokenSentToServer(boolean success, String token) {
		log.debug("onTokenSentToServer called success : [" + success + "], token : [" + token + "]");
		// On failure the entry is left in the default shared preferences.
		if (success) {
			AppDelegate.get().getDefaultAppSharedPreferences().edit().remove(PREF_KEY_FCM_TOKEN).apply();
		}
	}
}
