/*
 * Robolectric tests drive the app's push handling end to end: the messaging service that the
 * manifest registers receives data messages built by push(), the app stores them through its
 * notification content provider and posts system notifications, and the inbox screen lists, opens
 * and deletes those rows. Screens starts the local backend once per class and resets shared
 * process state before every test, so each test begins like a fresh install. Helpers read provider
 * rows back as compact strings, get the registration token by idling the main looper, and poll
 * Firestore for the token stored for this device.
 */
package com.ixnorix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixnorix.app.ui.activity.ActivitySignIn;
import com.ixnorix.app.ui.activity.BlogListActivity;
import com.ixnorix.app.ui.activity.NotificationListActivity;
import com.ixnorix.app.ui.activity.PostFetchActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The provider's notification table: a "limit" query parameter caps how many rows a query
     * returns, and a "q-silent" parameter stops inserts from notifying observers, as
     * providerStoresByTableUri checks.
     */
    private static final Uri NOTIFICATIONS = Uri.parse("content://com.ixnorix.app.provider/notification");

    @BeforeClass
    public static void startServers() throws Exception {
        // Runs before any application starts, which is when Screens requires the backend and its
        // base URL properties to exist.
        Screens.backend();
    }

    @Before
    public void setUp() {
        // Closes earlier screens, waits for leftover jobs, and clears the preferences, sign-in and
        // event bus state that outlive a single test.
        Screens.reset();
    }

    /**
     * Pushes 1 and 2 share the type "like" and post p1, so they are expected to merge into row 1
     * with an activities count of 2 and a summary text. Push 4 is a comment addressed to another
     * user, so it is expected to leave no row.
     */
    @Test
    public void pushesBecomeRowsAndANotificationThatOpensTheInbox() throws Exception {
        FirebaseUser me = Screens.signedInUser("me@mail.example", "Mona Me");
        Screens.reach(Screens.launch(), BlogListActivity.class);
        FirebaseMessagingService service = messagingService();

        // After one push exactly one notification should be posted, and tapping it should start
        // the inbox screen.
        service.onMessageReceived(push("1", "like", "p1", "", "Ann liked your post"));
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("rati_channel_1", shown.get(0).getChannelId());
        assertEquals("Ann liked your post", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(NotificationListActivity.class.getName(), tap.getComponent().getClassName());

        service.onMessageReceived(push("2", "like", "p1", "", "Bo liked your post"));
        service.onMessageReceived(push("3", "comment", "p2", me.getUid(), "Ann replied to you"));
        service.onMessageReceived(push("4", "comment", "p2", "someone-else", "Ann replied to Bo"));
        service.onMessageReceived(push("5", "promo", "", "", "Spring sale"));

        // Each row reads as id:type:post:count:content. Push 5 has an empty post id, which gives
        // the empty field in "5:promo::1".
        assertEquals(Arrays.asList("1:like:p1:2:1 new activities on this post", "3:comment:p2:1:Ann replied to you",
                "5:promo::1:Spring sale"), rows());
    }

    @Test
    public void tokenLandsOnThisDeviceAtSignInAndOnRefresh() throws Exception {
        FirebaseUser me = Screens.signedInUser("me@mail.example", "Mona Me");
        FirebaseAuth.getInstance().signOut();
        ActivitySignIn signIn = Screens.reach(Screens.launch(), ActivitySignIn.class);
        signIn.findViewById(R.id.login_btn).performClick();
        // Feeds the account picker's result back to the sign-in screen as though the user chose
        // this account.
        shadowOf(signIn).receiveResult(shadowOf(signIn).getNextStartedActivity(), Activity.RESULT_OK,
                Screens.chosenAccount("me@mail.example", "Mona Me"));
        Screens.reach(signIn, BlogListActivity.class);
        String token = token();
        // The token is written by background work, so this polls instead of reading once.
        waitForDeviceToken(me.getUid(), token);

        messagingService().onNewToken("refreshed-token");
        // The refreshed token is expected to be stored by the time a new launch reaches the feed.
        Screens.reach(Screens.launch(), BlogListActivity.class);
        waitForDeviceToken(me.getUid(), "refreshed-token");

        BlogListActivity feed = Screens.reach(Screens.launch(), BlogListActivity.class);
        feed.findViewById(R.id.bnav_menu).performClick();
        Activity menu = Screens.start(Screens.next(feed, 3000));
        menu.findViewById(R.id.menu_logout_tv).performClick();
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), menu.getString(R.string.btn_yes));
        assertEquals(ActivitySignIn.class.getName(), Screens.next(menu, 3000).getComponent().getClassName());
        // Logging out through the menu and its confirmation dialog should replace this
        // installation's token.
        assertNotEquals(token, token());
    }

    @Test
    public void inboxListsOpensAndDeletesNotifications() throws Exception {
        FirebaseUser me = Screens.signedInUser("me@mail.example", "Mona Me");
        BlogListActivity feed = Screens.reach(Screens.launch(), BlogListActivity.class);
        FirebaseMessagingService service = messagingService();
        service.onMessageReceived(push("1", "promo", "", "", "Spring sale"));
        // The short sleeps give the three pushes different currentTime values, which sets their
        // order in the inbox.
        Thread.sleep(5);
        service.onMessageReceived(push("2", "promo", "", "", "New look", "https://share-links.example/V9Hh?id=p7"));
        Thread.sleep(5);
        service.onMessageReceived(push("3", "comment", "p2", me.getUid(), "Ann replied to you"));

        feed.findViewById(R.id.baseActivityToolbarOtherButtonTextView).performClick();
        Activity inbox = Screens.start(Screens.next(feed, 3000));
        assertTrue(Screens.visibleTexts(inbox).toString(), Screens.visibleTexts(inbox).contains("Notifications (3)"));
        RecyclerView list = inbox.findViewById(R.id.recyclerViewNotification);

        // The newest push (3) is expected at the top, so tapping it opens post p2 and lowers the
        // count from 3 to 2.
        list.getChildAt(0).performClick();
        Intent open = Screens.next(inbox, 1000);
        assertEquals(PostFetchActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("p2", open.getStringExtra("postId"));
        assertTrue(Screens.visibleTexts(inbox).contains("Notifications (2)"));
        Thread.sleep(1500);
        list.getChildAt(1).performClick();
        // Push 2 carries a deep link, and the post id is expected to come from the link's id
        // parameter (p7).
        assertEquals("p7", Screens.next(inbox, 1000).getStringExtra("postId"));
        Thread.sleep(1500);
        list.getChildAt(2).performClick();
        // Push 1 has neither a post nor a link, so its text appears in a dialog instead of opening
        // a screen.
        assertEquals("Spring sale", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_no_network_reason)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();

        swipe(inbox, 0);
        Screens.clickText(inbox, "UNDO");
        // Waits past the undo window. Because UNDO was tapped, all 3 rows remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(3, rows().size());
        swipe(inbox, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Without UNDO the swiped top row, comment 3, is deleted once the wait ends, which leaves
        // the two promo rows.
        assertEquals(Arrays.asList("1:promo::1:Spring sale", "2:promo::1:New look"), rows());
    }

    @Test
    public void providerStoresByTableUri() throws Exception {
        ContentResolver resolver = context().getContentResolver();
        final List<Uri> changes = new ArrayList<>();
        // Passing true also delivers changes to URIs below the table URI, such as a single
        // inserted row.
        resolver.registerContentObserver(NOTIFICATIONS, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                changes.add(uri);
            }
        });

        Uri added = resolver.insert(NOTIFICATIONS, row(1, "post", "p1"));
        assertEquals(1, changes.size());
        resolver.insert(NOTIFICATIONS.buildUpon().appendQueryParameter("q-silent", "true").build(), row(2, "post", "p2"));
        assertEquals(1, changes.size());
        // The returned URI names the new row under the table URI.
        assertTrue(added.toString().startsWith(NOTIFICATIONS + "/"));
        ContentValues[] more = new ContentValues[60];
        for (int i = 0; i < more.length; i++) more[i] = row(100 + i, "like", "p3");
        assertEquals(60, resolver.bulkInsert(NOTIFICATIONS, more));
        assertEquals(62, count(NOTIFICATIONS));
        assertEquals(5, count(NOTIFICATIONS.buildUpon().appendQueryParameter("limit", "5").build()));

        // A table at its row limit drops its 15 oldest rows before the next insert.
        resolver.insert(NOTIFICATIONS, row(3, "promo", "p4"));
        // The table held 62 rows, so dropping 15 leaves 47, and the new promo row makes 48.
        assertEquals(48, count(NOTIFICATIONS));
        // All 47 remaining non-promo rows are likes, which means the 15 dropped rows were the 2
        // "post" rows and 13 likes.
        assertEquals(47, resolver.update(NOTIFICATIONS, subtype(""), "type = ?", new String[]{"like"}));
        assertEquals(1, resolver.delete(NOTIFICATIONS, "id = ?", new String[]{"3"}));
        assertEquals(47, count(NOTIFICATIONS));
        // An unknown table gives a null cursor on query and a count of 0 on delete.
        assertNull(resolver.query(Uri.parse("content://com.ixnorix.app.provider/nothing"), null, null, null, null));
        assertEquals(0, resolver.delete(Uri.parse("content://com.ixnorix.app.provider/nothing"), null, null));
    }

    /** This installation's current registration token. */
    private static String token() {
        // The task completes on the main looper, so it has to be idled before getResult, which
        // fails on an unfinished task.
        com.google.android.gms.tasks.Task<String> task = FirebaseMessaging.getInstance().getToken();
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The messaging service the manifest registers for push messages, created as Android would. */
    private static FirebaseMessagingService messagingService() throws Exception {
        // Resolves the service through the manifest's intent filter, as Android would, and asserts
        // there is exactly one.
        List<ResolveInfo> services = context().getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context().getPackageName()), 0);
        assertEquals(1, services.size());
        @SuppressWarnings("unchecked")
        Class<? extends FirebaseMessagingService> type = (Class<? extends FirebaseMessagingService>) Class.forName(services.get(0).serviceInfo.name);
        // create() runs the service's onCreate before any message or token callback is delivered.
        return Robolectric.buildService(type).create().get();
    }

    /** A data message as the app's server sends it. */
    private static RemoteMessage push(String id, String type, String postId, String userId, String text) {
        return push(id, type, postId, userId, text, "");
    }

    /**
     * Every data value is a string. Because the decoration JSON is built by concatenation, text
     * and link must not contain quotes or backslashes. An empty link stands for a push without a
     * deep link, and expireAt is always "0".
     */
    private static RemoteMessage push(String id, String type, String postId, String userId, String text, String link) {
        return new RemoteMessage.Builder("app@fcm.googleapis.com").setMessageId(id)
                .addData("messageId", id).addData("type", type).addData("postId", postId)
                .addData("userId", userId).addData("commentId", "").addData("postType", "image")
                .addData("currentTime", String.valueOf(System.currentTimeMillis())).addData("expireAt", "0")
                .addData("decoration", "{\"title\":\"Ixnorix\",\"subtitle\":\"" + text + "\",\"deepLink\":\"" + link + "\"}")
                .build();
    }

    /** The inbox rows newest first, as id:type:post:count:content. */
    private static List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Sorting by the id column returns rows in ascending id order, for example 1, 3, 5 in the
        // first test.
        try (Cursor c = context().getContentResolver().query(NOTIFICATIONS, null, null, null, "id")) {
            while (c.moveToNext()) {
                rows.add(c.getInt(c.getColumnIndex("id")) + ":" + c.getString(c.getColumnIndex("type")) + ":"
                        + c.getString(c.getColumnIndex("post_id")) + ":" + c.getInt(c.getColumnIndex("activities_count"))
                        + ":" + c.getString(c.getColumnIndex("content")));
            }
        }
        return rows;
    }

    private static ContentValues row(int id, String type, String postId) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("type", type);
        values.put("post_id", postId);
        values.put("sub_type", "1");
        values.put("timestamp", System.currentTimeMillis());
        return values;
    }

    private static ContentValues subtype(String value) {
        ContentValues values = new ContentValues();
        values.put("sub_type", value);
        return values;
    }

    private static int count(Uri uri) {
        // Counts the rows the URI selects, so a "limit" parameter caps the result, as in the
        // expected 5.
        try (Cursor c = context().getContentResolver().query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    /** Swipes the row left as ItemTouchHelper reports a finished swipe. */
    private static void swipe(Activity inbox, int position) throws Exception {
        // Lets pending main-looper work, such as an earlier tap's effects, finish before the
        // swipe.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = inbox.findViewById(R.id.recyclerViewNotification);
        // Takes the last decoration on the list to be the ItemTouchHelper.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(list.getItemDecorationCount() - 1);
        java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForDeviceToken(String uid, String token) throws InterruptedException {
        // Polls every 50 ms for up to 5 s. The final assertEquals reports the last value it read.
        long end = System.currentTimeMillis() + 5000;
        Object stored = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            com.google.android.gms.tasks.Task<com.google.firebase.firestore.QuerySnapshot> devices =
                    FirebaseFirestore.getInstance().collection("users").document(uid).collection("devices").get();
            shadowOf(Looper.getMainLooper()).idle();
            // Reads the first device document, which signedInUser creates, so the collection is
            // never empty here.
            stored = devices.getResult().getDocuments().get(0).get("fcm_token");
            if (token.equals(stored)) return;
            Thread.sleep(50);
        }
        assertEquals(token, stored);
    }
}
