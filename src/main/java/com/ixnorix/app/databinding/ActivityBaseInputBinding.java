/*
 * Binds the base-input layout, rooted at a ScrollView, to two EditText fields and a RatingBar.
 * inflate builds the tree and bind fetches the three views by ID, throwing a NullPointerException
 * with the first missing ID's name if any is absent.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ActivityBaseInputBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final EditText inputEditTextTitle;

  @NonNull
  public final RatingBar inputRatingBar;

  private ActivityBaseInputBinding(@NonNull ScrollView rootView, @NonNull EditText inputEditText,
      @NonNull EditText inputEditTextTitle, @NonNull RatingBar inputRatingBar) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
    this.inputEditTextTitle = inputEditTextTitle;
    this.inputRatingBar = inputRatingBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation lets a parent supply layout parameters; attachment happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseInputBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that after a break it names the failing view, checked in the
    // order inputEditText, inputEditTextTitle, inputRatingBar.
    missingId: {
      id = R.id.inputEditText;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputEditTextTitle;
      EditText inputEditTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputEditTextTitle == null) {
        break missingId;
      }

      id = R.id.inputRatingBar;
      RatingBar inputRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (inputRatingBar == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a ScrollView; otherwise ClassCastException is
      // thrown after all three lookups have succeeded.
      return new ActivityBaseInputBinding((ScrollView) rootView, inputEditText, inputEditTextTitle,
          inputRatingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
