/*
 * Binds the views of the activity_user_profile layout to typed final fields under a LinearLayout
 * root. Both inflate overloads end in bind, which searches for fifteen required ids in a fixed
 * order. It either builds the binding through the private constructor or throws, naming the first
 * absent id. bind only finds the tab strip and the pager and does not connect them or set any view
 * state. The binding holds only the references fixed at bind time.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixnorix.app.R;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like the other views. A view matches only if it sits below the root and its type
   * is ImageView.
   */
  @NonNull
  public final ImageView makeupQDiamondImg;

  /**
   * The app bar is looked up by its own id. Views nested inside it are found separately, because
   * the search goes through every depth below the root.
   */
  @NonNull
  public final AppBarLayout profileAppBar;

  @NonNull
  public final ImageView profileEditIcon;

  @NonNull
  public final TabLayout profileTabs;

  /**
   * bind does not give this pager an adapter or link it to profileTabs; it stays empty until
   * something else configures it.
   */
  @NonNull
  public final ViewPager profileViewPager;

  @NonNull
  public final TextView userProfileAboutNameText;

  @NonNull
  public final TextView userProfileAboutText;

  @NonNull
  public final TextView userProfileBlogLinkText;

  @NonNull
  public final TextView userProfileEmailText;

  @NonNull
  public final ImageView userProfileImage;

  /**
   * Typed as plain View, so any view kind carrying this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View userProfileInfoSeparator;

  @NonNull
  public final TextView userProfileLocationText;

  @NonNull
  public final TextView userProfileNameText;

  @NonNull
  public final TextView userProfileNumberText;

  @NonNull
  public final TextView userProfileProfessionText;

  /**
   * Only bind calls this, after all fifteen lookups succeed. Many neighbouring parameters are
   * TextViews, so their order must match the call in bind exactly or fields would silently hold
   * the wrong views.
   */
  private ActivityUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView makeupQDiamondImg, @NonNull AppBarLayout profileAppBar,
      @NonNull ImageView profileEditIcon, @NonNull TabLayout profileTabs,
      @NonNull ViewPager profileViewPager, @NonNull TextView userProfileAboutNameText,
      @NonNull TextView userProfileAboutText, @NonNull TextView userProfileBlogLinkText,
      @NonNull TextView userProfileEmailText, @NonNull ImageView userProfileImage,
      @NonNull View userProfileInfoSeparator, @NonNull TextView userProfileLocationText,
      @NonNull TextView userProfileNameText, @NonNull TextView userProfileNumberText,
      @NonNull TextView userProfileProfessionText) {
    this.rootView = rootView;
    this.makeupQDiamondImg = makeupQDiamondImg;
    this.profileAppBar = profileAppBar;
    this.profileEditIcon = profileEditIcon;
    this.profileTabs = profileTabs;
    this.profileViewPager = profileViewPager;
    this.userProfileAboutNameText = userProfileAboutNameText;
    this.userProfileAboutText = userProfileAboutText;
    this.userProfileBlogLinkText = userProfileBlogLinkText;
    this.userProfileEmailText = userProfileEmailText;
    this.userProfileImage = userProfileImage;
    this.userProfileInfoSeparator = userProfileInfoSeparator;
    this.userProfileLocationText = userProfileLocationText;
    this.userProfileNameText = userProfileNameText;
    this.userProfileNumberText = userProfileNumberText;
    this.userProfileProfessionText = userProfileProfessionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the root without parent-built LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflater returns the layout's root. The parent
    // only shapes LayoutParams.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The label lets each failed check jump to the error path with id still holding the failing
    // constant; a successful run returns inside the block.
    missingId: {
      id = R.id.makeupQDiamondImg;
      // findChildViewById searches below the root and casts its result on assignment, so a view of
      // another type under this id throws ClassCastException instead of reaching the missing-id
      // path.
      ImageView makeupQDiamondImg = ViewBindings.findChildViewById(rootView, id);
      if (makeupQDiamondImg == null) {
        break missingId;
      }

      id = R.id.profileAppBar;
      AppBarLayout profileAppBar = ViewBindings.findChildViewById(rootView, id);
      if (profileAppBar == null) {
        break missingId;
      }

      id = R.id.profileEditIcon;
      ImageView profileEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileEditIcon == null) {
        break missingId;
      }

      id = R.id.profileTabs;
      // TabLayout comes from the Material library, so the layout must use that class, or a
      // subclass, under this id for the cast to pass.
      TabLayout profileTabs = ViewBindings.findChildViewById(rootView, id);
      if (profileTabs == null) {
        break missingId;
      }

      id = R.id.profileViewPager;
      ViewPager profileViewPager = ViewBindings.findChildViewById(rootView, id);
      if (profileViewPager == null) {
        break missingId;
      }

      id = R.id.userProfileAboutNameText;
      TextView userProfileAboutNameText = ViewBindings.findChildViewById(rootView, id);
      if (userProfileAboutNameText == null) {
        break missingId;
      }

      id = R.id.userProfileAboutText;
      TextView userProfileAboutText = ViewBindings.findChildViewById(rootView, id);
      if (userProfileAboutText == null) {
        break missingId;
      }

      id = R.id.userProfileBlogLinkText;
      TextView userProfileBlogLinkText = ViewBindings.findChildViewById(rootView, id);
      if (userProfileBlogLinkText == null) {
        break missingId;
      }

      id = R.id.userProfileEmailText;
      TextView userProfileEmailText = ViewBindings.findChildViewById(rootView, id);
      if (userProfileEmailText == null) {
        break missingId;
      }

      id = R.id.userProfileImage;
      ImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      id = R.id.userProfileInfoSeparator;
      // Because the type is View, this check can fail only when the id is absent, never on the
      // view's kind.
      View userProfileInfoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (userProfileInfoSeparator == null) {
        break missingId;
      }

      id = R.id.userProfileLocationText;
      TextView userProfileLocationText = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLocationText == null) {
        break missingId;
      }

      id = R.id.userProfileNameText;
      TextView userProfileNameText = ViewBindings.findChildViewById(rootView, id);
      if (userProfileNameText == null) {
        break missingId;
      }

      id = R.id.userProfileNumberText;
      TextView userProfileNumberText = ViewBindings.findChildViewById(rootView, id);
      if (userProfileNumberText == null) {
        break missingId;
      }

      id = R.id.userProfileProfessionText;
      // This is the last lookup; once it passes, every constructor argument is non-null.
      TextView userProfileProfessionText = ViewBindings.findChildViewById(rootView, id);
      if (userProfileProfessionText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after every lookup has passed. A root of
      // another type that contains all the ids therefore fails here with ClassCastException.
      return new ActivityUserProfileBinding((LinearLayout) rootView, makeupQDiamondImg,
          profileAppBar, profileEditIcon, profileTabs, profileViewPager, userProfileAboutNameText,
          userProfileAboutText, userProfileBlogLinkText, userProfileEmailText, userProfileImage,
          userProfileInfoSeparator, userProfileLocationText, userProfileNameText,
          userProfileNumberText, userProfileProfessionText);
    }
    // Reached only through a break. If profileTabs and userProfileEmailText were both absent, the
    // tabs check runs first, so the message would end in id/profileTabs.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException carrying the resource name, so no binding with
    // a missing view is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
