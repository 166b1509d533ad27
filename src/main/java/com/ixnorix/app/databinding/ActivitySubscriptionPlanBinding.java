/*
 * Gives typed access to the subscription plan layout, a LinearLayout root holding an
 * UltraViewPager from the tmall ultraviewpager library. inflate builds the view tree from
 * activity_subscription_plan and hands it to bind. bind finds the pager by id and builds the
 * immutable binding, or throws when the pager is missing.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;
import com.tmall.ultraviewpager.UltraViewPager;

public final class ActivitySubscriptionPlanBinding implements ViewBinding {
     
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final UltraViewPager ultraViewpager;

    private ActivitySubscriptionPlanBinding(
        @NonNull LinearLayout rootView,
        @NonNull UltraViewPager ultraViewpager) {
         
        this.rootView = rootView;
        this.ultraViewpager = ultraViewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
         
        return rootView;
    }

    @NonNull
    public static ActivitySubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
         
        // Inflates with no parent and no attachment, so the caller must place getRoot into a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscriptionPlanBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
         
        View root = inflater.inflate(R.layout.activity_subscription_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubscriptionPlanBinding bind(@NonNull View rootView) {
         
        int id;
        missingId: {
            id = R.id.ultra_viewpager;
            UltraViewPager ultraViewpager = ViewBindings.findChildViewById(rootView, id);
            if (ultraViewpager == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type fails at this cast with
            // ClassCastException.
            return new ActivitySubscriptionPlanBinding((LinearLayout) rootView, ultraViewpager);
        }
        // The message is built from the resource name of the id that was not found, here
        // ultra_viewpager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
