/*
 * Decides, for each navigation in a WebView, whether the app's deep-link handler takes the URL. If
 * it does not, the constructor flag decides whether the page loads inside this same WebView or the
 * WebView's default handling goes ahead.
 */
package com.ixnorix.app.ui.widget;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixnorix.app.ui.activity.IMBBDeepLinkActivity;

import java.lang.ref.WeakReference;

public class CommonWebViewClient extends WebViewClient {
    private final WeakReference<Activity> activityWeakReference;
    private final boolean disallowOpenUrlExternally;

    public CommonWebViewClient(Activity activity) {
        this(activity, true);
    }

    public CommonWebViewClient(Activity activity, boolean disallowOpenUrlExternally) {
        this.activityWeakReference = new WeakReference<>(activity);
        this.disallowOpenUrlExternally = disallowOpenUrlExternally;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The activity may already have been collected, in which case null is passed on.
        boolean handled = IMBBDeepLinkActivity.handlingUrlInAppInternally(this.activityWeakReference.get(), url);
        if(!handled && this.disallowOpenUrlExternally){
            // An unhandled link is loaded explicitly in this view, and the original navigation is
            // reported as taken over.
            view.loadUrl(url);
        }

        // This returns true when the URL was handled, otherwise the constructor flag. The default is
        // true.
        return handled || this.disallowOpenUrlExternally;
    }
}
