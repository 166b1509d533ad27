package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class OtpviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView otpErrorTextView;

  @NonNull
  public final EditText otpViewFifthEditText;

  @NonNull
  public final EditText otpViewFirstEditText;

  @NonNull
  public final EditText otpViewFourthEditText;

  @NonNull
  public final EditText otpViewSecondEditText;

  @NonNull
  public final EditText otpViewSeventhEditText;

  @NonNull
  public final EditText otpViewSixthEditText;

  @NonNull
  public final EditText otpViewThirdEditText;

  /**
   * Same object as rootView_, exposed as a public field, so the layout root is reachable both here
   * and through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The cell parameters are all EditTexts in alphabetical name order: fifth, first, fourth,
   * second, seventh, sixth, third. Only their position ties each one to its field.
   */
  private OtpviewLayoutBinding(@NonNull LinearLayout rootView_, @NonNull TextView otpErrorTextView,
      @NonNull EditText otpViewFifthEditText, @NonNull EditText otpViewFirstEditText,
      @NonNull EditText otpViewFourthEditText, @NonNull EditText otpViewSecondEditText,
      @NonNull EditText otpViewSeventhEditText, @NonNull EditText otpViewSixthEditText,
      @NonNull EditText otpViewThirdEditText, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.otpErrorTextView = otpErrorTextView;
    this.otpViewFifthEditText = otpViewFifthEditText;
    this.otpViewFirstEditText = otpViewFirstEditText;
    this.otpViewFourthEditText = otpViewFourthEditText;
    this.otpViewSecondEditText = otpViewSecondEditText;
    this.otpViewSeventhEditText = otpViewSeventhEditText;
    this.otpViewSixthEditText = otpViewSixthEditText;
    this.otpViewThirdEditText = otpViewThirdEditText;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OtpviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only provides layout params. A true attachToParent adds the
    // view below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.otpview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks here to the error path. Reaching the end of the block
    // means all eight children were found.
    missingId: {
      id = R.id.otpErrorTextView;
      TextView otpErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpErrorTextView == null) {
        break missingId;
      }

      // Cells are looked up in name order, fifth before first. With several missing, the reported
      // ID is the first absent one in this sequence, not the lowest-numbered cell.
      id = R.id.otpViewFifthEditText;
      EditText otpViewFifthEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpViewFifthEditText == null) {
        break missingId;
      }

      id = R.id.otpViewFirstEditText;
      EditText otpViewFirstEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpViewFirstEditText == null) {
        break missingId;
      }

      id = R.id.otpViewFourthEditText;
      EditText otpViewFourthEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpViewFourthEditText == null) {
        break missingId;
      }

      id = R.id.otpViewSecondEditText;
      EditText otpViewSecondEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpViewSecondEditText == null) {
        break missingId;
      }

      id = R.id.otpViewSeventhEditText;
      EditText otpViewSeventhEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpViewSeventhEditText == null) {
        break missingId;
      }

      id = R.id.otpViewSixthEditText;
      EditText otpViewSixthEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpViewSixthEditText == null) {
        break missingId;
      }

      id = R.id.otpViewThirdEditText;
      EditText otpViewThirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpViewThirdEditText == null) {
        break missingId;
      }

      // A second typed reference to the same root, passed as the last constructor argument to fill
      // the public rootView field.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new OtpviewLayoutBinding((LinearLayout) rootView, otpErrorTextView,
          otpViewFifthEditText, otpViewFirstEditText, otpViewFourthEditText, otpViewSecondEditText,
          otpViewSeventhEditText, otpViewSixthEditText, otpViewThirdEditText, rootView_);
    }
    // id names the view whose lookup just failed. getResourceName renders it as a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
