/*
 * Connects ActivityAuthorProfile's view fields and click handlers to the views of a layout, and
 * can undo that link later. bind looks up each view by resource id through the Finder, casts it to
 * the field's type and assigns it. For clickable views it also installs a
 * DebouncingOnClickListener that calls the matching method on the target. Each view that gets a
 * listener is recorded on an InnerUnbinder, which createUnbinder makes before any lookup. unbind
 * can run only once per bind: it clears the fields and listeners, then drops its reference to the
 * target.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.ixnorix.app.R;
import com.ixnorix.app.ui.widget.ExpandableTextView;

public class ActivityAuthorProfile$$ViewBinder<T extends ActivityAuthorProfile> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each view given a listener below can be
    // recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Holds each view that needs more than a field assignment, so the same object can be cast for
    // the field, given a listener and stored on the unbinder.
    View view;
    // The description string names the binding that the lookup is for, so a missing id in the
    // layout can be reported against that field.
    target.userProfileImage = finder.castView(finder.findRequiredView(source, R.id.userProfileImage, "field 'userProfileImage'"), R.id.userProfileImage, "field 'userProfileImage'");
    target.twitterImage = finder.castView(finder.findRequiredView(source, R.id.twitterImage, "field 'twitterImage'"), R.id.twitterImage, "field 'twitterImage'");
    target.facebookImage = finder.castView(finder.findRequiredView(source, R.id.facebookImage, "field 'facebookImage'"), R.id.facebookImage, "field 'facebookImage'");
    target.instagramImage = finder.castView(finder.findRequiredView(source, R.id.instagramImage, "field 'instagramImage'"), R.id.instagramImage, "field 'instagramImage'");
    target.emailImage = finder.castView(finder.findRequiredView(source, R.id.emailImage, "field 'emailImage'"), R.id.emailImage, "field 'emailImage'");
    // blogLinkImage is both a field and a click target, so its description names both the field
    // and the method, and the raw view is kept in view for the steps that follow.
    view = finder.findRequiredView(source, R.id.blogLinkImage, "field 'blogLinkImage' and method 'onBlogImageClick'");
    target.blogLinkImage = finder.castView(view, R.id.blogLinkImage, "field 'blogLinkImage'");
    // Stored so unbind can detach this listener; the target's own field is nulled separately.
    unbinder.blogLinkImageView = view;
    // The listener reads target from the bind parameter and forwards the clicked view unchanged to
    // the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlogImageClick(p0);
      }
    });
    target.userProfileLocationText = finder.castView(finder.findRequiredView(source, R.id.userProfileLocationText, "field 'userProfileLocationText'"), R.id.userProfileLocationText, "field 'userProfileLocationText'");
    target.userProfileProfessionText = finder.castView(finder.findRequiredView(source, R.id.userProfileProfessionText, "field 'userProfileProfessionText'"), R.id.userProfileProfessionText, "field 'userProfileProfessionText'");
    target.userProfileNumberText = finder.castView(finder.findRequiredView(source, R.id.userProfileNumberText, "field 'userProfileNumberText'"), R.id.userProfileNumberText, "field 'userProfileNumberText'");
    target.usernameText = finder.castView(finder.findRequiredView(source, R.id.tv_username, "field 'usernameText'"), R.id.tv_username, "field 'usernameText'");
    target.userProfileAboutText = finder.castView(finder.findRequiredView(source, R.id.userProfileAboutText, "field 'userProfileAboutText'"), R.id.userProfileAboutText, "field 'userProfileAboutText'");
    target.profileTabsLayout = finder.castView(finder.findRequiredView(source, R.id.profileTabs, "field 'profileTabsLayout'"), R.id.profileTabs, "field 'profileTabsLayout'");
    target.profileViewPager = finder.castView(finder.findRequiredView(source, R.id.profileViewPager, "field 'profileViewPager'"), R.id.profileViewPager, "field 'profileViewPager'");
    // userProfileEdit is declared as a plain View, so the found view is assigned directly with no
    // cast.
    view = finder.findRequiredView(source, R.id.userProfileEdit, "field 'userProfileEdit' and method 'onProfileEditIcon'");
    target.userProfileEdit = view;
    unbinder.userProfileEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileEditIcon(p0);
      }
    });
    // The parent containers have no field on the target and only receive a listener, so their
    // descriptions name just the method and only the unbinder keeps a reference to them.
    view = finder.findRequiredView(source, R.id.blogLinkImageParent, "method 'onProfileBlogLinkClick'");
    unbinder.blogLinkImageParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileBlogLinkClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.emailImageParent, "method 'onProfileEmailClick'");
    unbinder.emailImageParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileEmailClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.twitterImageParent, "method 'onTwitterImageClick'");
    unbinder.twitterImageParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterImageClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.facebookImageParent, "method 'onFacebookImageClick'");
    unbinder.facebookImageParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookImageClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.instagramImageParent, "method 'onInstagramImageClick'");
    unbinder.instagramImageParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramImageClick(p0);
      }
    });
    // The caller must keep this unbinder, because it is the only object holding the parent views
    // whose listeners unbind removes.
    return unbinder;
  }

  /**
   * Overridable hook: a subclass can return its own InnerUnbinder subtype and still have bind fill
   * in the stored views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Remembers the bound target and each view that was given a click listener, so both can be
   * released together.
   */
  protected static class InnerUnbinder<T extends ActivityAuthorProfile> implements Unbinder {
    /**
     * Set to null by unbind, which marks this unbinder as used.
     */
    private T target;

    /**
     * Only views with listeners are kept here; views that were merely assigned are released by
     * nulling the target's fields, which needs no stored reference.
     */
    View blogLinkImageView;

    View userProfileEditView;

    View blogLinkImageParentView;

    View emailImageParentView;

    View twitterImageParentView;

    View facebookImageParentView;

    View instagramImageParentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call fails here instead of touching views whose bindings are already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the field and listener cleanup, so the null check above marks a
      // completed unbind.
      this.target = null;
    }

    /**
     * Walks the bindings in the same order as bind: for each clickable view the listener is
     * removed before the field is nulled, and the parent views only lose their listeners.
     */
    protected void unbind(T target) {
      target.userProfileImage = null;
      target.twitterImage = null;
      target.facebookImage = null;
      target.instagramImage = null;
      target.emailImage = null;
      blogLinkImageView.setOnClickListener(null);
      target.blogLinkImage = null;
      target.userProfileLocationText = null;
      target.userProfileProfessionText = null;
      target.userProfileNumberText = null;
      target.usernameText = null;
      target.userProfileAboutText = null;
      target.profileTabsLayout = null;
      target.profileViewPager = null;
      userProfileEditView.setOnClickListener(null);
      target.userProfileEdit = null;
      blogLinkImageParentView.setOnClickListener(null);
      emailImageParentView.setOnClickListener(null);
      twitterImageParentView.setOnClickListener(null);
      facebookImageParentView.setOnClickListener(null);
      instagramImageParentView.setOnClickListener(null);
    }
  }
}
