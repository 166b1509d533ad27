/*
 * Binds the single-action toast layout, a RelativeLayout root with two text views. Callers inflate
 * it, optionally attaching it to a parent, or bind a view that already exists. bind checks
 * activityToastActionText first and activityToastTextMessage second. Either both are found and
 * wrapped in a binding, or a NullPointerException naming the missing id is thrown.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ActivityToastSingleActionLayoutBinding implements ViewBinding {
     
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView activityToastActionText;

    @NonNull
    public final TextView activityToastTextMessage;

    /**
     * Reached only from bind, once both text views have been found.
     */
    private ActivityToastSingleActionLayoutBinding(
        @NonNull RelativeLayout rootView,
        @NonNull TextView activityToastActionText,
        @NonNull TextView activityToastTextMessage) {
         
        this.rootView = rootView;
        this.activityToastActionText = activityToastActionText;
        this.activityToastTextMessage = activityToastTextMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
         
        return rootView;
    }

    @NonNull
    public static ActivityToastSingleActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
         
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityToastSingleActionLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
         
        // Inflation never attaches here, so the returned view is always the layout root and can be
        // passed straight to bind. A true attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_toast_single_action_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityToastSingleActionLayoutBinding bind(@NonNull View rootView) {
         
        int id;
        missingId: {
            // Checked before the message view, so if both are missing the exception names
            // activityToastActionText.
            id = R.id.activityToastActionText;
            TextView activityToastActionText = ViewBindings.findChildViewById(rootView, id);
            if (activityToastActionText == null) {
                break missingId;
            }

            id = R.id.activityToastTextMessage;
            TextView activityToastTextMessage = ViewBindings.findChildViewById(rootView, id);
            if (activityToastTextMessage == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails at this cast with ClassCastException.
            return new ActivityToastSingleActionLayoutBinding((RelativeLayout) rootView,
                activityToastActionText, activityToastTextMessage);
        }
        // id is the last value set before the break, which is the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
