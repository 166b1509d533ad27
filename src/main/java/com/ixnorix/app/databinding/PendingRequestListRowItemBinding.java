package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class PendingRequestListRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView requestDateTextView;

  @NonNull
  public final ImageView userImageView;

  private PendingRequestListRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameText, @NonNull TextView requestDateTextView,
      @NonNull ImageView userImageView) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.requestDateTextView = requestDateTextView;
    this.userImageView = userImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingRequestListRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingRequestListRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params. With attachToParent true the row is added to it
    // afterward, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.pending_request_list_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingRequestListRowItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks out of this labeled block, skipping construction and
    // falling into the exception.
    missingId: {
      id = R.id.nameText;
      // Returns null when rootView is not a ViewGroup or none of its children has this ID, which
      // sends control to the error path.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.requestDateTextView;
      TextView requestDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestDateTextView == null) {
        break missingId;
      }

      id = R.id.userImageView;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      // The cast requires the row layout's top element to be a LinearLayout; otherwise this throws
      // ClassCastException.
      return new PendingRequestListRowItemBinding((LinearLayout) rootView, nameText,
          requestDateTextView, userImageView);
    }
    // For example, if nameText and requestDateTextView are found but userImageView is absent, id
    // stays at R.id.userImageView and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
