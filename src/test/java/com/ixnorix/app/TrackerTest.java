/*
 * Exercises the weight tracker under Robolectric. Each test seeds Firestore documents under
 * weight_loss for the signed-in user, opens TrackerActivity from the feed's weight menu, and taps
 * its bottom bar and fragments. It then checks the texts, lists, charts, started intents and
 * stored documents that result. Every action in the helpers is followed by idling the main looper,
 * and every check is a Callable that waitFor polls until it holds or eight seconds pass. The
 * camera is imitated by granting the requested permissions that the manifest declares, registering
 * an activity for ACTION_IMAGE_CAPTURE, and writing PHOTO to the file the app asked for.
 */
package com.ixnorix.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.ui.activity.BlogListActivity;
import com.ixnorix.app.ui.tracker.TrackerActivity;
import com.ixnorix.app.ui.tracker.fragment.ProgressFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    /**
     * Bytes written as the captured photo; later compared with the uploaded file and with the
     * shared photo's length.
     */
    private static final byte[] PHOTO = "progress photo".getBytes();
    /**
     * Signed in before each test; its uid keys the weight_loss document and its data and report
     * subcollections.
     */
    private FirebaseUser user;

    @BeforeClass
    public static void startServers() throws Exception {
        Screens.backend();
    }

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        // This display name is expected later on the user's weight_loss document, as the add-entry
        // test checks.
        user = Screens.signedInUser("ria@example.com", "Ria Sen");
    }

    @Test
    public void summaryShowsLatestEntryTopAchieversAndSettings() throws Exception {
        // The newer entry, 77 from one day ago, is the one the summary must show as 77 KG, not the
        // 80 from three days ago.
        entry("e1", 80, daysAgo(3));
        entry("e2", 77, daysAgo(1));
        // A loss_gain of -6 is expected to read 6 KG, with the two-word name broken over two
        // lines.
        achiever("u2", "Meera Das", -6L);
        TrackerActivity tracker = openTracker();
        waitFor(tracker, shows(tracker, "77 KG", "Meera\nDas", "6 KG"));

        tap(tracker, R.id.iv_summary_setting);
        waitFor(tracker, shows(tracker, "Summary settings"));
    }

    @Test
    public void addEntryUploadsPhotoAndStoresEntry() throws Exception {
        entry("old", 80, daysAgo(2));
        TrackerActivity tracker = openTracker();
        openAddEntry(tracker);
        takePhoto(tracker, R.id.iv_addentry_camera);
        EditText weight = tracker.findViewById(R.id.et_addentry_weight);
        // Key events, unlike setText, go through the field's input handling, so the decimal point
        // of 78. is expected to be dropped.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("78.".toCharArray())) {
            weight.dispatchKeyEvent(key);
        }
        assertEquals("the field takes whole numbers only", "78", weight.getText().toString());
        tap(tracker, R.id.bt_addentry_addentry);
        waitFor(tracker, shows(tracker, "Added Successfully"));

        List<DocumentSnapshot> entries = entries();
        assertEquals(2, entries.size());
        // Query order is not relied on: the added document is whichever of the two is not old.
        DocumentSnapshot added = entries.get(0).getId().equals("old") ? entries.get(1) : entries.get(0);
        // Firestore returns whole numbers as Long, hence 78L.
        assertEquals(78L, added.get("weight"));
        assertEquals(added.getId(), added.get("id"));
        // The image field names the uploaded file, whose bytes must equal what the camera wrote.
        assertArrayEquals(PHOTO, Screens.backend().getUploadedFile((String) added.get("image")));
        // The user's own weight_loss document must end up with the display name and a today_date;
        // it is polled because it may land after the success message.
        waitFor(tracker, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                DocumentSnapshot day = doc(FirebaseFirestore.getInstance().collection("weight_loss").document(user.getUid()));
                return day.exists() && "Ria Sen".equals(day.get("name")) && day.get("today_date") != null;
            }
        });
    }

    @Test
    public void addEntryNeedsWeightAndPhotoAndReplacesTodaysEntry() throws Exception {
        // An entry stamped now counts as today's entry.
        entry("today", 80, System.currentTimeMillis() / 1000);
        TrackerActivity tracker = openTracker();
        openAddEntry(tracker);
        // With no weight the weight message shows; with a weight but no photo the image message
        // shows; neither tap stores anything.
        tap(tracker, R.id.bt_addentry_addentry);
        waitFor(tracker, shows(tracker, "Please Enter Weight"));
        ((EditText) tracker.findViewById(R.id.et_addentry_weight)).setText("79");
        tap(tracker, R.id.bt_addentry_addentry);
        waitFor(tracker, shows(tracker, "Please Select Image"));
        assertEquals(1, entries().size());

        takePhoto(tracker, R.id.iv_addentry_camera);
        tap(tracker, R.id.bt_addentry_addentry);
        waitFor(tracker, shows(tracker, "Added Successfully"));
        List<DocumentSnapshot> entries = entries();
        // Still one entry but under a new id, so today's entry is replaced by a new document
        // rather than updated in place.
        assertEquals(1, entries.size());
        assertEquals(79L, entries.get(0).get("weight"));
        assertFalse("today".equals(entries.get(0).getId()));
    }

    @Test
    public void addEntryPhotoThatIsNotUploadedCannotBePosted() throws Exception {
        TrackerActivity tracker = openTracker();
        openAddEntry(tracker);
        ((EditText) tracker.findViewById(R.id.et_addentry_weight)).setText("79");
        // The capture returns OK without a file being written, which must count as no photo at
        // all.
        takePhoto(tracker, R.id.iv_addentry_camera, null);
        tap(tracker, R.id.bt_addentry_addentry);
        waitFor(tracker, shows(tracker, "Please Select Image"));
        assertTrue(entries().isEmpty());
    }

    @Test
    public void logbookShowsMonthsEntriesAndDeletes() throws Exception {
        // m1 and m2 fall on the first and last day of this month at noon; p1 falls mid-month one
        // month back.
        entry("m1", 81, dayOfMonth(0, 1));
        entry("m2", 78, dayOfMonth(0, Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)));
        entry("p1", 84, dayOfMonth(-1, 15));
        TrackerActivity tracker = openTracker();
        // A weight left typed on the add page beneath is not posted by the logbook's deletion.
        openAddEntry(tracker);
        ((EditText) tracker.findViewById(R.id.et_addentry_weight)).setText("79");
        tap(tracker, R.id.btm_ll_logbook);
        // 3 kg over the 4 weeks from the first to the last day of the month
        waitFor(tracker, shows(tracker, "81", "78", "0.75"));

        // Position 0 is the 81 kg entry m1, as the check after the delete shows.
        RecyclerView rows = top(tracker).findViewById(R.id.rv_logbook_recycler);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_adpweightline_delete).performClick();
        waitFor(tracker, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                List<String> seen = Screens.visibleTexts(top(tracker));
                return !seen.contains("81") && seen.contains("78");
            }
        });
        // The store is read only after Screens.settle; the ids left show that m1 is gone and that
        // no 79 entry was added.
        Screens.settle();
        List<String> ids = new ArrayList<>();
        for (DocumentSnapshot d : entries()) ids.add(d.getId());
        // Firestore orders an unfiltered collection by document id, so m2 comes before p1.
        assertEquals(Arrays.asList("m2", "p1"), ids);

        // The arrows move one month back, where p1's 84 shows, then forward again to this month.
        tap(tracker, R.id.iv_logbook_prev);
        waitFor(tracker, shows(tracker, "84"));
        tap(tracker, R.id.iv_logbook_next);
        waitFor(tracker, shows(tracker, "78"));
    }

    @Test
    public void galleryShowsEntryPhotos() throws Exception {
        entry("g1", 82, daysAgo(9));
        entry("g2", 80, daysAgo(4));
        entry("g3", 78, daysAgo(1));
        TrackerActivity tracker = openTracker();
        tap(tracker, R.id.btm_ll_gallery);
        // All three entries must be in the gallery, with the last row bound.
        waitFor(tracker, rows(tracker, R.id.rv_gallery_recycleview, 3));
        assertEquals(View.VISIBLE, tracker.findViewById(R.id.ll_tracker_image_bttm).getVisibility());
        // A rotation rebuilds the screen and its gallery from the saved state.
        assertNotNull(Screens.recreate(tracker).getSupportFragmentManager().findFragmentById(R.id.frame_weighttracker));
    }

    @Test
    public void transformationPicksBeforeAndAfterAndSavesComparison() throws Exception {
        // Sixty days apart; in the gallery position 0 is expected to be the 85 kg entry and
        // position 1 the 74 kg one.
        entry("e1", 85, daysAgo(60));
        entry("e2", 74, daysAgo(1));
        TrackerActivity tracker = openTracker();
        tap(tracker, R.id.btm_ll_progress);
        shadowOf(Looper.getMainLooper()).idle();
        // The save control stays hidden until both photos are picked.
        assertEquals(View.GONE, top(tracker).findViewById(R.id.ll_trans_save).getVisibility());

        pick(tracker, R.id.ll_trans_before, 0);
        pick(tracker, R.id.ll_trans_after, 1);
        waitFor(tracker, shows(tracker, "85 KG", "74 KG"));
        tap(tracker, R.id.iv_trans_save);
        // Saving starts a view intent for the comparison file; only that the file is non-empty is
        // checked.
        Intent view = shadowOf(tracker).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(new File(view.getData().getPath()).length() > 0);
    }

    @Test
    public void reportDrawsMonthlyAndYearlyCharts() throws Exception {
        // created_at here is a small ordering number, not a time; jan and mar give the monthly
        // chart two points.
        report("monthly_report", "jan", "82", 1);
        report("monthly_report", "mar", "79", 2);
        report("yearly_report", "2023", "90", 1);
        report("yearly_report", "2024", "80", 2);
        report("yearly_report", "2025", "75", 3);
        for (int i = 1; i <= 10; i++) {
            // Ten older yearly reports with negative created_at make thirteen in all, one more
            // than the chart shows.
            report("yearly_report", "old" + i, "99", -i);
        }
        TrackerActivity tracker = openTracker();
        tap(tracker, R.id.btm_ll_report);
        final LineChart monthly = top(tracker).findViewById(R.id.reportingChart);
        waitFor(tracker, charted(monthly, 2));
        DataSet<?> months = (DataSet<?>) monthly.getData().getDataSets().get(0);
        // The second point has x 3 for mar, the third month, and y 79 from the stored end_weight
        // string.
        assertEquals(3f, months.getEntryForIndex(1).getX(), 0f);
        assertEquals(79f, months.getEntryForIndex(1).getY(), 0f);

        tap(tracker, R.id.tv_report_yearly);
        LineChart yearly = top(tracker).findViewById(R.id.reportingChart_yearly);
        // The chart takes the latest twelve of the thirteen reports, oldest first.
        waitFor(tracker, charted(yearly, 12));
        assertTrue(yearly.isShown());
        assertFalse(monthly.isShown());
        // Index 11 is the last of twelve points and must be the 2025 report, with its id as the
        // axis label.
        Entry latest = ((DataSet<?>) yearly.getData().getDataSets().get(0)).getEntryForIndex(11);
        assertEquals(75f, latest.getY(), 0f);
        assertEquals("2025", yearly.getXAxis().getFormattedLabel(latest.getX(), 0));
    }

    @Test
    public void trendingListsAchievers() throws Exception {
        achiever("u2", "Meera Das", 6L);
        achiever("u3", "Anu Rao", 9L);
        TrackerActivity tracker = openTracker();
        tap(tracker, R.id.btm_ll_trending);
        // Larger losses come first, so Anu Rao's 9 is listed before Meera Das's 6.
        waitFor(tracker, shows(tracker, "Anu Rao", " has Lost 9 KG", "Meera Das", " has Lost 6 KG"));
        List<String> seen = Screens.visibleTexts(top(tracker));
        assertTrue(seen.toString(), seen.indexOf("Anu Rao") < seen.indexOf("Meera Das"));
    }

    @Test
    public void cameraTabShowsAndSharesProgressPhoto() throws Exception {
        TrackerActivity tracker = openTracker();
        // The camera tab opens the camera directly; after the photo the frame holds
        // ProgressFragment.
        takePhoto(tracker, R.id.btm_ll_click);
        assertTrue(tracker.getSupportFragmentManager().findFragmentById(R.id.frame_weighttracker) instanceof ProgressFragment);
        tap(tracker, R.id.iv_progress_share);
        Intent chooser = shadowOf(tracker).getNextStartedActivity();
        // Sharing goes through a chooser whose wrapped intent is the send; its stream file must
        // hold as many bytes as PHOTO.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri photo = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(PHOTO.length, new File(photo.getPath()).length());
        // A rotation rebuilds the screen and its photo page from the saved state.
        assertNotNull(Screens.recreate(tracker).getSupportFragmentManager().findFragmentById(R.id.frame_weighttracker));
    }

    // --- helpers

    private TrackerActivity openTracker() throws Exception {
        // Screens.reach goes from the launch screen to the feed, whose weight menu starts the
        // tracker.
        BlogListActivity feed = Screens.reach(Screens.launch(), BlogListActivity.class);
        feed.findViewById(R.id.iv_weight_menu).performClick();
        return (TrackerActivity) Screens.start(Screens.next(feed, 4000));
    }

    private static void openAddEntry(TrackerActivity tracker) {
        tap(tracker, R.id.btm_ll_add);
        // The add tab first opens a dialog; its enter-weight button brings up the add page, and
        // idling lets that page attach.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_enterweight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view that opens the camera, allows the permissions it asks for (the system grants only those
     * the manifest declares for this SDK) and taps again; the camera app writes the photo and returns.
     */
    private static void takePhoto(TrackerActivity tracker, int cameraButton) throws Exception {
        takePhoto(tracker, cameraButton, PHOTO);
    }

    /** As above; with no photo the camera app returns without writing the file. */
    private static void takePhoto(TrackerActivity tracker, int cameraButton, byte[] photo) throws Exception {
        tap(tracker, cameraButton);
        List<String> declared = Arrays.asList(tracker.getPackageManager()
                .getPackageInfo(tracker.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        for (String permission : shadowOf(tracker).getLastRequestedPermission().requestedPermissions) {
            if (declared.contains(permission)) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        }
        // The capture intent resolves only if some activity has a matching filter, and intents
        // started with startActivity match only filters in CATEGORY_DEFAULT, hence the added
        // category.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(tracker.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(tracker.getPackageManager()).addIntentFilterForActivity(camera, filter);
        // With the permissions granted, the second tap is expected to start the capture intent.
        tap(tracker, cameraButton);
        Intent capture = shadowOf(tracker).getNextStartedActivity();
        assertTrue("the camera opens once the asked permissions are allowed",
                capture != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.getAction()));
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file goes into MyCustomApp under the app's external Pictures directory, named by the
        // output URI's last segment, which is where the app is expected to look for it.
        File pictures = new File(tracker.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyCustomApp");
        if (photo != null) try (OutputStream out = new FileOutputStream(new File(pictures, output.getLastPathSegment()))) {
            out.write(photo);
        }
        // Result OK with no data intent, as a camera that wrote to EXTRA_OUTPUT returns.
        shadowOf(tracker).receiveResult(capture, Activity.RESULT_OK, null);
        // Waits until the add page's progress view is hidden, or returns at once when there is no
        // such view, as on the camera tab.
        final View progress = tracker.findViewById(R.id.progress_add_entry);
        waitFor(tracker, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return progress == null || !progress.isShown();
            }
        });
    }

    /** Taps a transformation slot and picks the photo at this place in the gallery it opens. */
    private static void pick(TrackerActivity tracker, int slot, int position) throws Exception {
        tap(tracker, slot);
        // The transformation test seeds two entries, so the gallery must show both rows before one
        // is tapped.
        waitFor(tracker, rows(tracker, R.id.rv_gallery_recycleview, 2));
        RecyclerView grid = top(tracker).findViewById(R.id.rv_gallery_recycleview);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the bar or of the fragment on top, and lets the screen take it in. */
    private static void tap(TrackerActivity tracker, int id) {
        // Bottom bar views belong to the activity, not the fragment, hence the fallback to the
        // activity.
        View view = top(tracker).findViewById(id);
        (view != null ? view : tracker.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View top(TrackerActivity tracker) {
        // The view of the fragment in frame_weighttracker; the tests assume one is attached once
        // the tracker is open.
        return tracker.getSupportFragmentManager().findFragmentById(R.id.frame_weighttracker).getView();
    }

    private void entry(String id, int weight, long createdAt) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("id", id);
        // Each entry names its own image file; created_at is in seconds.
        doc.put("image", "photo-" + id + ".jpg");
        doc.put("weight", weight);
        doc.put("created_at", createdAt);
        FirebaseFirestore.getInstance().collection("weight_loss").document(user.getUid())
                .collection("data").document(id).set(doc);
        // Idling after set lets the local write and its listeners run before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void report(String type, String id, String endWeight, long createdAt) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("id", id);
        doc.put("end_weight", endWeight);
        // type names the subcollection: monthly_report or yearly_report in these tests.
        doc.put("created_at", createdAt);
        FirebaseFirestore.getInstance().collection("weight_loss").document(user.getUid())
                .collection(type).document(id).set(doc);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void achiever(String userId, String name, long lossGain) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("name", name);
        doc.put("user_id", userId);
        doc.put("loss_gain", lossGain);
        doc.put("image", Arrays.asList("", "", ""));
        // Achievers are other users' top-level weight_loss documents, not documents under the
        // signed-in user.
        FirebaseFirestore.getInstance().collection("weight_loss").document(userId).set(doc);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<DocumentSnapshot> entries() throws Exception {
        QuerySnapshot result = doc(FirebaseFirestore.getInstance().collection("weight_loss").document(user.getUid()).collection("data"));
        return result.getDocuments();
    }

    @SuppressWarnings("unchecked")
    private static <T> T doc(Object ref) throws Exception {
        // Both kinds of reference yield a Task from get; idling the main looper is expected to
        // finish it, since getResult throws IllegalStateException on an unfinished task.
        com.google.android.gms.tasks.Task<?> task = ref instanceof com.google.firebase.firestore.DocumentReference
                ? ((com.google.firebase.firestore.DocumentReference) ref).get()
                : ((com.google.firebase.firestore.Query) ref).get();
        shadowOf(Looper.getMainLooper()).idle();
        return (T) task.getResult();
    }

    private static long daysAgo(int days) {
        // Seconds, not milliseconds: daysAgo(3) is now minus 259200.
        return System.currentTimeMillis() / 1000 - days * 86400L;
    }

    /** Noon of a day in this month (monthOffset 0) or another, in seconds. */
    private static long dayOfMonth(int monthOffset, int day) {
        // Only the hour is set, so minutes and seconds follow the clock; the month is moved first
        // and the day set after, so day 15 lands on the 15th whatever the month's length.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, monthOffset);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, 12);
        return c.getTimeInMillis() / 1000;
    }

    private static Callable<Boolean> shows(final TrackerActivity tracker, final String... wanted) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Texts from the top fragment and from the activity are pooled; order and repeats
                // don't matter, only that each wanted text is present.
                List<String> seen = new ArrayList<>(Screens.visibleTexts(top(tracker)));
                seen.addAll(Screens.visibleTexts(tracker));
                return seen.containsAll(Arrays.asList(wanted));
            }
        };
    }

    private static Callable<Boolean> rows(final TrackerActivity tracker, final int list, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView rv = top(tracker).findViewById(list);
                // An exact item count plus a bound holder at the last position means the list has
                // also laid out its final row.
                return rv.isShown() && rv.getAdapter() != null && rv.getAdapter().getItemCount() == count
                        && rv.findViewHolderForAdapterPosition(count - 1) != null;
            }
        };
    }

    private static Callable<Boolean> charted(final LineChart chart, final int points) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getEntryCount sums the points over all of the chart's data sets.
                return chart.getData() != null && chart.getData().getEntryCount() == points;
            }
        };
    }

    private static void waitFor(Activity screen, Callable<Boolean> done) throws Exception {
        // Eight second budget: each pass idles the main looper, checks, then sleeps 50 ms; on
        // timeout the error lists the texts then visible.
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached; seen " + Screens.visibleTexts(screen));
            Thread.sleep(50);
        }
    }
}
