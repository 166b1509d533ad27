/*
 * Inflates or binds the item_introduction layout. Under a ConstraintLayout root it exposes a title
 * TextView, a ShowMoreTextView description, an ExpandableTextView with a separate expand_collapse
 * TextView, an ImageView and a pager TextView. bind resolves the six ids in a fixed order, from
 * expand_collapse through tv_intro_title, and builds the binding only when every one is found.
 * Both inflate overloads delegate to bind after inflating, so a view obtained elsewhere can be
 * wrapped by calling bind directly.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

import com.ixnorix.app.R;
import com.skyhope.showmoretextview.ShowMoreTextView;

public final class ItemIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain TextView kept apart from expandableTextView. Nothing in this class links the two, so
   * any toggling between them is left to the caller.
   */
  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final ExpandableTextView expandableTextView;

  @NonNull
  public final ImageView introImageView;

  @NonNull
  public final TextView pagerTv;

  @NonNull
  public final ShowMoreTextView tvIntroDesc;

  @NonNull
  public final TextView tvIntroTitle;

  private ItemIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expandCollapse, @NonNull ExpandableTextView expandableTextView,
      @NonNull ImageView introImageView, @NonNull TextView pagerTv,
      @NonNull ShowMoreTextView tvIntroDesc, @NonNull TextView tvIntroTitle) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandableTextView = expandableTextView;
    this.introImageView = introImageView;
    this.pagerTv = pagerTv;
    this.tvIntroDesc = tvIntroDesc;
    this.tvIntroTitle = tvIntroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. An attachToParent of true requires a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.expand_collapse;
      TextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      // If expand_collapse was present but this id is absent, the block exits here and the error
      // names expandableTextView; later ids are not checked.
      id = R.id.expandableTextView;
      ExpandableTextView expandableTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandableTextView == null) {
        break missingId;
      }

      id = R.id.intro_imageView;
      ImageView introImageView = ViewBindings.findChildViewById(rootView, id);
      if (introImageView == null) {
        break missingId;
      }

      id = R.id.pager_tv;
      TextView pagerTv = ViewBindings.findChildViewById(rootView, id);
      if (pagerTv == null) {
        break missingId;
      }

      id = R.id.tv_intro_desc;
      ShowMoreTextView tvIntroDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDesc == null) {
        break missingId;
      }

      id = R.id.tv_intro_title;
      TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException after all six lookups have succeeded.
      return new ItemIntroductionBinding((ConstraintLayout) rootView, expandCollapse,
          expandableTextView, introImageView, pagerTv, tvIntroDesc, tvIntroTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout missing only tv_intro_title passes five checks and throws with a message
    // ending in id/tv_intro_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
