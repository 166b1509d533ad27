/*
 * Robolectric tests of the profile screens: author profiles opened from the feed or by user id,
 * paging of posts and bookmarks in tens, unbookmarking from the menu's bookmark list, a profile
 * rebuilt after rotation, profile editing with form checks, a profile photo taken through gallery,
 * crop and upload, and tabs and email following roles. The helpers write users, posts and
 * bookmarks straight to Firestore without idling; the screens pick them up later while
 * Screens.waitForText, Screens.settle or the polling loops run the main looper. Post times are
 * measured back from NOW, so a smaller age means a newer post.
 */
package com.ixnorix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixnorix.app.ui.activity.ActivityAuthorProfile;
import com.ixnorix.app.ui.activity.BlogDetailHoverActivity;
import com.ixnorix.app.ui.activity.BlogListActivity;
import com.ixnorix.app.ui.activity.MenuActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Seconds since the epoch, captured once when the class loads, so every post's age counts back
     * from the same instant.
     */
    private static final long NOW = System.currentTimeMillis() / 1000;

    @BeforeClass
    public static void startServers() throws Exception {
        // Runs once for the class; the photo test later asks the same backend for its base URL and
        // uploaded bytes.
        Screens.backend();
    }

    @Before
    public void setUp() {
        Screens.reset();
    }

    @Test
    public void authorNameInFeedOpensAuthorProfileWithPosts() throws Exception {
        Screens.signedInUser("reader@mail.example", "Rita Reader");
        // An author whose email is hidden; the profile shows the location joined from city, state
        // and country.
        user("author-1", "Ann Author", false, "author");
        post("p1", "author-1", "Ann Author", "First look", 20, false);
        post("p2", "author-1", "Ann Author", "Second look", 10, false);
        // A deleted post: the profile's header and list both count only the two undeleted posts.
        post("p3", "author-1", "Ann Author", "Removed look", 5, true);

        BlogListActivity feed = Screens.reach(Screens.launch(), BlogListActivity.class);
        Screens.waitForText(feed, "Second look", 5000);
        Screens.clickText(feed, "Ann Author");
        Activity profile = Screens.start(Screens.next(feed, 3000));

        // Tab labels carry a line break before the count, so the text to wait for is "Posts\n(2)".
        Screens.waitForText(profile, "Posts\n(2)", 5000);
        Screens.waitForText(profile, "Second look", 5000);
        List<String> texts = Screens.visibleTexts(profile);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Ann Author", "ann_author", "Stylist",
                "Pune, Maharashtra, India", "Hair and skin")));
        // Another user's profile shows no bookmark tab.
        assertFalse(texts.toString(), texts.contains("Bookmarks\n(0)"));
        assertEquals(2, ((RecyclerView) profile.findViewById(R.id.userBlogListRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void authorPostsComeInPagesOfTen() throws Exception {
        Screens.signedInUser("reader@mail.example", "Rita Reader");
        user("author-1", "Ann Author", false, "author");
        // Post i is i seconds old, so "Look 1" is the newest and appears first.
        for (int i = 1; i <= 12; i++) post("p" + i, "author-1", "Ann Author", "Look " + i, i, false);
        Screens.reach(Screens.launch(), BlogListActivity.class);

        Activity profile = openAuthorProfile("author-1");
        Screens.waitForText(profile, "Look 1", 5000);
        assertTrue(Screens.visibleTexts(profile).contains("Posts\n(12)"));
        RecyclerView list = profile.findViewById(R.id.userBlogListRecyclerView);
        // The first page holds 10 posts; scrolling to position 9, the last of the page, makes the
        // list fetch the remaining two, polled for up to 5 s.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        long end = System.currentTimeMillis() + 5000;
        while (list.getAdapter().getItemCount() < 12 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void menuBookmarkListsBookmarkedPostsUnbookmarksAndOpens() throws Exception {
        FirebaseUser me = Screens.signedInUser("me@mail.example", "Mona Me");
        user("author-1", "Ann Author", false, "author");
        post("p1", "author-1", "Ann Author", "Open look", 10, false);
        post("p2", "author-1", "Ann Author", "Saved look", 20, false);
        post("p3", "author-1", "Ann Author", "Removed look", 5, true);
        // Three bookmarks, one of them for the deleted post: the header counts 3 while the list
        // shows 2 rows.
        for (String postId : new String[]{"p1", "p2", "p3"}) bookmark(me.getUid(), postId);

        MenuActivity menu = menu();
        menu.findViewById(R.id.menu_bookmark_tv).performClick();
        Activity bookmarks = Screens.start(Screens.next(menu, 3000));
        Screens.waitForText(bookmarks, "Bookmarks (3)", 5000);
        Screens.waitForText(bookmarks, "Open look", 5000);
        RecyclerView list = bookmarks.findViewById(R.id.userBlogListRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        // The row's menu control removes the bookmark; the header drops to "Bookmarks (1)" and one
        // row is left.
        list.getChildAt(0).findViewById(R.id.blogMenuParent).performClick();
        Screens.waitForText(bookmarks, "Bookmarks (1)", 3000);
        assertEquals(1, list.getAdapter().getItemCount());
        long end = System.currentTimeMillis() + 3000;
        // The delete reaches Firestore asynchronously, so the stored count is polled until it
        // reads 2, the three bookmarks minus the removed one.
        while (bookmarkCount(me.getUid()) != 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, bookmarkCount(me.getUid()));

        assertTrue(Screens.visibleTexts(bookmarks).contains("Saved look"));
        // The remaining row is the saved post; tapping it opens the hover screen with that post's
        // id.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(bookmarks).getNextStartedActivity();
        assertEquals(BlogDetailHoverActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("p2", open.getStringExtra("intent_blog_id_extra"));
    }

    @Test
    public void bookmarksComeInPagesOfTen() throws Exception {
        FirebaseUser me = Screens.signedInUser("me@mail.example", "Mona Me");
        user("author-1", "Ann Author", false, "author");
        // Each post i is i seconds old and bookmarked, giving 12 bookmarks.
        for (int i = 1; i <= 12; i++) {
            post("p" + i, "author-1", "Ann Author", "Look " + i, i, false);
            bookmark(me.getUid(), "p" + i);
        }
        MenuActivity menu = menu();
        menu.findViewById(R.id.menu_bookmark_tv).performClick();
        Activity bookmarks = Screens.start(Screens.next(menu, 3000));
        // Screens.settle lets the first page finish loading before its size is checked.
        Screens.waitForText(bookmarks, "Bookmarks (12)", 5000);
        Screens.settle();
        RecyclerView list = bookmarks.findViewById(R.id.userBlogListRecyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling to position 9, the tenth row, loads the next page, bringing the list to all
        // 12.
        list.scrollToPosition(9);
        Screens.settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /** Two author profiles open at once each keep their own author's posts. */
    @Test
    public void twoOpenAuthorProfilesKeepTheirOwnPosts() throws Exception {
        Screens.signedInUser("reader@mail.example", "Rita Reader");
        user("author-1", "Ann Author", false, "author");
        user("author-2", "Bea Blogger", false, "author");
        post("p1", "author-1", "Ann Author", "First look", 10, false);
        post("p2", "author-2", "Bea Blogger", "Other look", 20, false);
        Screens.reach(Screens.launch(), BlogListActivity.class);

        // Two profiles are opened one after the other; each list must still hold only its own
        // author's single post.
        Activity first = openAuthorProfile("author-1");
        Screens.waitForText(first, "First look", 5000);
        Activity second = openAuthorProfile("author-2");
        Screens.waitForText(second, "Other look", 5000);
        Screens.settle();
        assertEquals(1, ((RecyclerView) first.findViewById(R.id.userBlogListRecyclerView)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) second.findViewById(R.id.userBlogListRecyclerView)).getAdapter().getItemCount());
    }

    /** The own profile of an author, rebuilt after a rotation, and its posts refetched when the bookmark tab asks. */
    @Test
    public void ownProfileSurvivesRotationAndRefetchesOnlyPublishedPosts() throws Exception {
        // Signed in with the roles user and author, so the own profile shows a posts tab as well
        // as bookmarks.
        FirebaseUser me = Screens.signedInUser("me@mail.example", "Mona Me", "user", "author");
        post("p1", me.getUid(), "Mona Me", "My look", 10, false);
        post("p2", me.getUid(), "Mona Me", "Removed look", 5, true);
        user("author-1", "Ann Author", false, "author");
        post("p3", "author-1", "Ann Author", "Saved look", 20, false);
        bookmark(me.getUid(), "p3");

        Screens.reach(Screens.launch(), BlogListActivity.class);
        androidx.fragment.app.FragmentActivity profile = (androidx.fragment.app.FragmentActivity) openAuthorProfile(me.getUid());
        Screens.waitForText(profile, "Posts\n(1)", 5000);
        // Screens.recreate rebuilds the screen as a rotation would and returns the new instance;
        // the old reference is replaced.
        profile = Screens.recreate(profile);
        Screens.waitForText(profile, "Posts\n(1)", 5000);
        Screens.waitForText(profile, "Bookmarks\n(1)", 5000);
        Screens.settle();

        View bookmarkTab = null;
        // The bookmark tab is found among the fragments by type; if several match, the last one
        // wins.
        for (androidx.fragment.app.Fragment tab : profile.getSupportFragmentManager().getFragments()) {
            if (tab instanceof com.ixnorix.app.ui.fragment.ProfileBookmarkFragment) bookmarkTab = tab.getView();
        }
        ((RecyclerView) bookmarkTab.findViewById(R.id.userBlogListRecyclerView)).getChildAt(0).findViewById(R.id.blogLikeImageParent).performClick();
        Screens.settle();
        RecyclerView posts = profile.findViewById(R.id.userBlogListRecyclerView);
        assertEquals(1, posts.getAdapter().getItemCount());
        assertTrue(Screens.visibleTexts(posts).contains("My look"));
    }

    @Test
    public void editProfileChecksTheFormAndSavesTheUser() throws Exception {
        FirebaseUser me = Screens.signedInUser("me@mail.example", "Mona Me");
        MenuActivity menu = menu();
        menu.findViewById(R.id.navMenuProfileImgedit).performClick();
        Activity edit = Screens.start(Screens.next(menu, 3000));

        // A two-letter name is rejected with the empty-name error on the name field.
        type(edit, R.id.otherDetailFullNameEditText, "Mo");
        Screens.clickText(edit, "Save");
        assertEquals(edit.getString(R.string.error_empty_name), ((EditText) edit.findViewById(R.id.otherDetailFullNameEditText)).getError().toString());
        type(edit, R.id.otherDetailFullNameEditText, "Mona Maker");
        Thread.sleep(1000);
        Screens.clickText(edit, "Save");
        // Once the name passes, the next failing check is the empty country field.
        assertEquals(edit.getString(R.string.error_empty_country), ((EditText) edit.findViewById(R.id.otherDetailCountryText)).getError().toString());

        type(edit, R.id.otherDetailCountryText, "India");
        type(edit, R.id.otherDetailStateEditText, "Goa");
        type(edit, R.id.otherDetailCityEditText, "Panaji");
        type(edit, R.id.otherDetailProfessionEditText, "Baker");
        type(edit, R.id.otherDetailFbLinkEditText, "mona page");
        Thread.sleep(1000);
        Screens.clickText(edit, "Save");
        long end = System.currentTimeMillis() + 5000;
        // Saving finishes the edit screen asynchronously, so the test polls for up to 5 s before
        // reading the result code.
        while (!edit.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        DocumentSnapshot stored = userDoc(me.getUid());
        assertEquals("Mona Maker", stored.get("name"));
        assertEquals("Panaji", stored.get("city"));
        assertEquals("https://www.facebook.com/monapage", stored.get("facebook_link"));

        menu.findViewById(R.id.menu_profile_tv).performClick();
        Activity profile = Screens.start(Screens.next(menu, 3000));
        // The profile shows city, state and country joined, e.g. "Panaji, Goa, India".
        assertTrue(Screens.visibleTexts(profile).containsAll(Arrays.asList("Mona Maker", "Panaji, Goa, India", "Baker")));
    }

    @Test
    public void profilePhotoFromGalleryIsCroppedUploadedAndSaved() throws Exception {
        FirebaseUser me = Screens.signedInUser("me@mail.example", "Mona Me");
        MenuActivity menu = menu();
        menu.findViewById(R.id.navMenuProfileImgedit).performClick();
        Activity edit = Screens.start(Screens.next(menu, 3000));
        // CAMERA is granted before the photo tap; the gallery entry is then chosen in the dialog
        // the tap opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);

        edit.findViewById(R.id.otherDetailProfileImg).performClick();
        android.app.Dialog chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.dialogPickGalleryViewGroup).performClick();
        // A small real JPEG so the picked file can be decoded.
        File picked = jpeg(new File(edit.getCacheDir(), "picked.jpg"));
        // Answers the gallery request with the picked file's URI; the screen then starts a crop
        // request.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // The crop screen writes the square picture where it was asked to.
        Intent crop = shadowOf(edit).getNextStartedActivity();
        // The crop request names its output URI in EXTRA_OUTPUT; the test writes a JPEG there in
        // place of the crop screen.
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        jpeg(new File(cropped.getPath()));
        // Delivers the crop result carrying the same output URI, which triggers the upload and
        // save.
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));

        long end = System.currentTimeMillis() + 8000;
        while (!edit.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        String photo = (String) userDoc(me.getUid()).get("profile_image");
        // The stored photo URL must point at the backend.
        assertTrue(photo, photo.startsWith(Screens.backend().getBaseUrl()));
        // The uploaded bytes must equal the cropped file byte for byte.
        assertTrue(Arrays.equals(Files.readAllBytes(new File(cropped.getPath()).toPath()), Screens.backend().getUploadedFile(photo)));
        // The cached user model in the preferences must carry the same photo URL.
        assertEquals(photo, com.ixnorix.app.AppDelegate.get().getAppPreference().getFireStoreUserModel().getProfile_image());
    }

    @Test
    public void profileTabsAndEmailFollowRolesAndOwner() throws Exception {
        FirebaseUser me = Screens.signedInUser("me@mail.example", "Mona Me", "user", "author");
        post("p1", me.getUid(), "Mona Me", "My look", 10, false);
        user("quiet-1", "Quinn Quiet", false, "user");
        user("open-1", "Olga Open", true, "user");
        // Registers a handler for mailto SENDTO so an email intent can resolve.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:")), mailApp());

        Screens.reach(Screens.launch(), BlogListActivity.class);
        Activity own = openAuthorProfile(me.getUid());
        Screens.waitForText(own, "Posts\n(1)", 5000);
        Screens.waitForText(own, "Bookmarks\n(0)", 5000);
        // The edit control is shown only on the signed-in user's own profile.
        assertTrue(own.findViewById(R.id.userProfileEdit).isShown());
        own.findViewById(R.id.emailImageParent).performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(own).getNextStartedActivity().getAction());

        Activity quiet = openAuthorProfile("quiet-1");
        Screens.waitForText(quiet, "quinn_quiet", 5000);
        assertFalse(quiet.findViewById(R.id.userProfileEdit).isShown());
        // A user whose only role is "user" gets no tabs at all.
        assertEquals(0, ((com.google.android.material.tabs.TabLayout) quiet.findViewById(R.id.profileTabs)).getTabCount());
        quiet.findViewById(R.id.emailImageParent).performClick();
        // With show_email false, the email control starts nothing.
        assertNull(shadowOf(quiet).getNextStartedActivity());

        Activity open = openAuthorProfile("open-1");
        Screens.waitForText(open, "olga_open", 5000);
        open.findViewById(R.id.emailImageParent).performClick();
        Intent mail = shadowOf(open).getNextStartedActivity();
        // With show_email true, the first EXTRA_EMAIL address is the one user() stored: the id
        // with the mail domain appended.
        assertEquals("open-1@mail.example", ((String[]) mail.getExtras().get(Intent.EXTRA_EMAIL))[0]);
    }

    /**
     * The menu screen is reached from the feed's bottom navigation menu button.
     */
    private static MenuActivity menu() throws Exception {
        BlogListActivity feed = Screens.reach(Screens.launch(), BlogListActivity.class);
        feed.findViewById(R.id.bnav_menu).performClick();
        return (MenuActivity) Screens.start(Screens.next(feed, 3000));
    }

    /** The author profile as the comments screen opens it for a user id. */
    private static Activity openAuthorProfile(String userId) throws Exception {
        // Started directly with the user id extra, without going through the feed.
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), ActivityAuthorProfile.class)
                .putExtra("intent_user_id_extra", userId));
    }

    /**
     * A ResolveInfo naming a made-up mail compose activity, enough for the package manager to
     * report a match.
     */
    private static ResolveInfo mailApp() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "org.mail";
        info.activityInfo.name = "org.mail.Compose";
        return info;
    }

    /**
     * Writes an 8 × 8 ARGB bitmap compressed as JPEG at quality 90 and returns the same file.
     */
    private static File jpeg(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Sets the text directly; no key events or focus changes are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Another user's document as the account-creation job writes it, with a filled-in profile. */
    private static void user(String id, String name, boolean showEmail, String... roles) {
        // The same id fills both "id" and "uid"; the document is keyed by that id.
        Map<String, Object> doc = new HashMap<>();
        doc.put("id", id);
        doc.put("uid", id);
        doc.put("name", name);
        // The username is the name lowercased with spaces turned into underscores, e.g. "X Y"
        // becomes "x_y".
        doc.put("username", name.toLowerCase().replace(' ', '_'));
        // The email is the id with a fixed mail domain appended.
        doc.put("email", id + "@mail.example");
        doc.put("show_email", showEmail);
        doc.put("city", "Pune");
        doc.put("state", "Maharashtra");
        doc.put("country", "India");
        doc.put("profession", "Stylist");
        doc.put("about", "Hair and skin");
        // Roles come from the varargs; with none given the list is empty.
        doc.put("roles", Arrays.asList(roles));
        FirebaseFirestore.getInstance().collection("users").document(id).set(doc);
    }

    /** A published image post, open to free users, updated the given seconds ago. */
    private static void post(String id, String authorId, String authorName, String title, long secondsAgo, boolean deleted) {
        // A 400 × 300 single-image gallery built from the post id.
        Map<String, Object> image = new HashMap<>();
        image.put("image_url", "http://127.0.0.1:1/" + id + ".jpg");
        image.put("width", 400);
        image.put("height", 300);
        Map<String, Object> doc = new HashMap<>();
        doc.put("id", id);
        doc.put("post_type", "image");
        doc.put("title", title);
        doc.put("content", title);
        doc.put("author_id", authorId);
        doc.put("author_name", authorName);
        doc.put("gallery", Arrays.asList(image));
        doc.put("status", "publish");
        doc.put("flag_deleted", deleted);
        doc.put("open_for_free_user", true);
        // Created and updated share one time, NOW minus the given seconds.
        doc.put("created_at", new Timestamp(NOW - secondsAgo, 0));
        doc.put("updated_at", new Timestamp(NOW - secondsAgo, 0));
        FirebaseFirestore.getInstance().collection("posts").document(id).set(doc);
    }

    /** A bookmark as PostBookmarkJob writes it. */
    private static void bookmark(String uid, String postId) {
        Map<String, Object> doc = new HashMap<>();
        // The id joins user and post, so bookmarking the same post again overwrites the one
        // document instead of adding another.
        doc.put("id", uid + "-" + postId);
        doc.put("post_id", postId);
        doc.put("user_id", uid);
        doc.put("created_at", new Timestamp(NOW, 0));
        doc.put("updated_at", new Timestamp(NOW, 0));
        FirebaseFirestore.getInstance().collection("users").document(uid).collection("bookmarks").document(uid + "-" + postId).set(doc);
    }

    private static int bookmarkCount(String uid) {
        // Counts every document in the user's bookmarks subcollection.
        return done(FirebaseFirestore.getInstance().collection("users").document(uid).collection("bookmarks").get()).size();
    }

    private static DocumentSnapshot userDoc(String uid) {
        return done(FirebaseFirestore.getInstance().collection("users").document(uid).get());
    }

    /**
     * Idles once so the task can complete; getResult throws if it has not finished or has failed.
     */
    private static <T> T done(com.google.android.gms.tasks.Task<T> task) {
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult();
    }
}
