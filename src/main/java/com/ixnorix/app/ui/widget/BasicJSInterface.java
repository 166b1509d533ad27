/*
 * A bridge object that page JavaScript in a WebView can call. Its @JavascriptInterface methods let
 * the page set the hosting activity's title, show or hide its action bar and back button, finish
 * it, or show a dialog, snackbar or toast. The activity is held weakly, so each call first checks
 * that it still exists and does nothing if it is gone. Most UI work is posted with runOnUiThread,
 * because bridge methods are invoked on a WebView background thread. Dialog button presses go back
 * to the page through callJSMethod, which calls a fixed global page function with the dialog id as
 * an escaped string.
 */
package com.ixnorix.app.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;
import com.ixnorix.app.R;
import com.ixnorix.app.utils.DialogHelper;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class BasicJSInterface {
    /**
     * Weak, so this object does not by itself keep the activity reachable; getActivity returns
     * null once the activity has been collected.
     */
    private WeakReference<AppCompatActivity> activityWeakReference;
    private WebView webView;

    /**
     * Names of global page functions that are called with the dialog id when the matching button
     * is pressed; the page must define them for the click to reach it.
     */
    private static final String METHOD_ON_DIALOG_POSITIVE_CLICK = "onDialogPositiveClicked";
    private static final String METHOD_ON_DIALOG_NEGATIVE_CLICK = "onDialogNegativeClicked";
    private static final String METHOD_ON_DIALOG_NEUTRAL_CLICK = "onDialogNeutralClicked";

    /**
     * @param activity An AppCompatActivity instance
     * @param webView A WebView instance
     */
    public BasicJSInterface(AppCompatActivity activity, WebView webView) {
        this.activityWeakReference = new WeakReference<>(activity);
        this.webView = webView;
    }

    protected final AppCompatActivity getActivity() {
        return this.activityWeakReference.get();
    }

    protected final WebView getWebView() {
        return this.webView;
    }


    /**
     * Set activity's title.
     *
     * @param title Title string.
     */
    @JavascriptInterface
    public void setTitle(final String title) {
        final AppCompatActivity activity = this.getActivity();

        if (null != activity) {
            // Runs on the UI thread, and any exception from setTitle is dropped there.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        activity.setTitle(title);
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    /**
     * Set ActionBar visible (if it exists).
     */
    @JavascriptInterface
    public void setToolbarVisible(final boolean visible) {
        final AppCompatActivity activity = this.getActivity();

        if (null != activity) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        // Showing or hiding does nothing if the activity has no support action
                        // bar.
                        if (activity.getSupportActionBar() != null) {
                            if (visible) {
                                activity.getSupportActionBar().show();
                            } else {
                                activity.getSupportActionBar().hide();
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    /**
     * Show ActionBar back button (if it exists).
     */
    @JavascriptInterface
    public void showToolbarBack(final boolean enable) {
        final AppCompatActivity activity = this.getActivity();

        if (null != activity) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        if (activity.getSupportActionBar() != null) {
                            // A single flag enables or disables the up arrow and the home icon
                            // together.
                            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
                            activity.getSupportActionBar().setDisplayShowHomeEnabled(enable);
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    /**
     * Set the result to "result_ok" and finish current activity.
     */
    @JavascriptInterface
    public void finishResultOK() {
        Activity activity = this.getActivity();

        if (null != activity) {
            try {
                // The result is set before finish so the calling activity receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK); // 表明操作已成功
                activity.finish();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Finish current activity.
     */
    @JavascriptInterface
    public void finish() {
        Activity activity = this.getActivity();

        if (null != activity) {
            try {
                activity.finish();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Finish current activity.
     */
    @JavascriptInterface
    public void closeSelf() {
        // Same behaviour as finish, under another name.
        this.finish();
    }

    /**
     * Show a native alert dialog
     *
     * @param title    Title string
     * @param message  Message string
     * @param okString Positive button title.
     */
    @JavascriptInterface
    public void showDialog(final String dialogId, final String title, final String message, final String okString, final String noString) {
        final AppCompatActivity activity = this.getActivity();
        if (null != activity) {
            // These checks run on the calling thread before anything is posted. A dialog needs a
            // title or a message; either one alone may be empty.
            if (activity.isFinishing()) {
                return;
            }
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
                return;
            }
            try {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // dialogId is captured so the button callbacks can tell the page which
                        // dialog was answered.
                        showNativeDialog(activity, dialogId, title, message, okString, noString);
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    @JavascriptInterface
    public void showSnackBar(final String message, final boolean longDuration) {
        final AppCompatActivity activity = this.getActivity();
        if (null != activity) {
            if (activity.isFinishing()) {
                return;
            }
            if (TextUtils.isEmpty(message)) {
                return;
            }
            try {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The boolean maps to Snackbar's LENGTH_LONG or LENGTH_SHORT constant.
                        int duration = longDuration ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT;
                        showNativeSnackBar(message, duration);
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    @JavascriptInterface
    public void showToast(final String message, final boolean longDuration) {
        final AppCompatActivity activity = this.getActivity();
        if (null != activity) {
            if (activity.isFinishing()) {
                return;
            }
            if (TextUtils.isEmpty(message)) {
                return;
            }
            try {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        int duration = longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
                        Toast.makeText(activity, message, duration).show();
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Each of the three buttons maps to its own page function, and each passes the same dialogId.
     */
    private void showNativeDialog(final Context context, final String dialogId, final String title, final String message, final String positiveButtonText, final String negativeButtonText) {
        try {
            DialogHelper.showDialog(context, title, message, positiveButtonText, negativeButtonText, new DialogHelper.DialogCallback() {
                @Override
                public void onPositiveAction(Dialog dialog) {
                    callJSMethod(METHOD_ON_DIALOG_POSITIVE_CLICK, dialogId);
                }

                @Override
                public void onNegativeAction(Dialog dialog) {
                    callJSMethod(METHOD_ON_DIALOG_NEGATIVE_CLICK, dialogId);
                }

                @Override
                public void onNeutralAction(Dialog dialog) {
                    callJSMethod(METHOD_ON_DIALOG_NEUTRAL_CLICK, dialogId);
                }
            });
        } catch (Exception e) {
        }
    }

    private void showNativeSnackBar(String message, int lenOfTime) {
        try {
            // The snackbar is anchored on the WebView. Its text view is found by the material
            // library's id so the text can be forced to white. Any failure drops the snackbar.
            Snackbar snackBar = Snackbar.make(this.webView, message, lenOfTime);
            TextView textView = (TextView) snackBar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(ActivityCompat.getColor(webView.getContext(), android.R.color.white));
            snackBar.show();
        } catch (Exception e) {
        }
    }

    /**
     * Rebuild js method and "pass" it to webView.loadUrl().
     */
    private void callJSMethod(String method, String... args) {
        StringBuilder builder = new StringBuilder(method);
        builder.append("(");
        if (null != args && args.length > 0) {
            // A comma is added only between arguments, so none comes before the closing
            // parenthesis.
            for (int i = 0, j = args.length; i < j; ++i) {
                String value = args[i];
                builder.append(toJsStringLiteral(value));
                if (i < j - 1) {
                    builder.append(",");
                }
            }
        }
        builder.append(");");

        method = builder.toString();
        this.webView.loadUrl("javascript:" + method);
    }

    /**
     * Quote a value as a JavaScript string literal, writing every character
     * other than ASCII letters and digits as a unicode escape.
     */
    private static String toJsStringLiteral(String value) {
        // String.valueOf turns a null argument into the text null, so a missing id reaches the
        // page as the string "null".
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        sb.append('"');
        return sb.toString();
    }
}
