/*
 * Holds the process-wide services: init() builds the one instance and registers the connectivity
 * receiver, and get() returns it afterwards, or null if init() has not run. The constructor
 * creates Gson, the EventBus, the JobManager, the ApiFactory and the database helper up front. The
 * Google sign-in and Algolia clients are built on first use, under the instance's lock. Firebase,
 * preference and display objects are looked up again on each call. Subscription state is written
 * both to the preferences and to Constants, and the connectivity listener lives in a static field
 * of ConnectivityReceiver.
 */
package com.ixnorix.app;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.algolia.search.saas.Client;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ixnorix.app.db.SQLiteDBHelper;
import com.ixnorix.app.helper.AppPreference;
import com.ixnorix.app.inapp.IabHelper;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.UserModel;
import com.ixnorix.app.model.UserOtherDetailModel;
import com.ixnorix.app.model.firestore.SubscriptionPlanModel;
import com.ixnorix.app.notification.NotificationHelper;
import com.ixnorix.app.receiver.ConnectivityReceiver;
import com.ixnorix.app.rest.ApiFactory;
import com.ixnorix.app.utils.LocaleUtils;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.github.inflationx.viewpump.ViewPump;

/**
 * Process-wide service locator. App.onCreate calls init() once; everything else reaches the
 * shared services through get().
 */
public final class AppDelegate {

    private static final LogFactory.Log log = LogFactory.getLog(AppDelegate.class);

    private static final String DB_NAME = "app.db";
    /**
     * Read in this order, so a product id listed in both files ends up with the duration from
     * inapp_plan.json, because a later put replaces the earlier value.
     */
    private static final String[] PLAN_ASSETS = {"subscription_plan.json", "inapp_plan.json"};

    /**
     * Stays null until init() runs; calling init() again replaces it and registers one more
     * receiver.
     */
    private static AppDelegate instance;

    private final App app;
    /**
     * Captured in the constructor, which runs before init() calls LocaleUtils, so later changes to
     * Locale.getDefault() leave this value as the process started with it.
     */
    private final Locale defaultLocale;
    private final EventBus eventBus;
    private final JobManager jobManager;
    private final Gson gson;
    private final ApiFactory apiFactory;
    private final SQLiteDBHelper dbHelper;
    private Client algoliaClient;
    private GoogleSignInClient mGoogleSignInClient;
    private boolean appUpdatePageVisible;

    public static void init(App app) {
        // The instance is assigned before the helpers below run, so any get() they make already
        // finds it.
        instance = new AppDelegate(app);
        NotificationHelper.init();
        LocaleUtils.getInstance().checkForSavedLocaleSet();
        // Network changes reach the listener set by setConnectivityListener_ through this receiver.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The overload with export flags exists from API 33; RECEIVER_NOT_EXPORTED keeps other
        // apps from sending to this receiver, while system broadcasts such as connectivity changes
        // still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(new ConnectivityReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(new ConnectivityReceiver(), filter);
        }
    }

    public static AppDelegate get() {
        // Null before init(), so callers that run ahead of App.onCreate get no services.
        return instance;
    }

    private AppDelegate(App app) {
        this.app = app;
        defaultLocale = Locale.getDefault();
        gson = new Gson();
        eventBus = EventBus.getDefault();
        // Jobs are not persisted; they run on the job manager's own consumer threads (1 to 3),
        // jobs sharing a groupBy key one after another.
        jobManager = new JobManager(app, new Configuration.Builder(app)
                .minConsumerCount(1)
                .maxConsumerCount(3)
                .loadFactor(3)
                .consumerKeepAlive(120)
                .build());
        apiFactory = new ApiFactory(app);
        dbHelper = new SQLiteDBHelper(app, DB_NAME);
    }

    public AppPreference getAppPreference() {
        // Looked up on each call rather than cached in a field.
        return AppPreference.getAppPref(app);
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public JobManager getJobManager() {
        return jobManager;
    }

    public FirebaseFirestore getFireStoreDB() {
        return FirebaseFirestore.getInstance();
    }

    public FirebaseAuth getFireBaseAuth() {
        return FirebaseAuth.getInstance();
    }

    /**
     * Built once; the lock stops two threads from each creating a client. The options ask for the
     * email and an ID token issued for the web client id held in resources.
     */
    public synchronized GoogleSignInClient getmGoogleSignInClient() {
        if (mGoogleSignInClient == null) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(app.getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();
            mGoogleSignInClient = GoogleSignIn.getClient(app, gso);
        }
        return mGoogleSignInClient;
    }

    /**
     * Built once under the same lock, from the app id and search key in resources.
     */
    public synchronized Client getAlgoliaClient() {
        if (algoliaClient == null) {
            algoliaClient = new Client(app.getString(R.string.algolia_app_id), app.getString(R.string.algolia_search_key));
        }
        return algoliaClient;
    }

    public ApiFactory getApiFactory() {
        return apiFactory;
    }

    public Gson getGson() {
        return gson;
    }

    public SQLiteDBHelper getDBHelper() {
        return dbHelper;
    }

    public DisplayMetrics getDisplayMetrics() {
        return app.getResources().getDisplayMetrics();
    }

    public SharedPreferences getDefaultAppSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    public Locale getDefaultLocale() {
        return defaultLocale;
    }

    /**
     * The signed-in user of the REST API, read from the user fields kept in the app preferences.
     */
    public UserModel getCurrentUser() {
        AppPreference pref = getAppPreference();
        UserOtherDetailModel detail = new UserOtherDetailModel();
        detail.setCountry(pref.getCountry());
        detail.setState(pref.getState());
        detail.setCurrentCity(pref.getCity());
        detail.setProfession(pref.getProfession());
        detail.setAbout(pref.getAbout());
        detail.setFbLink(pref.getFacebookLink());
        detail.setTwitLink(pref.getTwitterLink());
        detail.setInstaLink(pref.getInstagramLink());
        detail.setShowEmail(pref.isShowEmail());
        detail.setShowPhone(pref.isShowPhone());
        String userId = pref.getUserId();
        // The id is parsed only when it is a non-empty string of digits, so "42" gives 42, while
        // "" or "u42" gives 0. A digit string too long for an int, such as "3000000000", makes
        // Integer.parseInt throw.
        return new UserModel()
                .setId(!TextUtils.isEmpty(userId) && TextUtils.isDigitsOnly(userId) ? Integer.parseInt(userId) : 0)
                .setUserName(pref.getUsername())
                .setName(pref.getFullName())
                .setEmail(pref.getEmail())
                .setPhone(pref.getPhone())
                .setProfileImageUrl(pref.getProfileImage())
                .setDetailModel(detail);
    }

    /**
     * A new helper per screen: the screen disposes of it when it is destroyed.
     */
    public IabHelper getIabHelper() {
        // Never cached, so two screens never share one helper.
        return new IabHelper(app);
    }

    /**
     * Product id to subscription length in milliseconds, from the bundled plan files (duration is
     * in days). subscription_plan.json lists its plans; inapp_plan.json keys each plan by its plan
     * id, as InAppPlanActivity reads it.
     */
    public HashMap<String, Long> getSubscriptionExpireDetails() {
        // Each asset is handled on its own. A file that cannot be opened or parsed is logged and
        // skipped, and the entries from files already read are kept.
        HashMap<String, Long> details = new HashMap<>();
        for (String asset : PLAN_ASSETS) {
            try {
                InputStream is = app.getAssets().open(asset);
                JsonElement json = JsonParser.parseReader(new InputStreamReader(is, "UTF-8"));
                is.close();
                // A top-level JSON array is read as a list of plans. Anything else is read as a
                // map from plan id to plan, and only its values are used, so the map keys never
                // reach the result.
                Collection<SubscriptionPlanModel> plans = json.isJsonArray()
                        ? gson.<List<SubscriptionPlanModel>>fromJson(json, new TypeToken<List<SubscriptionPlanModel>>() {
                        }.getType())
                        : gson.<Map<String, SubscriptionPlanModel>>fromJson(json, new TypeToken<Map<String, SubscriptionPlanModel>>() {
                        }.getType()).values();
                for (SubscriptionPlanModel plan : plans) {
                    // Plans without a product id are left out, because they would have nothing to
                    // key on.
                    if (!TextUtils.isEmpty(plan.getProduct_id())) {
                        // Days become milliseconds, so a 30-day plan maps to 2,592,000,000.
                        details.put(plan.getProduct_id(), TimeUnit.DAYS.toMillis(plan.getDuration()));
                    }
                }
            } catch (IOException | JsonParseException e) {
                log.warn("getSubscriptionExpireDetails cannot read " + asset, e);
            }
        }
        return details;
    }

    public void storeSubscriptionStatus(boolean subscribed) {
        getAppPreference().setInAppPurchased(subscribed);
        // Writes the lasting preference and the process-wide flag together, so code that reads
        // either one sees the same state.
        Constants.IS_INAPP_PURCHASED = subscribed;
    }

    public void setAppUpdatePageVisibility(boolean visible) {
        appUpdatePageVisible = visible;
    }

    public void setConnectivityListener_(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        // The listener sits in a static field, so only one is active at a time. Setting a new one
        // replaces the old, and passing null clears it.
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }

    /**
     * Rebuilds the view-inflation pipeline the activities wrap their context with
     * (ViewPumpContextWrapper), so views inflated after a locale change use the new resources.
     */
    public void initCalligraphy(Context context) {
        // The context argument is not used. The pipeline is rebuilt with the default builder,
        // without any interceptors.
        ViewPump.init(ViewPump.builder().build());
    }
}
