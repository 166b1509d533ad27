/*
 * Binds the activity_publish_post layout, whose root is a RelativeLayout, to typed fields for its
 * ten required children. inflate builds the layout and passes the root to bind, which looks up
 * each child by ID in a fixed order. It then either constructs the binding with all of them or
 * throws, naming the first ID not found.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;
import com.ixnorix.app.gestureimage.GestureImageView;

public final class ActivityPublishPostBinding implements ViewBinding {
  /**
   * Root of the hierarchy and the only field not found by ID; bind sets it by casting the view it
   * was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own GestureImageView, so the layout must declare that class under this ID.
   */
  @NonNull
  public final GestureImageView createPostPreviewImage;

  @NonNull
  public final ImageView createPostVideoPreviewImage;

  @NonNull
  public final ImageView iconCross;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final RelativeLayout layoutCross;

  @NonNull
  public final ImageView playPreviewImage;

  @NonNull
  public final EditText postContentEditText;

  @NonNull
  public final ProgressBar previewProgress;

  @NonNull
  public final RelativeLayout relLayout3;

  @NonNull
  public final VideoView videoView;

  /**
   * Private so that only bind, after checking every view, can create an instance; the constructor
   * just stores the references.
   */
  private ActivityPublishPostBinding(@NonNull RelativeLayout rootView,
      @NonNull GestureImageView createPostPreviewImage,
      @NonNull ImageView createPostVideoPreviewImage, @NonNull ImageView iconCross,
      @NonNull ImageView ivPost, @NonNull RelativeLayout layoutCross,
      @NonNull ImageView playPreviewImage, @NonNull EditText postContentEditText,
      @NonNull ProgressBar previewProgress, @NonNull RelativeLayout relLayout3,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.createPostPreviewImage = createPostPreviewImage;
    this.createPostVideoPreviewImage = createPostVideoPreviewImage;
    this.iconCross = iconCross;
    this.ivPost = ivPost;
    this.layoutCross = layoutCross;
    this.playPreviewImage = playPreviewImage;
    this.postContentEditText = postContentEditText;
    this.previewProgress = previewProgress;
    this.relLayout3 = relLayout3;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added afterwards only on request, so bind always receives
   * the layout root itself. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityPublishPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any lookup that returns null ends the search, leaving later views unchecked, and the error
   * names only that first absent ID.
   */
  @NonNull
  public static ActivityPublishPostBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the missing view's ID can be reported.
    int id;
    // Breaking out of this block skips the return, and id at that moment tells the code below
    // which view was missing.
    missingId: {
      id = R.id.createPostPreviewImage;
      // findChildViewById returns an unchecked generic type, so if the view under this ID is a
      // plain ImageView this assignment throws ClassCastException instead of reaching the null
      // check.
      GestureImageView createPostPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (createPostPreviewImage == null) {
        break missingId;
      }

      id = R.id.createPostVideoPreviewImage;
      ImageView createPostVideoPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (createPostVideoPreviewImage == null) {
        break missingId;
      }

      // The layout ID icon_cross maps to the field iconCross; search the XML by the ID form.
      id = R.id.icon_cross;
      ImageView iconCross = ViewBindings.findChildViewById(rootView, id);
      if (iconCross == null) {
        break missingId;
      }

      id = R.id.ivPost;
      ImageView ivPost = ViewBindings.findChildViewById(rootView, id);
      if (ivPost == null) {
        break missingId;
      }

      id = R.id.layoutCross;
      RelativeLayout layoutCross = ViewBindings.findChildViewById(rootView, id);
      if (layoutCross == null) {
        break missingId;
      }

      id = R.id.playPreviewImage;
      ImageView playPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (playPreviewImage == null) {
        break missingId;
      }

      id = R.id.postContentEditText;
      EditText postContentEditText = ViewBindings.findChildViewById(rootView, id);
      if (postContentEditText == null) {
        break missingId;
      }

      id = R.id.previewProgress;
      ProgressBar previewProgress = ViewBindings.findChildViewById(rootView, id);
      if (previewProgress == null) {
        break missingId;
      }

      id = R.id.relLayout3;
      RelativeLayout relLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relLayout3 == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all ten lookups succeed, so a root of
      // another type passes every check and fails at this line.
      return new ActivityPublishPostBinding((RelativeLayout) rootView, createPostPreviewImage,
          createPostVideoPreviewImage, iconCross, ivPost, layoutCross, playPreviewImage,
          postContentEditText, previewProgress, relLayout3, videoView);
    }
    // Converts the numeric ID to its package:id/name form for the message; for example, a missing
    // videoView gives a message ending in :id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
