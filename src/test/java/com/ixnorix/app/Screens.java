package com.ixnorix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The host's part for tests and the launcher: starts screens as Android would and follows them. */
public final class Screens {

    private static BackendServer backend;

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

    /** Starts the activity the intent names, through its whole start-up (create, start, resume). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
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
}
