/*
 * Binds the activity_pdfview layout. inflate builds the tree under a LinearLayout root, and bind
 * looks up a button, an inner LinearLayout and a progress bar by id. Callers reach the three
 * children through public final fields and the root through getRoot. bind throws, naming the first
 * id it fails to find, instead of returning a partial binding.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ActivityPdfviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPdfDownload;

  @NonNull
  public final LinearLayout pdfLayout;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityPdfviewBinding(@NonNull LinearLayout rootView, @NonNull Button btPdfDownload,
      @NonNull LinearLayout pdfLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btPdfDownload = btPdfDownload;
    this.pdfLayout = pdfLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.activity_pdfview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Lookups run in the order bt_pdf_download, pdf_layout, progressBar. If pdf_layout and
      // progressBar were both missing, the message would name pdf_layout.
      id = R.id.bt_pdf_download;
      Button btPdfDownload = ViewBindings.findChildViewById(rootView, id);
      if (btPdfDownload == null) {
        break missingId;
      }

      id = R.id.pdf_layout;
      LinearLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a LinearLayout for this
      // cast to succeed.
      return new ActivityPdfviewBinding((LinearLayout) rootView, btPdfDownload, pdfLayout,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of whichever id stopped the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
