/*
 * Wraps the splash layout, a RelativeLayout root holding one progress bar, in a typed binding.
 * Both inflate overloads end in bind, which looks up progress_splash and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ActivitySplashBinding implements ViewBinding {
     
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressSplash;

    private ActivitySplashBinding(
        @NonNull RelativeLayout rootView,
        @NonNull ProgressBar progressSplash) {
         
        this.rootView = rootView;
        this.progressSplash = progressSplash;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
         
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
         
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
         
        // Passing the parent with false returns the layout's own root with parent-based layout
        // params. Attaching happens separately and needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
         
        int id;
        missingId: {
            id = R.id.progress_splash;
            ProgressBar progressSplash = ViewBindings.findChildViewById(rootView, id);
            if (progressSplash == null) {
                break missingId;
            }

            // This cast succeeds only when the view passed in is a RelativeLayout; any other type
            // throws ClassCastException.
            return new ActivitySplashBinding((RelativeLayout) rootView, progressSplash);
        }
        // Reached only when the lookup broke out, so id still holds progress_splash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
