/*
 * Binds the views of the activity_user_basic_detail layout to typed final fields, so callers reach
 * them without their own id lookups. Both inflate overloads end in bind, which searches below the
 * root for eight required ids in a fixed order. It either hands every view to the private
 * constructor or throws, naming the first id it could not find. The binding keeps only the
 * references taken at bind time and has no other state.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ActivityUserBasicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind gets it by casting the root itself, not by searching
   * for a child with this id.
   */
  @NonNull
  public final LinearLayout activityBasicDetail;

  @NonNull
  public final EditText basicDetailEmailEditText;

  @NonNull
  public final ImageView basicDetailPhoneIcon;

  @NonNull
  public final TextView basicDetailPhoneTextView;

  @NonNull
  public final Spinner basicDetailUserEmailSpinner;

  @NonNull
  public final EditText basicDetailUserFullNameEditText;

  @NonNull
  public final TextView basicDetailUserSingleEmailText;

  @NonNull
  public final EditText basicDetailUsernameEditText;

  @NonNull
  public final TextView changeEmailTextView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private ActivityUserBasicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBasicDetail, @NonNull EditText basicDetailEmailEditText,
      @NonNull ImageView basicDetailPhoneIcon, @NonNull TextView basicDetailPhoneTextView,
      @NonNull Spinner basicDetailUserEmailSpinner,
      @NonNull EditText basicDetailUserFullNameEditText,
      @NonNull TextView basicDetailUserSingleEmailText,
      @NonNull EditText basicDetailUsernameEditText, @NonNull TextView changeEmailTextView) {
    this.rootView = rootView;
    this.activityBasicDetail = activityBasicDetail;
    this.basicDetailEmailEditText = basicDetailEmailEditText;
    this.basicDetailPhoneIcon = basicDetailPhoneIcon;
    this.basicDetailPhoneTextView = basicDetailPhoneTextView;
    this.basicDetailUserEmailSpinner = basicDetailUserEmailSpinner;
    this.basicDetailUserFullNameEditText = basicDetailUserFullNameEditText;
    this.basicDetailUserSingleEmailText = basicDetailUserSingleEmailText;
    this.basicDetailUsernameEditText = basicDetailUsernameEditText;
    this.changeEmailTextView = changeEmailTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBasicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no LayoutParams built from its XML
    // layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBasicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams. attachToRoot
    // stays false and attaching is done by hand below, so the returned view is always the layout's
    // own root and never the parent.
    View root = inflater.inflate(R.layout.activity_user_basic_detail, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBasicDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view message.
      LinearLayout activityBasicDetail = (LinearLayout) rootView;

      id = R.id.basicDetailEmailEditText;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to EditText on assignment, so a view of another type under this id throws
      // ClassCastException.
      EditText basicDetailEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (basicDetailEmailEditText == null) {
        break missingId;
      }

      id = R.id.basicDetailPhoneIcon;
      ImageView basicDetailPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (basicDetailPhoneIcon == null) {
        break missingId;
      }

      id = R.id.basicDetailPhoneTextView;
      TextView basicDetailPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (basicDetailPhoneTextView == null) {
        break missingId;
      }

      id = R.id.basicDetailUserEmailSpinner;
      Spinner basicDetailUserEmailSpinner = ViewBindings.findChildViewById(rootView, id);
      if (basicDetailUserEmailSpinner == null) {
        break missingId;
      }

      id = R.id.basicDetailUserFullNameEditText;
      EditText basicDetailUserFullNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (basicDetailUserFullNameEditText == null) {
        break missingId;
      }

      id = R.id.basicDetailUserSingleEmailText;
      TextView basicDetailUserSingleEmailText = ViewBindings.findChildViewById(rootView, id);
      if (basicDetailUserSingleEmailText == null) {
        break missingId;
      }

      id = R.id.basicDetailUsernameEditText;
      EditText basicDetailUsernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (basicDetailUsernameEditText == null) {
        break missingId;
      }

      id = R.id.changeEmailTextView;
      TextView changeEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailTextView == null) {
        break missingId;
      }

      return new ActivityUserBasicDetailBinding((LinearLayout) rootView, activityBasicDetail,
          basicDetailEmailEditText, basicDetailPhoneIcon, basicDetailPhoneTextView,
          basicDetailUserEmailSpinner, basicDetailUserFullNameEditText,
          basicDetailUserSingleEmailText, basicDetailUsernameEditText, changeEmailTextView);
    }
    // This is reached only through a break, because the block returns once all eight lookups
    // succeed, and id still holds the failing constant. If both basicDetailPhoneIcon and
    // changeEmailTextView are absent, the phone icon check runs first, so only a name of the form
    // package:id/basicDetailPhoneIcon appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as a NullPointerException, so no binding is ever returned with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
