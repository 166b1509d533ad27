/*
 * Binds the team detail layout, a RelativeLayout root with two image views and three text views.
 * inflate builds the view tree, and bind collects the five children by id in a fixed order,
 * stopping at the first one it cannot find. The resulting object exposes each view as a final
 * public field, so callers can fill in content or attach listeners without their own lookups.
 */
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

public final class ActivityTeamDetailBinding implements ViewBinding {
     
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTeamdetailBg;

    @NonNull
    public final ImageView ivTeamdetailClose;

    @NonNull
    public final TextView tvTeamdetailDescription;

    @NonNull
    public final TextView tvTeamdetailDesignation;

    @NonNull
    public final TextView tvTeamdetailName;

    /**
     * Only bind calls this, and only after all five lookups succeeded, so every field is non-null.
     */
    private ActivityTeamDetailBinding(
        @NonNull RelativeLayout rootView,
        @NonNull ImageView ivTeamdetailBg,
        @NonNull ImageView ivTeamdetailClose,
        @NonNull TextView tvTeamdetailDescription,
        @NonNull TextView tvTeamdetailDesignation,
        @NonNull TextView tvTeamdetailName) {
         
        this.rootView = rootView;
        this.ivTeamdetailBg = ivTeamdetailBg;
        this.ivTeamdetailClose = ivTeamdetailClose;
        this.tvTeamdetailDescription = tvTeamdetailDescription;
        this.tvTeamdetailDesignation = tvTeamdetailDesignation;
        this.tvTeamdetailName = tvTeamdetailName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
         
        return rootView;
    }

    @NonNull
    public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
         
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamDetailBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
         
        // The parent only supplies layout params here. The view is added to it below when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_team_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamDetailBinding bind(@NonNull View rootView) {
         
        // Each lookup stores its id here first, so after a break the variable names the view that
        // was missing. With iv_teamdetail_bg and iv_teamdetail_close found but
        // tv_teamdetail_description absent, the message reports tv_teamdetail_description and the
        // two later ids are never checked.
        int id;
        missingId: {
            id = R.id.iv_teamdetail_bg;
            ImageView ivTeamdetailBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamdetailBg == null) {
                break missingId;
            }

            id = R.id.iv_teamdetail_close;
            ImageView ivTeamdetailClose = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamdetailClose == null) {
                break missingId;
            }

            id = R.id.tv_teamdetail_description;
            TextView tvTeamdetailDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamdetailDescription == null) {
                break missingId;
            }

            id = R.id.tv_teamdetail_designation;
            TextView tvTeamdetailDesignation = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamdetailDesignation == null) {
                break missingId;
            }

            id = R.id.tv_teamdetail_name;
            TextView tvTeamdetailName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamdetailName == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails at this cast with ClassCastException.
            return new ActivityTeamDetailBinding((RelativeLayout) rootView, ivTeamdetailBg,
                ivTeamdetailClose, tvTeamdetailDescription, tvTeamdetailDesignation,
                tvTeamdetailName);
        }
        // The local String reuses the label's name, which Java allows because labels and variables
        // are in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
