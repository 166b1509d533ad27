/*
 * Binds the activity_pending_requests layout. Its RelativeLayout root also fills the
 * activityPendingRequests field, and bind looks up a text view and a RecyclerView below it. bind
 * throws, naming the first missing id, if either is absent. Inflation uses the same order as the
 * other bindings: inflate detached, optionally attach, then bind.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ActivityPendingRequestsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityPendingRequests;

  @NonNull
  public final TextView noRequestText;

  @NonNull
  public final RecyclerView pendingRequestsRecyclerView;

  private ActivityPendingRequestsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPendingRequests, @NonNull TextView noRequestText,
      @NonNull RecyclerView pendingRequestsRecyclerView) {
    this.rootView = rootView;
    this.activityPendingRequests = activityPendingRequests;
    this.noRequestText = noRequestText;
    this.pendingRequestsRecyclerView = pendingRequestsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, if any, is used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_pending_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingRequestsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The root itself becomes this field, so no lookup or null check is made for it. A root that
      // is not a RelativeLayout fails here with ClassCastException before any child is searched.
      RelativeLayout activityPendingRequests = (RelativeLayout) rootView;

      // If noRequestText is missing, id keeps this value, and the pendingRequestsRecyclerView
      // lookup never runs.
      id = R.id.noRequestText;
      TextView noRequestText = ViewBindings.findChildViewById(rootView, id);
      if (noRequestText == null) {
        break missingId;
      }

      id = R.id.pendingRequestsRecyclerView;
      RecyclerView pendingRequestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pendingRequestsRecyclerView == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as the root and once as
      // activityPendingRequests, so both fields share one view.
      return new ActivityPendingRequestsBinding((RelativeLayout) rootView,
          activityPendingRequests, noRequestText, pendingRequestsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only noRequestText or pendingRequestsRecyclerView can be named here, since the root is never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
