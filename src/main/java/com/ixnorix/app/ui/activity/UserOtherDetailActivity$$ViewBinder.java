/*
 * Connects the activity's view fields and two click handlers to the inflated layout, and returns
 * an object that undoes the connection. bind finds each view by id through the Finder, casts it to
 * the field's type and stores it on the activity. The profile image and the skip button also get
 * debounced click listeners that forward to the activity's handler methods. Those two views are
 * also kept on the unbinder, so unbind can still detach their listeners after the activity fields
 * are nulled. unbind works only once; a second call throws because the stored target has been
 * cleared.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

// Generated code from Butter Knife. Do not modify!
public class UserOtherDetailActivity$$ViewBinder<T extends UserOtherDetailActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws an exception naming the field when the id is absent from the
   * layout, so one missing id stops the whole bind. The quoted description string is used only in
   * that message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Going through the protected factory lets a subclass of this binder return its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.otherDetailProfileImg, "field 'profileImg' and method 'onProfileImageClick'");
    target.profileImg = finder.castView(view, R.id.otherDetailProfileImg, "field 'profileImg'");
    // Held on the unbinder so that unbind can still remove the listener after target.profileImg
    // has been set to null.
    unbinder.profileImgView = view;
    // The debouncing listener swallows taps that follow another too closely. The activity's
    // handler adds its own isTooEarlyMultipleClicks check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileImageClick(p0);
      }
    });
    // Same find-then-cast pattern as above. castView checks the view against the field's declared
    // type, so a layout widget of the wrong class fails here rather than at first use.
    target.userNameText = finder.castView(finder.findRequiredView(source, R.id.otherDetailUserNameText, "field 'userNameText'"), R.id.otherDetailUserNameText, "field 'userNameText'");
    target.nameText = finder.castView(finder.findRequiredView(source, R.id.otherDetailNameText, "field 'nameText'"), R.id.otherDetailNameText, "field 'nameText'");
    target.phoneText = finder.castView(finder.findRequiredView(source, R.id.otherDetailPhoneText, "field 'phoneText'"), R.id.otherDetailPhoneText, "field 'phoneText'");
    target.emailText = finder.castView(finder.findRequiredView(source, R.id.otherDetailEmailText, "field 'emailText'"), R.id.otherDetailEmailText, "field 'emailText'");
    target.countryInput = finder.castView(finder.findRequiredView(source, R.id.otherDetailCountryText, "field 'countryInput'"), R.id.otherDetailCountryText, "field 'countryInput'");
    target.stateInput = finder.castView(finder.findRequiredView(source, R.id.otherDetailStateEditText, "field 'stateInput'"), R.id.otherDetailStateEditText, "field 'stateInput'");
    target.cityInput = finder.castView(finder.findRequiredView(source, R.id.otherDetailCityEditText, "field 'cityInput'"), R.id.otherDetailCityEditText, "field 'cityInput'");
    target.fullNameInput = finder.castView(finder.findRequiredView(source, R.id.otherDetailFullNameEditText, "field 'fullNameInput'"), R.id.otherDetailFullNameEditText, "field 'fullNameInput'");
    target.professionInput = finder.castView(finder.findRequiredView(source, R.id.otherDetailProfessionEditText, "field 'professionInput'"), R.id.otherDetailProfessionEditText, "field 'professionInput'");
    target.siteBlogEditText = finder.castView(finder.findRequiredView(source, R.id.otherDetailSiteBlogEditText, "field 'siteBlogEditText'"), R.id.otherDetailSiteBlogEditText, "field 'siteBlogEditText'");
    target.aboutEditText = finder.castView(finder.findRequiredView(source, R.id.otherDetailAboutEditText, "field 'aboutEditText'"), R.id.otherDetailAboutEditText, "field 'aboutEditText'");
    target.fbLinkEditText = finder.castView(finder.findRequiredView(source, R.id.otherDetailFbLinkEditText, "field 'fbLinkEditText'"), R.id.otherDetailFbLinkEditText, "field 'fbLinkEditText'");
    target.instaLinkEditText = finder.castView(finder.findRequiredView(source, R.id.otherDetailInstaLinkEditText, "field 'instaLinkEditText'"), R.id.otherDetailInstaLinkEditText, "field 'instaLinkEditText'");
    target.twitterLinkEditText = finder.castView(finder.findRequiredView(source, R.id.otherDetailTwitterLinkEditText, "field 'twitterLinkEditText'"), R.id.otherDetailTwitterLinkEditText, "field 'twitterLinkEditText'");
    // The skip button field is a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.otherDetailSkipButton, "field 'otherDetailSkipButton' and method 'onSkipButtonClicked'");
    target.otherDetailSkipButton = view;
    unbinder.skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipButtonClicked(p0);
      }
    });
    // The two radio buttons get no listener. The activity reads
    // everyoneEmailRadioButton.isChecked() only when saving.
    target.everyoneEmailRadioButton = finder.castView(finder.findRequiredView(source, R.id.everyoneEmailRadioButton, "field 'everyoneEmailRadioButton'"), R.id.everyoneEmailRadioButton, "field 'everyoneEmailRadioButton'");
    target.onlyMeEmailRadioButton = finder.castView(finder.findRequiredView(source, R.id.onlyMeEmailRadioButton, "field 'onlyMeEmailRadioButton'"), R.id.onlyMeEmailRadioButton, "field 'onlyMeEmailRadioButton'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserOtherDetailActivity> implements Unbinder {
    private T target;

    View profileImgView;

    View skipButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the views saved at bind time, then every field bound above is
     * set back to null.
     */
    protected void unbind(T target) {
      profileImgView.setOnClickListener(null);
      target.profileImg = null;
      target.userNameText = null;
      target.nameText = null;
      target.phoneText = null;
      target.emailText = null;
      target.countryInput = null;
      target.stateInput = null;
      target.cityInput = null;
      target.fullNameInput = null;
      target.professionInput = null;
      target.siteBlogEditText = null;
      target.aboutEditText = null;
      target.fbLinkEditText = null;
      target.instaLinkEditText = null;
      target.twitterLinkEditText = null;
      skipButtonView.setOnClickListener(null);
      target.otherDetailSkipButton = null;
      target.everyoneEmailRadioButton = null;
      target.onlyMeEmailRadioButton = null;
    }
  }
}
