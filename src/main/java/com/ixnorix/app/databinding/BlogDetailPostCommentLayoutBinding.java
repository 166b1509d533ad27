/*
 * Binds the comment-composer layout: a text input, a rating bar, an add-image row with preview,
 * delete icon and progress indicator, and a submit button. All eight views sit under a
 * LinearLayout root. Inflation and binding follow the same path as the other bindings: inflate
 * builds the view tree, then bind looks up each required id in a fixed order. bind either returns
 * an instance with every field set or throws on the first missing id, so callers never see a
 * partially filled binding.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class BlogDetailPostCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addImageTextLayout;

  @NonNull
  public final TextView addImageTextView;

  @NonNull
  public final ProgressBar commentImageProgress;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final RatingBar inputRatingBar;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final Button submitButton;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes only
   * views it has already checked for null.
   */
  private BlogDetailPostCommentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addImageTextLayout, @NonNull TextView addImageTextView,
      @NonNull ProgressBar commentImageProgress, @NonNull ImageView deleteImageView,
      @NonNull EditText inputEditText, @NonNull RatingBar inputRatingBar,
      @NonNull ImageView previewImageView, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.addImageTextLayout = addImageTextLayout;
    this.addImageTextView = addImageTextView;
    this.commentImageProgress = commentImageProgress;
    this.deleteImageView = deleteImageView;
    this.inputEditText = inputEditText;
    this.inputRatingBar = inputRatingBar;
    this.previewImageView = previewImageView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogDetailPostCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build layout parameters for the
    // root, so the root element's layout attributes have no effect until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogDetailPostCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is set; attaching by hand
    // afterwards keeps the parent's layout parameters. A true flag with a null parent makes
    // parent.addView throw.
    View root = inflater.inflate(R.layout.blog_detail_post_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogDetailPostCommentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for failures: every null check breaks to the code after
    // it, and only the full set of eight views reaches the return.
    missingId: {
      // The order here decides which id is reported. For example, if both inputEditText (fifth
      // check) and submitButton (eighth check) are absent, the exception names inputEditText, and
      // fixing it will then surface submitButton.
      id = R.id.addImageTextLayout;
      RelativeLayout addImageTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (addImageTextLayout == null) {
        break missingId;
      }

      id = R.id.addImageTextView;
      TextView addImageTextView = ViewBindings.findChildViewById(rootView, id);
      if (addImageTextView == null) {
        break missingId;
      }

      id = R.id.commentImageProgress;
      ProgressBar commentImageProgress = ViewBindings.findChildViewById(rootView, id);
      if (commentImageProgress == null) {
        break missingId;
      }

      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputRatingBar;
      RatingBar inputRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (inputRatingBar == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The arguments must stay in constructor order. previewImageView and deleteImageView are
      // both ImageView, so swapping them would still compile but bind each field to the other
      // view.
      return new BlogDetailPostCommentLayoutBinding((LinearLayout) rootView, addImageTextLayout,
          addImageTextView, commentImageProgress, deleteImageView, inputEditText, inputRatingBar,
          previewImageView, submitButton);
    }
    // getResourceName turns the failing numeric id back into its package:type/entry name, giving a
    // message such as "Missing required view with ID: …:id/submitButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
