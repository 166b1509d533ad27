/*
 * Hosts a WebView that shows a URL passed through the launching Intent, with a progress view and a
 * retry view around it. onCreate reads the extras, wires the retry click, installs the
 * WebViewClient and JavaScript bridge in configureWebView, and optionally blocks long presses.
 * Only then does it start loading, so the client and bridge are in place for the first page. Every
 * load goes through loadUrl, which remembers the URL in urlToLoad for the retry view. The client
 * callbacks toggle the progress view and, on most load errors, swap the WebView for the retry
 * view.
 */
package com.ixnorix.app.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.ui.widget.BasicJSInterface;
import com.ixnorix.app.ui.widget.CommonWebViewClient;
import com.ixnorix.app.utils.CommonUtils;

public class WebViewActivity extends BaseAppCompatActivity {
    private final static LogFactory.Log log = LogFactory.getLog(WebViewActivity.class);


    /**
     * Intent extra keys read in onCreate: the URL to open, whether to append an epoch query
     * parameter to each load (default false), whether to show the up button (default true),
     * whether long presses are allowed (default false), and the action bar title.
     */
    public static final String WEB_VIEW_URL_EXTRA = "web_view_url_extra";
    public static final String WEB_VIEW_ADD_EPOCH_EXTRA = "web_view_add_epoch_enabled";
    public static final String WEB_VIEW_NEED_ACTION_BACK = "web_view_need_back_button";
    public static final String WEB_VIEW_LONG_PRESS_ENABLED =
            "web_view_long_press_enabled";

    public static final String WEB_VIEW_TITLE_EXTRA = "web_view_title_extra";


    /**
     * Opening half of an inline error page: a flex container filling 96% of the view that centres
     * a rounded, bordered box; onReceivedError places the error message between this and
     * HTML_TEXT_END.
     */
    private static final String HTML_TEXT_START = "" +
            "<!DOCTYPE html>" +
            "<html lang=\"en\">" +
            "<head>" +
            "<meta charset=\"utf-8\">" +
            "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
            "<title></title>" +
            "</head>" +
            "<content>" +
            "<style type=\"text/css\">" +
            ".container {" +
            "display: -webkit-box;" +
            "display: -moz-box;" +
            "display: -ms-flexbox;" +
            "display: -webkit-flex;" +
            "display: flex;" +
            "flex-flow: row wrap;" +
            "align-items: center;" +
            "height: 96%;" +
            "position: absolute;" +
            "text-align: center;" +
            "width: 96%;" +
            "}" +
            ".container div {flex: 1 1 100%;" +
            "border-radius: 10px; border: 1px solid #c1c1c1; padding: 20px;}" +
            "</style>" +
            "<div class=\"container\"><div>";

    private static final String HTML_TEXT_END = "</div></div></content></html>";


    private WebView webView;
    private View webViewProgressBar;
    private View retryTextView;
    /**
     * Read once from the Intent; when true, loadUrl adds a freshly read epoch parameter on every
     * load, retries included.
     */
    private boolean addEpochOnEveryLoad;
    /**
     * Latest requested URL without the epoch parameter, so a retry builds a new epoch instead of
     * reusing the old one.
     */
    private String urlToLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);


        webView = findViewById(R.id.webView);
        webViewProgressBar = findViewById(R.id.webViewProgressBar);
        retryTextView = findViewById(R.id.retryTextView);

        addEpochOnEveryLoad = getIntent().getBooleanExtra(WEB_VIEW_ADD_EPOCH_EXTRA, false);

        if (getIntent().getBooleanExtra(WEB_VIEW_NEED_ACTION_BACK, true)) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        }

        setActionBarTitle(getIntent().getStringExtra(WEB_VIEW_TITLE_EXTRA));

        // Retry puts the WebView back in place of the retry view and reloads the last requested
        // URL.
        retryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWebView(true);
                loadUrl(urlToLoad);
            }
        });
        configureWebView();

        // Long presses stay disabled unless the launching Intent explicitly enables them.
        if (!getIntent().getBooleanExtra(WEB_VIEW_LONG_PRESS_ENABLED, false)) {
            disableLongPressOnWebView();
        }

        // Nothing is loaded when the extra is missing or empty; the page stays blank until
        // something calls startWebViewWithLoader.
        String url = getIntent().getStringExtra(WEB_VIEW_URL_EXTRA);
        if (!TextUtils.isEmpty(url))
            startWebViewWithLoader(url);

    }

    private void disableLongPressOnWebView() {
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the event is not passed on to the
                // WebView's default long-press handling.
                return true;
            }
        });
        webView.setHapticFeedbackEnabled(false);
    }

    /**
     * Afterwards exactly one of the WebView and the retry view is visible.
     */
    private void showWebView(boolean needShow) {
        webView.setVisibility(needShow ? View.VISIBLE : View.GONE);
        retryTextView.setVisibility(needShow ? View.GONE : View.VISIBLE);
    }

    protected void startWebViewWithLoader(String url) {
        log.debug("startWebViewWithLoader " + url);

        // The URL is normalised through CommonUtils.generateValidURL first; retries reuse this
        // normalised form, which loadUrl stores.
        loadUrl(CommonUtils.generateValidURL(url));
    }

    private void loadUrl(String loadUrl) {
        urlToLoad = loadUrl;
        // Progress is shown right away rather than waiting for onPageStarted.
        webViewProgressBar.setVisibility(View.VISIBLE);

        if (addEpochOnEveryLoad) {
            Uri.Builder b = Uri.parse(urlToLoad).buildUpon();
            // appendQueryParameter keeps the existing query, so a URL with query a=1 becomes
            // a=1&epoch=<value>; CommonUtils.epoch() is read again on each call.
            b.appendQueryParameter("epoch", String.valueOf(CommonUtils.epoch()));

            String url = b.build().toString();
            log.debug("loadUrl with epoch: " + url);
            webView.loadUrl(url);
        } else {
            log.debug("loadUrl:" + urlToLoad);
            webView.loadUrl(urlToLoad);
        }
    }


    private void configureWebView() {
        webView.setWebViewClient(new CommonWebViewClient(this) {
            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown again for each page start the WebView reports, not only the first load.
                webViewProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                webViewProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // File-not-found, unknown and too-many-requests errors render the common network
                // error text inside the WebView. Every other error code hides the WebView, shows
                // the retry view and loads about:blank over the failed page.
                if (errorCode != WebViewClient.ERROR_FILE_NOT_FOUND &&
                        errorCode != WebViewClient.ERROR_UNKNOWN &&
                        errorCode != WebViewClient.ERROR_TOO_MANY_REQUESTS) {
                    showWebView(false);
                    if (webViewProgressBar.getVisibility() == View.VISIBLE) {
                        webViewProgressBar.setVisibility(View.GONE);
                    }
                    webView.loadUrl("about:blank");
                } else {
                    String errorMsg = getString(
                            R.string.err_msg_common_network_task_failed);
                    String modText = TextUtils
                            .concat(HTML_TEXT_START, errorMsg, HTML_TEXT_END)
                            .toString();
                    // The charset is given explicitly so that non-ASCII error text renders
                    // correctly.
                    webView.loadData(modText,
                            "text/html; charset=utf-8",
                            "UTF-8");
                }
            }

        });

        // Page scripts can only call the bridge registered on the next line while JavaScript is
        // enabled.
        webView.getSettings().setJavaScriptEnabled(true);

        // Exposes getJSInterface() to page scripts under the name from getJSInterfacingName(),
        // which is "app" unless a subclass overrides it.
        webView.addJavascriptInterface(getJSInterface(), getJSInterfacingName());
    }

    /**
     * Subclasses can return a different bridge object; this is called once, from configureWebView,
     * after webView has been assigned.
     */
    protected Object getJSInterface() {
        return new BasicJSInterface(this, webView);
    }

    protected final WebView getWebView() {
        return webView;
    }

    protected String getJSInterfacingName() {
        return "app";
    }
}
