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

import com.google.firebase.firestore.FirebaseFirestore;
import com.ixnorix.app.service.MediaUploadForegroundService;
import com.ixnorix.app.ui.activity.BasicDetailsActivity;
import com.ixnorix.app.ui.activity.BlogListActivity;
import com.ixnorix.app.ui.activity.OtpVerificationActivity;
import com.ixnorix.app.ui.activity.UserBasicDetailActivity;
import com.ixnorix.app.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
        Screens.backend();
    }

    @Before
    public void setUp() throws Exception {
        Screens.reset();
    }

    @Test
    public void oldUserMapsAccountByPhoneAndOtp() throws Exception {
        Screens.signedInUser("old@example.com", "Old Reader");
        Map<String, Object> old = new HashMap<>();
        old.put("id", "1042");
        old.put("username", "Old Reader");
        old.put("phone", "+919876543210");
        old.put("roles", Arrays.asList("user", "author"));
        FirebaseFirestore.getInstance().collection("old_users").document("1042").set(old);
        legacyUser(1042, "919876543210");

        Activity mapping = link("UserMappingActivity");
        click(mapping, R.id.btn_choice_continue);
        click(mapping, R.id.countryContainer);
        chooseCountry(mapping, "India");
        ((EditText) mapping.findViewById(R.id.input_phone)).setText("9876543210");
        click(mapping, R.id.btn_continue);
        Intent toOtp = Screens.next(mapping, 8000);
        OtpVerificationActivity otp = (OtpVerificationActivity) Screens.start(toOtp);
        enterCode(otp, sentCode("91", "9876543210"));
        assertEquals(Activity.RESULT_OK, finished(otp));

        shadowOf(mapping).receiveResult(toOtp, Activity.RESULT_OK, null);
        Intent details = shadowOf(mapping).getNextStartedActivity();
        assertEquals(BasicDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1042", details.getStringExtra("INTENT_EXTRA_OLD_USER_ID"));
        assertEquals("+919876543210", details.getStringExtra("INTENT_EXTRA_OLD_PHONE"));
    }

    @Test
    public void phoneSignUpVerifiesNumberThenTakesDetails() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.GET_ACCOUNTS);
        Activity phone = link("PhoneNumberActivity");
        click(phone, R.id.signUpSelectCountryLayout);
        chooseCountry(phone, "India");
        ((EditText) phone.findViewById(R.id.numberEditText)).setText("09123456780");
        click(phone, R.id.numberRegisterBtn);
        ShadowDialog.getLatestDialog().findViewById(R.id.alertDialogPositiveButton).performClick();
        Intent toOtp = Screens.next(phone, 8000);
        OtpVerificationActivity otp = (OtpVerificationActivity) Screens.start(toOtp);
        enterCode(otp, sentCode("91", "9123456780"));
        assertEquals(1, finished(otp));

        shadowOf(phone).receiveResult(toOtp, 1, null);
        UserBasicDetailActivity details = Screens.reach(phone, UserBasicDetailActivity.class);
        ((EditText) details.findViewById(R.id.basicDetailUsernameEditText)).setText("newreader");
        ((EditText) details.findViewById(R.id.basicDetailEmailEditText)).setText("new@example.com");
        click(details, R.id.baseActivityToolbarButtonTextView);
        assertEquals(BlogListActivity.class.getName(), Screens.next(details, 8000).getComponent().getClassName());
    }

    @Test
    public void wrongOtpIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpVerificationActivity.class)
                .putExtra("phoneNo", "9000000001").putExtra("dialCode", "91").putExtra("countryCode", "IN");
        final OtpVerificationActivity otp = (OtpVerificationActivity) Screens.start(intent);
        String code = sentCode("91", "9000000001");
        enterCode(otp, code.equals("111111") ? "222222" : "111111");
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
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "post.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            out.write("post photo".getBytes());
        }
        Activity publish = link("PublishPostActivity?intent_extra_file_path=" + photo.getAbsolutePath()
                + "&intent_extra_media_type=post_image");
        click(publish, R.id.ivPost);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        ((EditText) publish.findViewById(R.id.postContentEditText)).setText("My new look");
        Thread.sleep(1100); // a second tap within a second is taken as a double tap
        click(publish, R.id.ivPost);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("ACTION_START", service.getStringExtra("EXTRA_ACTION"));
        assertEquals(BlogListActivity.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());
        Robolectric.buildService(MediaUploadForegroundService.class, service).create().startCommand(0, 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return Screens.backend().getBlogs().size() == 1;
            }
        });
        String blog = Screens.backend().getBlogs().get(0);
        assertTrue(blog, blog.contains("My new look"));
    }

    // --- helpers

    /** A user of the legacy backend with this phone (country code and number), as the phone sign-up left it. */
    private static void legacyUser(int id, String phone) throws Exception {
        HttpURLConnection put = (HttpURLConnection) new URL(Screens.backend().getBaseUrl() + "users/" + id).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/json");
        put.getOutputStream().write(("{\"phone\":\"" + phone + "\"}").getBytes());
        assertEquals(200, put.getResponseCode());
    }

    /** Taps a link to a screen in an in-app web page, as the URL router handles it. */
    private static Activity link(String path) throws Exception {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("web_view_url_extra", "https://shop.example/pages/terms-of-use").putExtra("web_view_title_extra", "Terms");
        Activity web = Screens.start(page);
        WebView webView = web.findViewById(R.id.webView);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                web.getString(R.string.app_deep_link_scheme) + "://" + web.getString(R.string.app_deep_link_host) + "/" + path);
        return Screens.start(Screens.next(web, 4000));
    }

    private static void chooseCountry(Activity from, String name) throws Exception {
        Intent pick = shadowOf(from).getNextStartedActivity();
        Activity countries = Screens.start(pick);
        RecyclerView list = countries.findViewById(R.id.countryFastScrollRecyclerView);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < rows.getItemCount() && !countries.isFinishing(); i++) {
            RecyclerView.ViewHolder row = rows.createViewHolder(list, 0);
            rows.bindViewHolder(row, i);
            if (((TextView) row.itemView).getText().toString().startsWith(name + "  ")) row.itemView.performClick();
        }
        assertTrue(countries.isFinishing());
        shadowOf(from).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
    }

    /** The code the backend sent to the phone, once the screen has it requested. */
    private static String sentCode(final String cc, final String phone) throws Exception {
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
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !otp.findViewById(R.id.progressLayout).isShown();
            }
        });
        ViewGroup boxes = otp.findViewById(R.id.otpVerificationOtpView);
        List<EditText> shown = new ArrayList<>();
        collectBoxes(boxes, shown);
        for (int i = 0; i < code.length(); i++) {
            shown.get(i).setText(code.substring(i, i + 1));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collectBoxes(ViewGroup group, List<EditText> boxes) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText && child.isShown()) boxes.add((EditText) child);
            if (child instanceof ViewGroup) collectBoxes((ViewGroup) child, boxes);
        }
    }

    private static int finished(final Activity screen) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        return shadowOf(screen).getResultCode();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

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
