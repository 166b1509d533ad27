/*
 * Binds the activity_notification_child_view layout, whose root is a CardView, to fifteen public
 * view fields. bind looks up fourteen of them by id. The fifteenth, promotionCardView, is the root
 * itself, so it and rootView refer to one object. The two inflate overloads create the tree and
 * pass it to bind. bind returns a binding with every field set, or throws naming the first absent
 * id.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;
import com.ixnorix.app.autolinklibrary.AutoLinkTextView;
import com.ixnorix.app.ui.widget.ExpandableTextView;

public final class ActivityNotificationChildViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as the app's ExpandableTextView. If the view under this id were of another class, the
   * assignment in bind would fail with ClassCastException instead of the missing-view exception;
   * the same holds for expandableText and its AutoLinkTextView type.
   */
  @NonNull
  public final ExpandableTextView blogDescriptionTextView;

  @NonNull
  public final LinearLayout contentLinearLay;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final AutoLinkTextView expandableText;

  @NonNull
  public final RelativeLayout layoutDeeplinkPost;

  @NonNull
  public final TextView notificationContentTextView;

  @NonNull
  public final TextView notificationDateTextView;

  @NonNull
  public final ImageView notificationImageView;

  @NonNull
  public final TextView notificationTitleTextView;

  @NonNull
  public final ImageView promoChildIconImageView;

  /**
   * Unlike the other public fields, this one is not found by id: it is the same CardView that
   * getRoot returns.
   */
  @NonNull
  public final CardView promotionCardView;

  @NonNull
  public final LinearLayout promotionTopMessagePanel;

  /**
   * viewBackground and viewForeground are both RelativeLayouts, as is layoutDeeplinkPost, so only
   * their ids tell them apart.
   */
  @NonNull
  public final RelativeLayout viewBackground;

  @NonNull
  public final RelativeLayout viewForeground;

  /**
   * There are four TextViews, three ImageViews, three RelativeLayouts and two LinearLayouts in
   * this list. Swapping same-typed arguments would compile but put views in the wrong fields, so
   * bind must pass them in exactly this order.
   */
  private ActivityNotificationChildViewBinding(@NonNull CardView rootView,
      @NonNull ExpandableTextView blogDescriptionTextView, @NonNull LinearLayout contentLinearLay,
      @NonNull ImageView deleteIcon, @NonNull TextView expandCollapse,
      @NonNull AutoLinkTextView expandableText, @NonNull RelativeLayout layoutDeeplinkPost,
      @NonNull TextView notificationContentTextView, @NonNull TextView notificationDateTextView,
      @NonNull ImageView notificationImageView, @NonNull TextView notificationTitleTextView,
      @NonNull ImageView promoChildIconImageView, @NonNull CardView promotionCardView,
      @NonNull LinearLayout promotionTopMessagePanel, @NonNull RelativeLayout viewBackground,
      @NonNull RelativeLayout viewForeground) {
    this.rootView = rootView;
    this.blogDescriptionTextView = blogDescriptionTextView;
    this.contentLinearLay = contentLinearLay;
    this.deleteIcon = deleteIcon;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.layoutDeeplinkPost = layoutDeeplinkPost;
    this.notificationContentTextView = notificationContentTextView;
    this.notificationDateTextView = notificationDateTextView;
    this.notificationImageView = notificationImageView;
    this.notificationTitleTextView = notificationTitleTextView;
    this.promoChildIconImageView = promoChildIconImageView;
    this.promotionCardView = promotionCardView;
    this.promotionTopMessagePanel = promotionTopMessagePanel;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  /**
   * Returns the same object as promotionCardView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching happens in the
    // check below.
    View root = inflater.inflate(R.layout.activity_notification_child_view, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationChildViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure. For example, if both delete_icon
      // and view_foreground are absent, only delete_icon is reported.
      id = R.id.blogDescriptionTextView;
      ExpandableTextView blogDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (blogDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.contentLinearLay;
      LinearLayout contentLinearLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLay == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      TextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      AutoLinkTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.layout_deeplink_post;
      RelativeLayout layoutDeeplinkPost = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeeplinkPost == null) {
        break missingId;
      }

      id = R.id.notificationContentTextView;
      TextView notificationContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationContentTextView == null) {
        break missingId;
      }

      id = R.id.notificationDateTextView;
      TextView notificationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationDateTextView == null) {
        break missingId;
      }

      id = R.id.notificationImageView;
      ImageView notificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageView == null) {
        break missingId;
      }

      id = R.id.notificationTitleTextView;
      TextView notificationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleTextView == null) {
        break missingId;
      }

      id = R.id.promoChildIconImageView;
      ImageView promoChildIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (promoChildIconImageView == null) {
        break missingId;
      }

      // The root is used directly, with no id lookup, so this step can never leave the block
      // through the missing-view path. A root that is not a CardView throws ClassCastException
      // here, before the three lookups that follow, even if those views are also absent.
      CardView promotionCardView = (CardView) rootView;

      id = R.id.promotionTopMessagePanel;
      LinearLayout promotionTopMessagePanel = ViewBindings.findChildViewById(rootView, id);
      if (promotionTopMessagePanel == null) {
        break missingId;
      }

      id = R.id.view_background;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      RelativeLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // Repeats the cast already done for promotionCardView, so it cannot fail at this point.
      return new ActivityNotificationChildViewBinding((CardView) rootView, blogDescriptionTextView,
          contentLinearLay, deleteIcon, expandCollapse, expandableText, layoutDeeplinkPost,
          notificationContentTextView, notificationDateTextView, notificationImageView,
          notificationTitleTextView, promoChildIconImageView, promotionCardView,
          promotionTopMessagePanel, viewBackground, viewForeground);
    }
    // id is the last failed lookup. For example, a missing view_foreground is reported as
    // "com.ixnorix.app:id/view_foreground".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout view surfaces as a NullPointerException whose message carries the full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
