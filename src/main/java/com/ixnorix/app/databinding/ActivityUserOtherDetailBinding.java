/*
 * Binds the views of the activity_user_other_detail layout, whose root is a NestedScrollView, to
 * typed final fields. Both inflate overloads end in bind, which looks up twenty-three ids below
 * the root in a fixed order. bind stops at the first absent id and throws with its resource name,
 * and otherwise passes every view to the private constructor. The inner LinearLayout is searched
 * for like any other view rather than taken from the root. The binding holds only these
 * references, fixed at bind time, and keeps no other state.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

/**
 * Instances exist only through bind, so every public field is set once and never null.
 */
public final class ActivityUserOtherDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This is a descendant of the scroll root, not the root itself, so bind must find it by id; the
   * layout therefore has to give this inner LinearLayout an id.
   */
  @NonNull
  public final LinearLayout activityUserOtherDetail;

  /**
   * The group and the radio buttons are each looked up from the root independently. bind does not
   * check which group a button sits in, so that pairing comes only from the layout.
   */
  @NonNull
  public final RadioGroup emailVisibilityRadioGroup;

  /**
   * The email group's buttons and the phone group's buttons are separate fields. Changing the
   * checked state of one button does not touch the fields of the other group.
   */
  @NonNull
  public final RadioButton everyoneEmailRadioButton;

  @NonNull
  public final RadioButton everyoneRadioButton;

  @NonNull
  public final RadioButton onlyMeEmailRadioButton;

  @NonNull
  public final RadioButton onlyMeRadioButton;

  @NonNull
  public final EditText otherDetailAboutEditText;

  @NonNull
  public final EditText otherDetailCityEditText;

  @NonNull
  public final EditText otherDetailCountryText;

  @NonNull
  public final TextView otherDetailEmailText;

  @NonNull
  public final EditText otherDetailFbLinkEditText;

  @NonNull
  public final EditText otherDetailFullNameEditText;

  @NonNull
  public final EditText otherDetailInstaLinkEditText;

  @NonNull
  public final TextView otherDetailNameText;

  @NonNull
  public final TextView otherDetailPhoneText;

  @NonNull
  public final EditText otherDetailProfessionEditText;

  @NonNull
  public final ImageView otherDetailProfileImg;

  @NonNull
  public final EditText otherDetailSiteBlogEditText;

  @NonNull
  public final Button otherDetailSkipButton;

  @NonNull
  public final EditText otherDetailStateEditText;

  @NonNull
  public final EditText otherDetailTwitterLinkEditText;

  @NonNull
  public final TextView otherDetailUserNameText;

  @NonNull
  public final RadioGroup phoneVisibilityRadioGroup;

  /**
   * Called only from bind after all twenty-three lookups succeed. The argument order must match
   * the call at the end of bind exactly, because several neighbouring parameters share a type and
   * a swap would still compile.
   */
  private ActivityUserOtherDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout activityUserOtherDetail,
      @NonNull RadioGroup emailVisibilityRadioGroup,
      @NonNull RadioButton everyoneEmailRadioButton, @NonNull RadioButton everyoneRadioButton,
      @NonNull RadioButton onlyMeEmailRadioButton, @NonNull RadioButton onlyMeRadioButton,
      @NonNull EditText otherDetailAboutEditText, @NonNull EditText otherDetailCityEditText,
      @NonNull EditText otherDetailCountryText, @NonNull TextView otherDetailEmailText,
      @NonNull EditText otherDetailFbLinkEditText, @NonNull EditText otherDetailFullNameEditText,
      @NonNull EditText otherDetailInstaLinkEditText, @NonNull TextView otherDetailNameText,
      @NonNull TextView otherDetailPhoneText,
      @NonNull EditText otherDetailProfessionEditText, @NonNull ImageView otherDetailProfileImg,
      @NonNull EditText otherDetailSiteBlogEditText, @NonNull Button otherDetailSkipButton,
      @NonNull EditText otherDetailStateEditText, @NonNull EditText otherDetailTwitterLinkEditText,
      @NonNull TextView otherDetailUserNameText,
      @NonNull RadioGroup phoneVisibilityRadioGroup) {
    this.rootView = rootView;
    this.activityUserOtherDetail = activityUserOtherDetail;
    this.emailVisibilityRadioGroup = emailVisibilityRadioGroup;
    this.everyoneEmailRadioButton = everyoneEmailRadioButton;
    this.everyoneRadioButton = everyoneRadioButton;
    this.onlyMeEmailRadioButton = onlyMeEmailRadioButton;
    this.onlyMeRadioButton = onlyMeRadioButton;
    this.otherDetailAboutEditText = otherDetailAboutEditText;
    this.otherDetailCityEditText = otherDetailCityEditText;
    this.otherDetailCountryText = otherDetailCountryText;
    this.otherDetailEmailText = otherDetailEmailText;
    this.otherDetailFbLinkEditText = otherDetailFbLinkEditText;
    this.otherDetailFullNameEditText = otherDetailFullNameEditText;
    this.otherDetailInstaLinkEditText = otherDetailInstaLinkEditText;
    this.otherDetailNameText = otherDetailNameText;
    this.otherDetailPhoneText = otherDetailPhoneText;
    this.otherDetailProfessionEditText = otherDetailProfessionEditText;
    this.otherDetailProfileImg = otherDetailProfileImg;
    this.otherDetailSiteBlogEditText = otherDetailSiteBlogEditText;
    this.otherDetailSkipButton = otherDetailSkipButton;
    this.otherDetailStateEditText = otherDetailStateEditText;
    this.otherDetailTwitterLinkEditText = otherDetailTwitterLinkEditText;
    this.otherDetailUserNameText = otherDetailUserNameText;
    this.phoneVisibilityRadioGroup = phoneVisibilityRadioGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // This returns the scroll view, not the inner LinearLayout, so code that needs the content
    // container uses activityUserOtherDetail instead.
    return rootView;
  }

  @NonNull
  public static ActivityUserOtherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no LayoutParams from its XML layout
    // attributes until a container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserOtherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root. The
    // parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_user_other_detail, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true, since addView is called
      // on it without a check.
      parent.addView(root);
    }
    // Whether attached or not, the same root goes through bind, so an attached view that lacks an
    // id throws after it has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserOtherDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The label scopes the lookups so that any failed check jumps straight to the error path with
    // id still set. Falling off the block is impossible, because the last statement inside it
    // returns.
    missingId: {
      id = R.id.activity_user_other_detail;
      // findChildViewById searches only below the root, so this finds the inner LinearLayout but
      // would never match the NestedScrollView itself.
      LinearLayout activityUserOtherDetail = ViewBindings.findChildViewById(rootView, id);
      if (activityUserOtherDetail == null) {
        break missingId;
      }

      id = R.id.emailVisibilityRadioGroup;
      // The generic result is cast to RadioGroup on assignment, so a view of another type under
      // this id throws ClassCastException instead of breaking to the missing-id path.
      RadioGroup emailVisibilityRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailVisibilityRadioGroup == null) {
        break missingId;
      }

      id = R.id.everyoneEmailRadioButton;
      RadioButton everyoneEmailRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (everyoneEmailRadioButton == null) {
        break missingId;
      }

      id = R.id.everyoneRadioButton;
      RadioButton everyoneRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (everyoneRadioButton == null) {
        break missingId;
      }

      id = R.id.onlyMeEmailRadioButton;
      RadioButton onlyMeEmailRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (onlyMeEmailRadioButton == null) {
        break missingId;
      }

      id = R.id.onlyMeRadioButton;
      RadioButton onlyMeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (onlyMeRadioButton == null) {
        break missingId;
      }

      id = R.id.otherDetailAboutEditText;
      EditText otherDetailAboutEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailAboutEditText == null) {
        break missingId;
      }

      id = R.id.otherDetailCityEditText;
      EditText otherDetailCityEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailCityEditText == null) {
        break missingId;
      }

      id = R.id.otherDetailCountryText;
      // The target type is EditText, so the view under this id must be editable; a plain TextView
      // would fail the cast here.
      EditText otherDetailCountryText = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailCountryText == null) {
        break missingId;
      }

      id = R.id.otherDetailEmailText;
      TextView otherDetailEmailText = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailEmailText == null) {
        break missingId;
      }

      id = R.id.otherDetailFbLinkEditText;
      EditText otherDetailFbLinkEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailFbLinkEditText == null) {
        break missingId;
      }

      id = R.id.otherDetailFullNameEditText;
      EditText otherDetailFullNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailFullNameEditText == null) {
        break missingId;
      }

      id = R.id.otherDetailInstaLinkEditText;
      EditText otherDetailInstaLinkEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailInstaLinkEditText == null) {
        break missingId;
      }

      id = R.id.otherDetailNameText;
      TextView otherDetailNameText = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailNameText == null) {
        break missingId;
      }

      id = R.id.otherDetailPhoneText;
      TextView otherDetailPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailPhoneText == null) {
        break missingId;
      }

      id = R.id.otherDetailProfessionEditText;
      EditText otherDetailProfessionEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailProfessionEditText == null) {
        break missingId;
      }

      id = R.id.otherDetailProfileImg;
      // Lookups run in declaration order, so if otherDetailProfileImg and otherDetailSkipButton
      // were both absent, the message would name only otherDetailProfileImg.
      ImageView otherDetailProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailProfileImg == null) {
        break missingId;
      }

      id = R.id.otherDetailSiteBlogEditText;
      EditText otherDetailSiteBlogEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailSiteBlogEditText == null) {
        break missingId;
      }

      id = R.id.otherDetailSkipButton;
      Button otherDetailSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailSkipButton == null) {
        break missingId;
      }

      id = R.id.otherDetailStateEditText;
      EditText otherDetailStateEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailStateEditText == null) {
        break missingId;
      }

      id = R.id.otherDetailTwitterLinkEditText;
      EditText otherDetailTwitterLinkEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailTwitterLinkEditText == null) {
        break missingId;
      }

      id = R.id.otherDetailUserNameText;
      TextView otherDetailUserNameText = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailUserNameText == null) {
        break missingId;
      }

      id = R.id.phoneVisibilityRadioGroup;
      // This is the last check; passing it means every field the constructor needs is non-null.
      RadioGroup phoneVisibilityRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneVisibilityRadioGroup == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after all lookups pass. A root of another type
      // that still contains every id therefore fails here with ClassCastException, not with the
      // missing-view message.
      return new ActivityUserOtherDetailBinding((NestedScrollView) rootView,
          activityUserOtherDetail, emailVisibilityRadioGroup, everyoneEmailRadioButton,
          everyoneRadioButton, onlyMeEmailRadioButton, onlyMeRadioButton,
          otherDetailAboutEditText, otherDetailCityEditText, otherDetailCountryText,
          otherDetailEmailText, otherDetailFbLinkEditText, otherDetailFullNameEditText,
          otherDetailInstaLinkEditText, otherDetailNameText, otherDetailPhoneText,
          otherDetailProfessionEditText, otherDetailProfileImg, otherDetailSiteBlogEditText,
          otherDetailSkipButton, otherDetailStateEditText, otherDetailTwitterLinkEditText,
          otherDetailUserNameText, phoneVisibilityRadioGroup);
    }
    // Only a break reaches this point. getResourceName turns the numeric id into a name of the
    // form package:id/entry, so the message shows, for example, id/otherDetailStateEditText rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is reported per failure, so fixing a layout with several missing views can take
    // several runs to surface them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
