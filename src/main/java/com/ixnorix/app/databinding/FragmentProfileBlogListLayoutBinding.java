/*
 * Binds fragment_profile_blog_list_layout, whose root is a RelativeLayout with a LinearLayout, a
 * second RelativeLayout, a ProgressBar, a SwipeRefreshLayout and a RecyclerView below it. The
 * inflate methods inflate the layout and pass its root to bind. bind finds the five views by ID in
 * a fixed order and throws on the first one that is absent, or else builds the binding through the
 * private constructor. Unlike the LinearLayout-rooted bindings in this package, getRoot and the
 * final cast use RelativeLayout.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

/**
 * A view binding class for the layout <code>fragment_profile_blog_list_layout.xml</code>.
 * <p>
 * This class provides direct access to view IDs by their XML Resource ID for the matching XML layout file.
 */
public final class FragmentProfileBlogListLayoutBinding implements ViewBinding {

   // Root View
   @NonNull
   private final RelativeLayout rootView;

   // All Views with an ID
   @NonNull
   public final LinearLayout blogEmptyViewLayout;

   /**
    * A nested RelativeLayout, distinct from the root; both share the type, which is why the root
    * sits in its own private field.
    */
   @NonNull
   public final RelativeLayout layoutTransitionProgress;

   @NonNull
   public final ProgressBar mediaImageItemProgress;

   /**
    * The SwipeRefreshLayout and RecyclerView are only stored; no refresh listener or adapter is
    * set here.
    */
   @NonNull
   public final SwipeRefreshLayout swipeRefreshContainerBookmark;

   @NonNull
   public final RecyclerView userBlogListRecyclerView;

   /**
    * Private constructor.
    *
    * @param rootView The root {@link android.view.View}.
    */
   private FragmentProfileBlogListLayoutBinding(
      @NonNull RelativeLayout rootView,
      @NonNull LinearLayout blogEmptyViewLayout,
      @NonNull RelativeLayout layoutTransitionProgress,
      @NonNull ProgressBar mediaImageItemProgress,
      @NonNull SwipeRefreshLayout swipeRefreshContainerBookmark,
      @NonNull RecyclerView userBlogListRecyclerView
   ) {
      // Plain assignments; the constructor relies on bind having already checked each view.
      this.rootView = rootView;
      this.blogEmptyViewLayout = blogEmptyViewLayout;
      this.layoutTransitionProgress = layoutTransitionProgress;
      this.mediaImageItemProgress = mediaImageItemProgress;
      this.swipeRefreshContainerBookmark = swipeRefreshContainerBookmark;
      this.userBlogListRecyclerView = userBlogListRecyclerView;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentProfileBlogListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentProfileBlogListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps root as this layout's RelativeLayout rather than parent.
      View root = inflater.inflate(R.layout.fragment_profile_blog_list_layout, parent, false);
      if (attachToParent) {
         // A null parent with attachToParent set to true reaches addView and throws
         // NullPointerException.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentProfileBlogListLayoutBinding bind(@NonNull View rootView) {
      // Looks up each required view in turn; the first missing one is reported by its ID.
      int id;
      missingId: {
         id = R.id.blogEmptyViewLayout;
         LinearLayout blogEmptyViewLayout = ViewBindings.findChildViewById(rootView, id);
         if (blogEmptyViewLayout == null) {
            break missingId;
         }

         id = R.id.layoutTransitionProgress;
         // Found by ID below rootView, so this RelativeLayout is a descendant and never the root
         // itself.
         RelativeLayout layoutTransitionProgress = ViewBindings.findChildViewById(rootView, id);
         if (layoutTransitionProgress == null) {
            break missingId;
         }

         id = R.id.mediaImageItemProgress;
         ProgressBar mediaImageItemProgress = ViewBindings.findChildViewById(rootView, id);
         if (mediaImageItemProgress == null) {
            break missingId;
         }

         id = R.id.swipeRefreshContainerBookmark;
         // A view with this ID of another type makes this assignment throw ClassCastException
         // rather than break to the missing-view path.
         SwipeRefreshLayout swipeRefreshContainerBookmark = ViewBindings.findChildViewById(rootView, id);
         if (swipeRefreshContainerBookmark == null) {
            break missingId;
         }

         id = R.id.userBlogListRecyclerView;
         RecyclerView userBlogListRecyclerView = ViewBindings.findChildViewById(rootView, id);
         if (userBlogListRecyclerView == null) {
            break missingId;
         }

         // The root is cast to RelativeLayout; a root of another type throws ClassCastException
         // even when all five children were found.
         return new FragmentProfileBlogListLayoutBinding((RelativeLayout) rootView, blogEmptyViewLayout, layoutTransitionProgress, mediaImageItemProgress, swipeRefreshContainerBookmark, userBlogListRecyclerView);
      }
      // Example: if only mediaImageItemProgress is absent, the first two lookups succeed, id holds
      // R.id.mediaImageItemProgress, and the message ends with id/mediaImageItemProgress.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
