/*
 * Connects the add-post layout's LinearLayout root to two nested bindings, one for each included
 * sub-layout. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * included layout's root by ID, binds it with that layout's own binding class, and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ActivityAddPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutChooseMediaBinding layoutChooseMedia;

  @NonNull
  public final LayoutInfoMakeupQueenBinding layoutInfoMakeupQueen;

  private ActivityAddPostBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutChooseMediaBinding layoutChooseMedia,
      @NonNull LayoutInfoMakeupQueenBinding layoutInfoMakeupQueen) {
    this.rootView = rootView;
    this.layoutChooseMedia = layoutChooseMedia;
    this.layoutInfoMakeupQueen = layoutInfoMakeupQueen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching is done by
    // hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPostBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id on the first
    // missing view, and the code after this block turns that ID into a name for the error.
    missingId: {
      id = R.id.layout_choose__media;
      View layoutChooseMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseMedia == null) {
        break missingId;
      }
      // The found view is the included layout's root, so its own binding class binds the views
      // inside it.
      LayoutChooseMediaBinding binding_layoutChooseMedia = LayoutChooseMediaBinding.bind(layoutChooseMedia);

      id = R.id.layout_info_makeup_queen;
      View layoutInfoMakeupQueen = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoMakeupQueen == null) {
        break missingId;
      }
      LayoutInfoMakeupQueenBinding binding_layoutInfoMakeupQueen = LayoutInfoMakeupQueenBinding.bind(layoutInfoMakeupQueen);

      return new ActivityAddPostBinding((LinearLayout) rootView, binding_layoutChooseMedia,
          binding_layoutInfoMakeupQueen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
