/*
 * Wraps the activity_web_view layout, whose FrameLayout root holds a WebView, a ProgressBar and a
 * TextView. The inflate overloads create the layout and pass its root to bind, which looks up
 * those three children by id and throws a NullPointerException naming the first one that is
 * absent. The root is stored twice, as rootView and as webViewProgressPanel, so both fields refer
 * to the same FrameLayout.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView retryTextView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webViewProgressBar;

  /**
   * Not looked up by id, because bind stores the root itself here. Changing this panel's
   * visibility therefore affects the whole layout, including webView.
   */
  @NonNull
  public final FrameLayout webViewProgressPanel;

  private ActivityWebViewBinding(@NonNull FrameLayout rootView, @NonNull TextView retryTextView,
      @NonNull WebView webView, @NonNull ProgressBar webViewProgressBar,
      @NonNull FrameLayout webViewProgressPanel) {
    this.rootView = rootView;
    this.retryTextView = retryTextView;
    this.webView = webView;
    this.webViewProgressBar = webViewProgressBar;
    this.webViewProgressPanel = webViewProgressPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind receives the FrameLayout root. When attachment is
    // requested, addView does it afterward, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.retryTextView;
      // With retryTextView and webView both absent, the exception names retryTextView, because
      // this lookup runs first.
      TextView retryTextView = ViewBindings.findChildViewById(rootView, id);
      if (retryTextView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewProgressBar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // The panel is the root itself, taken by a cast rather than a lookup, because
      // findChildViewById only searches below the root.
      FrameLayout webViewProgressPanel = (FrameLayout) rootView;

      return new ActivityWebViewBinding((FrameLayout) rootView, retryTextView, webView,
          webViewProgressBar, webViewProgressPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
