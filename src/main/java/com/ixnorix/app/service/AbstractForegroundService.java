/*
 * Runs a service that shows a foreground notification while start or pause commands arrive and
 * stops on any other command. onStartCommand reads the KEY_EXTRA_ACTION extra, saves it to private
 * preferences, starts the worker thread once, and passes the action and intent to the subclass
 * through handleCommandAction. For start or pause it builds the subclass notification, falling
 * back to a custom-layout default, and calls startForeground. Any other action stops the service
 * and cancels the notification whose id is saved under "notificationId". Later rebuilds run on the
 * worker through updateCurrentNotification, guarded by the service's own lock around the shared
 * notification field.
 */
package com.ixnorix.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Date;

public abstract class AbstractForegroundService extends Service {

	private static final LogFactory.Log log = LogFactory.getLog(AbstractForegroundService.class);

	/**
	 * Non-null while a notification is meant to be showing; the stop branch clears it under the
	 * service lock, and updateCurrentNotification checks it under the same lock before rebuilding.
	 */
	public Notification	notification;

	public static final String KEY_EXTRA_ACTION = "EXTRA_ACTION";

	public static final String ACTION_START = "ACTION_START";
	public static final String ACTION_STOP = "ACTION_STOP";
	public static final String ACTION_PAUSE = "ACTION_PAUSE";

	private static final String	KEY_PREF_FG_SERVICE_ACTION	= "fg_service_action";

	private static final String	PREF_NAME_FG_SERVICE	= "fg_service";

	private static final String	CHANNEL_ID_FG_SERVICE	= "fg_service_channel";

	/**
	 * The subclass sets this in handleCommandAction before startForeground reads it;
	 * startForeground rejects an id of 0.
	 */
	public int notificationID;
	public boolean indeterminate;
	public String message;
	/**
	 * Read by subclass builders as the progress bar maximum (progressFrom) and current value
	 * (progressTo), so the defaults give an empty bar out of 100.
	 */
	public float progressFrom=100;
	public float progressTo=0;
	public boolean isOngoingNotification;
	public ArrayList<Notification> notificationArrayList = new ArrayList<Notification>();
	public String notificationMessage;

	// Thread and handler
	public WorkerThread	worker;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}


	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);

		// The last action is saved here so that a restart with a null intent can read it back.
		SharedPreferences prefs = getSharedPreferences(PREF_NAME_FG_SERVICE, Context.MODE_PRIVATE);
		// Only start and pause switch this to START_STICKY, letting the system recreate the
		// service with a null intent, which takes the else branch below.
		int result = START_NOT_STICKY;
		String action;

		if (intent != null) {
			action = intent.getStringExtra(KEY_EXTRA_ACTION);

			prefs.edit().putString(KEY_PREF_FG_SERVICE_ACTION, action).apply();

			// runOnWorker and updateCurrentNotification post to this thread. The first non-null start
			// command starts it before the subclass runs.
			if (worker == null) {
				worker = new WorkerThread("worker");
				worker.start();
			}

			handleCommandAction(action, intent);


			// TextUtils.equals accepts null, so a missing action falls into the stop branch.
			if (TextUtils.equals(ACTION_START, action) || TextUtils.equals(ACTION_PAUSE, action)) {
				result = START_STICKY;
				notification = createCustomNotification(this);
				notificationArrayList.add(notification);

				if (notification == null)
					notification = createDefaultNotification(this);

				// The same id is used for startForeground and notify, so the second call replaces
				// rather than adds a notification.
				startForeground(notificationID, notification);
				((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(notificationID, notification);
			} else {
				stopForeground(true);
				stopSelf();
				NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				synchronized (this) {
					// The id comes from app preferences, not notificationID; with nothing saved it
					// is 0.
					notificationManager.cancel(AppDelegate.get().getDefaultAppSharedPreferences().getInt("notificationId",0));
					notification=null;
				}
			}
		} else {
			// With a null intent no worker is started, the subclass is not called and the result
			// stays START_NOT_STICKY.
			action = prefs.getString(KEY_PREF_FG_SERVICE_ACTION, "");
			log.debug("Service Intent is Null - ");
		}

		return result;
	}

	protected abstract void handleCommandAction(String action, Intent intent);

	@Override
	public void onDestroy() {
		log.debug("Service destroy", "service destroy");
		super.onDestroy();
		stopSelf();
		// stopForeground(true) also removes the foreground notification, which is why a last
		// update must run after this.
		stopForeground(true);
		if (worker != null) {
			worker.quitSafely();
		}
	}

	protected String getNotificationChannelId() {
		// From Android O notifications need a registered channel, so it is created before the id
		// is returned; below O the id is only passed to the compat builder.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
					new NotificationChannel(CHANNEL_ID_FG_SERVICE, getDefaultNotificationTitleText(), NotificationManager.IMPORTANCE_LOW));
		}
		return CHANNEL_ID_FG_SERVICE;
	}

	private Notification createDefaultNotification(Context context) {

		PendingIntent launchPendingIntent = PendingIntent.getActivity(this, 0, CommonUtils.getLauncherIntent(context), CommonUtils.PENDING_INTENT_IMMUTABLE);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getNotificationChannelId())
				.setSmallIcon(getDefaultNotificationSmallIcon())
				.setContentIntent(launchPendingIntent);
		// From Jelly Bean the custom RemoteViews layout is used; older versions get a plain
		// ongoing notification with an indeterminate bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			builder.setContent(getComplexNotificationView(context));
		} else {
			builder.setContentTitle(getDefaultNotificationTitleText())
					.setContentText(getDefaultNotificationContentText()).setSmallIcon(getDefaultNotificationSmallIcon())
					.setProgress(100, 0, true).setOngoing(true);
		}
		Notification notification = builder.build();

		return notification;
	}

	private RemoteViews getComplexNotificationView(Context context){
		RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.custom_notification_layout);
		// Set the image into the custom layout's ImageView
		notificationView.setImageViewResource(R.id.imagenotileft,R.mipmap.app_launcher);
		// Set the texts into the custom layout's TextViews
		notificationView.setTextViewText(R.id.title, getDefaultNotificationTitleText());
		// Shows the time the notification was built, formatted by the device's 12/24-hour setting.
		notificationView.setTextViewText(R.id.time_of_notify, DateFormat.getTimeFormat(context).format(new Date()));
		notificationView.setProgressBar(R.id.progress_bar,100, 0, true);
	return notificationView;
	}


	protected abstract Notification createCustomNotification(Context context);

	protected abstract int getNonZeroUniqueNotificationId();

	protected int getDefaultNotificationSmallIcon() {
		return R.mipmap.app_launcher;
	}

	protected String getDefaultNotificationTitleText() {
		return getString(R.string.app_name);
	}
	protected String getDefaultNotificationContentText() {
		return "";
	}

	/**
	 * The handler is created lazily on first post; getLooper waits for the started thread's
	 * looper, so start must precede any post, and the synchronized init keeps concurrent posters
	 * to one handler.
	 */
	class WorkerThread extends HandlerThread {
		private Handler	handler;

		public WorkerThread(String name) {
			super(name);
		}

		Handler getHandler() {
			ensureInit();
			return handler;
		}

		void post(Runnable runnable) {
			getHandler().post(runnable);
		}
		void postAtFront(Runnable runnable) {
			getHandler().postAtFrontOfQueue(runnable);
		}

		synchronized private void ensureInit() {
			if (handler == null)
				handler = new Handler(getLooper());

		}
	}

	/**
	 * Needs worker to be non-null, which holds only after a non-null start command.
	 */
	void runOnWorker(Runnable runnable) {
		worker.post(runnable);
	}

	/**
	 * Rebuilds the notification on the worker thread, and only if one is showing. For the last
	 * update, onDestroy runs first on the worker thread, so the rebuilt notification outlasts
	 * stopForeground.
	 */
	protected void updateCurrentNotification(final int notificationID, final boolean isLastUpdate) {

		runOnWorker(new Runnable() {
			@Override
			public void run() {

					if(isLastUpdate) {
						// Calling onDestroy here also quits the worker safely, so this runnable
						// finishes but posts made afterwards are not run.
						onDestroy();
					}
					synchronized (AbstractForegroundService.this) {
					if (notification != null) {
						notification = createCustomNotification(getApplicationContext());
						if (notification == null) {
							notification = createDefaultNotification(getApplicationContext());
						}
						((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(notificationID, notification);
					}
					}

			}
		});
	}
}
