/*
 * Binds the activity_privacy_policy layout, whose ScrollView root must contain a TextView with id
 * privacyTextView. inflate builds the tree, attaches it only when asked, and passes it to bind.
 * bind returns a binding holding both views, or throws naming the missing id.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView privacyTextView;

  private ActivityPrivacyPolicyBinding(@NonNull ScrollView rootView,
      @NonNull TextView privacyTextView) {
    this.rootView = rootView;
    this.privacyTextView = privacyTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies only layout parameters; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // With a single lookup, a failure here always reports privacyTextView.
      id = R.id.privacyTextView;
      TextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView.
      return new ActivityPrivacyPolicyBinding((ScrollView) rootView, privacyTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers receive either a full binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
