/*
 * Binds the activity_create_post layout: six required children, namely a Spinner, two EditTexts,
 * two ImageViews and a ProgressBar, under a LinearLayout root. Both inflate overloads lead into
 * bind, which checks the children in declaration order and stops at the first absent one. Once
 * bind returns, all six fields are non-null and fixed to that one inflated tree.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance.
 */
public final class ActivityCreatePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner createPostCatSpinner;

  @NonNull
  public final EditText createPostContentEditText;

  @NonNull
  public final EditText createPostTitleEditText;

  @NonNull
  public final ImageView createPostVideoImage;

  @NonNull
  public final ImageView createPostVideoImageAdd;

  @NonNull
  public final ProgressBar uploadProgress;

  /**
   * Stores the views without checking them, because bind has already rejected nulls.
   */
  private ActivityCreatePostBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner createPostCatSpinner, @NonNull EditText createPostContentEditText,
      @NonNull EditText createPostTitleEditText, @NonNull ImageView createPostVideoImage,
      @NonNull ImageView createPostVideoImageAdd, @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.createPostCatSpinner = createPostCatSpinner;
    this.createPostContentEditText = createPostContentEditText;
    this.createPostTitleEditText = createPostTitleEditText;
    this.createPostVideoImage = createPostVideoImage;
    this.createPostVideoImageAdd = createPostVideoImageAdd;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the layout params from parent while leaving attachment to
    // the explicit addView step below.
    View root = inflater.inflate(R.layout.activity_create_post, parent, false);
    // parent is dereferenced only on this branch, so null is accepted when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePostBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Because id is reassigned before each lookup, a break leaves it naming the view that was
      // not found. For example, with both EditTexts absent, createPostContentEditText is reported
      // and the title field is never checked.
      id = R.id.createPostCatSpinner;
      Spinner createPostCatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (createPostCatSpinner == null) {
        break missingId;
      }

      id = R.id.createPostContentEditText;
      EditText createPostContentEditText = ViewBindings.findChildViewById(rootView, id);
      if (createPostContentEditText == null) {
        break missingId;
      }

      id = R.id.createPostTitleEditText;
      EditText createPostTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (createPostTitleEditText == null) {
        break missingId;
      }

      id = R.id.createPostVideoImage;
      ImageView createPostVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (createPostVideoImage == null) {
        break missingId;
      }

      id = R.id.createPostVideoImageAdd;
      ImageView createPostVideoImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (createPostVideoImageAdd == null) {
        break missingId;
      }

      id = R.id.uploadProgress;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new ActivityCreatePostBinding((LinearLayout) rootView, createPostCatSpinner,
          createPostContentEditText, createPostTitleEditText, createPostVideoImage,
          createPostVideoImageAdd, uploadProgress);
    }
    // getResourceName gives the full resource name of the failing id for the exception message,
    // for example one ending in id/uploadProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
