/*
 * Binds the fragment_logbook layout, whose LinearLayout root holds two image views, a header
 * layout, a RecyclerView and two text views. Both inflate methods inflate that layout and give its
 * root to bind. bind finds the six views by ID in a fixed order, stops and throws at the first one
 * that is absent, and otherwise builds the binding through the private constructor. The fields are
 * set once and are all non-null on any returned binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class FragmentLogbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two ImageViews are stored as found; no click handling is attached here.
   */
  @NonNull
  public final ImageView ivLogbookNext;

  @NonNull
  public final ImageView ivLogbookPrev;

  @NonNull
  public final LinearLayout llLogbookHeader;

  @NonNull
  public final RecyclerView rvLogbookRecycler;

  @NonNull
  public final TextView tvLogbookName;

  @NonNull
  public final TextView tvLogbookNodata;

  /**
   * ivLogbookNext comes before ivLogbookPrev here and in bind; both are ImageView, so swapping the
   * arguments would compile yet mix up the two fields.
   */
  private FragmentLogbookBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogbookNext,
      @NonNull ImageView ivLogbookPrev, @NonNull LinearLayout llLogbookHeader,
      @NonNull RecyclerView rvLogbookRecycler, @NonNull TextView tvLogbookName,
      @NonNull TextView tvLogbookNodata) {
    this.rootView = rootView;
    this.ivLogbookNext = ivLogbookNext;
    this.ivLogbookPrev = ivLogbookPrev;
    this.llLogbookHeader = llLogbookHeader;
    this.rvLogbookRecycler = rvLogbookRecycler;
    this.tvLogbookName = tvLogbookName;
    this.tvLogbookNodata = tvLogbookNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws.
   */
  @NonNull
  public static FragmentLogbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_logbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogbookBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in this order: iv_logbook_next, iv_logbook_prev, ll_logbook_header,
    // rv_logbook_recycler, tv_logbook_name, tv_logbook_nodata. For example, with only the last two
    // missing, the error names tv_logbook_name.
    missingId: {
      id = R.id.iv_logbook_next;
      // If a view with this ID exists but is not an ImageView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      ImageView ivLogbookNext = ViewBindings.findChildViewById(rootView, id);
      if (ivLogbookNext == null) {
        break missingId;
      }

      id = R.id.iv_logbook_prev;
      ImageView ivLogbookPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivLogbookPrev == null) {
        break missingId;
      }

      id = R.id.ll_logbook_header;
      LinearLayout llLogbookHeader = ViewBindings.findChildViewById(rootView, id);
      if (llLogbookHeader == null) {
        break missingId;
      }

      id = R.id.rv_logbook_recycler;
      RecyclerView rvLogbookRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvLogbookRecycler == null) {
        break missingId;
      }

      id = R.id.tv_logbook_name;
      TextView tvLogbookName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogbookName == null) {
        break missingId;
      }

      id = R.id.tv_logbook_nodata;
      TextView tvLogbookNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvLogbookNodata == null) {
        break missingId;
      }

      return new FragmentLogbookBinding((LinearLayout) rootView, ivLogbookNext, ivLogbookPrev,
          llLogbookHeader, rvLogbookRecycler, tvLogbookName, tvLogbookNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
