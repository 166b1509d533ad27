/*
 * Uploads one media file and creates a post from it, reporting progress in the foreground
 * notification. handleCommandAction registers on the event bus, copies the extras, picks a
 * notification id and queues GetSignedUrlJob. The signed-URL event queues UploadImageJob with a
 * content type chosen from mediaType and saves the upload parameters to preferences. The upload
 * event queues CreateMediaBlogJob, whose event ends the flow. Progress events refresh the
 * notification text. A failure or the final success sets currentMediaStatus, unregisters from the
 * bus and posts a last, non-ongoing notification whose buttons depend on that status.
 */
package com.ixnorix.app.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.job.CreateMediaBlogJob;
import com.ixnorix.app.job.GetSignedUrlJob;
import com.ixnorix.app.job.UploadImageJob;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.utils.CommonUtils;

import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaUploadForegroundService extends AbstractForegroundService {

	public static final String KEY_EXTRA_FILE_PATH = "EXTRA_FILE_PATH";
	public static final String KEY_EXTRA_POST_CONTENT = "EXTRA_POST_CONTENT";
	public static final String KEY_EXTRA_MEDIA_TYPE = "EXTRA_MEDIA_TYPE";
	public static final String KEY_EXTRA_MIME_TYPE = "EXTRA_MIME_TYPE";
	public static final String KEY_EXTRA_FILE_WIDTH = "EXTRA_FILE_WIDTH";
	public static final String KEY_EXTRA_FILE_HEIGHT = "EXTRA_FILE_HEIGHT";
	public static final String KEY_EXTRA_FILE_NAME = "EXTRA_FILE_NAME";
	private static final LogFactory.Log log = LogFactory.getLog(MediaUploadForegroundService.class);
	/**
	 * Kept so the width and height extras can be read when the post job is queued.
	 */
	private Intent	intent;

	private String mediaType;
	private String filePath;
	private String postContent;
	private String mime;
	private String fileName;

	/**
	 * 0 before the signed URL arrives, 1 once the upload is queued, 2 after a failure, 3 after
	 * success; 1 or 2 adds a CANCEL button and 2 also adds RETRY.
	 */
	private int currentMediaStatus=0;

	@Override
	protected void handleCommandAction(String action, Intent intent) {
		// handleCommandAction runs for every non-null command, and EventBus throws if the same
		// subscriber registers twice.
		if(!AppDelegate.get().getEventBus().isRegistered(this))
			AppDelegate.get().getEventBus().register(this);
		this.intent = intent;
		mediaType = intent.getStringExtra(KEY_EXTRA_MEDIA_TYPE);
		filePath = intent.getStringExtra(KEY_EXTRA_FILE_PATH);
		postContent = intent.getStringExtra(KEY_EXTRA_POST_CONTENT);
        mime = intent.getStringExtra(KEY_EXTRA_MIME_TYPE);
		// Reuses a saved id so a restarted upload keeps updating the same notification.
		notificationID = getNonZeroUniqueNotificationId();
		fileName = intent.getStringExtra(KEY_EXTRA_FILE_NAME);

		showNotificationProgress();
		log.debug("Service started - "+notificationID);
		AppDelegate.get().getJobManager().addJob(new GetSignedUrlJob(AppDelegate.get().getCurrentUser().getId(), intent.getStringExtra(KEY_EXTRA_FILE_NAME) , intent.getStringExtra(KEY_EXTRA_MIME_TYPE),intent.getStringExtra(KEY_EXTRA_MEDIA_TYPE)));

	}

	/**
	 * Sticky subscription, so a result posted before registration is still delivered; BACKGROUND
	 * mode runs it off the main thread.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
	public void onEventGetSignedUrl(Events.GetImageSignedUrlStickyEvent event) {
		event.removeSelf();
		log.debug("onEventGetSignedUrl success " + event.isSuccess());

		if ( event.isSuccess() ) {
			// mediaType must be non-null here; a type other than "video" or "post_image" queues
			// nothing and leaves the status at 0.
			if(mediaType.equals("video")) {
				AppDelegate.get().getJobManager().addJob(new UploadImageJob(filePath, event.getSignedUrl(), event.getPictureUrl(), "video/mp4"));
				saveUploadingStatus(filePath, event.getSignedUrl(), event.getPictureUrl(), "video/mp4");
				currentMediaStatus=1;
			}
			else if(mediaType.equals("post_image")){
				AppDelegate.get().getJobManager().addJob(new UploadImageJob(filePath,event.getSignedUrl(),event.getPictureUrl(),"image/jpeg"));
				saveUploadingStatus(filePath,event.getSignedUrl(),event.getPictureUrl(), "image/jpeg");
				currentMediaStatus=1;
			}
		}else{

			// completeNotificationProgress sets the final text and unregisters first, so the last
			// rebuild shows "failed" without the progress bar.
			completeNotificationProgress(getString(R.string.Upload_failed));
			currentMediaStatus=2;
			updateCurrentNotification(notificationID,true);
			return;
		}
	}

	/**
	 * commit writes synchronously; the saved notificationId is what the base stop branch cancels
	 * and what getNonZeroUniqueNotificationId reuses.
	 */
	private void saveUploadingStatus( String filePath,  String signedUrl,  String pictureUrl, String contentType ) {
		log.debug("Upload started adding to SP - " );
		SharedPreferences.Editor editor = AppDelegate.get().getDefaultAppSharedPreferences().edit();
		editor.putString("signedUrl", signedUrl);
		editor.putString("filePath", filePath);
		editor.putString("evPictureUrl", pictureUrl);
		editor.putString("contentType", contentType);
		editor.putString("postContent", postContent);
		editor.putString("mediaType", mediaType);
		editor.putString("fileName",fileName);
		editor.putString("mime",mime);
		editor.putInt("notificationId",notificationID);
		editor.commit();
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
	public void onEventUploadImage(Events.UploadProfilePicStickyEvent event) {
		event.removeSelf();
		log.debug( "onEventUploadImage success " + event.isSuccess());

		if ( event.isSuccess() ) {
			if(mediaType.equals("video")) {
				// Video passes the uploaded URL as the third job argument and images as the
				// fourth; missing width or height extras become 0.
				AppDelegate.get().getJobManager().addJob(new CreateMediaBlogJob("",postContent,event.getpUrl(),"","video","video/mp4","","",intent.getIntExtra(KEY_EXTRA_FILE_WIDTH,0),intent.getIntExtra(KEY_EXTRA_FILE_HEIGHT,0)));
			}
			else if(mediaType.equals("post_image")){
				AppDelegate.get().getJobManager().addJob(new CreateMediaBlogJob("",postContent,"",event.getpUrl(),"image","image/jpeg","","",intent.getIntExtra(KEY_EXTRA_FILE_WIDTH,0),intent.getIntExtra(KEY_EXTRA_FILE_HEIGHT,0)));
			}
		}else{
			completeNotificationProgress(getString(R.string.Upload_failed));
			currentMediaStatus=2;
			updateCurrentNotification(notificationID,true);
	 return;
		}
	}

	/**
	 * Removes the same keys saveUploadingStatus wrote, so the next upload draws a fresh random
	 * notification id.
	 */
	private void clearUploadingStatus() {
		log.debug("Upload completed removing SP - " );

			SharedPreferences.Editor editor = AppDelegate.get().getDefaultAppSharedPreferences().edit();
			editor.remove("signedUrl");
			editor.remove("filePath");
			editor.remove("evPictureUrl");
			editor.remove("contentType");
			editor.remove("postContent");
			editor.remove("mediaType");
			editor.remove("fileName");
			editor.remove("mime");
			editor.remove("notificationId");
			editor.commit();

	}
	@Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
	public void onCreateMediaBlogEvent(Events.CreateMediaBlogEvent event) {
		event.removeSelf();
		if (event.isSuccess()) {
			completeNotificationProgress(getString(R.string.upload_complete));
			currentMediaStatus=3;
			// Clearing before the last update means a later restart does not find this upload's
			// saved parameters.
			clearUploadingStatus();
		    updateCurrentNotification(notificationID,true);
			log.debug("Notification ID - " + notificationID);

		} else {
			completeNotificationProgress(getString(R.string.Upload_failed));
			currentMediaStatus=2;
			updateCurrentNotification(notificationID,true);
			return;

		}
	}


	@Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
	public void onEventGetUploadProgress(Events.GetUploadProgressEvent event) {
		event.removeSelf();
		progressTo = event.progress;
		// For example, message "Uploading" and progress 37.6 give "Uploading  37%".
		notificationMessage = message +"  " + (int) progressTo+"%";
		log.debug("onEventGetUploadProgress",notificationID+"");
		// Throttles rebuilds: 37.6 % 2 is 1.6, cast to 1, so it is skipped; 38.2 % 2 is 0.2, cast
		// to 0, so it updates.
		if ((int) (progressTo % 2) == 0) {
			updateCurrentNotification(notificationID,false);
		}
	}


	@Override
	protected Notification createCustomNotification(Context context) {
		PendingIntent launchPendingIntent = PendingIntent.getActivity(this, 0, CommonUtils.getLauncherIntent(context), CommonUtils.PENDING_INTENT_IMMUTABLE);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, CommonUtils.getLauncherIntent(context), CommonUtils.PENDING_INTENT_IMMUTABLE);
		// After completeNotificationProgress both progress values are 0 and the bar is not
		// indeterminate, so setProgress removes the bar.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getNotificationChannelId())
				.setContentText(notificationMessage)
				.setContentTitle(getString(R.string.app_name)+" | "+postContent)
				.setSmallIcon(getDefaultNotificationSmallIcon())
				.setContentIntent(pendingIntent)
				.setProgress((int)progressFrom, (int)progressTo, indeterminate)
				.setOngoing(isOngoingNotification)
				;

		// Add Retry/cancel Button
		if(currentMediaStatus==1 || currentMediaStatus==2) {
			Intent cancel = new Intent();
			cancel.setAction("CANCEL_ACTION");
			// Cancel and retry share request code 0 but differ in action, so they remain distinct
			// PendingIntents.
			PendingIntent pendingSwitchIntent = PendingIntent.getBroadcast(this, 0, cancel, PendingIntent.FLAG_UPDATE_CURRENT | CommonUtils.PENDING_INTENT_IMMUTABLE);
			builder.addAction(android.R.drawable.ic_delete, "CANCEL", pendingSwitchIntent);
		}
           if(currentMediaStatus==2){
			   Intent retry = new Intent();
			   retry.setAction("RETRY_ACTION");
			   PendingIntent pendingSwitchIntent = PendingIntent.getBroadcast(this, 0, retry, PendingIntent.FLAG_UPDATE_CURRENT | CommonUtils.PENDING_INTENT_IMMUTABLE);
			   builder.addAction(android.R.drawable.ic_menu_revert, "RETRY", pendingSwitchIntent);
		   }


		builder.setPriority(Notification.PRIORITY_MAX);

		builder.setWhen(0);
		Notification notification = builder.build();

		return notification;
	}

	@Override
	protected int getNonZeroUniqueNotificationId() {
		// nextInt(500) yields 0 to 499, so the fallback id is 1 to 500 and never 0.
		int ID = AppDelegate.get().getDefaultAppSharedPreferences().getInt("notificationId",0);
		if(ID!=0)
			return ID;
		else
			return new Random().nextInt(500)+1;
	}
	private void showNotificationProgress() {
		message = getString(R.string.uploading);
		notificationMessage=message;
		indeterminate = false;
		isOngoingNotification = true;
	}
	private  void completeNotificationProgress( String message) {
		this.message = message;
		notificationMessage=this.message;
		indeterminate = false;
		isOngoingNotification = false;
		progressFrom=0;
		progressTo=0;
		// Called from BACKGROUND event threads; stopSelf only asks the system to stop, and the
		// last notification is still posted afterwards through the worker.
		stopSelf();
		AppDelegate.get().getEventBus().unregister(this);
	}

	@Override
	public void onDestroy() {
		log.debug( "onDestroy","Child Service");
		// Resets progress state before super.onDestroy removes the foreground notification and
		// quits the worker.
		isOngoingNotification=false;
		progressFrom=0;
		progressTo=0;
		stopSelf();
		AppDelegate.get().getEventBus().unregister(this);
		super.onDestroy();
	}
}
