/*
 * Connects UserMappingActivity's fields and click handlers to the views of the layout it was
 * given. bind looks up each required view by id, casts it to the field's type and assigns it to
 * the target, then attaches debouncing click listeners that call the activity's handlers. Every
 * view that gets a listener is also kept on an InnerUnbinder, whose unbind later clears the
 * target's fields and detaches those listeners. bind must come before unbind, and unbind can run
 * only once per binding.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class UserMappingActivity$$ViewBinder<T extends UserMappingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each view given a listener can be recorded on it as the
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description when the id is missing, and castView then
    // checks that the view really is an EditText before the field is set.
    target.phoneInput = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.input_phone, "field 'phoneInput'"), R.id.input_phone, "field 'phoneInput'");
    target.countryTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_country, "field 'countryTextView'"), R.id.tv_country, "field 'countryTextView'");
    target.choiceView = (View) finder.findRequiredView(source, R.id.user_choice_view, "field 'choiceView'");
    target.phoneMappingView = (View) finder.findRequiredView(source, R.id.phone_mapping_view, "field 'phoneMappingView'");
    target.userChoiceRadioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radio_group_user_choice, "field 'userChoiceRadioGroup'"), R.id.radio_group_user_choice, "field 'userChoiceRadioGroup'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    View view = (View) finder.findRequiredView(source, R.id.btn_choice_continue, "field 'choiceContinueButton' and method 'onChoiceContinue'");
    target.choiceContinueButton = (Button) finder.castView(view, R.id.btn_choice_continue, "field 'choiceContinueButton'");
    // Kept so unbind can detach this listener even after the target's field has been nulled.
    unbinder.choiceContinueButtonView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous click has
    // been released, so a double tap reaches onChoiceContinue once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChoiceContinue(clicked);
      }
    });
    target.termsOfNewUser = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_user_choice_terms, "field 'termsOfNewUser'"), R.id.cb_user_choice_terms, "field 'termsOfNewUser'");
    target.newUserRadioButton = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_new_user, "field 'newUserRadioButton'"), R.id.radio_new_user, "field 'newUserRadioButton'");
    target.oldUserRadioButton = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_old_user, "field 'oldUserRadioButton'"), R.id.radio_old_user, "field 'oldUserRadioButton'");
    // The activity has no field for this button, so the unbinder holds the only reference to it.
    unbinder.continueButtonView = (View) finder.findRequiredView(source, R.id.btn_continue, "method 'onContinueClick'");
    unbinder.continueButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContinueClick(clicked);
      }
    });
    // Both the country container and the flag image route to onCountrySelect, so a tap on either
    // opens the country picker.
    unbinder.countryContainerView = (View) finder.findRequiredView(source, R.id.countryContainer, "method 'onCountrySelect'");
    unbinder.countryContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCountrySelect(clicked);
      }
    });
    unbinder.imgCountryView = (View) finder.findRequiredView(source, R.id.img_country, "method 'onCountrySelect'");
    unbinder.imgCountryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCountrySelect(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return its own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the four views that carry listeners; target is null once unbind has run.
   */
  protected static class InnerUnbinder<T extends UserMappingActivity> implements Unbinder {
    private T target;

    View choiceContinueButtonView;

    View continueButtonView;

    View countryContainerView;

    View imgCountryView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here rather than touching views that are already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target is what makes this unbind one-shot.
      this.target = null;
    }

    /**
     * Nulls every field bind set and removes every listener bind attached; the unbinder's own view
     * references are left set.
     */
    protected void unbind(T target) {
      target.phoneInput = null;
      target.countryTextView = null;
      target.choiceView = null;
      target.phoneMappingView = null;
      target.userChoiceRadioGroup = null;
      choiceContinueButtonView.setOnClickListener(null);
      target.choiceContinueButton = null;
      target.termsOfNewUser = null;
      target.newUserRadioButton = null;
      target.oldUserRadioButton = null;
      continueButtonView.setOnClickListener(null);
      countryContainerView.setOnClickListener(null);
      imgCountryView.setOnClickListener(null);
    }
  }
}
