/*
 * Finds the three child views of the activity_notifications layout once and keeps them as final
 * fields: a text view, a RecyclerView and a SwipeRefreshLayout under a RelativeLayout root. Both
 * inflate overloads pass the new tree to bind. bind returns a binding with all three fields set or
 * throws with the name of the first absent id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noNotificationTextView;

  @NonNull
  public final RecyclerView recyclerViewNotification;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainerNoti;

  /**
   * Each parameter has a distinct type, so an argument swap here would not compile.
   */
  private ActivityNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noNotificationTextView, @NonNull RecyclerView recyclerViewNotification,
      @NonNull SwipeRefreshLayout swipeRefreshContainerNoti) {
    this.rootView = rootView;
    this.noNotificationTextView = noNotificationTextView;
    this.recyclerViewNotification = recyclerViewNotification;
    this.swipeRefreshContainerNoti = swipeRefreshContainerNoti;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is handled by the check below.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first failure. For example, if the TextView and the RecyclerView are
      // both absent, only noNotificationTextView is reported.
      id = R.id.noNotificationTextView;
      TextView noNotificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationTextView == null) {
        break missingId;
      }

      id = R.id.recyclerViewNotification;
      RecyclerView recyclerViewNotification = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotification == null) {
        break missingId;
      }

      id = R.id.swipeRefreshContainerNoti;
      SwipeRefreshLayout swipeRefreshContainerNoti = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainerNoti == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException once all three
      // lookups have passed.
      return new ActivityNotificationsBinding((RelativeLayout) rootView, noNotificationTextView,
          recyclerViewNotification, swipeRefreshContainerNoti);
    }
    // For example, a missing swipeRefreshContainerNoti is reported as
    // "com.ixnorix.app:id/swipeRefreshContainerNoti".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the full resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
