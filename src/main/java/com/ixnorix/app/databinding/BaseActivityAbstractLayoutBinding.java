/*
 * Wraps base_activity_abstract_layout, a RelativeLayout root holding a Toolbar, a
 * BottomNavigationView, a ProgressBar and assorted text, image and layout views. The inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent and then pass
 * the root to bind. bind looks up sixteen descendants by id in a fixed order and stops at the
 * first absent one with a NullPointerException naming its resource. The root is also stored as
 * mainContainer, so that field and getRoot() return the same object.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixnorix.app.R;

public final class BaseActivityAbstractLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its declared type is RelativeLayout, so bind throws
   * ClassCastException for any other kind of root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from the id base_activity_content_layout. The field name is the camelCase form, so the
   * layout must keep that exact underscored id.
   */
  @NonNull
  public final LinearLayout baseActivityContentLayout;

  /**
   * Typed as the androidx.appcompat Toolbar, so a platform android.widget.Toolbar with this id
   * would fail the typed assignment in bind.
   */
  @NonNull
  public final Toolbar baseActivityToolbar;

  @NonNull
  public final TextView baseActivityToolbarButtonTextView;

  @NonNull
  public final ImageView baseActivityToolbarIcon;

  @NonNull
  public final TextView baseActivityToolbarOtherButtonTextView;

  @NonNull
  public final TextView baseActivityToolbarTitle;

  @NonNull
  public final TextView batchTv;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ImageView companyLogoOnToolbar;

  @NonNull
  public final ProgressBar customActionProgressBar;

  @NonNull
  public final ImageView icUpgrade;

  @NonNull
  public final ImageView ivWeightMenu;

  /**
   * The same object as rootView. bind assigns the cast root here instead of searching, because
   * findChildViewById looks only below the root.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final RelativeLayout relativeToolbar;

  @NonNull
  public final TextView toolbarCenterText;

  @NonNull
  public final RelativeLayout topActivityToolbar;

  @NonNull
  public final LinearLayout upgradeView;

  /**
   * The parameter order matches the field order and the call at the end of bind. Five parameters
   * are TextViews and several are ImageViews or RelativeLayouts, so swapping two of the same type
   * would compile but bind the wrong views.
   */
  private BaseActivityAbstractLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout baseActivityContentLayout, @NonNull Toolbar baseActivityToolbar,
      @NonNull TextView baseActivityToolbarButtonTextView,
      @NonNull ImageView baseActivityToolbarIcon,
      @NonNull TextView baseActivityToolbarOtherButtonTextView,
      @NonNull TextView baseActivityToolbarTitle, @NonNull TextView batchTv,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull ImageView companyLogoOnToolbar,
      @NonNull ProgressBar customActionProgressBar, @NonNull ImageView icUpgrade,
      @NonNull ImageView ivWeightMenu, @NonNull RelativeLayout mainContainer,
      @NonNull RelativeLayout relativeToolbar, @NonNull TextView toolbarCenterText,
      @NonNull RelativeLayout topActivityToolbar, @NonNull LinearLayout upgradeView) {
    this.rootView = rootView;
    this.baseActivityContentLayout = baseActivityContentLayout;
    this.baseActivityToolbar = baseActivityToolbar;
    this.baseActivityToolbarButtonTextView = baseActivityToolbarButtonTextView;
    this.baseActivityToolbarIcon = baseActivityToolbarIcon;
    this.baseActivityToolbarOtherButtonTextView = baseActivityToolbarOtherButtonTextView;
    this.baseActivityToolbarTitle = baseActivityToolbarTitle;
    this.batchTv = batchTv;
    this.bottomNavigationView = bottomNavigationView;
    this.companyLogoOnToolbar = companyLogoOnToolbar;
    this.customActionProgressBar = customActionProgressBar;
    this.icUpgrade = icUpgrade;
    this.ivWeightMenu = ivWeightMenu;
    this.mainContainer = mainContainer;
    this.relativeToolbar = relativeToolbar;
    this.toolbarCenterText = toolbarCenterText;
    this.topActivityToolbar = topActivityToolbar;
    this.upgradeView = upgradeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, which is also mainContainer.
    return rootView;
  }

  @NonNull
  public static BaseActivityAbstractLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityAbstractLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies the layout params type here. Attaching with the inflate call would
    // return parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.base_activity_abstract_layout, parent, false);
    // If attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityAbstractLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The block is left at the first failure in this order. For example, if batch_tv and
      // upgrade_view are both absent, only batch_tv is reported.
      id = R.id.base_activity_content_layout;
      LinearLayout baseActivityContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseActivityContentLayout == null) {
        break missingId;
      }

      id = R.id.baseActivityToolbar;
      Toolbar baseActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseActivityToolbar == null) {
        break missingId;
      }

      id = R.id.baseActivityToolbarButtonTextView;
      TextView baseActivityToolbarButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (baseActivityToolbarButtonTextView == null) {
        break missingId;
      }

      id = R.id.baseActivityToolbarIcon;
      ImageView baseActivityToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (baseActivityToolbarIcon == null) {
        break missingId;
      }

      id = R.id.baseActivityToolbarOtherButtonTextView;
      TextView baseActivityToolbarOtherButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (baseActivityToolbarOtherButtonTextView == null) {
        break missingId;
      }

      id = R.id.baseActivityToolbarTitle;
      TextView baseActivityToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseActivityToolbarTitle == null) {
        break missingId;
      }

      // The ids mix underscored names (batch_tv, ic_upgrade, iv_weight_menu) with camelCase ones,
      // and each must match the layout exactly even though every field is camelCase.
      id = R.id.batch_tv;
      TextView batchTv = ViewBindings.findChildViewById(rootView, id);
      if (batchTv == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.companyLogoOnToolbar;
      ImageView companyLogoOnToolbar = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoOnToolbar == null) {
        break missingId;
      }

      id = R.id.customActionProgressBar;
      ProgressBar customActionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customActionProgressBar == null) {
        break missingId;
      }

      id = R.id.ic_upgrade;
      ImageView icUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (icUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_weight_menu;
      ImageView ivWeightMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightMenu == null) {
        break missingId;
      }

      // Taken between lookups. The cast does not change id, so a later failure still reports the
      // right missing view, while a root that is not a RelativeLayout throws ClassCastException
      // here before the remaining lookups run.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.relative_toolbar;
      RelativeLayout relativeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relativeToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_center_text;
      TextView toolbarCenterText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenterText == null) {
        break missingId;
      }

      id = R.id.topActivityToolbar;
      RelativeLayout topActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topActivityToolbar == null) {
        break missingId;
      }

      id = R.id.upgrade_view;
      LinearLayout upgradeView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeView == null) {
        break missingId;
      }

      // The root is cast again for the rootView field and is the same object as mainContainer.
      return new BaseActivityAbstractLayoutBinding((RelativeLayout) rootView,
          baseActivityContentLayout, baseActivityToolbar, baseActivityToolbarButtonTextView,
          baseActivityToolbarIcon, baseActivityToolbarOtherButtonTextView,
          baseActivityToolbarTitle, batchTv, bottomNavigationView, companyLogoOnToolbar,
          customActionProgressBar, icUpgrade, ivWeightMenu, mainContainer, relativeToolbar,
          toolbarCenterText, topActivityToolbar, upgradeView);
    }
    // Reached only through a break, so id holds the failing lookup's id, rendered as
    // package:type/entry, for example com.ixnorix.app:id/batch_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked and happens on the first bind, so a layout that drops any of the
    // sixteen ids cannot produce a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
