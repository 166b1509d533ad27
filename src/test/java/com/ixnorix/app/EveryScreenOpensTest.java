/*
 * Starts every activity listed in the app's manifest and collects every failure, instead of
 * stopping at the first one. It first signs a user in and stores post p1. Four post screens get a
 * hand-built intent carrying p1's id and position 0. Four other screens get intents produced by
 * their own start helpers, which are called on a plain host activity and read back from its
 * started intents. Any other screen starts from a bare intent. A screen fails if starting it
 * throws, or if it is not finishing and its content view has no children.
 */
package com.ixnorix.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixnorix.app.model.firestore.OurTeamModel;
import com.ixnorix.app.model.firestore.PdfModel;
import com.ixnorix.app.ui.activity.ActivityUserProfile;
import com.ixnorix.app.ui.activity.HashTagSearchActivity;
import com.ixnorix.app.ui.activity.PdfViewActivity;
import com.ixnorix.app.ui.activity.TeamDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Every screen of the manifest opens on its layout, given only the extras the app's own callers pass. */
@RunWith(RobolectricTestRunner.class)
public class EveryScreenOpensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Screens.reset();
    }

    @Test
    public void everyScreenOpens() throws Exception {
        String uid = Screens.signedInUser("ann@example.com", "Ann Lee").getUid();
        Map<String, Object> post = new HashMap<>();
        post.put("id", "p1");
        post.put("title", "First post");
        post.put("post_type", "post");
        post.put("status", "publish");
        post.put("flag_deleted", false);
        post.put("content", "<p>Hello</p>");
        post.put("author_id", uid);
        post.put("author_name", "Ann Lee");
        post.put("image_url", "http://127.0.0.1/p1.jpg");
        post.put("video_url", "http://127.0.0.1/p1.m3u8");
        Map<String, Object> image = new HashMap<>();
        image.put("image_url", "http://127.0.0.1/p1.jpg");
        image.put("width", 600);
        image.put("height", 400);
        post.put("gallery", java.util.Collections.singletonList(image));
        post.put("created_at", FieldValue.serverTimestamp());
        post.put("updated_at", FieldValue.serverTimestamp());
        // p1 carries an image, a video URL, a one-item gallery and server timestamps, so screens
        // that load a post find one.
        FirebaseFirestore.getInstance().collection("posts").document("p1").set(post);

        Map<String, Intent> callers = new HashMap<>();
        // Each of these four screens gets p1's id and item position 0 as extras.
        for (String screen : new String[]{"BlogDetailActivity", "BlogDetailHoverActivity", "PostVideoActivity", "PostVideoActivity2"}) {
            callers.put("com.ixnorix.app.ui.activity." + screen, new Intent().setClassName(app, "com.ixnorix.app.ui.activity." + screen)
                    .putExtra("intent_blog_id_extra", "p1").putExtra("intent_blog_item_pos", 0));
        }
        ActivityInfo[] activities = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // A plain activity that only receives the startActivity calls of the helpers below.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUserProfile.startSelf(host, uid, false, "user");
        HashTagSearchActivity.startHashSearch(host, "#glow");
        PdfModel pdf = new PdfModel();
        pdf.id = "d1";
        pdf.title = "Guide";
        // The PDF URL points at the local backend.
        pdf.pdf_url = Screens.backend().getBaseUrl() + "guide.pdf";
        PdfViewActivity.startPdfView(host, pdf);
        OurTeamModel member = new OurTeamModel();
        member.name = "Mia";
        TeamDetailActivity.startSelf(host, member);
        // Drains the host's started intents. Each one is filed under the class it names, so it
        // replaces any hand-built intent for the same screen.
        for (Intent intent; (intent = shadowOf(host).getNextStartedActivity()) != null; ) {
            callers.put(intent.getComponent().getClassName(), intent);
        }

        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // Screens with no known caller start from an intent that names only the class.
            Intent intent = callers.containsKey(info.name) ? callers.get(info.name) : new Intent().setClassName(app, info.name);
            try {
                Activity screen = Screens.start(intent);
                ViewGroup content = screen.findViewById(android.R.id.content);
                // A screen that is finishing is not held to having a layout.
                if (!screen.isFinishing() && content.getChildCount() == 0) failed.add(info.name + ": no layout");
            } catch (Throwable t) {
                // Throwable is caught so errors count as failures too. Each failure is recorded
                // with its top stack frame.
                failed.add(info.name + ": " + t + " at " + t.getStackTrace()[0]);
            }
        }
        // The message lists every failing screen at once.
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
