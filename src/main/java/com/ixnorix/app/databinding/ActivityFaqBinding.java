/*
 * Binds the activity_faq layout, which must contain a Button and a RecyclerView under a
 * LinearLayout root. Callers inflate through the two inflate methods or bind an existing root.
 * bind checks bt_faq_sendmsg first, then rv_faq, and reports the first one that is missing.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the layout id bt_faq_sendmsg.
   */
  @NonNull
  public final Button btFaqSendmsg;

  @NonNull
  public final RecyclerView rvFaq;

  private ActivityFaqBinding(@NonNull LinearLayout rootView, @NonNull Button btFaqSendmsg,
      @NonNull RecyclerView rvFaq) {
    this.rootView = rootView;
    this.btFaqSendmsg = btFaqSendmsg;
    this.rvFaq = rvFaq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the layout params; attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // If both views are absent, only bt_faq_sendmsg is named in the exception, because checking
      // stops at the first failure.
      id = R.id.bt_faq_sendmsg;
      Button btFaqSendmsg = ViewBindings.findChildViewById(rootView, id);
      if (btFaqSendmsg == null) {
        break missingId;
      }

      id = R.id.rv_faq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ActivityFaqBinding((LinearLayout) rootView, btFaqSendmsg, rvFaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
