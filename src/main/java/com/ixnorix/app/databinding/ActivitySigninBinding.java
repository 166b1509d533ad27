/*
 * Holds typed references to the views of the sign-in layout, whose root is a ScrollView. Callers
 * get an instance from inflate, which builds the layout and can attach it to a parent, or from
 * bind on a view that is already inflated. Both paths end in bind, which looks up seven child ids
 * in a fixed order and passes them to the private constructor. All fields are final and set once,
 * so a binding reflects the view tree as it was when bind ran.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.ixnorix.app.R;

public final class ActivitySigninBinding implements ViewBinding {
     
    /**
     * The inflated root is private and reached only through getRoot, whose ScrollView return type
     * lets callers use ScrollView methods without a cast.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView loginBtn;

    @NonNull
    public final ImageView phoneNumberImbbLogo;

    @NonNull
    public final LinearLayout phoneNumberLogoTagLine;

    @NonNull
    public final SignInButton signInButton;

    @NonNull
    public final RelativeLayout signUpRootViewPhone;

    @NonNull
    public final LinearLayout signUpSelectCountryLayout;

    @NonNull
    public final TextView termsConditionTextView;

    /**
     * Private so that instances come only from bind, after every view lookup has returned
     * non-null.
     */
    private ActivitySigninBinding(
        @NonNull ScrollView rootView,
        @NonNull ImageView loginBtn,
        @NonNull ImageView phoneNumberImbbLogo,
        @NonNull LinearLayout phoneNumberLogoTagLine,
        @NonNull SignInButton signInButton,
        @NonNull RelativeLayout signUpRootViewPhone,
        @NonNull LinearLayout signUpSelectCountryLayout,
        @NonNull TextView termsConditionTextView) {
         
        this.rootView = rootView;
        this.loginBtn = loginBtn;
        this.phoneNumberImbbLogo = phoneNumberImbbLogo;
        this.phoneNumberLogoTagLine = phoneNumberLogoTagLine;
        this.signInButton = signInButton;
        this.signUpRootViewPhone = signUpRootViewPhone;
        this.signUpSelectCountryLayout = signUpSelectCountryLayout;
        this.termsConditionTextView = termsConditionTextView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
         
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the returned root is in no view hierarchy
     * until the caller places it.
     */
    @NonNull
    public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
         
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySigninBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
         
        // Inflating with false always returns the layout's own root rather than the parent, which
        // is what bind needs; the parent still supplies layout params. Attaching is done by hand
        // below, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_signin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySigninBinding bind(@NonNull View rootView) {
         
        // Each lookup first stores its id here, so after a break this holds the first missing
        // view. For example, if login_btn is found but phoneNumberImbbLogo is not, the error names
        // phoneNumberImbbLogo and the later ids are never checked.
        int id;
        missingId: {
            id = R.id.login_btn;
            ImageView loginBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
                break missingId;
            }

            id = R.id.phoneNumberImbbLogo;
            ImageView phoneNumberImbbLogo = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberImbbLogo == null) {
                break missingId;
            }

            id = R.id.phoneNumberLogoTagLine;
            LinearLayout phoneNumberLogoTagLine = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLogoTagLine == null) {
                break missingId;
            }

            id = R.id.sign_in_button;
            SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            id = R.id.signUpRootViewPhone;
            RelativeLayout signUpRootViewPhone = ViewBindings.findChildViewById(rootView, id);
            if (signUpRootViewPhone == null) {
                break missingId;
            }

            id = R.id.signUpSelectCountryLayout;
            LinearLayout signUpSelectCountryLayout = ViewBindings.findChildViewById(rootView, id);
            if (signUpSelectCountryLayout == null) {
                break missingId;
            }

            id = R.id.termsConditionTextView;
            TextView termsConditionTextView = ViewBindings.findChildViewById(rootView, id);
            if (termsConditionTextView == null) {
                break missingId;
            }

            // The root is cast to ScrollView, so binding a view of another type throws
            // ClassCastException here, after all the lookups have succeeded.
            return new ActivitySigninBinding((ScrollView) rootView, loginBtn, phoneNumberImbbLogo,
                phoneNumberLogoTagLine, signInButton, signUpRootViewPhone, signUpSelectCountryLayout,
                termsConditionTextView);
        }
        // Reached only through a break. getResourceName turns the integer id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
