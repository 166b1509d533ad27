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
 * A view binding class for the layout <code>fragment_profile_following_list_layout.xml</code>.
 * <p>
 * This class provides direct access to view IDs by their XML Resource ID for the matching XML layout file.
 */
public final class FragmentProfileFollowingListLayoutBinding implements ViewBinding {

   // Root View
   @NonNull
   private final RecyclerView rootView;

   // All Views with an ID
   @NonNull
   public final RecyclerView followingRecyclerView;

   /**
    * Private constructor.
    *
    * @param rootView The root {@link android.view.View}.
    */
   private FragmentProfileFollowingListLayoutBinding(
      @NonNull RecyclerView rootView,
      @NonNull RecyclerView followingRecyclerView
   ) {
      this.rootView = rootView;
      this.followingRecyclerView = followingRecyclerView;
   }

   @Override
   @NonNull
   public RecyclerView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentProfileFollowingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentProfileFollowingListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated unattached so bind receives the list itself and not the parent. Setting
      // attachToParent to true needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_profile_following_list_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentProfileFollowingListLayoutBinding bind(@NonNull View rootView) {
      // Annotations do not stop a null at runtime, so this check keeps a null root from producing
      // a binding with null fields.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // The root view itself is the list.
      RecyclerView rootView1 = (RecyclerView) rootView;
      // Both fields refer to one object, so followingRecyclerView and getRoot() always return the
      // same view. A root that is not a RecyclerView fails at the cast with ClassCastException.
      RecyclerView followingRecyclerView = (RecyclerView) rootView;

      return new FragmentProfileFollowingListLayoutBinding(rootView1, followingRecyclerView);
   }
}
