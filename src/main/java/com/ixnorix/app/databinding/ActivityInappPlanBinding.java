/*
 * Binds the activity_inapp_plan layout and exposes its one required TextView, short_note_inapp,
 * beneath a LinearLayout root. Inflation routes through bind. bind throws NullPointerException
 * naming short_note_inapp when that view is absent, or ClassCastException when the root is not a
 * LinearLayout.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ActivityInappPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in any instance, because bind returns only after finding it.
   */
  @NonNull
  public final TextView shortNoteInapp;

  private ActivityInappPlanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shortNoteInapp) {
    this.rootView = rootView;
    this.shortNoteInapp = shortNoteInapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInappPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInappPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned here is the layout's own top view, because attachToParent is always false
    // in this call.
    View root = inflater.inflate(R.layout.activity_inapp_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInappPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.short_note_inapp;
      TextView shortNoteInapp = ViewBindings.findChildViewById(rootView, id);
      if (shortNoteInapp == null) {
        break missingId;
      }

      // The constructor just stores the root and the found view.
      return new ActivityInappPlanBinding((LinearLayout) rootView, shortNoteInapp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
