/*
 * Builds Android notifications and posts them through one NotificationManager held by a lazily
 * created singleton; getInstance() returns null until init() has run. Single alerts flow from
 * showGeneralAlertMessageNotification through showNotification to createNotification. Inbox alerts
 * flow from showInboxNotification to createInboxNotification. Both paths use ensureChannel's
 * channel and the same post-build priority, vibration, sound and flag rules. showGroupNotification
 * and showIMBBNotification build their own notifications directly.
 */
package com.ixnorix.app.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.ixnorix.app.App;
import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.receiver.NotificationReceiver;
import com.ixnorix.app.ui.activity.NotificationListActivity;
import com.ixnorix.app.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NotificationHelper {

  private static final LogFactory.Log log = LogFactory.getLog(NotificationHelper.class);

  private static NotificationHelper instance = null;

  /**
   * Every message passed to showGroupNotification, oldest first. Nothing in this class removes
   * entries, so the listed lines and the summary count only grow.
   */
  public static ArrayList<String> notifications = new ArrayList<String>();

  public static void init() {
    if (instance == null) {
      instance = new NotificationHelper();
    }
  }

  public static NotificationHelper getInstance() {
    return instance;
  }

  /**
   * Fetched once when the singleton is built, so App.getInstance() must already return the running
   * application when init() is called.
   */
  private final NotificationManager notificationManager =
      (NotificationManager)
          App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
  /**
   * The no-argument Handler binds to the Looper of the thread that runs init() and throws if that
   * thread has none. Posted work runs on that thread.
   */
  private final Handler uiHandler = new Handler();

  private NotificationHelper() {

  }

  /**
   * Posts an auto-cancel, big-text notification under id, at default priority and with no picture.
   * A non-empty image only changes when the notification is posted.
   */
  public void showGeneralAlertMessageNotification(
      final int id,
      final String notificationTitle,
      final String subtitle,
      String imageUrl,
      final CharSequence contentText,
      final String image,
      final int icon,
      final boolean enableVibrate,
      final boolean enableSound,
      final String bigText,
      String alert,
      String tag,
      final PendingIntent pendingIntent) {

    log.debug("showGeneralAlertMessageNotification title "+notificationTitle+" content "+contentText);
    Context context = App.getInstance().getApplicationContext();
    // Posting is deferred to the uiHandler thread, so this method returns before the notification
    // appears.
    if (!TextUtils.isEmpty(image)) {
      uiHandler.post(
          new Runnable() {
            @Override
            public void run() {
              try {
                getScaledWidth(App.getInstance().getResources());
                getScaledHeight(App.getInstance().getResources());
                // The image itself is not loaded, so the notification is shown without it
                showNotification(
                    id,
                    notificationTitle,
                    contentText,
                    icon,
                    null,
                    pendingIntent,
                    enableVibrate,
                    enableSound,
                    false,
                    Notification.FLAG_AUTO_CANCEL,
                    true,
                    null,
                    null);
              } catch (Exception ignored) {
                // Any exception from the sizing calls still posts the same notification, so a
                // failure there never suppresses it.
                showNotification(
                    id,
                    notificationTitle,
                    contentText,
                    icon,
                    null,
                    pendingIntent,
                    enableVibrate,
                    enableSound,
                    false,
                    Notification.FLAG_AUTO_CANCEL,
                    true,
                    null,
                    null);
              }
            }
          });
    } else {
      showNotification(
          id,
          notificationTitle,
          contentText,
          icon,
          null,
          pendingIntent,
          enableVibrate,
          enableSound,
          false,
          Notification.FLAG_AUTO_CANCEL,
          true,
          null,
          null);
    }
  }

  /**
   * Builds with createNotification and posts under id. Posting again with an id already on screen
   * updates that notification instead of adding another.
   */
  private void showNotification(
      int id,
      String title,
      CharSequence contentText,
      int icon,
      Bitmap image,
      PendingIntent pendingIntent,
      boolean enableVibrate,
      boolean enableSound,
      boolean isHighPriority,
      int flags,
      boolean isBigText,
      Uri uri,
      long[] vibrate) {
    Notification notification =
        createNotification(
            title,
            contentText,
            icon,
            image,
            pendingIntent,
            enableVibrate,
            enableSound,
            isHighPriority,
            flags,
            isBigText,
            uri,
            vibrate);

    notificationManager.notify(id, notification);
  }

  public void showInboxNotification(
      int id,
      String title,
      String contentText,
      List<CharSequence> items,
      int icon,
      PendingIntent pendingIntent,
      boolean enableVibrate,
      boolean enableSound,
      boolean isHighPriority,
      int flags,
      Uri uri,
      long[] vibrate) {
    Notification notification =
        createInboxNotification(
            title,
            contentText,
            items,
            icon,
            pendingIntent,
            enableVibrate,
            enableSound,
            isHighPriority,
            flags,
            uri,
            vibrate);

    notificationManager.notify(id, notification);
  }

  /**
   * Cancels whatever is showing under id. removeNotification(0) clears the grouped notification
   * but leaves the notifications list intact, so the next group call lists all the old lines
   * again.
   */
  public void removeNotification(int id) {
    notificationManager.cancel(id);
  }

  /**
   * Returns the channel id that every builder here uses. On Android O and above it registers the
   * channel on each call; re-registering an existing id does not change its importance, so the
   * first registration's settings stay. Below O, no channel is created.
   */
  private String ensureChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // On O and above, channel importance decides sound and interruption, so IMPORTANCE_LOW keeps
      // these notifications silent there, whatever priority or DEFAULT_SOUND is set per
      // notification.
      NotificationChannel channel = new NotificationChannel("rati_channel_1", "rati_imbb_android", NotificationManager.IMPORTANCE_LOW);
      channel.enableLights(true);
      channel.enableVibration(true);
      notificationManager.createNotificationChannel(channel);
    }
    return "rati_channel_1";
  }

  /**
   * Builds one notification but does not post it. The style is big-picture when image is set,
   * otherwise big text when isBigText is true. The built object is then adjusted directly for
   * priority, vibration, sound and flags.
   */
  private Notification createNotification(
      String title,
      CharSequence contentText,
      int icon,
      Bitmap image,
      PendingIntent pendingIntent,
      boolean enableVibrate,
      boolean enableSound,
      boolean isHighPriority,
      int flags,
      boolean isBigText,
      Uri uri,
      long[] vibrate) {
    Context context = App.getInstance().getApplicationContext();
    Notification notification;
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, ensureChannel());
    notificationBuilder
        .setContentTitle(title)
        .setContentText(contentText)
        .setContentIntent(pendingIntent)
        .setLights(Color.RED, 500, 2500);

    // Resource ids are positive, so 0 or a negative icon leaves the small icon unset.
    if (icon > 0) {
      notificationBuilder.setSmallIcon(icon);
    }

    notificationBuilder.setColor(ContextCompat.getColor(context, R.color.colorAccent));

    if (image == null) {
      if (isBigText) {
        NotificationCompat.BigTextStyle style =
            new NotificationCompat.BigTextStyle().bigText(contentText);
        notificationBuilder.setStyle(style);
      }

      notification = notificationBuilder.build();
    } else {
      // The style is bound to notificationBuilder, so building through the style yields the full
      // notification, with contentText as the summary under the expanded picture.
      NotificationCompat.BigPictureStyle bigPictureStyle =
          new NotificationCompat.BigPictureStyle(notificationBuilder);

      notification =
          bigPictureStyle.bigPicture(image).setSummaryText(contentText).build();
    }

    // Priority is only ever raised here; without isHighPriority, the builder's default stays.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && isHighPriority) {
      notification.priority = Notification.PRIORITY_HIGH;
    }

    // An explicit vibrate pattern takes precedence; otherwise the device's default vibration is
    // added to defaults.
    if (enableVibrate) {
      if (vibrate != null) {
        notification.vibrate = vibrate;
      } else {
        //noinspection deprecation
        notification.defaults |= Notification.DEFAULT_VIBRATE;
      }
    }

    // A null uri means the default sound; any other uri is played instead.
    if (enableSound) {
      if (uri == null) {
        notification.defaults |= Notification.DEFAULT_SOUND;
      } else {
        notification.sound = uri;
      }
    }

    // Caller flags and FLAG_SHOW_LIGHTS are ORed onto what the builder set. For example,
    // FLAG_AUTO_CANCEL (16) with FLAG_SHOW_LIGHTS (1) adds 17, which makes a tap dismiss the
    // notification.
    notification.flags |= flags | Notification.FLAG_SHOW_LIGHTS;

    return notification;
  }

  /**
   * Inbox counterpart of createNotification, built on the platform Notification.Builder with one
   * line per item under the title. After build, the same priority, vibration, sound and flag rules
   * apply.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private Notification createInboxNotification(
      String title,
      String contentText,
      List<CharSequence> items,
      int icon,
      PendingIntent pendingIntent,
      boolean enableVibrate,
      boolean enableSound,
      boolean isHighPriority,
      int flags,
      Uri uri,
      long[] vibrate) {
    Context context = App.getInstance().getApplicationContext();
    Notification.Builder builder;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      builder =
          new Notification.Builder(context, ensureChannel())
              .setContentTitle(title)
              .setContentText(contentText)
              .setContentIntent(pendingIntent)
              .setLights(Color.RED, 500, 2500);
    } else {
      builder =
          new Notification.Builder(context)
              .setContentTitle(title)
              .setContentText(contentText)
              .setContentIntent(pendingIntent)
              .setLights(Color.RED, 500, 2500);
    }

    if (icon > 0) {
      builder.setSmallIcon(icon);
    }
    Notification.InboxStyle inboxStyle =
        new Notification.InboxStyle().setBigContentTitle(title);
    // A null list gives an inbox with only the big title and no lines.
    if (items != null) {
      for (CharSequence item : items) {
        inboxStyle.addLine(item);
      }
    }
    builder.setStyle(inboxStyle);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      builder.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    Notification notification = builder.build();

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && isHighPriority) {
      notification.priority = Notification.PRIORITY_HIGH;
    }

    if (enableVibrate) {
      if (vibrate != null) {
        notification.vibrate = vibrate;
      } else {
        //noinspection deprecation
        notification.defaults |= Notification.DEFAULT_VIBRATE;
      }
    }

    if (enableSound) {
      if (uri == null) {
        notification.defaults |= Notification.DEFAULT_SOUND;
      } else {
        notification.sound = uri;
      }
    }

    notification.flags |= flags | Notification.FLAG_SHOW_LIGHTS;

    return notification;
  }

  /**
   * Scales a 1035-pixel width by density/3: density 3.0 keeps 1035, 2.0 gives 690, and 1.5 gives
   * 517 after truncating 517.5.
   */
  private static int getScaledWidth(Resources resources) {
    float bigNotificationWidth = 1035f;
    return (int) (bigNotificationWidth * (resources.getDisplayMetrics().density / 3));
  }

  private static int getScaledHeight(Resources resources) {
    float bigNotificationHeight = 576f;
    return (int) (bigNotificationHeight * (resources.getDisplayMetrics().density / 3));
  }

  /**
   * Adds message to the notifications list, then posts one inbox notification under id 0 that
   * lists every stored message with a count summary. Tapping it opens NotificationListActivity and
   * dismisses it; clearing it sends a broadcast to NotificationReceiver.
   */
  public void showGroupNotification(String message) {
    Context context = App.getInstance().getApplicationContext();
    Intent intent = new Intent(context, NotificationReceiver.class);

    //on notification clear event
    PendingIntent pendingCancelIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent, CommonUtils.PENDING_INTENT_IMMUTABLE);

    NotificationCompat.Builder builder = null;
    Intent notificationIntent = new Intent(App.getInstance(), NotificationListActivity.class);
    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and refresh
    // its extras.
    PendingIntent contentIntent =
            PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | CommonUtils.PENDING_INTENT_IMMUTABLE);

    builder = new NotificationCompat.Builder(context, ensureChannel())
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(message)
            .setAutoCancel(true)
            .setLights(Color.RED, 500, 2500)
            .setContentIntent(contentIntent);

    NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

    // The message is added before the loop so it is listed too. After a third call, the view shows
    // all three messages, oldest first, and the summary gets 3.
    notifications.add(message);

    for (int i = 0; i < notifications.size(); i++) {
      inboxStyle.addLine(notifications.get(i));
    }

    inboxStyle.setBigContentTitle(context.getString(R.string.app_name));
    inboxStyle.setSummaryText(context.getString(R.string.total_notifications,notifications.size()));

    builder.setStyle(inboxStyle);
    builder.setDeleteIntent(pendingCancelIntent);
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification ncomp = builder.build();
    // Defaults are ORed in after build, so vibration and sound apply on pre-O devices; on O and
    // above, the channel decides.
    ncomp.defaults |= Notification.DEFAULT_VIBRATE;
    ncomp.defaults |= Notification.DEFAULT_SOUND;
    // The fixed id 0 makes each call replace the previous grouped notification rather than add a
    // new one.
    manager.notify(0, ncomp);
  }

  /**
   * Posts one standalone notification that opens NotificationListActivity on tap and dismisses
   * itself. A null or empty title or message posts nothing. Any exception while building or
   * posting is logged and swallowed.
   */
  public void showIMBBNotification(String title,String message) {
    if (TextUtils.isEmpty(title)||TextUtils.isEmpty(message)){
      return;
    }
    Context context = App.getInstance().getApplicationContext();
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    Intent notificationIntent = new Intent(App.getInstance(), NotificationListActivity.class);
    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    PendingIntent contentIntent =
            PendingIntent.getActivity(context, 0, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | CommonUtils.PENDING_INTENT_IMMUTABLE);
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        int importance = NotificationManager.IMPORTANCE_LOW;
        // Same channel id, name and importance as ensureChannel, so both paths share one channel;
        // whichever registers it first fixes its importance.
        NotificationChannel notificationChannel = new NotificationChannel("rati_channel_1", "rati_imbb_android", importance);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        manager.createNotificationChannel(notificationChannel);

        Notification.Builder builder = new Notification.Builder(context, notificationChannel.getId())
                .setCategory("msg")
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);

        Notification notification = builder.build();
        // The id is random from 1 to 99, so a repeated id replaces an earlier notification.
        manager.notify(new Random().nextInt(99) + 1, notification);
      } else {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setAutoCancel(true);

        Notification notification = builder.build();
        manager.notify(new Random().nextInt(99) + 1, notification);
      }
    } catch (Exception e) {
      // Only the exception message is logged, so a failure leaves no notification and no stack
      // trace.
      log.error("error in notification show",e.getMessage());
    }
  }
}
