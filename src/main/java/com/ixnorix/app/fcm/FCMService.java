package com.ixnorix.app.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixnorix.app.log.LogFactory;

public class FCMService extends FirebaseMessagingService {

	LogFactory.Log log = LogFactory.getLog(FCMService.class);


	/**
	 * Does the same as FCMInstanceIdService.onMessageReceived and hands the message to the shared
	 * FCMMessageProcessor.
	 */
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		log.debug("onMessageReceived Message Id: " + remoteMessage.getMessageId());
		log.debug("onMessageReceived Notification Message: " + remoteMessage.getNotification());
		log.debug("onMessageReceived Data Message: " + remoteMessage.getData());
		FCMMessageProcessor.getInstant().processRemoteMessage(remoteMessage);

	}

}
