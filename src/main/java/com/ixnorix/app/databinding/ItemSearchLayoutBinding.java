/*
 * Binds item_search_layout, a LinearLayout root with an EditText and two ImageViews. inflate
 * parses and optionally attaches the layout, then bind resolves the input, cancel and button views
 * in that order and builds the instance. A missing view stops construction with a
 * NullPointerException naming its id.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ItemSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class sets no listeners or text on any field; callers do that through these references.
   */
  @NonNull
  public final EditText etSearchSearchinput;

  @NonNull
  public final ImageView ivSearchCancel;

  @NonNull
  public final ImageView ivSearchSearchbutton;

  private ItemSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchSearchinput, @NonNull ImageView ivSearchCancel,
      @NonNull ImageView ivSearchSearchbutton) {
    this.rootView = rootView;
    this.etSearchSearchinput = etSearchSearchinput;
    this.ivSearchCancel = ivSearchCancel;
    this.ivSearchSearchbutton = ivSearchSearchbutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so the inflater can build layout params from it;
    // the returned root is then added by hand.
    View root = inflater.inflate(R.layout.item_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Checked first: if the EditText and both ImageViews are all missing, the exception names
      // et_search_searchinput.
      id = R.id.et_search_searchinput;
      EditText etSearchSearchinput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchSearchinput == null) {
        break missingId;
      }

      id = R.id.iv_search_cancel;
      ImageView ivSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCancel == null) {
        break missingId;
      }

      id = R.id.iv_search_searchbutton;
      ImageView ivSearchSearchbutton = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchSearchbutton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new ItemSearchLayoutBinding((LinearLayout) rootView, etSearchSearchinput,
          ivSearchCancel, ivSearchSearchbutton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the missing view even though no null is dereferenced, so code
    // catching the failure must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
