/*
 * Robolectric tests that drive the app's real screens against a local backend, which each test
 * prepares through `Screens.backend()` and `Screens.reset()` and finishes with `Screens.settle()`.
 * Each test moves from screen to screen by taking the next started intent from a shadow activity,
 * starting it with `Screens.start`, and handing results back by hand with `receiveResult`.
 * Firestore tasks and backend replies finish on the main looper, so the helpers poll with
 * `waitFor`, which idles that looper between checks. OTP codes are read from the backend's store
 * and typed into the code boxes. `verifyNewPhone` and `saveDetails` also serve the publish test,
 * which needs a user the backend knows.
 */
package com.ixnorix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnorix.app.service.MediaUploadForegroundService;
import com.ixnorix.app.ui.activity.ActivitySignIn;
import com.ixnorix.app.ui.activity.BasicDetailsActivity;
import com.ixnorix.app.ui.activity.BlogListActivity;
import com.ixnorix.app.ui.activity.IntroductionActivity;
import com.ixnorix.app.ui.activity.OtpVerificationActivity;
import com.ixnorix.app.ui.activity.UserBasicDetailActivity;
import com.ixnorix.app.ui.activity.UserMappingActivity;
import com.ixnorix.app.ui.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The screens only in-app links open: old-user mapping, phone sign-up with OTP, publishing a media post. */
@RunWith(RobolectricTestRunner.class)
public class PhoneOtpPublishTest {

    @BeforeClass
    public static void startServers() throws Exception {
        // Called before any test so that every later `Screens.backend()` call finds the same
        // backend, whose base URL and OTP store the helpers use.
        Screens.backend();
    }

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so no test depends on what an earlier test left behind.
        Screens.reset();
    }

    /** Device registration and user mapping wait for writes that complete on this test's main looper. */
    @After
    public void tearDown() {
        Screens.settle();
    }

    @Test
    public void oldUserMapsAccountByPhoneAndOtp() throws Exception {
        // The Firestore `old_users` record whose id, phone and roles the mapping flow must copy
        // into the new user's documents.
        Map<String, Object> old = new HashMap<>();
        old.put("id", "1042");
        old.put("username", "Old Reader");
        old.put("phone", "+919876543210");
        old.put("roles", Arrays.asList("user", "author"));
        FirebaseFirestore.getInstance().collection("old_users").document("1042").set(old);
        // The legacy backend user's phone is dial code 91 followed by the national number, the
        // same number the mapping flow later verifies under India.
        legacyUser(1042, "919876543210");
        // Signed in with a new Google account, the user leaves the account form and starts the app again.
        Activity signIn = Screens.reach(Screens.launch(), ActivitySignIn.class);
        // The sign-in button starts an account picker, and an `RESULT_OK` result carrying
        // `chosenAccount` stands in for choosing a Google account there.
        click(signIn, R.id.login_btn);
        Intent picker = shadowOf(signIn).getNextStartedActivity();
        shadowOf(signIn).receiveResult(picker, Activity.RESULT_OK, Screens.chosenAccount("old@example.com", "Old Reader"));
        // Backing out of the details form leaves sign-up unfinished, so the next launch goes to
        // `UserMappingActivity`.
        Screens.reach(signIn, BasicDetailsActivity.class).onBackPressed();
        UserMappingActivity mapping = Screens.reach(Screens.launch(), UserMappingActivity.class);

        // The new-user path needs the terms box ticked before Continue starts anything.
        click(mapping, R.id.radio_new_user);
        click(mapping, R.id.cb_user_choice_terms);
        click(mapping, R.id.btn_choice_continue);
        Intent newUser = shadowOf(mapping).getNextStartedActivity();
        assertEquals(BasicDetailsActivity.class.getName(), newUser.getComponent().getClassName());
        // A new user is sent on with an empty old user id, not a missing extra.
        assertEquals("", newUser.getStringExtra("INTENT_EXTRA_OLD_USER_ID"));

        click(mapping, R.id.radio_old_user);
        Thread.sleep(1100); // a second tap within a second is taken as a double tap
        click(mapping, R.id.btn_choice_continue);
        click(mapping, R.id.countryContainer);
        // Tapping the country container started the picker that `chooseCountry` reads as the next
        // started activity.
        chooseCountry(mapping, "India");
        ((EditText) mapping.findViewById(R.id.input_phone)).setText("9876543210");
        click(mapping, R.id.btn_continue);
        Intent toOtp = Screens.next(mapping, 8000);
        OtpVerificationActivity otp = (OtpVerificationActivity) Screens.start(toOtp);
        enterCode(otp, sentCode("91", "9876543210"));
        assertEquals(Activity.RESULT_OK, finished(otp));

        // Robolectric does not pass an activity's result back to the one that started it, so the
        // OTP screen's OK is handed to the mapping screen here.
        shadowOf(mapping).receiveResult(toOtp, Activity.RESULT_OK, null);
        BasicDetailsActivity details = Screens.reach(mapping, BasicDetailsActivity.class);
        // The username is filled in from the old record's "Old Reader", lower-cased and without
        // the space.
        assertEquals("oldreader", ((EditText) details.findViewById(R.id.et_username)).getText().toString());
        click(details, R.id.bt_basicdetail_submit);
        Screens.reach(details, IntroductionActivity.class);
        // After submission, the `users` and `user_mapping` documents are keyed by the Firebase
        // uid, and both carry the old id and the `+`-prefixed phone.
        String uid = FirebaseAuth.getInstance().getUid();
        DocumentSnapshot user = stored("users", uid);
        assertEquals("1042", user.get("id"));
        assertEquals("oldreader", user.get("username"));
        assertEquals("+919876543210", user.get("phone"));
        assertEquals(Arrays.asList("user", "author"), user.get("roles"));
        DocumentSnapshot mapped = stored("user_mapping", uid);
        assertEquals("1042", mapped.get("user_id"));
        assertEquals("+919876543210", mapped.get("phone"));
        assertEquals(true, mapped.get("isUserMapped"));
    }

    @Test
    public void phoneSignUpVerifiesNumberThenTakesDetails() throws Exception {
        // The leading 0 of "09123456780" is dropped: the OTP is looked up under "9123456780", and
        // the details screen shows "919123456780", which is dial code plus national number.
        UserBasicDetailActivity details = verifyNewPhone("09123456780");
        assertEquals("919123456780", ((TextView) details.findViewById(R.id.basicDetailPhoneTextView)).getText().toString());
        assertEquals(BlogListActivity.class.getName(), saveDetails(details, "newreader").getComponent().getClassName());

        // Running the OTP round trip again returns the backend's stored user, whose id must match
        // the one saved in preferences.
        JsonObject user = backendUser("91", "9123456780");
        assertEquals(AppDelegate.get().getAppPreference().getUserId(), user.get("id").getAsString());
        assertEquals("newreader", user.get("username").getAsString());
        assertEquals("newreader", user.get("name").getAsString());
        assertEquals("new@example.com", user.get("email").getAsString());
    }

    @Test
    public void wrongOtpIsRefused() throws Exception {
        // Starts the OTP screen directly with the extras that the phone screens pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpVerificationActivity.class)
                .putExtra("phoneNo", "9000000001").putExtra("dialCode", "91").putExtra("countryCode", "IN");
        final OtpVerificationActivity otp = (OtpVerificationActivity) Screens.start(intent);
        String code = sentCode("91", "9000000001");
        // Types a code that is sure to differ from the one sent: if "111111" was sent, "222222" is
        // entered.
        enterCode(otp, code.equals("111111") ? "222222" : "111111");
        // A wrong code shows the error text, leaves the screen open and leaves the backend's code
        // for that number unchanged.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return otp.findViewById(R.id.otpErrorTextView).isShown();
            }
        });
        assertFalse(otp.isFinishing());
        assertEquals(code, Screens.backend().getOtp("91", "9000000001"));
    }

    @Test
    public void publishedPostIsUploadedAndCreated() throws Exception {
        // A phone sign-up first creates the user "poster", so the upload later has a user that the
        // backend knows.
        saveDetails(verifyNewPhone("9123456781"), "poster");
        // The file's bytes, "post photo", are compared below with what the backend received.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "post.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            out.write("post photo".getBytes());
        }
        Activity publish = link("PublishPostActivity?intent_extra_file_path=" + photo.getAbsolutePath()
                + "&intent_extra_media_type=post_image");
        // A tap with no post text must start no upload service.
        click(publish, R.id.ivPost);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        ((EditText) publish.findViewById(R.id.postContentEditText)).setText("My new look");
        Thread.sleep(1100); // a second tap within a second is taken as a double tap
        click(publish, R.id.ivPost);
        // The second tap both starts the upload service with action `ACTION_START` and sends the
        // user on to the feed.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("ACTION_START", service.getStringExtra("EXTRA_ACTION"));
        assertEquals(BlogListActivity.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());
        // Robolectric does not run services that are only started, so the captured intent is used
        // to build the service and deliver one start command (flags 0, start id 1).
        Robolectric.buildService(MediaUploadForegroundService.class, service).create().startCommand(0, 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return Screens.backend().getBlogs().size() == 1;
            }
        });
        // The backend hands out a bucket only to a user it knows: the one the phone sign-up verified.
        JsonObject blog = JsonParser.parseString(Screens.backend().getBlogs().get(0)).getAsJsonObject();
        assertEquals("My new look", blog.get("content").getAsString());
        assertEquals("poster", blog.get("username").getAsString());
        assertEquals("poster", blog.get("authorName").getAsString());
        // The blog's `imageUrl` must resolve on the backend to exactly the bytes written above.
        assertEquals("post photo", new String(Screens.backend().getUploadedFile(blog.get("imageUrl").getAsString())));
        // The app's current user must be the backend user that the phone verification created.
        assertEquals(backendUser("91", "9123456781").get("id").getAsInt(), AppDelegate.get().getCurrentUser().getId());
    }

    // --- helpers

    /**
     * Phone sign-up of a number the backend does not know yet, from the phone screen to the details form;
     * a number with no country chosen is refused first.
     */
    private static UserBasicDetailActivity verifyNewPhone(String number) throws Exception {
        // Robolectric reports permissions as denied until they are granted, so these two are
        // granted before the phone screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.GET_ACCOUNTS);
        Activity phone = link("PhoneNumberActivity");
        ((EditText) phone.findViewById(R.id.numberEditText)).setText(number);
        // The first tap, before any country is chosen, must only show the toast and no
        // confirmation dialog.
        click(phone, R.id.numberRegisterBtn);
        assertEquals(phone.getString(R.string.select_country_first), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        click(phone, R.id.signUpSelectCountryLayout);
        chooseCountry(phone, "India");
        Thread.sleep(1100); // a second tap within a second is taken as a double tap
        click(phone, R.id.numberRegisterBtn);
        // Confirms the number in the app's dialog, after which the screen requests a code and
        // starts the OTP screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.alertDialogPositiveButton).performClick();
        Intent toOtp = Screens.next(phone, 8000);
        OtpVerificationActivity otp = (OtpVerificationActivity) Screens.start(toOtp);
        // Strips one leading zero: "09123456780" becomes "9123456780", while "9123456781" stays as
        // it is.
        String national = number.replaceFirst("^0", "");
        enterCode(otp, sentCode("91", national));
        // On this path the OTP screen finishes with result code 1 rather than `RESULT_OK`, and
        // that code is passed back to the phone screen so it opens the details form.
        assertEquals(1, finished(otp));
        shadowOf(phone).receiveResult(toOtp, 1, null);
        return Screens.reach(phone, UserBasicDetailActivity.class);
    }

    /** Saves the username and an email on the details form; the screen it goes on to. */
    private static Intent saveDetails(UserBasicDetailActivity details, String username) throws Exception {
        ((EditText) details.findViewById(R.id.basicDetailUsernameEditText)).setText(username);
        ((EditText) details.findViewById(R.id.basicDetailEmailEditText)).setText("new@example.com");
        // The toolbar's text button submits the form.
        click(details, R.id.baseActivityToolbarButtonTextView);
        return Screens.next(details, 8000);
    }

    /** The backend's user with this phone, as a second OTP check of the number returns it. */
    private static JsonObject backendUser(String cc, String phone) throws Exception {
        // The opening brace and both fields, left unclosed so that both bodies can be built from
        // it: `{"cc":"91","phone":"9123456780"` plus `}` for the code request, or plus the otp and
        // secret fields for the check.
        String number = "{\"cc\":\"" + cc + "\",\"phone\":\"" + phone + "\"";
        JsonObject sent = post("otp", number + "}");
        String secret = sent.getAsJsonObject("data").get("secret").getAsString();
        // The number was already verified once, so the backend must report the user as existing;
        // on failure the assertion message is the whole reply.
        JsonObject verified = post("verify-otp", number + ",\"otp\":\"" + Screens.backend().getOtp(cc, phone) + "\",\"secret\":\"" + secret + "\"}");
        assertTrue(verified.toString(), verified.getAsJsonObject("data").get("existing").getAsBoolean());
        return verified.getAsJsonObject("data").getAsJsonObject("user");
    }

    /**
     * Posts JSON to a path under the backend's base URL, fails unless the status is 200, and
     * parses the UTF-8 reply as a JSON object.
     */
    private static JsonObject post(String path, String json) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(Screens.backend().getBaseUrl() + path).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.getOutputStream().write(json.getBytes("UTF-8"));
        assertEquals(200, post.getResponseCode());
        return JsonParser.parseReader(new java.io.InputStreamReader(post.getInputStream(), "UTF-8")).getAsJsonObject();
    }

    /** The Firestore document, once written. */
    private static DocumentSnapshot stored(String collection, String id) throws Exception {
        // Polls the document until it exists: each try starts a read, idles the main looper so the
        // task completes, and keeps the snapshot in a one-element array, because the anonymous
        // class can only use effectively final locals.
        final DocumentReference doc = FirebaseFirestore.getInstance().collection(collection).document(id);
        final DocumentSnapshot[] read = new DocumentSnapshot[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Task<DocumentSnapshot> task = doc.get();
                shadowOf(Looper.getMainLooper()).idle();
                read[0] = task.getResult();
                return read[0].exists();
            }
        });
        return read[0];
    }

    /** A user of the legacy backend with this phone (country code and number), as the phone sign-up left it. */
    private static void legacyUser(int id, String phone) throws Exception {
        // Sets the phone of the legacy backend user `users/<id>` with a PUT, and fails unless the
        // backend answers 200.
        HttpURLConnection put = (HttpURLConnection) new URL(Screens.backend().getBaseUrl() + "users/" + id).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/json");
        put.getOutputStream().write(("{\"phone\":\"" + phone + "\"}").getBytes());
        assertEquals(200, put.getResponseCode());
    }

    /** Taps a link to a screen in an in-app web page, as the URL router handles it. */
    private static Activity link(String path) throws Exception {
        // Opens an in-app web page, then gives its web view client a deep link built from the
        // app's scheme and host resources, as if a link on the page had been tapped.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("web_view_url_extra", "https://shop.example/pages/terms-of-use").putExtra("web_view_title_extra", "Terms");
        Activity web = Screens.start(page);
        WebView webView = web.findViewById(R.id.webView);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                web.getString(R.string.app_deep_link_scheme) + "://" + web.getString(R.string.app_deep_link_host) + "/" + path);
        // The router's intent is itself started, so the caller gets the target screen.
        return Screens.start(Screens.next(web, 4000));
    }

    /**
     * Opens the country picker the last tap started, clicks the row for the named country and
     * passes the picker's result back to the calling screen.
     */
    private static void chooseCountry(Activity from, String name) throws Exception {
        Intent pick = shadowOf(from).getNextStartedActivity();
        Activity countries = Screens.start(pick);
        RecyclerView list = countries.findViewById(R.id.countryFastScrollRecyclerView);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // Each row is bound into a new view holder (view type 0), because the list is not laid
        // out. The loop ends once a click has finished the picker.
        for (int i = 0; i < rows.getItemCount() && !countries.isFinishing(); i++) {
            RecyclerView.ViewHolder row = rows.createViewHolder(list, 0);
            rows.bindViewHolder(row, i);
            // The name must be followed by two spaces, so "India" matches the India row and not a
            // longer name that starts with the same word.
            if (((TextView) row.itemView).getText().toString().startsWith(name + "  ")) row.itemView.performClick();
        }
        assertTrue(countries.isFinishing());
        // Forwards the picker's own result code and intent, since Robolectric will not deliver
        // them itself.
        shadowOf(from).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
    }

    /** The code the backend sent to the phone, once the screen has it requested. */
    private static String sentCode(final String cc, final String phone) throws Exception {
        // The OTP screen requests its code on its own, so this waits until the backend holds a
        // code for the number.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return Screens.backend().getOtp(cc, phone) != null;
            }
        });
        return Screens.backend().getOtp(cc, phone);
    }

    /** Types the code digit by digit, one into each box. */
    private static void enterCode(final OtpVerificationActivity otp, String code) throws Exception {
        // Waits until the progress layout is hidden before typing, then assumes there are at least
        // as many visible boxes as digits.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !otp.findViewById(R.id.progressLayout).isShown();
            }
        });
        ViewGroup boxes = otp.findViewById(R.id.otpVerificationOtpView);
        List<EditText> shown = new ArrayList<>();
        // Collects the boxes depth-first in layout order, so box i receives digit i.
        collectBoxes(boxes, shown);
        for (int i = 0; i < code.length(); i++) {
            shown.get(i).setText(code.substring(i, i + 1));
        }
        // Idles the looper so the screen acts on the last digit before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds every shown `EditText` under the group, depth-first, and also searches inside nested
     * groups.
     */
    private static void collectBoxes(ViewGroup group, List<EditText> boxes) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText && child.isShown()) boxes.add((EditText) child);
            if (child instanceof ViewGroup) collectBoxes((ViewGroup) child, boxes);
        }
    }

    /**
     * Waits until the screen is finishing, then returns the result code it set.
     */
    private static int finished(final Activity screen) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        return shadowOf(screen).getResultCode();
    }

    /**
     * Clicks the view and idles the main looper, so the click's posted work runs before the test
     * goes on.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 8000 ms, idling the main looper before each check so that posted work is
     * seen. After the deadline it throws `AssertionError("not reached")`, and otherwise it sleeps
     * 50 ms between checks.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached");
            Thread.sleep(50);
        }
    }
}
