/*
 * Wraps the old-or-new-user choice layout, whose root is a LinearLayout, in typed references to
 * its continue button, terms checkbox, logo image, radio group and two radio buttons. Both inflate
 * overloads end in bind, which looks up every child by ID and stops at the first one it cannot
 * find.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ViewOldNewUserChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChoiceContinue;

  @NonNull
  public final CheckBox cbUserChoiceTerms;

  @NonNull
  public final ImageView phoneNumberImbbLogo;

  @NonNull
  public final RadioGroup radioGroupUserChoice;

  @NonNull
  public final RadioButton radioNewUser;

  @NonNull
  public final RadioButton radioOldUser;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each public field
   * of a built instance refers to a real view.
   */
  private ViewOldNewUserChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChoiceContinue, @NonNull CheckBox cbUserChoiceTerms,
      @NonNull ImageView phoneNumberImbbLogo, @NonNull RadioGroup radioGroupUserChoice,
      @NonNull RadioButton radioNewUser, @NonNull RadioButton radioOldUser) {
    this.rootView = rootView;
    this.btnChoiceContinue = btnChoiceContinue;
    this.cbUserChoiceTerms = cbUserChoiceTerms;
    this.phoneNumberImbbLogo = phoneNumberImbbLogo;
    this.radioGroupUserChoice = radioGroupUserChoice;
    this.radioNewUser = radioNewUser;
    this.radioOldUser = radioOldUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOldNewUserChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not added to
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOldNewUserChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attach is forced
    // to false here, and addView below attaches the root only when the caller asks.
    View root = inflater.inflate(R.layout.view_old_new_user_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOldNewUserChoiceBinding bind(@NonNull View rootView) {
    // The id is declared outside the labeled block so that, after a break, it still holds the ID
    // of the lookup that failed, which the message below reports.
    int id;
    missingId: {
      id = R.id.btn_choice_continue;
      Button btnChoiceContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnChoiceContinue == null) {
        break missingId;
      }

      id = R.id.cb_user_choice_terms;
      CheckBox cbUserChoiceTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbUserChoiceTerms == null) {
        break missingId;
      }

      id = R.id.phoneNumberImbbLogo;
      ImageView phoneNumberImbbLogo = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberImbbLogo == null) {
        break missingId;
      }

      id = R.id.radio_group_user_choice;
      RadioGroup radioGroupUserChoice = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupUserChoice == null) {
        break missingId;
      }

      id = R.id.radio_new_user;
      RadioButton radioNewUser = ViewBindings.findChildViewById(rootView, id);
      if (radioNewUser == null) {
        break missingId;
      }

      id = R.id.radio_old_user;
      RadioButton radioOldUser = ViewBindings.findChildViewById(rootView, id);
      if (radioOldUser == null) {
        break missingId;
      }

      return new ViewOldNewUserChoiceBinding((LinearLayout) rootView, btnChoiceContinue,
          cbUserChoiceTerms, phoneNumberImbbLogo, radioGroupUserChoice, radioNewUser, radioOldUser);
    }
    // getResourceName returns the package:type/entry form, so if the terms checkbox is absent the
    // message ends in com.ixnorix.app:id/cb_user_choice_terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
