/*
 * Wraps the inflated item_pdf_grid layout so callers reach its CardView root, the lock ImageView
 * and the title TextView through final fields instead of repeated lookups. Both inflate overloads
 * lead into bind, which resolves each required child by id and builds the object through the
 * private constructor, so every instance holds non-null views.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ItemPdfGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPdfLock;

  @NonNull
  public final TextView tvPdfgridTitle;

  private ItemPdfGridBinding(@NonNull CardView rootView, @NonNull ImageView ivPdfLock,
      @NonNull TextView tvPdfgridTitle) {
    this.rootView = rootView;
    this.ivPdfLock = ivPdfLock;
    this.tvPdfgridTitle = tvPdfgridTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, where an attaching inflate would
    // return parent; passing parent still lets its layout params apply. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_pdf_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.iv_pdf_lock;
      ImageView ivPdfLock = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfLock == null) {
        break missingId;
      }

      id = R.id.tv_pdfgrid_title;
      TextView tvPdfgridTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfgridTitle == null) {
        break missingId;
      }

      // The bound view's root must be a CardView, or this cast throws ClassCastException.
      return new ItemPdfGridBinding((CardView) rootView, ivPdfLock, tvPdfgridTitle);
    }
    // For example, with tv_pdfgrid_title absent the message reads "Missing required view with ID:
    // com.ixnorix.app:id/tv_pdfgrid_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
