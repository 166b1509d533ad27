/*
 * Binds the activity_introduction layout: a Button, a DotsIndicator from the
 * viewpagerdotsindicator library and a ViewPager, all below a LinearLayout root. Callers obtain an
 * instance by inflating or by binding an existing root. bind checks the three ids in that order
 * and returns only when all are found.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixnorix.app.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btIntroductionGetstarted;

  /**
   * The indicator and the pager are separate fields, and nothing here links them; any pairing
   * between them is left to the caller.
   */
  @NonNull
  public final DotsIndicator introDotsIndicator;

  @NonNull
  public final ViewPager introViewpager;

  private ActivityIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btIntroductionGetstarted, @NonNull DotsIndicator introDotsIndicator,
      @NonNull ViewPager introViewpager) {
    this.rootView = rootView;
    this.btIntroductionGetstarted = btIntroductionGetstarted;
    this.introDotsIndicator = introDotsIndicator;
    this.introViewpager = introViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_introduction, parent, false);
    // Requires a non-null parent on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // id tracks the current lookup so the failure branch can name it. If the button is missing,
      // the other two views are never checked, so their state is not reported.
      id = R.id.bt_introduction_getstarted;
      Button btIntroductionGetstarted = ViewBindings.findChildViewById(rootView, id);
      if (btIntroductionGetstarted == null) {
        break missingId;
      }

      id = R.id.intro_dots_indicator;
      DotsIndicator introDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (introDotsIndicator == null) {
        break missingId;
      }

      id = R.id.intro_viewpager;
      ViewPager introViewpager = ViewBindings.findChildViewById(rootView, id);
      if (introViewpager == null) {
        break missingId;
      }

      return new ActivityIntroductionBinding((LinearLayout) rootView, btIntroductionGetstarted,
          introDotsIndicator, introViewpager);
    }
    // For a missing pager, the message ends in id/intro_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
