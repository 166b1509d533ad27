/*
 * Reads four base URLs once in the constructor and builds two OkHttp clients with the same
 * timeouts. Each getter creates its Retrofit service on first call and caches it in a field.
 * AuthApi and BlogApi use the client that adds the access token; the two open-auth services and
 * the two Google services use the plain client. The getters are synchronized, so concurrent first
 * calls create only one instance.
 */
package com.ixnorix.app.rest;

import android.content.Context;
import android.text.TextUtils;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.rest.api.AuthApi;
import com.ixnorix.app.rest.api.BlogApi;
import com.ixnorix.app.rest.api.GoogleDeveloperApi;
import com.ixnorix.app.rest.api.InAppSubscriptionApi;
import com.ixnorix.app.rest.api.OpenAuthApi;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the app's REST services. Each base URL is a setting: the
 * resource string of that name, unless a Java system property of the same name overrides it.
 */
public class ApiFactory {

    /**
     * This key is read from the default shared preferences; whatever stores the token must use the
     * same key.
     */
    private static final String PREF_KEY_ACCESS_TOKEN = "access_token";
    /**
     * A marker header set on requests that must go without the token; the interceptor strips it
     * before the request is sent.
     */
    private static final String HEADER_IGNORE_CUSTOM_AUTH = "x-ignore-custom-auth";

    private final String apiBaseUrl;
    private final String apiBaseUrlWeightLoss;
    private final String googleDeveloperApiBaseUrl;
    private final String googlePlayApiBaseUrl;

    private final OkHttpClient openClient;
    private final OkHttpClient authClient;

    private OpenAuthApi openAuthApi;
    private OpenAuthApi openAuthApiWeightLoss;
    private AuthApi authApi;
    private BlogApi blogApi;
    private GoogleDeveloperApi googleDeveloperApi;
    private InAppSubscriptionApi inAppSubscriptionApi;

    public ApiFactory(Context context) {
        apiBaseUrl = setting(context, "api_base_url", R.string.api_base_url);
        apiBaseUrlWeightLoss = setting(context, "api_base_url_weight_loss", R.string.api_base_url_weight_loss);
        googleDeveloperApiBaseUrl = setting(context, "google_developer_api_base_url", R.string.google_developer_api_base_url);
        googlePlayApiBaseUrl = setting(context, "google_play_api_base_url", R.string.google_play_api_base_url);
        // newBuilder copies these timeouts and shares the connection pool, so authClient differs
        // from openClient only by its interceptor.
        openClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Requests of the user's own API carry the access token, except those marked with the
        // x-ignore-custom-auth header (the token refresh itself).
        authClient = openClient.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The marker is removed in every case, so the server never sees it, while the
                // check below still reads it from the original request.
                Request.Builder builder = request.newBuilder().removeHeader(HEADER_IGNORE_CUSTOM_AUTH);
                // The token is read again for every request, so a newly stored token applies
                // without rebuilding the client.
                String token = getToken();
                // With an empty token, or with the marker present, the request goes out with no
                // Authorization header at all.
                if (request.header(HEADER_IGNORE_CUSTOM_AUTH) == null && !TextUtils.isEmpty(token)) {
                    builder.header("Authorization", "Bearer " + token);
                }
                return chain.proceed(builder.build());
            }
        }).build();
    }

    private static String setting(Context context, String name, int resId) {
        // An unset property returns null, which counts as empty, so the resource string is used;
        // an empty property also falls back.
        String value = System.getProperty(name);
        return TextUtils.isEmpty(value) ? context.getString(resId) : value;
    }

    /**
     * Each service gets its own Retrofit instance, using the app's shared Gson for conversion.
     * Retrofit rejects a base URL whose path does not end in "/", so such a setting fails here on
     * the first getter call.
     */
    private static <T> T create(String baseUrl, OkHttpClient client, Class<T> api) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(AppDelegate.get().getGson()))
                .build()
                .create(api);
    }

    /**
     * The access token of the signed-in user of the REST API, empty when there is none.
     */
    public static String getToken() {
        // The empty default means callers can test with TextUtils.isEmpty and never get null.
        return AppDelegate.get().getDefaultAppSharedPreferences().getString(PREF_KEY_ACCESS_TOKEN, "");
    }

    /**
     * Synchronized on this factory, so a caching getter can run on any thread while the first call
     * creates the service.
     */
    public synchronized OpenAuthApi getOpenAuthApi() {
        if (openAuthApi == null) {
            openAuthApi = create(apiBaseUrl, openClient, OpenAuthApi.class);
        }
        return openAuthApi;
    }

    /**
     * The same interface as getOpenAuthApi but a separate base URL, so each instance reaches a
     * different server.
     */
    public synchronized OpenAuthApi getOpenAuthApiWeightLoss() {
        if (openAuthApiWeightLoss == null) {
            openAuthApiWeightLoss = create(apiBaseUrlWeightLoss, openClient, OpenAuthApi.class);
        }
        return openAuthApiWeightLoss;
    }

    /**
     * Calls made through this service carry the Bearer token added by authClient.
     */
    public synchronized AuthApi getAuthApi() {
        if (authApi == null) {
            authApi = create(apiBaseUrl, authClient, AuthApi.class);
        }
        return authApi;
    }

    public synchronized BlogApi getBlogApi() {
        if (blogApi == null) {
            blogApi = create(apiBaseUrl, authClient, BlogApi.class);
        }
        return blogApi;
    }

    public synchronized GoogleDeveloperApi getGoogleDeveloperApi() {
        if (googleDeveloperApi == null) {
            googleDeveloperApi = create(googleDeveloperApiBaseUrl, openClient, GoogleDeveloperApi.class);
        }
        return googleDeveloperApi;
    }

    /**
     * Uses the plain client, so these calls never carry the app's own access token.
     */
    public synchronized InAppSubscriptionApi getInAppSubscriptionApi() {
        if (inAppSubscriptionApi == null) {
            inAppSubscriptionApi = create(googlePlayApiBaseUrl, openClient, InAppSubscriptionApi.class);
        }
        return inAppSubscriptionApi;
    }
}
