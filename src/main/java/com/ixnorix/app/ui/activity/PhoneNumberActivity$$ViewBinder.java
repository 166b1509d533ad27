/*
 * Binds PhoneNumberActivity's country label, number field and requirement hint, and attaches click
 * handlers for the register button, the terms link and the country selector. Each handler is a
 * DebouncingOnClickListener whose doClick forwards to the matching activity method. InnerUnbinder
 * keeps the three clickable views in fields so that unbind can detach their listeners as well as
 * null the bound fields.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class PhoneNumberActivity$$ViewBinder<T extends PhoneNumberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.signUpCountryTextView, "field 'countryTextView'");
    target.countryTextView = finder.castView(view, R.id.signUpCountryTextView, "field 'countryTextView'");
    view = finder.findRequiredView(source, R.id.numberEditText, "field 'numberEditText'");
    target.numberEditText = finder.castView(view, R.id.numberEditText, "field 'numberEditText'");
    view = finder.findRequiredView(source, R.id.minPhoneNumberReqTextView, "field 'minNumberReqTextView'");
    target.minNumberReqTextView = finder.castView(view, R.id.minPhoneNumberReqTextView, "field 'minNumberReqTextView'");
    view = finder.findRequiredView(source, R.id.numberRegisterBtn, "method 'phoneNumberRegisterBtnClicked'");
    // The register button is kept so that unbind can clear its listener later. The terms link and
    // the country layout are kept the same way below.
    unbinder.view2131362581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because phoneNumberRegisterBtnClicked uses it for its
        // repeat-click check.
        target.phoneNumberRegisterBtnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.termsConditionTextView, "method 'onTermsAndConditionClick'");
    unbinder.view2131362863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.signUpSelectCountryLayout, "method 'onCountrySelect'");
    unbinder.view2131362786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onCountrySelect takes no argument, so the clicked view is dropped here.
        target.onCountrySelect();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PhoneNumberActivity> implements Unbinder {
    private T target;

    View view2131362581;

    View view2131362863;

    View view2131362786;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind is final and throws on a second call, so the overridable unbind(T) runs at most
      // once per binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.countryTextView = null;
      target.numberEditText = null;
      target.minNumberReqTextView = null;

      // Detaching the listeners stops them from holding the activity through the anonymous classes
      // that capture target.
      view2131362581.setOnClickListener(null);
      view2131362863.setOnClickListener(null);
      view2131362786.setOnClickListener(null);
    }
  }
}
