/*
 * Gives typed access to the views of the activity_profile_firebase layout, so callers avoid
 * repeated findViewById calls and casts. Either inflate method builds the layout and passes its
 * root to bind. bind finds every required child by ID in a fixed order and hands them to the
 * private constructor, which only stores them. bind can also be called directly on a hierarchy
 * that was inflated some other way. An instance exists only if every lookup succeeded, so none of
 * its fields is null, and each is final and set once.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixnorix.app.R;

public final class ActivityProfileFirebaseBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, held privately and exposed through getRoot; bind stores the same
   * object in llProfileMain as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blogLinkImage;

  @NonNull
  public final RelativeLayout blogLinkImageParent;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final ImageView emailImage;

  @NonNull
  public final RelativeLayout emailImageParent;

  @NonNull
  public final ImageView facebookImage;

  @NonNull
  public final RelativeLayout facebookImageParent;

  /**
   * Declared as a TextView rather than an ImageView, so code driving it must use TextView calls
   * such as setText or compound drawables.
   */
  @NonNull
  public final TextView followUnFollowIcon;

  @NonNull
  public final ImageView instagramImage;

  @NonNull
  public final RelativeLayout instagramImageParent;

  /**
   * Not found by ID: bind fills it by casting the root view, so this field and rootView refer to
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout llProfileMain;

  @NonNull
  public final AppBarLayout profileAppBar;


  /**
   * Paired with profileViewPager in the same layout; the binding only exposes both and leaves
   * linking the tabs to the pager to its caller.
   */
  @NonNull
  public final TabLayout profileTabs;

  @NonNull
  public final LinearLayout profileView;

  @NonNull
  public final ViewPager profileViewPager;

  @NonNull
  public final TextView tvUseremail;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ImageView twitterImage;

  @NonNull
  public final RelativeLayout twitterImageParent;

  @NonNull
  public final LinearLayout userProfileEdit;

  @NonNull
  public final ImageView userProfileImage;

  @NonNull
  public final TextView userProfileLocationText;

  @NonNull
  public final TextView userProfileNumberText;

  @NonNull
  public final TextView userProfileProfessionText;

  @NonNull
  public final TextView userProfileaboutText;

  @NonNull
  public final TextView userProfileaboutTexttitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * exists; the constructor stores the references and does no checks of its own.
   */
  private ActivityProfileFirebaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView blogLinkImage, @NonNull RelativeLayout blogLinkImageParent,
      @NonNull ImageView editProfile, @NonNull ImageView emailImage,
      @NonNull RelativeLayout emailImageParent, @NonNull ImageView facebookImage,
      @NonNull RelativeLayout facebookImageParent, @NonNull TextView followUnFollowIcon,
      @NonNull ImageView instagramImage, @NonNull RelativeLayout instagramImageParent,
      @NonNull LinearLayout llProfileMain, @NonNull AppBarLayout profileAppBar,
      @NonNull TabLayout profileTabs, @NonNull LinearLayout profileView,
      @NonNull ViewPager profileViewPager, @NonNull TextView tvUseremail,
      @NonNull TextView tvUsername, @NonNull ImageView twitterImage,
      @NonNull RelativeLayout twitterImageParent, @NonNull LinearLayout userProfileEdit,
      @NonNull ImageView userProfileImage, @NonNull TextView userProfileLocationText,
      @NonNull TextView userProfileNumberText, @NonNull TextView userProfileProfessionText,
      @NonNull TextView userProfileaboutText, @NonNull TextView userProfileaboutTexttitle) {
    this.rootView = rootView;
    this.blogLinkImage = blogLinkImage;
    this.blogLinkImageParent = blogLinkImageParent;
    this.editProfile = editProfile;
    this.emailImage = emailImage;
    this.emailImageParent = emailImageParent;
    this.facebookImage = facebookImage;
    this.facebookImageParent = facebookImageParent;
    this.followUnFollowIcon = followUnFollowIcon;
    this.instagramImage = instagramImage;
    this.instagramImageParent = instagramImageParent;
    this.llProfileMain = llProfileMain;
    this.profileAppBar = profileAppBar;
    this.profileTabs = profileTabs;
    this.profileView = profileView;
    this.profileViewPager = profileViewPager;
    this.tvUseremail = tvUseremail;
    this.tvUsername = tvUsername;
    this.twitterImage = twitterImage;
    this.twitterImageParent = twitterImageParent;
    this.userProfileEdit = userProfileEdit;
    this.userProfileImage = userProfileImage;
    this.userProfileLocationText = userProfileLocationText;
    this.userProfileNumberText = userProfileNumberText;
    this.userProfileProfessionText = userProfileProfessionText;
    this.userProfileaboutText = userProfileaboutText;
    this.userProfileaboutTexttitle = userProfileaboutTexttitle;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, so callers get the
   * root's real type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached
   * from any hierarchy.
   */
  @NonNull
  public static ActivityProfileFirebaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater makes it return the new root rather than the parent, with
   * parent only supplying layout parameters. The root is then added by hand when attachToParent is
   * true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityProfileFirebaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_firebase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Stops at the first ID that is not found, so at most one missing view is named even if several
   * are absent. findChildViewById searches the descendants of rootView, so views nested inside
   * other layouts are found too.
   */
  @NonNull
  public static ActivityProfileFirebaseBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the missing view's ID can be reported.
    int id;
    // The labeled block lets any failed check jump past the return to the error code below, with
    // id still holding the ID that was being searched for.
    missingId: {
      // id is set before each lookup because the error path after the block reports whatever value
      // it holds last.
      id = R.id.blogLinkImage;
      ImageView blogLinkImage = ViewBindings.findChildViewById(rootView, id);
      if (blogLinkImage == null) {
        break missingId;
      }

      id = R.id.blogLinkImageParent;
      RelativeLayout blogLinkImageParent = ViewBindings.findChildViewById(rootView, id);
      if (blogLinkImageParent == null) {
        break missingId;
      }

      // XML IDs keep their own spelling, such as edit_profile or follow_UnFollowIcon, while the
      // fields are camel-cased; when renaming, search the layout by ID, not by field name.
      id = R.id.edit_profile;
      ImageView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.emailImage;
      ImageView emailImage = ViewBindings.findChildViewById(rootView, id);
      if (emailImage == null) {
        break missingId;
      }

      id = R.id.emailImageParent;
      RelativeLayout emailImageParent = ViewBindings.findChildViewById(rootView, id);
      if (emailImageParent == null) {
        break missingId;
      }

      id = R.id.facebookImage;
      ImageView facebookImage = ViewBindings.findChildViewById(rootView, id);
      if (facebookImage == null) {
        break missingId;
      }

      id = R.id.facebookImageParent;
      RelativeLayout facebookImageParent = ViewBindings.findChildViewById(rootView, id);
      if (facebookImageParent == null) {
        break missingId;
      }

      id = R.id.follow_UnFollowIcon;
      TextView followUnFollowIcon = ViewBindings.findChildViewById(rootView, id);
      if (followUnFollowIcon == null) {
        break missingId;
      }

      id = R.id.instagramImage;
      ImageView instagramImage = ViewBindings.findChildViewById(rootView, id);
      if (instagramImage == null) {
        break missingId;
      }

      id = R.id.instagramImageParent;
      RelativeLayout instagramImageParent = ViewBindings.findChildViewById(rootView, id);
      if (instagramImageParent == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and only after the first ten lookups. If the
      // root is not a LinearLayout, this ClassCastException appears only when those ten views are
      // present; otherwise the missing-view error comes first.
      LinearLayout llProfileMain = (LinearLayout) rootView;

      id = R.id.profileAppBar;
      AppBarLayout profileAppBar = ViewBindings.findChildViewById(rootView, id);
      if (profileAppBar == null) {
        break missingId;
      }


      id = R.id.profileTabs;
      TabLayout profileTabs = ViewBindings.findChildViewById(rootView, id);
      if (profileTabs == null) {
        break missingId;
      }

      id = R.id.profile_view;
      LinearLayout profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.profileViewPager;
      ViewPager profileViewPager = ViewBindings.findChildViewById(rootView, id);
      if (profileViewPager == null) {
        break missingId;
      }

      id = R.id.tv_useremail;
      TextView tvUseremail = ViewBindings.findChildViewById(rootView, id);
      if (tvUseremail == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.twitterImage;
      ImageView twitterImage = ViewBindings.findChildViewById(rootView, id);
      if (twitterImage == null) {
        break missingId;
      }

      id = R.id.twitterImageParent;
      RelativeLayout twitterImageParent = ViewBindings.findChildViewById(rootView, id);
      if (twitterImageParent == null) {
        break missingId;
      }

      id = R.id.userProfileEdit;
      LinearLayout userProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (userProfileEdit == null) {
        break missingId;
      }

      id = R.id.userProfileImage;
      ImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      id = R.id.userProfileLocationText;
      TextView userProfileLocationText = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLocationText == null) {
        break missingId;
      }

      id = R.id.userProfileNumberText;
      TextView userProfileNumberText = ViewBindings.findChildViewById(rootView, id);
      if (userProfileNumberText == null) {
        break missingId;
      }

      id = R.id.userProfileProfessionText;
      TextView userProfileProfessionText = ViewBindings.findChildViewById(rootView, id);
      if (userProfileProfessionText == null) {
        break missingId;
      }

      id = R.id.userProfileaboutText;
      TextView userProfileaboutText = ViewBindings.findChildViewById(rootView, id);
      if (userProfileaboutText == null) {
        break missingId;
      }

      id = R.id.userProfileaboutTexttitle;
      TextView userProfileaboutTexttitle = ViewBindings.findChildViewById(rootView, id);
      if (userProfileaboutTexttitle == null) {
        break missingId;
      }

      // The root is cast again for the first argument, which is why rootView and llProfileMain end
      // up as the same object.
      return new ActivityProfileFirebaseBinding((LinearLayout) rootView, blogLinkImage,
          blogLinkImageParent, editProfile, emailImage, emailImageParent, facebookImage,
          facebookImageParent, followUnFollowIcon, instagramImage, instagramImageParent,
          llProfileMain, profileAppBar, profileTabs,
          profileView, profileViewPager, tvUseremail, tvUsername, twitterImage, twitterImageParent,
          userProfileEdit, userProfileImage, userProfileLocationText, userProfileNumberText,
          userProfileProfessionText, userProfileaboutText, userProfileaboutTexttitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name; for example, a
    // missing tv_username gives a message ending in :id/tv_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
