/*
 * Robolectric tests that drive the app from its feed into the menu and the FAQ, team and PDF
 * screens, checking what each screen shows and which screen or dialog each tap opens. Each test
 * starts from a reset backend with stored FAQ data and a signed-in user, then writes Firestore
 * documents through write() or pdf() before opening a screen. openMenu() and openPdfs() reach a
 * screen the way a user would, and waitFor() and row() poll the main looper and locate list rows
 * by their visible text. access() turns a PDF cell's lock icon and tap result into "open" or
 * "locked", so one assertion covers the whole plan gate.
 */
package com.ixnorix.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixnorix.app.ui.activity.ActivityUserProfile;
import com.ixnorix.app.ui.activity.BlogListActivity;
import com.ixnorix.app.ui.activity.FAQActivity;
import com.ixnorix.app.ui.activity.IntroductionActivity;
import com.ixnorix.app.ui.activity.MenuActivity;
import com.ixnorix.app.ui.activity.OurTeamActivity;
import com.ixnorix.app.ui.activity.PdfListViewActivity;
import com.ixnorix.app.ui.activity.PdfViewActivity;
import com.ixnorix.app.ui.activity.TeamDetailActivity;
import com.ixnorix.app.ui.activity.UserOtherDetailActivity;
import com.ixnorix.app.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs under Robolectric, so activities, dialogs, the main looper and the package manager are
 * shadows that the tests can inspect and drive by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuPagesTest {

    /**
     * Milliseconds in one day (24 × 60 × 60 × 1000), used to set plan expiry times relative to
     * now.
     */
    private static final long DAY = 86400000L;
    /**
     * FAQ payload with two question and answer pairs, stored in the backend by setUp so each FAQ
     * test starts from the same entries.
     */
    private static final String FAQ = "{\"faq\":[{\"Question\":\"How do I save a post?\",\"Answer\":\"Tap Bookmark.\"},"
            + "{\"Question\":\"Can I read offline?\",\"Answer\":\"Download the PDFs.\"}],\"cancel__subscription_needed\":false}";

    /**
     * The signed-in user from setUp; its uid builds the user_services paths that decide plan
     * access.
     */
    private FirebaseUser user;

    /**
     * Runs once before any test, so Screens.backend() is first called here rather than inside a
     * test's own setup.
     */
    @BeforeClass
    public static void servers() throws Exception {
        Screens.backend();
    }

    /**
     * The order matters: Screens.reset() runs first, so the FAQ data and the signed-in user set
     * afterwards are not cleared for the test that follows.
     */
    @Before
    public void setUp() throws Exception {
        Screens.reset();
        Screens.backend().setFaqData(FAQ);
        user = Screens.signedInUser("asha@example.com", "Asha Rao");
    }

    @Test
    public void menuShowsAccountAndPlanExpiryAndOpensEachEntry() throws Exception {
        // A master plan document plus an unexpired user_services entry for it, 10 days ahead, is
        // the state the menu should read as the current plan and its expiry date.
        write("plan_services/rb_master_access_plan", "id", "rb_master_access_plan", "name", "MASTER access");
        long expiry = System.currentTimeMillis() + 10 * DAY;
        write("users/" + user.getUid() + "/user_services/rb_master_access_plan", "expire_at", expiry);
        MenuActivity menu = openMenu();

        List<String> texts = Screens.visibleTexts(menu);
        // The expected expiry text comes from the app's own CommonUtils.getDate, so the check
        // follows whatever date format the app uses.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Asha Rao", "asha@example.com",
                "Master Access", com.ixnorix.app.utils.CommonUtils.getDate(expiry), "Version 3.0.21")));
        // The master plan already opens everything: no upgrade entry.
        assertFalse(menu.findViewById(R.id.menu_upgrade_tv).isShown());

        // Each pair is a menu view id and the activity class its click should start; the profile
        // and bookmark entries both lead to the profile screen.
        Object[][] entries = {{R.id.menu_profile_tv, ActivityUserProfile.class}, {R.id.menu_bookmark_tv, ActivityUserProfile.class},
                {R.id.navMenuProfileImgedit, UserOtherDetailActivity.class}, {R.id.menu_howtowork, IntroductionActivity.class},
                {R.id.menu_faq_tv, FAQActivity.class}, {R.id.menu_pdf_tv, PdfListViewActivity.class},
                {R.id.menu_team_tv, OurTeamActivity.class}, {R.id.menu_source_tv, WebViewActivity.class},
                {R.id.menu_legal_tv, WebViewActivity.class}};
        for (Object[] entry : entries) {
            menu.findViewById((Integer) entry[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass checks only
            // the activity started by that one click.
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
        }
        // Deregister and logout only open a confirmation dialog with a Yes button; dismissing it
        // keeps the next click's dialog as the latest one.
        for (int id : new int[]{R.id.menu_deregister_tv, R.id.menu_logout_tv}) {
            menu.findViewById(id).performClick();
            assertTrue(Screens.dialogTexts().contains(menu.getString(R.string.btn_yes)));
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void faqFromMenuExpandsAnswersKeepsThemOnRotationAndMailsSupport() throws Exception {
        MenuActivity menu = openMenu();
        menu.findViewById(R.id.menu_faq_tv).performClick();
        // The FAQ activity is built through a controller rather than Screens.start so that
        // recreate() can later simulate a rotation.
        ActivityController<FAQActivity> faq = Robolectric.buildActivity(FAQActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        waitFor(faq.get(), "Can I read offline?");
        assertFalse(Screens.visibleTexts(faq.get()).contains("Download the PDFs."));

        // Tapping the second question expands only its answer; after recreate the answer must
        // still show while the first answer stays hidden.
        row(faq.get(), "Can I read offline?").performClick();
        waitFor(faq.get(), "Download the PDFs.");
        faq.recreate();
        waitFor(faq.get(), "Download the PDFs.");
        assertFalse(Screens.visibleTexts(faq.get()).contains("Tap Bookmark."));

        // The send button must start an ACTION_SEND intent whose EXTRA_EMAIL holds exactly the one
        // support address.
        faq.get().findViewById(R.id.bt_faq_sendmsg).performClick();
        Intent mail = shadowOf(faq.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@helpdesk.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void faqWithNothingStoredIsFetchedFromTheBackend() throws Exception {
        // The FAQ screen is opened directly, not from the menu, and once the first question
        // appears the fetched FAQ data must have been saved to the app preference.
        FAQActivity faq = Screens.start(new Intent(RuntimeEnvironment.getApplication(), FAQActivity.class));
        waitFor(faq, "How do I save a post?");
        assertNotNull(com.ixnorix.app.AppDelegate.get().getAppPreference().getFaqData());
    }

    @Test
    public void ourTeamListsMembersByPositionAndShowsAMember() throws Exception {
        // The "b" member is written first but has position 2, so the expected order, position 1
        // before 2, can only come from sorting by position, not from insertion order.
        write("our_team/b", "name", "Ravi Kumar", "designation", "Coach", "description", "Runs the programmes.", "position", 2);
        write("our_team/a", "name", "Meera Iyer", "designation", "Founder", "description", "Started it all.", "position", 1);
        MenuActivity menu = openMenu();
        menu.findViewById(R.id.menu_team_tv).performClick();
        OurTeamActivity team = Screens.start(shadowOf(menu).getNextStartedActivity());
        waitFor(team, "Ravi Kumar");
        List<String> texts = Screens.visibleTexts(team);
        assertTrue(texts.toString(), texts.indexOf("Meera Iyer") < texts.indexOf("Ravi Kumar"));

        row(team, "Ravi Kumar").performClick();
        TeamDetailActivity detail = Screens.start(shadowOf(team).getNextStartedActivity());
        assertTrue(Screens.visibleTexts(detail).containsAll(Arrays.asList("Ravi Kumar", "Coach", "Runs the programmes.")));
    }

    /** As on a device, the package manager counts a permission granted only once the user has allowed it. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class DevicePermissions extends ShadowApplicationPackageManager {
        @Implementation
        protected int checkPermission(String permission, String packageName) {
            return RuntimeEnvironment.getApplication().checkSelfPermission(permission);
        }
    }

    @Test
    @Config(shadows = DevicePermissions.class)
    public void pdfLibraryOpensAFreePdfSavesItAndOffersThePlanOfALockedOne() throws Exception {
        // The PDF is uploaded to the backend first so the viewer and the download request both use
        // a URL the backend can really serve.
        String url = storeFile("guide.pdf", PDF);
        pdf("p1", "Starter guide", "rb_plan_gold", true, true, 2, url);
        pdf("p2", "Gold recipes", "rb_plan_gold", false, true, 1, url);
        pdf("p3", "Old notes", "rb_plan_regular", true, false, 3, url);
        PdfListViewActivity grid = openPdfs();
        List<String> texts = Screens.visibleTexts(grid);
        // p3 is inactive and must not be listed; the cell text ends in a newline, so the titles
        // are matched with it.
        assertFalse(texts.contains("Old notes\n"));
        // p2 was created one day ago and p1 two days ago, so newer PDFs must be listed first.
        assertTrue(texts.toString(), texts.indexOf("Gold recipes\n") < texts.indexOf("Starter guide\n"));

        row(grid, "Gold recipes").performClick();
        // Gold recipes is neither free nor owned, so the tap shows a dialog naming its plan
        // instead of opening the viewer.
        assertTrue(Screens.dialogTexts().toString(), Screens.dialogTexts().toString().contains("plan gold"));
        ShadowDialog.getLatestDialog().dismiss();

        row(grid, "Starter guide").performClick();
        PdfViewActivity viewer = Screens.start(shadowOf(grid).getNextStartedActivity());
        // Polls for up to five seconds, idling the looper between sleeps, until the fetched PDF
        // has been rendered into pdf_layout.
        for (long end = System.currentTimeMillis() + 5000; !viewer.findViewById(R.id.pdf_layout).isShown() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(viewer.findViewById(R.id.pdf_layout).isShown());
        // The sample document has one page, so the layout must hold exactly one child.
        assertEquals(1, ((ViewGroup) viewer.findViewById(R.id.pdf_layout)).getChildCount());

        // The viewer must have cached the downloaded bytes under the file's own name, byte for
        // byte equal to what was uploaded.
        assertArrayEquals(PDF, java.nio.file.Files.readAllBytes(new java.io.File(viewer.getCacheDir(), "guide.pdf").toPath()));

        // Download asks for storage access first; the user allows it.
        viewer.findViewById(R.id.bt_pdf_download).performClick();
        ShadowActivity.PermissionsRequest ask = shadowOf(viewer).getLastRequestedPermission();
        List<String> declared = Arrays.asList(viewer.getPackageManager().getPackageInfo(viewer.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Each permission the viewer asks for must be declared in the manifest, because an
        // undeclared one could never be granted on a device.
        assertTrue("only a permission the manifest declares for this SDK can be allowed", declared.containsAll(Arrays.asList(ask.requestedPermissions)));
        // Granting on the application makes the DevicePermissions shadow report it as granted
        // before the activity receives the result callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        viewer.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        DownloadManager downloads = (DownloadManager) viewer.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // Exactly one DownloadManager request is expected: the source URL is the uploaded file and
        // the destination ends in the Download folder named after the PDF id.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(url, shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/Download/p1.pdf"));
    }

    /** A PDF the server cannot give: the spinner ends and the user is told. */
    @Test
    public void pdfThatCannotBeFetchedEndsTheSpinnerWithAMessage() throws Exception {
        // The URL points at a file that was never uploaded, so the fetch fails.
        PdfViewActivity viewer = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PdfViewActivity.class)
                .putExtra(PdfViewActivity.INTENT_PDF_ID, "p9").putExtra(PdfViewActivity.INTENT_PDF_TITLE, "Lost guide")
                .putExtra(PdfViewActivity.INTENT_PDF_URL, Screens.backend().getBaseUrl() + "files/lost.pdf"));
        // Waits up to five seconds for the spinner to hide; the assertion then checks it did hide
        // and that the common network error toast was shown.
        for (long end = System.currentTimeMillis() + 5000; viewer.findViewById(R.id.progressBar).isShown() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(viewer.findViewById(R.id.progressBar).isShown());
        assertEquals(viewer.getString(R.string.err_msg_common_network_task_failed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pdfGateOpensFreeOwnUnexpiredMasterAndPremiumRegularOnly() throws Exception {
        // Four non-free PDFs except p1, each checked against a user who holds an unexpired gold
        // plan, an expired silver plan and an expired master plan.
        pdf("p1", "Free", "rb_plan_silver", true, true, 1, "http://127.0.0.1/x.pdf");
        pdf("p2", "Regular", "rb_plan_regular", false, true, 2, "http://127.0.0.1/x.pdf");
        pdf("p3", "Gold", "rb_plan_gold", false, true, 3, "http://127.0.0.1/x.pdf");
        pdf("p4", "Silver", "rb_plan_silver", false, true, 4, "http://127.0.0.1/x.pdf");
        String services = "users/" + user.getUid() + "/user_services/";
        write(services + "rb_plan_gold", "expire_at", System.currentTimeMillis() + DAY);
        write(services + "rb_plan_silver", "expire_at", System.currentTimeMillis() - DAY);
        write(services + "rb_master_access_plan", "expire_at", System.currentTimeMillis() - DAY);
        // Free opens, Regular is locked without premium, Gold opens through the unexpired own
        // plan, and Silver stays locked because its plan and the master plan have both expired.
        assertEquals(Arrays.asList("open", "locked", "open", "locked"), access(openPdfs(), "Free", "Regular", "Gold", "Silver"));

        // A premium user (here from the in-app flag) opens regular PDFs, still not others' plans.
        Constants.IS_INAPP_PURCHASED = true;
        assertEquals(Arrays.asList("open", "locked"), access(openPdfs(), "Regular", "Silver"));

        // An unexpired master plan opens Silver as well.
        write(services + "rb_master_access_plan", "expire_at", System.currentTimeMillis() + DAY);
        assertEquals(Arrays.asList("open"), access(openPdfs(), "Silver"));
    }

    // ---- helpers ----

    private static final byte[] PDF = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\n"
            + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes();

    /**
     * Launches the app, reaches the feed, taps the bottom navigation menu button and turns the
     * intent the feed then starts into the running menu, giving each step time through
     * Screens.next.
     */
    static MenuActivity openMenu() throws Exception {
        BlogListActivity feed = Screens.reach(Screens.launch(), BlogListActivity.class);
        Screens.next(feed, 1500);
        feed.findViewById(R.id.bnav_menu).performClick();
        MenuActivity menu = Screens.start(Screens.next(feed, 3000));
        Screens.next(menu, 1000);
        return menu;
    }

    /**
     * Opens the PDF grid from the menu and waits for it to load before returning.
     */
    private static PdfListViewActivity openPdfs() throws Exception {
        MenuActivity menu = openMenu();
        menu.findViewById(R.id.menu_pdf_tv).performClick();
        PdfListViewActivity grid = Screens.start(shadowOf(menu).getNextStartedActivity());
        Screens.next(grid, 1000);
        // Drains any activity starts still queued on the grid, so access() later sees only the
        // starts caused by its own taps.
        while (shadowOf(grid).getNextStartedActivity() != null) {
            // a feed restarted for a changed user type: not this screen's doing
        }
        return grid;
    }

    /** Per PDF title: "open" when the cell shows no lock and a tap opens the viewer, "locked" when both say so. */
    private static List<String> access(PdfListViewActivity grid, String... titles) {
        List<String> result = new ArrayList<>();
        for (String title : titles) {
            View cell = row(grid, title);
            boolean lockShown = cell.findViewById(R.id.iv_pdf_lock).getVisibility() == View.VISIBLE;
            cell.performClick();
            boolean opened = shadowOf(grid).getNextStartedActivity() != null;
            // A locked tap leaves a plan dialog open, which is dismissed so the next cell's tap is
            // checked alone.
            if (!opened) ShadowDialog.getLatestDialog().dismiss();
            result.add(opened != lockShown ? (opened ? "open" : "locked") : "lock shows " + lockShown + " but opens " + opened);
        }
        return result;
    }

    /**
     * Writes a PDF document whose created_at lies daysAgo days before now in whole seconds; for
     * daysAgo 2 that is now minus 172800 seconds, which sets the list order.
     */
    private static void pdf(String id, String title, String plan, boolean free, boolean active, int daysAgo, String url) {
        write("pdfs/" + id, "id", id, "title", title, "plan_type", plan, "open_for_free_user", free, "is_active", active,
                "pdf_url", url, "created_at", new Timestamp(System.currentTimeMillis() / 1000 - daysAgo * 86400L, 0));
    }

    /**
     * Fields come as name and value pairs, so an odd count throws ArrayIndexOutOfBoundsException.
     * The path is split at its last slash, so "users/u/user_services/p" becomes collection
     * "users/u/user_services" and document "p".
     */
    static void write(String path, Object... fields) {
        Map<String, Object> doc = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) doc.put((String) fields[i], fields[i + 1]);
        int slash = path.lastIndexOf('/');
        FirebaseFirestore.getInstance().collection(path.substring(0, slash)).document(path.substring(slash + 1)).set(doc);
        // Idling the main looper lets the write's pending callbacks run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts a file in the backend's upload store through a signed upload URL; returns its public URL. */
    private static String storeFile(String name, byte[] content) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(Screens.backend().getBaseUrl() + "get-signed-url").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.getOutputStream().write(("{\"fileName\":\"" + name + "\",\"contentType\":\"application/pdf\"}").getBytes());
        com.google.gson.JsonObject urls = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(post.getInputStream())).getAsJsonObject();
        HttpURLConnection put = (HttpURLConnection) new URL(urls.get("sUrl").getAsString()).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(content);
        }
        assertEquals(200, put.getResponseCode());
        return urls.get("pUrl").getAsString();
    }

    /** Runs the looper until the screen shows the text. */
    static void waitFor(Activity activity, String text) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Screens.visibleTexts(activity).contains(text)) return;
        }
        throw new AssertionError(text + " not in " + Screens.visibleTexts(activity));
    }

    /** The list row (a RecyclerView child) showing a text starting with the given one. */
    static View row(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError(text + " not in " + Screens.visibleTexts(activity));
        while (!(found.getParent() instanceof RecyclerView)) found = (View) found.getParent();
        return found;
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text starts with the
     * given text, or null if there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
