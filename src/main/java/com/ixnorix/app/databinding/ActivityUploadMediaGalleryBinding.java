/*
 * Gives typed access to the views of the activity_upload_media_gallery layout, whose root is a
 * ScrollView. inflate produces the view tree and passes its root to bind, which resolves each
 * required child by id and only then calls the private constructor. The object therefore exists
 * only when all sixteen views were found. The children form three sets of five (mediaItemAddImage,
 * mediaItemImage and mediaItemProgress) plus one header TextView, all exposed as public final
 * fields.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

/**
 * Because construction runs only through bind, a holder of this object can read any field without
 * a null check. Nothing here changes the fields afterwards.
 */
public final class ActivityUploadMediaGalleryBinding implements ViewBinding {
  /**
   * Held as a ScrollView because bind casts the root to that type; if the layout's root changes
   * type, that cast breaks.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Field types must agree with the widgets declared under these ids. Each lookup result is
   * assigned to its typed local in bind, and a mismatch raises ClassCastException there.
   */
  @NonNull
  public final ImageView mediaItemAddImageFive;

  @NonNull
  public final ImageView mediaItemAddImageFour;

  @NonNull
  public final ImageView mediaItemAddImageOne;

  @NonNull
  public final ImageView mediaItemAddImageThree;

  @NonNull
  public final ImageView mediaItemAddImageTwo;

  @NonNull
  public final ImageView mediaItemImageFive;

  @NonNull
  public final ImageView mediaItemImageFour;

  @NonNull
  public final ImageView mediaItemImageOne;

  @NonNull
  public final ImageView mediaItemImageThree;

  @NonNull
  public final ImageView mediaItemImageTwo;

  @NonNull
  public final ProgressBar mediaItemProgressFive;

  @NonNull
  public final ProgressBar mediaItemProgressFour;

  @NonNull
  public final ProgressBar mediaItemProgressOne;

  @NonNull
  public final ProgressBar mediaItemProgressThree;

  @NonNull
  public final ProgressBar mediaItemProgressTwo;

  @NonNull
  public final TextView uploadMediaHeaderText;

  /**
   * Stores references only. It relies on bind to have screened out nulls and expects the arguments
   * in the same order bind supplies them.
   */
  private ActivityUploadMediaGalleryBinding(@NonNull ScrollView rootView,
      @NonNull ImageView mediaItemAddImageFive, @NonNull ImageView mediaItemAddImageFour,
      @NonNull ImageView mediaItemAddImageOne, @NonNull ImageView mediaItemAddImageThree,
      @NonNull ImageView mediaItemAddImageTwo, @NonNull ImageView mediaItemImageFive,
      @NonNull ImageView mediaItemImageFour, @NonNull ImageView mediaItemImageOne,
      @NonNull ImageView mediaItemImageThree, @NonNull ImageView mediaItemImageTwo,
      @NonNull ProgressBar mediaItemProgressFive, @NonNull ProgressBar mediaItemProgressFour,
      @NonNull ProgressBar mediaItemProgressOne, @NonNull ProgressBar mediaItemProgressThree,
      @NonNull ProgressBar mediaItemProgressTwo, @NonNull TextView uploadMediaHeaderText) {
    this.rootView = rootView;
    this.mediaItemAddImageFive = mediaItemAddImageFive;
    this.mediaItemAddImageFour = mediaItemAddImageFour;
    this.mediaItemAddImageOne = mediaItemAddImageOne;
    this.mediaItemAddImageThree = mediaItemAddImageThree;
    this.mediaItemAddImageTwo = mediaItemAddImageTwo;
    this.mediaItemImageFive = mediaItemImageFive;
    this.mediaItemImageFour = mediaItemImageFour;
    this.mediaItemImageOne = mediaItemImageOne;
    this.mediaItemImageThree = mediaItemImageThree;
    this.mediaItemImageTwo = mediaItemImageTwo;
    this.mediaItemProgressFive = mediaItemProgressFive;
    this.mediaItemProgressFour = mediaItemProgressFour;
    this.mediaItemProgressOne = mediaItemProgressOne;
    this.mediaItemProgressThree = mediaItemProgressThree;
    this.mediaItemProgressTwo = mediaItemProgressTwo;
    this.uploadMediaHeaderText = uploadMediaHeaderText;
  }

  /**
   * Returns the ScrollView itself, meeting the ViewBinding contract with a narrower return type.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the returned root free for the caller to
   * place.
   */
  @NonNull
  public static ActivityUploadMediaGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is fine while attachToParent is false; when it is true, the addView call needs a
   * real container.
   */
  @NonNull
  public static ActivityUploadMediaGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as this layout's ScrollView. The
    // parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_upload_media_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree that contains these ids. It checks them in declaration order
   * and either returns a complete binding or throws for the first id it cannot find.
   */
  @NonNull
  public static ActivityUploadMediaGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this block to the throw below. The return inside the block is
    // reached only when all sixteen views were found.
    missingId: {
      // id is set before every lookup so the throw reports the right view. For example, if the
      // five mediaItemAddImage views are found but mediaItemImageFive is absent, the message
      // carries that id's name.
      id = R.id.mediaItemAddImageFive;
      ImageView mediaItemAddImageFive = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemAddImageFive == null) {
        break missingId;
      }

      id = R.id.mediaItemAddImageFour;
      ImageView mediaItemAddImageFour = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemAddImageFour == null) {
        break missingId;
      }

      id = R.id.mediaItemAddImageOne;
      ImageView mediaItemAddImageOne = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemAddImageOne == null) {
        break missingId;
      }

      id = R.id.mediaItemAddImageThree;
      ImageView mediaItemAddImageThree = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemAddImageThree == null) {
        break missingId;
      }

      id = R.id.mediaItemAddImageTwo;
      ImageView mediaItemAddImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemAddImageTwo == null) {
        break missingId;
      }

      id = R.id.mediaItemImageFive;
      ImageView mediaItemImageFive = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemImageFive == null) {
        break missingId;
      }

      id = R.id.mediaItemImageFour;
      ImageView mediaItemImageFour = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemImageFour == null) {
        break missingId;
      }

      id = R.id.mediaItemImageOne;
      ImageView mediaItemImageOne = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemImageOne == null) {
        break missingId;
      }

      id = R.id.mediaItemImageThree;
      ImageView mediaItemImageThree = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemImageThree == null) {
        break missingId;
      }

      id = R.id.mediaItemImageTwo;
      ImageView mediaItemImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemImageTwo == null) {
        break missingId;
      }

      id = R.id.mediaItemProgressFive;
      ProgressBar mediaItemProgressFive = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemProgressFive == null) {
        break missingId;
      }

      id = R.id.mediaItemProgressFour;
      ProgressBar mediaItemProgressFour = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemProgressFour == null) {
        break missingId;
      }

      id = R.id.mediaItemProgressOne;
      ProgressBar mediaItemProgressOne = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemProgressOne == null) {
        break missingId;
      }

      id = R.id.mediaItemProgressThree;
      ProgressBar mediaItemProgressThree = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemProgressThree == null) {
        break missingId;
      }

      id = R.id.mediaItemProgressTwo;
      ProgressBar mediaItemProgressTwo = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemProgressTwo == null) {
        break missingId;
      }

      id = R.id.uploadMediaHeaderText;
      TextView uploadMediaHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (uploadMediaHeaderText == null) {
        break missingId;
      }

      // The ScrollView cast comes last, after all child checks succeed.
      return new ActivityUploadMediaGalleryBinding((ScrollView) rootView, mediaItemAddImageFive,
          mediaItemAddImageFour, mediaItemAddImageOne, mediaItemAddImageThree, mediaItemAddImageTwo,
          mediaItemImageFive, mediaItemImageFour, mediaItemImageOne, mediaItemImageThree,
          mediaItemImageTwo, mediaItemProgressFive, mediaItemProgressFour, mediaItemProgressOne,
          mediaItemProgressThree, mediaItemProgressTwo, uploadMediaHeaderText);
    }
    // Resolves the failing id to its resource name for a readable message. Callers catching
    // failures here see a NullPointerException that carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
