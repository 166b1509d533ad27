package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnorix.app.R;

/**
 * A view binding class for the layout <code>fragment_profile_follower_list_layout.xml</code>.
 * <p>
 * This class provides direct access to view IDs by their XML Resource ID for the matching XML layout file.
 */
public final class FragmentProfileFollowerListLayoutBinding implements ViewBinding {

   // Root View
   @NonNull
   private final RecyclerView rootView;

   // All Views with an ID
   @NonNull
   public final RecyclerView bookmarkedRecyclerView;

   /**
    * Private constructor.
    *
    * @param rootView The root {@link android.view.View}.
    */
   private FragmentProfileFollowerListLayoutBinding(
      @NonNull RecyclerView rootView,
      @NonNull RecyclerView bookmarkedRecyclerView
   ) {
      this.rootView = rootView;
      this.bookmarkedRecyclerView = bookmarkedRecyclerView;
   }

   @Override
   @NonNull
   public RecyclerView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentProfileFollowerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentProfileFollowerListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated unattached so bind receives the list itself and not the parent. Setting
      // attachToParent to true needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_profile_follower_list_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentProfileFollowerListLayoutBinding bind(@NonNull View rootView) {
      // @NonNull is not enforced at runtime, so a null root is rejected here with an explicit
      // message instead of yielding a binding with null fields.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // The root view itself is the list.
      RecyclerView rootView1 = (RecyclerView) rootView;
      // No lookup happens here. Both fields are the same RecyclerView object, so
      // bookmarkedRecyclerView and getRoot() always return the same view. The cast above throws
      // ClassCastException if the root is not a RecyclerView.
      RecyclerView bookmarkedRecyclerView = (RecyclerView) rootView;

      return new FragmentProfileFollowerListLayoutBinding(rootView1, bookmarkedRecyclerView);
   }
}
