/*
 * Wraps the activity_tracker_main layout. inflate builds the view tree and hands its root to bind,
 * which looks up each required child view by id and only then calls the private constructor to
 * store the results in public final fields. Control goes one way, from inflate to bind to the
 * constructor, so a binding object exists only once every lookup has succeeded. Callers keep the
 * returned instance and read views straight from its fields instead of repeating id lookups.
 * getRoot returns the top LinearLayout for placing the whole tree.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

/**
 * Instances come only from bind, so each field below is non-null and of its declared widget type
 * whenever a caller sees it. The fields are final and are never reassigned after construction.
 */
public final class ActivityTrackerMainBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is held as a LinearLayout because bind casts the root to that
   * type, and it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child views are public and final so callers can read them directly. Each one matches an id
   * checked in bind. The declared type must match the widget in the layout, because the generic
   * lookup result is assigned to a typed local and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final ImageView btmIvGallery;

  @NonNull
  public final ImageView btmIvLogbook;

  @NonNull
  public final ImageView btmIvProgress;

  @NonNull
  public final ImageView btmIvReport;

  @NonNull
  public final ImageView btmIvSummary;

  @NonNull
  public final ImageView btmIvTrending;

  @NonNull
  public final LinearLayout btmLlAdd;

  @NonNull
  public final LinearLayout btmLlClick;

  @NonNull
  public final LinearLayout btmLlGallery;

  @NonNull
  public final LinearLayout btmLlHome;

  @NonNull
  public final LinearLayout btmLlHome2;

  @NonNull
  public final LinearLayout btmLlLogbook;

  @NonNull
  public final LinearLayout btmLlProgress;

  @NonNull
  public final LinearLayout btmLlReport;

  @NonNull
  public final LinearLayout btmLlSummary;

  @NonNull
  public final LinearLayout btmLlTrending;

  @NonNull
  public final TextView btmTvClick;

  @NonNull
  public final TextView btmTvGallery;

  @NonNull
  public final TextView btmTvLogbook;

  @NonNull
  public final TextView btmTvProgress;

  @NonNull
  public final TextView btmTvReport;

  @NonNull
  public final TextView btmTvSummary;

  @NonNull
  public final TextView btmTvTrending;

  @NonNull
  public final ImageView companyLogoOnToolbar;

  @NonNull
  public final FrameLayout frameWeighttracker;

  @NonNull
  public final LinearLayout llTrackerImageBttm;

  @NonNull
  public final LinearLayout llTrackerMainBttm;

  @NonNull
  public final RelativeLayout topActivityToolbar;

  /**
   * Private so that bind is the sole entry point. It performs no checks of its own and relies on
   * bind having rejected nulls, so the argument order here must match the order bind passes them
   * in.
   */
  private ActivityTrackerMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView btmIvGallery,
      @NonNull ImageView btmIvLogbook, @NonNull ImageView btmIvProgress,
      @NonNull ImageView btmIvReport, @NonNull ImageView btmIvSummary,
      @NonNull ImageView btmIvTrending, @NonNull LinearLayout btmLlAdd,
      @NonNull LinearLayout btmLlClick, @NonNull LinearLayout btmLlGallery,
      @NonNull LinearLayout btmLlHome, @NonNull LinearLayout btmLlHome2,
      @NonNull LinearLayout btmLlLogbook, @NonNull LinearLayout btmLlProgress,
      @NonNull LinearLayout btmLlReport, @NonNull LinearLayout btmLlSummary,
      @NonNull LinearLayout btmLlTrending, @NonNull TextView btmTvClick,
      @NonNull TextView btmTvGallery, @NonNull TextView btmTvLogbook,
      @NonNull TextView btmTvProgress, @NonNull TextView btmTvReport,
      @NonNull TextView btmTvSummary, @NonNull TextView btmTvTrending,
      @NonNull ImageView companyLogoOnToolbar, @NonNull FrameLayout frameWeighttracker,
      @NonNull LinearLayout llTrackerImageBttm, @NonNull LinearLayout llTrackerMainBttm,
      @NonNull RelativeLayout topActivityToolbar) {
    this.rootView = rootView;
    this.btmIvGallery = btmIvGallery;
    this.btmIvLogbook = btmIvLogbook;
    this.btmIvProgress = btmIvProgress;
    this.btmIvReport = btmIvReport;
    this.btmIvSummary = btmIvSummary;
    this.btmIvTrending = btmIvTrending;
    this.btmLlAdd = btmLlAdd;
    this.btmLlClick = btmLlClick;
    this.btmLlGallery = btmLlGallery;
    this.btmLlHome = btmLlHome;
    this.btmLlHome2 = btmLlHome2;
    this.btmLlLogbook = btmLlLogbook;
    this.btmLlProgress = btmLlProgress;
    this.btmLlReport = btmLlReport;
    this.btmLlSummary = btmLlSummary;
    this.btmLlTrending = btmLlTrending;
    this.btmTvClick = btmTvClick;
    this.btmTvGallery = btmTvGallery;
    this.btmTvLogbook = btmTvLogbook;
    this.btmTvProgress = btmTvProgress;
    this.btmTvReport = btmTvReport;
    this.btmTvSummary = btmTvSummary;
    this.btmTvTrending = btmTvTrending;
    this.companyLogoOnToolbar = companyLogoOnToolbar;
    this.frameWeighttracker = frameWeighttracker;
    this.llTrackerImageBttm = llTrackerImageBttm;
    this.llTrackerMainBttm = llTrackerMainBttm;
    this.topActivityToolbar = topActivityToolbar;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout is inflated on its own and left detached, for a
   * caller that will attach the root itself.
   */
  @NonNull
  public static ActivityTrackerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. parent may be null only when attachToParent is false, because
   * the attach branch calls parent.addView without a null check.
   */
  @NonNull
  public static ActivityTrackerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than parent.
    // parent is still supplied so the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_tracker_main, parent, false);
    // Attaching is done by hand after inflation, so the value given to bind below is the inflated
    // root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView in a fixed order and builds the binding only if all
   * of them are present; otherwise it throws, naming the first id that was missing. It also works
   * on a view tree inflated elsewhere, as long as that tree has this layout's ids.
   */
  @NonNull
  public static ActivityTrackerMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for any missing view. A break skips the constructor call
    // and falls through to the error code after the block, so the success path returns from inside
    // the block.
    missingId: {
      // id is updated before each lookup so that, after a break, it still holds the id that
      // failed. For example, if the first six lookups succeed and btm_ll_add is absent, id equals
      // R.id.btm_ll_add when control leaves the block.
      id = R.id.btm_iv_gallery;
      ImageView btmIvGallery = ViewBindings.findChildViewById(rootView, id);
      if (btmIvGallery == null) {
        break missingId;
      }

      id = R.id.btm_iv_logbook;
      ImageView btmIvLogbook = ViewBindings.findChildViewById(rootView, id);
      if (btmIvLogbook == null) {
        break missingId;
      }

      id = R.id.btm_iv_progress;
      ImageView btmIvProgress = ViewBindings.findChildViewById(rootView, id);
      if (btmIvProgress == null) {
        break missingId;
      }

      id = R.id.btm_iv_report;
      ImageView btmIvReport = ViewBindings.findChildViewById(rootView, id);
      if (btmIvReport == null) {
        break missingId;
      }

      id = R.id.btm_iv_summary;
      ImageView btmIvSummary = ViewBindings.findChildViewById(rootView, id);
      if (btmIvSummary == null) {
        break missingId;
      }

      id = R.id.btm_iv_trending;
      ImageView btmIvTrending = ViewBindings.findChildViewById(rootView, id);
      if (btmIvTrending == null) {
        break missingId;
      }

      id = R.id.btm_ll_add;
      LinearLayout btmLlAdd = ViewBindings.findChildViewById(rootView, id);
      if (btmLlAdd == null) {
        break missingId;
      }

      id = R.id.btm_ll_click;
      LinearLayout btmLlClick = ViewBindings.findChildViewById(rootView, id);
      if (btmLlClick == null) {
        break missingId;
      }

      id = R.id.btm_ll_gallery;
      LinearLayout btmLlGallery = ViewBindings.findChildViewById(rootView, id);
      if (btmLlGallery == null) {
        break missingId;
      }

      id = R.id.btm_ll_home;
      LinearLayout btmLlHome = ViewBindings.findChildViewById(rootView, id);
      if (btmLlHome == null) {
        break missingId;
      }

      id = R.id.btm_ll_home2;
      LinearLayout btmLlHome2 = ViewBindings.findChildViewById(rootView, id);
      if (btmLlHome2 == null) {
        break missingId;
      }

      id = R.id.btm_ll_logbook;
      LinearLayout btmLlLogbook = ViewBindings.findChildViewById(rootView, id);
      if (btmLlLogbook == null) {
        break missingId;
      }

      id = R.id.btm_ll_progress;
      LinearLayout btmLlProgress = ViewBindings.findChildViewById(rootView, id);
      if (btmLlProgress == null) {
        break missingId;
      }

      id = R.id.btm_ll_report;
      LinearLayout btmLlReport = ViewBindings.findChildViewById(rootView, id);
      if (btmLlReport == null) {
        break missingId;
      }

      id = R.id.btm_ll_summary;
      LinearLayout btmLlSummary = ViewBindings.findChildViewById(rootView, id);
      if (btmLlSummary == null) {
        break missingId;
      }

      id = R.id.btm_ll_trending;
      LinearLayout btmLlTrending = ViewBindings.findChildViewById(rootView, id);
      if (btmLlTrending == null) {
        break missingId;
      }

      id = R.id.btm_tv_click;
      TextView btmTvClick = ViewBindings.findChildViewById(rootView, id);
      if (btmTvClick == null) {
        break missingId;
      }

      id = R.id.btm_tv_gallery;
      TextView btmTvGallery = ViewBindings.findChildViewById(rootView, id);
      if (btmTvGallery == null) {
        break missingId;
      }

      id = R.id.btm_tv_logbook;
      TextView btmTvLogbook = ViewBindings.findChildViewById(rootView, id);
      if (btmTvLogbook == null) {
        break missingId;
      }

      id = R.id.btm_tv_progress;
      TextView btmTvProgress = ViewBindings.findChildViewById(rootView, id);
      if (btmTvProgress == null) {
        break missingId;
      }

      id = R.id.btm_tv_report;
      TextView btmTvReport = ViewBindings.findChildViewById(rootView, id);
      if (btmTvReport == null) {
        break missingId;
      }

      id = R.id.btm_tv_summary;
      TextView btmTvSummary = ViewBindings.findChildViewById(rootView, id);
      if (btmTvSummary == null) {
        break missingId;
      }

      id = R.id.btm_tv_trending;
      TextView btmTvTrending = ViewBindings.findChildViewById(rootView, id);
      if (btmTvTrending == null) {
        break missingId;
      }

      id = R.id.companyLogoOnToolbar;
      ImageView companyLogoOnToolbar = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoOnToolbar == null) {
        break missingId;
      }

      id = R.id.frame_weighttracker;
      FrameLayout frameWeighttracker = ViewBindings.findChildViewById(rootView, id);
      if (frameWeighttracker == null) {
        break missingId;
      }

      id = R.id.ll_tracker_image_bttm;
      LinearLayout llTrackerImageBttm = ViewBindings.findChildViewById(rootView, id);
      if (llTrackerImageBttm == null) {
        break missingId;
      }

      id = R.id.ll_tracker_main_bttm;
      LinearLayout llTrackerMainBttm = ViewBindings.findChildViewById(rootView, id);
      if (llTrackerMainBttm == null) {
        break missingId;
      }

      id = R.id.topActivityToolbar;
      RelativeLayout topActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topActivityToolbar == null) {
        break missingId;
      }

      // The root cast happens only after all child lookups pass, so a root of another type shows
      // up as a ClassCastException here rather than as the missing-view error.
      return new ActivityTrackerMainBinding((LinearLayout) rootView, btmIvGallery, btmIvLogbook,
          btmIvProgress, btmIvReport, btmIvSummary, btmIvTrending, btmLlAdd, btmLlClick,
          btmLlGallery, btmLlHome, btmLlHome2, btmLlLogbook, btmLlProgress, btmLlReport, btmLlSummary,
          btmLlTrending, btmTvClick, btmTvGallery, btmTvLogbook, btmTvProgress, btmTvReport,
          btmTvSummary, btmTvTrending, companyLogoOnToolbar, frameWeighttracker, llTrackerImageBttm,
          llTrackerMainBttm, topActivityToolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
