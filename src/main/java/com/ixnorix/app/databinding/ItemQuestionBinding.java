/*
 * Holds the views of one item_question row: a LinearLayout root, an inner LinearLayout, the
 * question TextView, an indicator ImageView and two plain Views. bind looks the five children up
 * in declaration order and either returns a fully populated instance or throws naming the first id
 * it could not find, so the fields are never null after construction. inflate only adds parsing
 * and optional attachment in front of bind.
 */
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

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIndicator;

  /**
   * Found by id below the root, so this is a separate LinearLayout nested inside rootView, never
   * the root itself.
   */
  @NonNull
  public final LinearLayout rootQuestion;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Typed as plain View, so the layout may use any view class under this id without breaking the
   * lookup.
   */
  @NonNull
  public final View viewDeviderQusadp;

  @NonNull
  public final View viewLeftIndicator;

  private ItemQuestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIndicator,
      @NonNull LinearLayout rootQuestion, @NonNull TextView tvQuestion,
      @NonNull View viewDeviderQusadp, @NonNull View viewLeftIndicator) {
    this.rootView = rootView;
    this.imgIndicator = imgIndicator;
    this.rootQuestion = rootQuestion;
    this.tvQuestion = tvQuestion;
    this.viewDeviderQusadp = viewDeviderQusadp;
    this.viewLeftIndicator = viewLeftIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the view passed on to bind is
    // always the inflated row, not parent.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.img_indicator;
      ImageView imgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator == null) {
        break missingId;
      }

      id = R.id.root_question;
      LinearLayout rootQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rootQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.view_devider_qusadp;
      View viewDeviderQusadp = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviderQusadp == null) {
        break missingId;
      }

      id = R.id.view_left_indicator;
      View viewLeftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftIndicator == null) {
        break missingId;
      }

      // Callers must pass the row's root view, and it must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ItemQuestionBinding((LinearLayout) rootView, imgIndicator, rootQuestion, tvQuestion,
          viewDeviderQusadp, viewLeftIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
