/*
 * Gives typed access to the dialog_layout_webview layout: a FrameLayout root holding one WebView.
 * inflate creates the views and optionally attaches them, then bind locates the WebView by ID and
 * either wraps both views or throws a NullPointerException naming the missing ID.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class DialogLayoutWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView dialogWebView;

  private DialogLayoutWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull WebView dialogWebView) {
    this.rootView = rootView;
    this.dialogWebView = dialogWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens on the next lines, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogWebView;
      // The lookup yields null rather than throwing when no view carries this ID, which is why the
      // null check follows.
      WebView dialogWebView = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebView == null) {
        break missingId;
      }

      return new DialogLayoutWebviewBinding((FrameLayout) rootView, dialogWebView);
    }
    // The exception reports the resource name of the ID, not its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
