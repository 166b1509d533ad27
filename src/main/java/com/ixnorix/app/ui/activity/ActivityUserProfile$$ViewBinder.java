/*
 * Wires the user profile activity's layout to its fields and click handlers. bind looks up each
 * required view in source by resource id, casts it to the field's type and stores it on the
 * target. Clickable views also get a debouncing listener that forwards to the matching target
 * method. Each view given a listener is recorded on the unbinder that bind returns, so unbind can
 * null every bound field and detach those listeners. An unbinder can be used to clear the bindings
 * only once.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.ixnorix.app.R;

/**
 * T is bounded by ActivityUserProfile, so the same binder serves that activity and any subclass of
 * it.
 */
public class ActivityUserProfile$$ViewBinder<T extends ActivityUserProfile> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is not in source, and the quoted text names the field in
    // that failure message; castView then converts the view to the field's declared type.
    target.userProfileImage = finder.castView((View) finder.findRequiredView(source, R.id.userProfileImage, "field 'userProfileImage'"), R.id.userProfileImage, "field 'userProfileImage'");
    target.twitterImage = finder.castView((View) finder.findRequiredView(source, R.id.twitterImage, "field 'twitterImage'"), R.id.twitterImage, "field 'twitterImage'");
    target.facebookImage = finder.castView((View) finder.findRequiredView(source, R.id.facebookImage, "field 'facebookImage'"), R.id.facebookImage, "field 'facebookImage'");
    target.instagramImage = finder.castView((View) finder.findRequiredView(source, R.id.instagramImage, "field 'instagramImage'"), R.id.instagramImage, "field 'instagramImage'");
    target.emailImage = finder.castView((View) finder.findRequiredView(source, R.id.emailImage, "field 'emailImage'"), R.id.emailImage, "field 'emailImage'");
    // Reused for every view that needs a listener, whether it also fills a field or only takes
    // clicks.
    View view;
    view = (View) finder.findRequiredView(source, R.id.blogLinkImage, "field 'blogLinkImage' and method 'onBlogImageClick'");
    target.blogLinkImage = finder.castView(view, R.id.blogLinkImage, "field 'blogLinkImage'");
    // Kept so unbind can later remove the listener attached just below.
    unbinder.blogLinkImageView = view;
    // DebouncingOnClickListener calls doClick and drops further clicks that arrive right after, so
    // a burst of taps runs onBlogImageClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlogImageClick(p0);
      }
    });
    target.userProfileLocationText = finder.castView((View) finder.findRequiredView(source, R.id.userProfileLocationText, "field 'userProfileLocationText'"), R.id.userProfileLocationText, "field 'userProfileLocationText'");
    target.userProfileProfessionText = finder.castView((View) finder.findRequiredView(source, R.id.userProfileProfessionText, "field 'userProfileProfessionText'"), R.id.userProfileProfessionText, "field 'userProfileProfessionText'");
    target.userProfileNumberText = finder.castView((View) finder.findRequiredView(source, R.id.userProfileNumberText, "field 'userProfileNumberText'"), R.id.userProfileNumberText, "field 'userProfileNumberText'");
    target.usernameText = finder.castView((View) finder.findRequiredView(source, R.id.tv_username, "field 'usernameText'"), R.id.tv_username, "field 'usernameText'");
    target.useremailText = finder.castView((View) finder.findRequiredView(source, R.id.tv_useremail, "field 'useremailText'"), R.id.tv_useremail, "field 'useremailText'");
    target.userProfileaboutTv = finder.castView((View) finder.findRequiredView(source, R.id.userProfileaboutText, "field 'userProfileaboutTv'"), R.id.userProfileaboutText, "field 'userProfileaboutTv'");
    target.userProfileaboutTexttitle = finder.castView((View) finder.findRequiredView(source, R.id.userProfileaboutTexttitle, "field 'userProfileaboutTexttitle'"), R.id.userProfileaboutTexttitle, "field 'userProfileaboutTexttitle'");
    target.profileTabsLayout = finder.castView((View) finder.findRequiredView(source, R.id.profileTabs, "field 'profileTabsLayout'"), R.id.profileTabs, "field 'profileTabsLayout'");
    target.profileViewPager = finder.castView((View) finder.findRequiredView(source, R.id.profileViewPager, "field 'profileViewPager'"), R.id.profileViewPager, "field 'profileViewPager'");
    view = (View) finder.findRequiredView(source, R.id.userProfileEdit, "field 'userProfileEdit' and method 'onProfileEditIcon'");
    // userProfileEdit is declared as a plain View, so the found view is assigned without castView.
    target.userProfileEdit = view;
    unbinder.userProfileEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileEditIcon(p0);
      }
    });
    target.appBarLayout_view = finder.castView((View) finder.findRequiredView(source, R.id.profile_view, "field 'appBarLayout_view'"), R.id.profile_view, "field 'appBarLayout_view'");
    target.mainlayout_ll = finder.castView((View) finder.findRequiredView(source, R.id.ll_profile_main, "field 'mainlayout_ll'"), R.id.ll_profile_main, "field 'mainlayout_ll'");
    view = (View) finder.findRequiredView(source, R.id.edit_profile, "field 'edit_profile' and method 'onEditImageClick'");
    target.edit_profile = finder.castView(view, R.id.edit_profile, "field 'edit_profile'");
    unbinder.editProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditImageClick(p0);
      }
    });
    // The parent containers only take clicks and fill no field on the target, so the unbinder
    // field is the only reference this binder keeps to them.
    view = (View) finder.findRequiredView(source, R.id.blogLinkImageParent, "method 'onProfileBlogLinkClick'");
    unbinder.blogLinkImageParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileBlogLinkClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.emailImageParent, "method 'onProfileEmailClick'");
    unbinder.emailImageParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileEmailClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.twitterImageParent, "method 'onTwitterImageClick'");
    unbinder.twitterImageParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterImageClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.facebookImageParent, "method 'onFacebookImageClick'");
    unbinder.facebookImageParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookImageClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.instagramImageParent, "method 'onInstagramImageClick'");
    unbinder.instagramImageParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramImageClick(p0);
      }
    });
    // The caller holds this unbinder and calls unbind when the views are torn down.
    return unbinder;
  }

  /**
   * Single place where the unbinder is built, so a subclass can override it to supply its own
   * InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Clears the bound views and click listeners.
   */
  protected static class InnerUnbinder<T extends ActivityUserProfile> implements Unbinder {
    /**
     * Set to null after the first unbind, and that null value is how later calls detect cleared
     * bindings.
     */
    private T target;
    /**
     * Views whose listeners bind attached; each is assigned in bind before the unbinder is
     * returned, so unbind can use them without null checks.
     */
    View blogLinkImageView;
    View instagramImageParentView;
    View twitterImageParentView;
    View userProfileEditView;
    View facebookImageParentView;
    View blogLinkImageParentView;
    View editProfileView;
    View emailImageParentView;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws here instead of clearing fields on a target that was already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears fields in the same order bind set them, and detaches each listener through the view
     * remembered for it.
     */
    protected void unbind(T target) {
      target.userProfileImage = null;
      target.twitterImage = null;
      target.facebookImage = null;
      target.instagramImage = null;
      target.emailImage = null;
      // Removing the listener drops the anonymous class that captures target, so this view no
      // longer reaches the activity through it.
      blogLinkImageView.setOnClickListener(null);
      target.blogLinkImage = null;
      target.userProfileLocationText = null;
      target.userProfileProfessionText = null;
      target.userProfileNumberText = null;
      target.usernameText = null;
      target.useremailText = null;
      target.userProfileaboutTv = null;
      target.userProfileaboutTexttitle = null;
      target.profileTabsLayout = null;
      target.profileViewPager = null;
      userProfileEditView.setOnClickListener(null);
      target.userProfileEdit = null;
      target.appBarLayout_view = null;
      target.mainlayout_ll = null;
      editProfileView.setOnClickListener(null);
      target.edit_profile = null;
      blogLinkImageParentView.setOnClickListener(null);
      emailImageParentView.setOnClickListener(null);
      twitterImageParentView.setOnClickListener(null);
      facebookImageParentView.setOnClickListener(null);
      instagramImageParentView.setOnClickListener(null);
    }
  }
}
