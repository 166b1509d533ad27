/*
 * Binds review_list_row_item, a CardView row with content, title, name and time text, an image and
 * a RatingBar. inflate turns the layout resource into a view tree and passes its root to bind.
 * bind looks up the six children in a fixed order and stops at the first one that is missing. Only
 * when all six are found does the private constructor store them. The fields are final, so a
 * binding keeps pointing at the views of the one tree it was built from.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ReviewListRowItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView reviewItemContent;

  @NonNull
  public final ImageView reviewItemImageView;

  @NonNull
  public final TextView reviewItemNameTextView;

  @NonNull
  public final RatingBar reviewItemRating;

  @NonNull
  public final TextView reviewItemTimeTextView;

  @NonNull
  public final TextView reviewItemTitleTextView;

  private ReviewListRowItemBinding(@NonNull CardView rootView,
      @NonNull TextView reviewItemContent, @NonNull ImageView reviewItemImageView,
      @NonNull TextView reviewItemNameTextView, @NonNull RatingBar reviewItemRating,
      @NonNull TextView reviewItemTimeTextView, @NonNull TextView reviewItemTitleTextView) {
    this.rootView = rootView;
    this.reviewItemContent = reviewItemContent;
    this.reviewItemImageView = reviewItemImageView;
    this.reviewItemNameTextView = reviewItemNameTextView;
    this.reviewItemRating = reviewItemRating;
    this.reviewItemTimeTextView = reviewItemTimeTextView;
    this.reviewItemTitleTextView = reviewItemTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewListRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewListRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params of the parent's type
    // while root stays the CardView itself. When attachToParent is true the row is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.review_list_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewListRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both reviewItemContent and
      // reviewItemRating are absent, the break happens at this first check and only
      // reviewItemContent is named.
      id = R.id.reviewItemContent;
      TextView reviewItemContent = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemContent == null) {
        break missingId;
      }

      id = R.id.reviewItemImageView;
      ImageView reviewItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemImageView == null) {
        break missingId;
      }

      id = R.id.reviewItemNameTextView;
      TextView reviewItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemNameTextView == null) {
        break missingId;
      }

      id = R.id.reviewItemRating;
      RatingBar reviewItemRating = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemRating == null) {
        break missingId;
      }

      id = R.id.reviewItemTimeTextView;
      TextView reviewItemTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemTimeTextView == null) {
        break missingId;
      }

      id = R.id.reviewItemTitleTextView;
      TextView reviewItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemTitleTextView == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after every lookup has
      // already succeeded.
      return new ReviewListRowItemBinding((CardView) rootView, reviewItemContent,
          reviewItemImageView, reviewItemNameTextView, reviewItemRating, reviewItemTimeTextView,
          reviewItemTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
