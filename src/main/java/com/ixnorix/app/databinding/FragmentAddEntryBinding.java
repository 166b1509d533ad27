/*
 * Gives typed access to the fragment_add_entry layout: a RelativeLayout root with an add button, a
 * weight field, a camera image, a progress bar and a date text. inflate creates the tree and
 * optionally attaches it, then bind resolves the five views in a fixed order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class FragmentAddEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAddentryAddentry;

  @NonNull
  public final EditText etAddentryWeight;

  @NonNull
  public final ImageView ivAddentryCamera;

  @NonNull
  public final ProgressBar progressAddEntry;

  @NonNull
  public final TextView tvAddentryDate;

  private FragmentAddEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btAddentryAddentry, @NonNull EditText etAddentryWeight,
      @NonNull ImageView ivAddentryCamera, @NonNull ProgressBar progressAddEntry,
      @NonNull TextView tvAddentryDate) {
    this.rootView = rootView;
    this.btAddentryAddentry = btAddentryAddentry;
    this.etAddentryWeight = etAddentryWeight;
    this.ivAddentryCamera = ivAddentryCamera;
    this.progressAddEntry = progressAddEntry;
    this.tvAddentryDate = tvAddentryDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied, since the inflater
    // has no container to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached just below when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEntryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run add button, weight field, camera image, progress bar, date text, and id is
    // reassigned before each; for example, if progress_add_entry is missing, id holds
    // R.id.progress_add_entry at the break, tv_addentry_date is never searched, and the three
    // views already found are discarded.
    missingId: {
      id = R.id.bt_addentry_addentry;
      Button btAddentryAddentry = ViewBindings.findChildViewById(rootView, id);
      if (btAddentryAddentry == null) {
        break missingId;
      }

      id = R.id.et_addentry_weight;
      EditText etAddentryWeight = ViewBindings.findChildViewById(rootView, id);
      if (etAddentryWeight == null) {
        break missingId;
      }

      id = R.id.iv_addentry_camera;
      ImageView ivAddentryCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivAddentryCamera == null) {
        break missingId;
      }

      id = R.id.progress_add_entry;
      ProgressBar progressAddEntry = ViewBindings.findChildViewById(rootView, id);
      if (progressAddEntry == null) {
        break missingId;
      }

      id = R.id.tv_addentry_date;
      TextView tvAddentryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddentryDate == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast requires the root to be a RelativeLayout.
      return new FragmentAddEntryBinding((RelativeLayout) rootView, btAddentryAddentry,
          etAddentryWeight, ivAddentryCamera, progressAddEntry, tvAddentryDate);
    }
    // Only the first failing ID is reported, so a layout missing several views shows them one at a
    // time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
