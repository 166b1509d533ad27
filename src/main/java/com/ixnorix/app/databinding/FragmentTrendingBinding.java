/*
 * Ties the fragment_trending layout to a RecyclerView and a TextView under a LinearLayout root.
 * Both inflate overloads delegate to bind, which looks up the two children by id. It builds the
 * object only if both exist; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class FragmentTrendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecyclerView, so bind throws ClassCastException if the view at its id is of another
   * class.
   */
  @NonNull
  public final RecyclerView rvTrnedingView;

  @NonNull
  public final TextView tvTrendingNodata;

  private FragmentTrendingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTrnedingView, @NonNull TextView tvTrendingNodata) {
    this.rootView = rootView;
    this.rvTrnedingView = rvTrnedingView;
    this.tvTrendingNodata = tvTrendingNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A break leaves the block with id still set to the lookup that failed, reaching the throw
    // below.
    missingId: {
      id = R.id.rv_trneding_view;
      RecyclerView rvTrnedingView = ViewBindings.findChildViewById(rootView, id);
      if (rvTrnedingView == null) {
        break missingId;
      }

      id = R.id.tv_trending_nodata;
      TextView tvTrendingNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingNodata == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; with both children found, any other root class throws
      // ClassCastException here.
      return new FragmentTrendingBinding((LinearLayout) rootView, rvTrnedingView, tvTrendingNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.ixnorix.app:id/tv_trending_nodata".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
