/*
 * Wraps the inflated comment-list section, whose LinearLayout root holds a RecyclerView and a
 * TextView, and gives typed references to both. Both inflate overloads end in bind, and a caller
 * can also call bind directly with a view it already inflated. bind resolves each child by its id
 * and throws a NullPointerException naming the first id it cannot find, so an instance only exists
 * when both views are present.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class BlogDetailCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commentsRecyclerView;

  @NonNull
  public final TextView loadAllCommentsText;

  private BlogDetailCommentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commentsRecyclerView, @NonNull TextView loadAllCommentsText) {
    this.rootView = rootView;
    this.commentsRecyclerView = commentsRecyclerView;
    this.loadAllCommentsText = loadAllCommentsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogDetailCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogDetailCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // view is attached afterwards by addView. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.blog_detail_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogDetailCommentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before the lookup, so a break leaves id holding the view
    // that was not found. The lookups run in field order: if both views are absent, the message
    // names commentsRecyclerView only.
    missingId: {
      id = R.id.commentsRecyclerView;
      RecyclerView commentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadAllCommentsText;
      TextView loadAllCommentsText = ViewBindings.findChildViewById(rootView, id);
      if (loadAllCommentsText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new BlogDetailCommentLayoutBinding((LinearLayout) rootView, commentsRecyclerView,
          loadAllCommentsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
