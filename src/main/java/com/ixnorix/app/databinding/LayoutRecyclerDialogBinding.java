/*
 * Binds layout_recycler_dialog, a LinearLayout holding two text views and a RecyclerView, to final
 * fields. Callers either inflate the layout or hand an inflated view to bind. bind checks for all
 * three children by id and then builds the binding, so the fields are never null afterwards.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class LayoutRecyclerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recyclerDialogCancelTextView;

  @NonNull
  public final TextView recyclerDialogTitleTextView;

  @NonNull
  public final RecyclerView recyclerDialogView;

  private LayoutRecyclerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recyclerDialogCancelTextView,
      @NonNull TextView recyclerDialogTitleTextView, @NonNull RecyclerView recyclerDialogView) {
    this.rootView = rootView;
    this.recyclerDialogCancelTextView = recyclerDialogCancelTextView;
    this.recyclerDialogTitleTextView = recyclerDialogTitleTextView;
    this.recyclerDialogView = recyclerDialogView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is returned, with layout params taken from parent when one is
    // given. It is attached afterwards only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_recycler_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The cancel view is checked before the title, so when both are absent the exception names the
    // cancel view's id.
    missingId: {
      id = R.id.recyclerDialogCancelTextView;
      TextView recyclerDialogCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDialogCancelTextView == null) {
        break missingId;
      }

      id = R.id.recyclerDialogTitleTextView;
      TextView recyclerDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.recyclerDialogView;
      RecyclerView recyclerDialogView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDialogView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new LayoutRecyclerDialogBinding((LinearLayout) rootView, recyclerDialogCancelTextView,
          recyclerDialogTitleTextView, recyclerDialogView);
    }
    // Reached only by a break. id is the first id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
