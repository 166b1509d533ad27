package com.ixnorix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixnorix.app.utils.DeviceUtils;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The host's part for tests and the launcher: starts screens as Android would and follows them. */
public final class Screens {

    private static final String PROVIDER_AUTHORITY = "com.ixnorix.app.provider";
    private static BackendServer backend;
    private static android.content.ContentProvider provider;
    /** The screens started in this test; a later test's reset() stops and destroys them. */
    private static final List<org.robolectric.android.controller.ActivityController<?>> started = new ArrayList<>();
    /** Every test's job queue: each test's application makes its own, and earlier ones keep running. */
    private static final List<com.path.android.jobqueue.JobManager> jobQueues = new ArrayList<>();

    private Screens() {
    }

    /**
     * The local backend replacement, started once and set as every base URL of the app's settings.
     * Call it before the application starts (e.g. in a @BeforeClass method).
     */
    public static synchronized BackendServer backend() throws java.io.IOException {
        if (backend == null) {
            backend = new BackendServer();
            backend.start(0);
            for (String setting : new String[]{"api_base_url", "api_base_url_weight_loss",
                    "google_developer_api_base_url", "google_play_api_base_url"}) {
                System.setProperty(setting, backend.getBaseUrl());
            }
        }
        return backend;
    }

    /** Gives the device its id and empties what outlives one test in this process: the database, the signed-in user, sticky events. */
    public static void reset() {
        // Screens of an earlier test would otherwise stay registered on the shared event bus and
        // act on this test's events.
        for (org.robolectric.android.controller.ActivityController<?> controller : started) {
            close(controller);
        }
        started.clear();
        // Work an earlier test left running would land in this one: wait until it is all done.
        jobQueues.add(com.ixnorix.app.AppDelegate.get().getJobManager());
        settle();
        // A real device has an Android id; the host gives this one its own.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Android creates the app's content provider once per process, before the application;
        // Robolectric registers providers anew for every test while the provider's tables stay
        // attached statically from the first one, so that first instance is kept.
        if (provider == null) {
            provider = org.robolectric.shadows.ShadowContentResolver.getProvider(android.net.Uri.parse("content://" + PROVIDER_AUTHORITY));
        } else {
            org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(PROVIDER_AUTHORITY, provider);
        }
        // The app's preferences object is kept statically from the first test's application, and
        // so is the in-app purchase flag: both are cleared as a fresh install would have them.
        com.ixnorix.app.AppDelegate.get().getAppPreference().clearPreference();
        Constants.IS_INAPP_PURCHASED = false;
        FirebaseFirestore.resetForTests();
        FirebaseAuth.getInstance().signOut();
        EventBus.getDefault().removeAllStickyEvents();
        // Screens of earlier tests are never stopped, so they would still answer this test's events.
        try {
            java.lang.reflect.Field field = EventBus.class.getDeclaredField("typesBySubscriber");
            field.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
                EventBus.getDefault().unregister(subscriber);
            }
            // ButterKnife's click debouncing re-enables itself with a main-looper task, which the
            // end of the previous test may have dropped.
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
            // FileProvider keeps each authority's roots statically; every test has its own files directory.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits until no job queue of this process has a waiting or running job, no screen's timer is
     * pending and the main looper is idle, twice in a row (a job moves from waiting to running
     * between two checks).
     */
    static void settle() {
        long end = System.currentTimeMillis() + 60000;
        for (int quiet = 0; quiet < 2; ) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy() ? 0 : quiet + 1;
            if (System.currentTimeMillis() > end) throw new IllegalStateException("earlier tests' work still running");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static boolean busy() {
        try {
            for (com.path.android.jobqueue.JobManager jobs : jobQueues) {
                if (jobs.count() > 0) return true;
                java.lang.reflect.Field executor = jobs.getClass().getDeclaredField("jobConsumerExecutor");
                executor.setAccessible(true);
                java.lang.reflect.Field running = executor.getType().getDeclaredField("runningJobHolders");
                running.setAccessible(true);
                if (!((Map<?, ?>) running.get(executor.get(jobs))).isEmpty()) return true;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A java.util.Timer's thread waits with a timeout while one of its tasks is pending.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-") && thread.getState() == Thread.State.TIMED_WAITING) return true;
        }
        return !shadowOf(Looper.getMainLooper()).isIdle();
    }

    private static void close(org.robolectric.android.controller.ActivityController<?> controller) {
        try {
            controller.pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // already stopped or destroyed
        }
    }

    /** The account the sign-in screen's account picker returns. */
    public static Intent chosenAccount(String email, String name) {
        return new Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, email).putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, name);
    }

    /**
     * A user who created an account earlier on this device and is still signed in: the user
     * document as the account-creation job writes it and this device's registration.
     */
    public static FirebaseUser signedInUser(String email, String name, String... roles) throws Exception {
        String idToken = GoogleSignIn.getSignedInAccountFromIntent(chosenAccount(email, name)).getResult().getIdToken();
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken, null));
        shadowOf(Looper.getMainLooper()).idle();
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        Map<String, Object> doc = new HashMap<>();
        doc.put("id", user.getUid());
        doc.put("uid", user.getUid());
        doc.put("name", name);
        doc.put("username", name.toLowerCase().replace(' ', '_'));
        doc.put("email", email);
        doc.put("comment_enabled", true);
        doc.put("show_email", false);
        doc.put("roles", Arrays.asList(roles.length == 0 ? new String[]{"user"} : roles));
        doc.put("created_at", FieldValue.serverTimestamp());
        doc.put("updated_at", FieldValue.serverTimestamp());
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("users").document(user.getUid()).set(doc);
        Map<String, Object> device = new HashMap<>();
        device.put("device_id", DeviceUtils.getDeviceId());
        device.put("platform", "android");
        db.collection("users").document(user.getUid()).collection("devices").document("this-device").set(device);
        shadowOf(Looper.getMainLooper()).idle();
        return user;
    }

    /** Follows the screens from {@code from} until one of the given class is reached. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T reach(Activity from, Class<T> target) throws Exception {
        Activity screen = from;
        while (!target.isInstance(screen)) {
            Intent intent = next(screen, 8000);
            if (intent == null) throw new AssertionError("stopped at " + screen.getClass().getSimpleName());
            screen = start(intent);
        }
        return (T) screen;
    }

    /** Starts the activity the intent names, through its whole start-up (create, start, resume). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Android stops and destroys the screens that finished, so they no longer act on events.
        for (java.util.Iterator<org.robolectric.android.controller.ActivityController<?>> it = started.iterator(); it.hasNext(); ) {
            org.robolectric.android.controller.ActivityController<?> earlier = it.next();
            if (earlier.get().isFinishing()) {
                it.remove();
                close(earlier);
            }
        }
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }

    /** Rebuilds a started activity as a rotation does, from its saved state; returns the new instance. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T recreate(T activity) {
        for (org.robolectric.android.controller.ActivityController<?> controller : started) {
            if (controller.get() == activity) return (T) controller.recreate().get();
        }
        throw new IllegalArgumentException("not started here: " + activity);
    }

    /** The launcher activity of the app's manifest, started. */
    public static Activity launch() throws ClassNotFoundException {
        android.content.Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Runs the main looper (and waits on the real clock for background work) until the activity starts another. */
    public static Intent next(Activity from, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null || System.currentTimeMillis() > end) return intent;
            Thread.sleep(50);
        }
    }

    /** The texts a user sees on the screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** The texts a user sees inside one view (e.g. a fragment's), in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** Runs the main looper (and waits on the real clock for background work) until the screen shows the text. */
    public static void waitForText(Activity activity, String text, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!visibleTexts(activity).contains(text)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no \"" + text + "\" in " + visibleTexts(activity));
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Taps the first shown view whose text is the given one, as a user would. */
    public static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the first shown view under root (e.g. a dialog's decor view) whose text is the given one. */
    public static void clickText(View root, String text) {
        TextView view = findText(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" shown");
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts a user sees in the dialog (or bottom sheet) shown last; empty if none is showing. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }
}
