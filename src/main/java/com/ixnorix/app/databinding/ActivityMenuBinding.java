/*
 * Finds the views of the activity_menu layout by id once and keeps them as final fields, so
 * callers reach each view without searching the tree again. The fields are sixteen text views, one
 * RecyclerView and two image views. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor. bind either returns a binding with every field set or throws,
 * so no field of a returned binding is ever null. One binding belongs to one inflated view tree
 * and holds views from that tree only.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

/**
 * Every field is final and set only by the constructor, so a binding never changes after bind
 * creates it.
 */
public final class ActivityMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
   * the inflated root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout ids: ids already in camel case, such as MenuEmailTextView, keep
   * their spelling and capital letter, while snake_case ids such as menu_bookmark_tv become
   * menuBookmarkTv.
   */
  @NonNull
  public final TextView MenuEmailTextView;

  @NonNull
  public final TextView MenuExpiryTextView;

  @NonNull
  public final TextView MenuNameTextView;

  @NonNull
  public final TextView menuBookmarkTv;

  @NonNull
  public final TextView menuCancelsubscriptionTv;

  @NonNull
  public final TextView menuDeregisterTv;

  @NonNull
  public final TextView menuFaqTv;

  @NonNull
  public final TextView menuHowtowork;

  @NonNull
  public final TextView menuLegalTv;

  @NonNull
  public final TextView menuLogoutTv;

  @NonNull
  public final TextView menuPdfTv;

  @NonNull
  public final TextView menuProfileTv;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final TextView menuSourceTv;

  @NonNull
  public final TextView menuTeamTv;

  @NonNull
  public final TextView menuUpgradeTv;

  @NonNull
  public final TextView menuVersionTv;

  @NonNull
  public final ImageView navMenuProfileImg;

  @NonNull
  public final ImageView navMenuProfileImgedit;

  /**
   * Most parameters share the TextView type, so swapping two arguments here or in bind would still
   * compile but would put views in the wrong fields. The argument order in bind must match this
   * parameter list.
   */
  private ActivityMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView MenuEmailTextView, @NonNull TextView MenuExpiryTextView,
      @NonNull TextView MenuNameTextView, @NonNull TextView menuBookmarkTv,
      @NonNull TextView menuCancelsubscriptionTv, @NonNull TextView menuDeregisterTv,
      @NonNull TextView menuFaqTv, @NonNull TextView menuHowtowork, @NonNull TextView menuLegalTv,
      @NonNull TextView menuLogoutTv, @NonNull TextView menuPdfTv, @NonNull TextView menuProfileTv,
      @NonNull RecyclerView menuRecycler, @NonNull TextView menuSourceTv,
      @NonNull TextView menuTeamTv, @NonNull TextView menuUpgradeTv, @NonNull TextView menuVersionTv,
      @NonNull ImageView navMenuProfileImg, @NonNull ImageView navMenuProfileImgedit) {
    this.rootView = rootView;
    this.MenuEmailTextView = MenuEmailTextView;
    this.MenuExpiryTextView = MenuExpiryTextView;
    this.MenuNameTextView = MenuNameTextView;
    this.menuBookmarkTv = menuBookmarkTv;
    this.menuCancelsubscriptionTv = menuCancelsubscriptionTv;
    this.menuDeregisterTv = menuDeregisterTv;
    this.menuFaqTv = menuFaqTv;
    this.menuHowtowork = menuHowtowork;
    this.menuLegalTv = menuLegalTv;
    this.menuLogoutTv = menuLogoutTv;
    this.menuPdfTv = menuPdfTv;
    this.menuProfileTv = menuProfileTv;
    this.menuRecycler = menuRecycler;
    this.menuSourceTv = menuSourceTv;
    this.menuTeamTv = menuTeamTv;
    this.menuUpgradeTv = menuUpgradeTv;
    this.menuVersionTv = menuVersionTv;
    this.navMenuProfileImg = navMenuProfileImg;
    this.navMenuProfileImgedit = navMenuProfileImgedit;
  }

  /**
   * Narrowing the return type from View to ConstraintLayout lets callers use the root's layout
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it. The flag stays false so
    // the inflater does not attach the view; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks that the freshly inflated tree has every required view.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose tree matches activity_menu. The root must be a
   * ConstraintLayout, or the cast at construction throws ClassCastException after all the lookups
   * have passed.
   */
  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure, so only one id is ever reported.
      // For example, if both menu_faq_tv and menu_legal_tv are absent, the block is left with id
      // set to menu_faq_tv, and menu_legal_tv is never searched.
      id = R.id.MenuEmailTextView;
      TextView MenuEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (MenuEmailTextView == null) {
        break missingId;
      }

      id = R.id.MenuExpiryTextView;
      TextView MenuExpiryTextView = ViewBindings.findChildViewById(rootView, id);
      if (MenuExpiryTextView == null) {
        break missingId;
      }

      id = R.id.MenuNameTextView;
      TextView MenuNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (MenuNameTextView == null) {
        break missingId;
      }

      id = R.id.menu_bookmark_tv;
      TextView menuBookmarkTv = ViewBindings.findChildViewById(rootView, id);
      if (menuBookmarkTv == null) {
        break missingId;
      }

      id = R.id.menu_cancelsubscription_tv;
      TextView menuCancelsubscriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (menuCancelsubscriptionTv == null) {
        break missingId;
      }

      id = R.id.menu_deregister_tv;
      TextView menuDeregisterTv = ViewBindings.findChildViewById(rootView, id);
      if (menuDeregisterTv == null) {
        break missingId;
      }

      id = R.id.menu_faq_tv;
      TextView menuFaqTv = ViewBindings.findChildViewById(rootView, id);
      if (menuFaqTv == null) {
        break missingId;
      }

      id = R.id.menu_howtowork;
      TextView menuHowtowork = ViewBindings.findChildViewById(rootView, id);
      if (menuHowtowork == null) {
        break missingId;
      }

      id = R.id.menu_legal_tv;
      TextView menuLegalTv = ViewBindings.findChildViewById(rootView, id);
      if (menuLegalTv == null) {
        break missingId;
      }

      id = R.id.menu_logout_tv;
      TextView menuLogoutTv = ViewBindings.findChildViewById(rootView, id);
      if (menuLogoutTv == null) {
        break missingId;
      }

      id = R.id.menu_pdf_tv;
      TextView menuPdfTv = ViewBindings.findChildViewById(rootView, id);
      if (menuPdfTv == null) {
        break missingId;
      }

      id = R.id.menu_profile_tv;
      TextView menuProfileTv = ViewBindings.findChildViewById(rootView, id);
      if (menuProfileTv == null) {
        break missingId;
      }

      id = R.id.menu_recycler;
      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycler == null) {
        break missingId;
      }

      id = R.id.menu_source_tv;
      TextView menuSourceTv = ViewBindings.findChildViewById(rootView, id);
      if (menuSourceTv == null) {
        break missingId;
      }

      id = R.id.menu_team_tv;
      TextView menuTeamTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTeamTv == null) {
        break missingId;
      }

      id = R.id.menu_upgrade_tv;
      TextView menuUpgradeTv = ViewBindings.findChildViewById(rootView, id);
      if (menuUpgradeTv == null) {
        break missingId;
      }

      id = R.id.menu_version_tv;
      TextView menuVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (menuVersionTv == null) {
        break missingId;
      }

      id = R.id.navMenuProfileImg;
      ImageView navMenuProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (navMenuProfileImg == null) {
        break missingId;
      }

      id = R.id.navMenuProfileImgedit;
      ImageView navMenuProfileImgedit = ViewBindings.findChildViewById(rootView, id);
      if (navMenuProfileImgedit == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view.
      return new ActivityMenuBinding((ConstraintLayout) rootView, MenuEmailTextView,
          MenuExpiryTextView, MenuNameTextView, menuBookmarkTv, menuCancelsubscriptionTv,
          menuDeregisterTv, menuFaqTv, menuHowtowork, menuLegalTv, menuLogoutTv, menuPdfTv,
          menuProfileTv, menuRecycler, menuSourceTv, menuTeamTv, menuUpgradeTv, menuVersionTv,
          navMenuProfileImg, navMenuProfileImgedit);
    }
    // id still holds the failed lookup. For example, a missing menu_faq_tv yields a name of the
    // form "com.ixnorix.app:id/menu_faq_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout view surfaces as a NullPointerException whose message carries the full
    // resource name of the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
