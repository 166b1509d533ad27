/*
 * Binds the basic-details layout, whose LinearLayout root carries four EditText fields, a submit
 * Button, a phone icon and text, and an email TextView. inflate hands the new tree to bind, which
 * exposes the root under a second field. bind then looks the other eight views up by ID in
 * alphabetical field order and throws a NullPointerException naming the first ID not found.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ActivityBasicDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns the root to both, so a change made
   * through either shows on the other.
   */
  @NonNull
  public final LinearLayout activityBasicDetail;

  @NonNull
  public final ImageView basicDetailPhoneIcon;

  @NonNull
  public final TextView basicDetailPhoneTextView;

  @NonNull
  public final Button btBasicdetailSubmit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFullname;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final EditText ppp;

  @NonNull
  public final TextView tvEmail;

  private ActivityBasicDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBasicDetail, @NonNull ImageView basicDetailPhoneIcon,
      @NonNull TextView basicDetailPhoneTextView, @NonNull Button btBasicdetailSubmit,
      @NonNull EditText etEmail, @NonNull EditText etFullname, @NonNull EditText etUsername,
      @NonNull EditText ppp, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.activityBasicDetail = activityBasicDetail;
    this.basicDetailPhoneIcon = basicDetailPhoneIcon;
    this.basicDetailPhoneTextView = basicDetailPhoneTextView;
    this.btBasicdetailSubmit = btBasicdetailSubmit;
    this.etEmail = etEmail;
    this.etFullname = etFullname;
    this.etUsername = etUsername;
    this.ppp = ppp;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a given parent only shapes layout parameters; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_basic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root's own ID is not searched for, because findChildViewById looks only at
      // descendants. The root is used directly, so this field can never be missing and needs no
      // null check, but the cast throws ClassCastException if the root is another view type.
      LinearLayout activityBasicDetail = (LinearLayout) rootView;

      // From here each lookup records its ID first, so a break leaves id on the view that was
      // missing.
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

      id = R.id.bt_basicdetail_submit;
      Button btBasicdetailSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btBasicdetailSubmit == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_fullname;
      EditText etFullname = ViewBindings.findChildViewById(rootView, id);
      if (etFullname == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ppp;
      EditText ppp = ViewBindings.findChildViewById(rootView, id);
      if (ppp == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      return new ActivityBasicDetailsBinding((LinearLayout) rootView, activityBasicDetail,
          basicDetailPhoneIcon, basicDetailPhoneTextView, btBasicdetailSubmit, etEmail, etFullname,
          etUsername, ppp, tvEmail);
    }
    // For example, a missing et_email gives the message Missing required view with ID:
    // com.ixnorix.app:id/et_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
