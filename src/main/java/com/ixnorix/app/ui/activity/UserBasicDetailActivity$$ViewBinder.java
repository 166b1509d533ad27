/*
 * Binds the activity's views by resource id into its fields and wires the change-email click, then
 * returns an unbinder that later clears them. bind looks up each view through the Finder and casts
 * it into the matching target field. It also keeps the change-email view on the unbinder so that
 * unbind can detach its click listener. The unbinder holds the target until the first unbind call,
 * and any later call throws.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class UserBasicDetailActivity$$ViewBinder<T extends com.ixnorix.app.ui.activity.UserBasicDetailActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup and cast carries a description naming the field (and the method, for the
    // clickable view), so a failed binding can be reported by that name.
    view = finder.findRequiredView(source, R.id.basicDetailPhoneTextView, "field 'phoneTextView'");
    target.phoneTextView = finder.castView(view, R.id.basicDetailPhoneTextView, "field 'phoneTextView'");
    view = finder.findRequiredView(source, R.id.basicDetailUsernameEditText, "field 'userNameEditText'");
    target.userNameEditText = finder.castView(view, R.id.basicDetailUsernameEditText, "field 'userNameEditText'");
    view = finder.findRequiredView(source, R.id.basicDetailUserFullNameEditText, "field 'fullNameEditText'");
    target.fullNameEditText = finder.castView(view, R.id.basicDetailUserFullNameEditText, "field 'fullNameEditText'");
    view = finder.findRequiredView(source, R.id.basicDetailUserSingleEmailText, "field 'singleEmailTextView'");
    target.singleEmailTextView = finder.castView(view, R.id.basicDetailUserSingleEmailText, "field 'singleEmailTextView'");
    view = finder.findRequiredView(source, R.id.changeEmailTextView, "field 'changeEmailTextView' and method 'onChangeEmailClick'");
    target.changeEmailTextView = finder.castView(view, R.id.changeEmailTextView, "field 'changeEmailTextView'");
    // The view is kept on the unbinder as well as in the field, because unbind needs it to remove
    // the click listener after the field is nulled.
    unbinder.changeEmailClickView = view;
    // The debouncing listener passes clicks to doClick, which forwards them to the activity's
    // onChangeEmailClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeEmailClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.basicDetailUserEmailSpinner, "field 'emailSpinner'");
    target.emailSpinner = finder.castView(view, R.id.basicDetailUserEmailSpinner, "field 'emailSpinner'");
    view = finder.findRequiredView(source, R.id.basicDetailEmailEditText, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.basicDetailEmailEditText, "field 'emailEditText'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.ixnorix.app.ui.activity.UserBasicDetailActivity> implements Unbinder {
    private T target;

    View changeEmailClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call stops here instead of clearing
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.phoneTextView = null;

      target.userNameEditText = null;

      target.fullNameEditText = null;

      target.singleEmailTextView = null;

      // The listener is detached through the view stored in bind, which means bind must have run
      // before unbind.
      changeEmailClickView.setOnClickListener(null);
      target.changeEmailTextView = null;

      target.emailSpinner = null;

      target.emailEditText = null;
    }
  }
}
