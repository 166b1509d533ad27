/*
 * Ties the author-profile layout to typed references for its 24 views, among them an app bar, a
 * tab strip with a view pager, social-link images each paired with a RelativeLayout, and profile
 * text fields. Inflation goes through inflate, which hands the tree to bind. bind looks each view
 * up by ID in a fixed order and builds the object only when all are found, so every field is
 * non-null for the object's life. A failed lookup ends in a NullPointerException that carries the
 * resource name of the first missing ID.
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

public final class ActivityAuthorProfileBinding implements ViewBinding {
  /**
   * The inflated root itself, cast in bind and returned by getRoot; it is not one of the 24
   * looked-up views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blogLinkImage;

  @NonNull
  public final RelativeLayout blogLinkImageParent;

  @NonNull
  public final ImageView emailImage;

  @NonNull
  public final RelativeLayout emailImageParent;

  @NonNull
  public final TextView expandCollapse;

  /**
   * Declared as AutoLinkTextView. The generic lookup in bind casts on assignment, so a view of
   * another class at expandable_text throws ClassCastException there rather than returning null.
   */
  @NonNull
  public final AutoLinkTextView expandableText;

  @NonNull
  public final ImageView facebookImage;

  @NonNull
  public final RelativeLayout facebookImageParent;

  @NonNull
  public final TextView followUnFollowIcon;

  @NonNull
  public final ImageView instagramImage;

  @NonNull
  public final RelativeLayout instagramImageParent;

  @NonNull
  public final ImageView makeupQDiamondImg;

  @NonNull
  public final AppBarLayout profileAppBar;

  @NonNull
  public final TabLayout profileTabs;

  @NonNull
  public final ViewPager profileViewPager;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ImageView twitterImage;

  @NonNull
  public final RelativeLayout twitterImageParent;

  /**
   * bind finds this view and the expand_collapse and expandable_text views with separate searches
   * from the root. Each ID has to match exactly one view in the tree for the fields to refer to
   * the intended ones, because a repeated ID resolves to the first match found.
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
   * Private, so instances come only from bind, which calls it after all 24 lookups have returned
   * non-null views.
   */
  private ActivityAuthorProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView blogLinkImage, @NonNull RelativeLayout blogLinkImageParent,
      @NonNull ImageView emailImage, @NonNull RelativeLayout emailImageParent,
      @NonNull TextView expandCollapse, @NonNull AutoLinkTextView expandableText,
      @NonNull ImageView facebookImage, @NonNull RelativeLayout facebookImageParent,
      @NonNull TextView followUnFollowIcon, @NonNull ImageView instagramImage,
      @NonNull RelativeLayout instagramImageParent, @NonNull ImageView makeupQDiamondImg,
      @NonNull AppBarLayout profileAppBar, @NonNull TabLayout profileTabs,
      @NonNull ViewPager profileViewPager, @NonNull TextView tvUsername,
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
    this.instagramImage = instagramImage;
    this.instagramImageParent = instagramImageParent;
    this.makeupQDiamondImg = makeupQDiamondImg;
    this.profileAppBar = profileAppBar;
    this.profileTabs = profileTabs;
    this.profileViewPager = profileViewPager;
    this.tvUsername = tvUsername;
    this.twitterImage = twitterImage;
    this.twitterImageParent = twitterImageParent;
    this.userProfileAboutText = userProfileAboutText;
    this.userProfileEdit = userProfileEdit;
    this.userProfileImage = userProfileImage;
    this.userProfileLocationText = userProfileLocationText;
    this.userProfileNumberText = userProfileNumberText;
    this.userProfileProfessionText = userProfileProfessionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from one; the caller attaches it, for
   * example by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityAuthorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view is added by hand only when asked; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_author_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorProfileBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup a single exit. break skips the constructor call
    // and falls through to the exception below, with id still set to the ID just searched.
    missingId: {
      // Lookups run in alphabetical order of field name, not layout order, so the error reports
      // the first missing view in that order. For example, with both emailImage and twitterImage
      // absent, the message names emailImage.
      id = R.id.blogLinkImage;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing when nothing matches.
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

      // Layout IDs with underscores map to camel-case fields, as expand_collapse to expandCollapse
      // and follow_UnFollowIcon to followUnFollowIcon.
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

      // The tabs and the pager are only found here; nothing in this class links one to the other.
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

      // Reached only after all 24 lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityAuthorProfileBinding((LinearLayout) rootView, blogLinkImage,
          blogLinkImageParent, emailImage, emailImageParent, expandCollapse, expandableText,
          facebookImage, facebookImageParent, followUnFollowIcon, instagramImage,
          instagramImageParent, makeupQDiamondImg, profileAppBar, profileTabs, profileViewPager,
          tvUsername, twitterImage, twitterImageParent, userProfileAboutText, userProfileEdit,
          userProfileImage, userProfileLocationText, userProfileNumberText,
          userProfileProfessionText);
    }
    // Java keeps labels and variables in separate namespaces, so this local can share the label's
    // name. getResourceName returns package:type/entry, so a missing tv_username gives
    // com.ixnorix.app:id/tv_username.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException with that name appended, not a null return, so a
    // mismatched layout fails at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
