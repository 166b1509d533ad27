package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class NavHeaderBaseDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView navMenuLoggedInVia;

  @NonNull
  public final TextView navMenuNameTextView;

  @NonNull
  public final ImageView navMenuProfileImg;

  @NonNull
  public final TextView navMenuSpecialityTextView;

  private NavHeaderBaseDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView navMenuLoggedInVia, @NonNull TextView navMenuNameTextView,
      @NonNull ImageView navMenuProfileImg, @NonNull TextView navMenuSpecialityTextView) {
    this.rootView = rootView;
    this.navMenuLoggedInVia = navMenuLoggedInVia;
    this.navMenuNameTextView = navMenuNameTextView;
    this.navMenuProfileImg = navMenuProfileImg;
    this.navMenuSpecialityTextView = navMenuSpecialityTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBaseDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBaseDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens separately below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_base_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBaseDrawerBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, so only a complete set of views reaches the
    // constructor call.
    missingId: {
      id = R.id.navMenuLoggedInVia;
      // Searches only the children of rootView, not the root itself. It returns null when rootView
      // is not a ViewGroup.
      TextView navMenuLoggedInVia = ViewBindings.findChildViewById(rootView, id);
      if (navMenuLoggedInVia == null) {
        break missingId;
      }

      id = R.id.navMenuNameTextView;
      TextView navMenuNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (navMenuNameTextView == null) {
        break missingId;
      }

      id = R.id.navMenuProfileImg;
      ImageView navMenuProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (navMenuProfileImg == null) {
        break missingId;
      }

      id = R.id.navMenuSpecialityTextView;
      TextView navMenuSpecialityTextView = ViewBindings.findChildViewById(rootView, id);
      if (navMenuSpecialityTextView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the top of the layout; any other root type throws
      // ClassCastException before a binding is built.
      return new NavHeaderBaseDrawerBinding((RelativeLayout) rootView, navMenuLoggedInVia,
          navMenuNameTextView, navMenuProfileImg, navMenuSpecialityTextView);
    }
    // id was set just before the failed lookup. For example, if the two TextViews are found and
    // navMenuProfileImg is missing, the message names navMenuProfileImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
