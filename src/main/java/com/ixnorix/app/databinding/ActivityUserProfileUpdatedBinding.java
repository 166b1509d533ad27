/*
 * Wraps the inflated activity_user_profile_updated layout and exposes its LinearLayout root plus
 * twenty-four descendant views as final fields, so callers do not repeat id lookups. Either
 * inflate overload inflates the layout and then delegates to bind, and bind can also be called
 * directly on a view that is already inflated. bind resolves every view by id in a fixed order and
 * calls the private constructor only when all of them are found. The first missing id ends the
 * process with a NullPointerException that names that id's resource. A built instance only holds
 * references and performs no further lookups.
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
import com.ixnorix.app.autolinklibrary.AutoLinkTextView;
import com.ixnorix.app.ui.widget.ExpandableTextView;

/**
 * Implements ViewBinding so that code working with any binding can reach the layout through
 * getRoot. Every public field is final and set once by the private constructor, so one binding
 * never mixes views from two inflations.
 */
public final class ActivityUserProfileUpdatedBinding implements ViewBinding {
  /**
   * The outermost view, kept private and reachable only through getRoot. bind fills it by casting
   * the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blogLinkImage;

  /**
   * Each image field has a separate RelativeLayout field that is looked up on its own, and both
   * must exist for bind to succeed.
   */
  @NonNull
  public final RelativeLayout blogLinkImageParent;

  @NonNull
  public final ImageView emailImage;

  @NonNull
  public final RelativeLayout emailImageParent;

  /**
   * Comes from the id expand_collapse, while the field name is the camelCase form, so searching
   * the layout needs the underscored spelling.
   */
  @NonNull
  public final TextView expandCollapse;

  /**
   * Because the field is typed AutoLinkTextView, the view with id expandable_text must be that
   * class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoLinkTextView expandableText;

  @NonNull
  public final ImageView facebookImage;

  @NonNull
  public final RelativeLayout facebookImageParent;

  /**
   * Comes from the id follow_UnFollowIcon, whose mixed underscore and capitals must match the
   * layout exactly.
   */
  @NonNull
  public final TextView followUnFollowIcon;

  @NonNull
  public final LinearLayout followUnFollowLayout;

  @NonNull
  public final ImageView instagramImage;

  @NonNull
  public final RelativeLayout instagramImageParent;

  @NonNull
  public final ImageView makeupQDiamondImg;

  @NonNull
  public final AppBarLayout profileAppBar;

  /**
   * The TabLayout and the ViewPager are exposed separately and nothing here links them, so any
   * pairing is up to the caller.
   */
  @NonNull
  public final TabLayout profileTabs;

  @NonNull
  public final ViewPager profileViewPager;

  @NonNull
  public final ImageView twitterImage;

  @NonNull
  public final RelativeLayout twitterImageParent;

  /**
   * Must be this project's ExpandableTextView type. Expandable_text and expand_collapse are
   * separate fields even if the layout places them inside this view, because findChildViewById
   * searches the whole subtree.
   */
  @NonNull
  public final ExpandableTextView userProfileAboutText;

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

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null. The parameter order matches the call at the end of bind, and
   * because many parameters share a type (ImageView, TextView), a swapped pair would still compile
   * but bind the wrong views.
   */
  private ActivityUserProfileUpdatedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView blogLinkImage, @NonNull RelativeLayout blogLinkImageParent,
      @NonNull ImageView emailImage, @NonNull RelativeLayout emailImageParent,
      @NonNull TextView expandCollapse, @NonNull AutoLinkTextView expandableText,
      @NonNull ImageView facebookImage, @NonNull RelativeLayout facebookImageParent,
      @NonNull TextView followUnFollowIcon, @NonNull LinearLayout followUnFollowLayout,
      @NonNull ImageView instagramImage, @NonNull RelativeLayout instagramImageParent,
      @NonNull ImageView makeupQDiamondImg, @NonNull AppBarLayout profileAppBar,
      @NonNull TabLayout profileTabs, @NonNull ViewPager profileViewPager,
      @NonNull ImageView twitterImage, @NonNull RelativeLayout twitterImageParent,
      @NonNull ExpandableTextView userProfileAboutText, @NonNull LinearLayout userProfileEdit,
      @NonNull ImageView userProfileImage, @NonNull TextView userProfileLocationText,
      @NonNull TextView userProfileNumberText, @NonNull TextView userProfileProfessionText) {
    this.rootView = rootView;
    this.blogLinkImage = blogLinkImage;
    this.blogLinkImageParent = blogLinkImageParent;
    this.emailImage = emailImage;
    this.emailImageParent = emailImageParent;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.facebookImage = facebookImage;
    this.facebookImageParent = facebookImageParent;
    this.followUnFollowIcon = followUnFollowIcon;
    this.followUnFollowLayout = followUnFollowLayout;
    this.instagramImage = instagramImage;
    this.instagramImageParent = instagramImageParent;
    this.makeupQDiamondImg = makeupQDiamondImg;
    this.profileAppBar = profileAppBar;
    this.profileTabs = profileTabs;
    this.profileViewPager = profileViewPager;
    this.twitterImage = twitterImage;
    this.twitterImageParent = twitterImageParent;
    this.userProfileAboutText = userProfileAboutText;
    this.userProfileEdit = userProfileEdit;
    this.userProfileImage = userProfileImage;
    this.userProfileLocationText = userProfileLocationText;
    this.userProfileNumberText = userProfileNumberText;
    this.userProfileProfessionText = userProfileProfessionText;
  }

  /**
   * Returns the same view that was passed to bind. Every other field is a descendant of it, so
   * this is the view to place in a window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Has no parent, so the inflater creates no layout params for the root and nothing is attached.
   * The caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityUserProfileUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit parent's type. Attach is
    // always false, because with attach true inflate would return parent rather than the layout
    // root, and bind needs the LinearLayout root.
    View root = inflater.inflate(R.layout.activity_user_profile_updated, parent, false);
    // If attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups start at the layout root rather than at parent, so matching ids elsewhere in
    // parent are never picked up.
    return bind(root);
  }

  /**
   * Works on any view whose root is a LinearLayout and that holds all twenty-four ids below it,
   * whatever inflated it.
   */
  @NonNull
  public static ActivityUserProfileUpdatedBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids are checked in this order, and only the first absent one is reported. For example,
      // if both emailImage and twitterImage are missing, the exception names emailImage.
      id = R.id.blogLinkImage;
      // findChildViewById searches below rootView, not rootView itself, and returns null instead
      // of throwing when the id is absent. The type of the local variable supplies the unchecked
      // cast.
      ImageView blogLinkImage = ViewBindings.findChildViewById(rootView, id);
      if (blogLinkImage == null) {
        break missingId;
      }

      id = R.id.blogLinkImageParent;
      RelativeLayout blogLinkImageParent = ViewBindings.findChildViewById(rootView, id);
      if (blogLinkImageParent == null) {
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

      id = R.id.expand_collapse;
      TextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      AutoLinkTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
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

      // An id that exists but holds a different widget type passes the null check and then fails
      // at this typed assignment with ClassCastException, not with the missing-view message.
      id = R.id.follow_UnFollowIcon;
      TextView followUnFollowIcon = ViewBindings.findChildViewById(rootView, id);
      if (followUnFollowIcon == null) {
        break missingId;
      }

      id = R.id.follow_UnFollowLayout;
      LinearLayout followUnFollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (followUnFollowLayout == null) {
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

      id = R.id.makeupQDiamondImg;
      ImageView makeupQDiamondImg = ViewBindings.findChildViewById(rootView, id);
      if (makeupQDiamondImg == null) {
        break missingId;
      }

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

      id = R.id.profileViewPager;
      ViewPager profileViewPager = ViewBindings.findChildViewById(rootView, id);
      if (profileViewPager == null) {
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

      id = R.id.userProfileAboutText;
      ExpandableTextView userProfileAboutText = ViewBindings.findChildViewById(rootView, id);
      if (userProfileAboutText == null) {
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

      // Reached only after every lookup succeeds. This cast throws ClassCastException if the root
      // is not a LinearLayout, which is separate from the missing-id path below.
      return new ActivityUserProfileUpdatedBinding((LinearLayout) rootView, blogLinkImage,
          blogLinkImageParent, emailImage, emailImageParent, expandCollapse, expandableText,
          facebookImage, facebookImageParent, followUnFollowIcon, followUnFollowLayout,
          instagramImage, instagramImageParent, makeupQDiamondImg, profileAppBar, profileTabs,
          profileViewPager, twitterImage, twitterImageParent, userProfileAboutText, userProfileEdit,
          userProfileImage, userProfileLocationText, userProfileNumberText,
          userProfileProfessionText);
    }
    // Reached only through a break, so id still holds the first missing view's id. getResourceName
    // turns it into the package:type/entry form, for example com.ixnorix.app:id/profileTabs.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is used, so a mismatch between the layout and this class surfaces the
    // first time bind runs and does not have to be caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
