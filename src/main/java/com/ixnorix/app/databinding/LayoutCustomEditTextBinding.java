/*
 * Holds references to a LinearLayout row made of an AutoCompleteTextView, an ImageView and a
 * separator view. The root can be built by inflate or passed to bind directly. bind looks up the
 * three children in a fixed order and throws on the first one that is absent.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class LayoutCustomEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView customEditText;

  @NonNull
  public final ImageView customEditTextImageView;

  /**
   * Typed as plain View, so bind accepts any kind of view that carries this ID.
   */
  @NonNull
  public final View customEditTextSeparator;

  private LayoutCustomEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView customEditText, @NonNull ImageView customEditTextImageView,
      @NonNull View customEditTextSeparator) {
    this.rootView = rootView;
    this.customEditText = customEditText;
    this.customEditTextImageView = customEditTextImageView;
    this.customEditTextSeparator = customEditTextSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is always false inside LayoutInflater, so bind receives the new LinearLayout.
   * Attachment itself follows the caller's flag.
   */
  @NonNull
  public static LayoutCustomEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_edit_text, parent, false);
    // A null parent together with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view tree whose root is not a LinearLayout passes every lookup but then fails at the final
   * cast with ClassCastException.
   */
  @NonNull
  public static LayoutCustomEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When several views are missing, the first absent one in the order customEditText,
      // customEditTextImageView, customEditTextSeparator is reported.
      id = R.id.customEditText;
      AutoCompleteTextView customEditText = ViewBindings.findChildViewById(rootView, id);
      if (customEditText == null) {
        break missingId;
      }

      id = R.id.customEditTextImageView;
      ImageView customEditTextImageView = ViewBindings.findChildViewById(rootView, id);
      if (customEditTextImageView == null) {
        break missingId;
      }

      id = R.id.customEditTextSeparator;
      View customEditTextSeparator = ViewBindings.findChildViewById(rootView, id);
      if (customEditTextSeparator == null) {
        break missingId;
      }

      return new LayoutCustomEditTextBinding((LinearLayout) rootView, customEditText,
          customEditTextImageView, customEditTextSeparator);
    }
    // The ID named in the message is the last one assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
