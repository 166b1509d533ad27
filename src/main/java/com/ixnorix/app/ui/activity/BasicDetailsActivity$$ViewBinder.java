/*
 * Binds the four form views of BasicDetailsActivity through ButterKnife's finder, and releases
 * them later. bind looks up each view by resource id, casts it into the matching activity field
 * and returns an InnerUnbinder that holds the activity. That unbinder later sets the same four
 * fields back to null. Binding must happen first, and each unbinder can be used only once.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class BasicDetailsActivity$$ViewBinder<T extends BasicDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is required, so binding fails if the layout lacks the id; the quoted field name is
    // the description the finder puts in that failure.
    view = finder.findRequiredView(source, R.id.et_username, "field 'usernameInput'");
    target.usernameInput = finder.castView(view, R.id.et_username, "field 'usernameInput'");
    view = finder.findRequiredView(source, R.id.et_fullname, "field 'nameInput'");
    target.nameInput = finder.castView(view, R.id.et_fullname, "field 'nameInput'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'emailInput'");
    target.emailInput = finder.castView(view, R.id.et_email, "field 'emailInput'");
    view = finder.findRequiredView(source, R.id.bt_basicdetail_submit, "field 'submit_bt'");
    target.submit_bt = finder.castView(view, R.id.bt_basicdetail_submit, "field 'submit_bt'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own InnerUnbinder subclass whose unbind(T) clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BasicDetailsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call is what makes a second unbind throw instead of
      // silently running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.usernameInput = null;
      target.nameInput = null;
      target.emailInput = null;
      target.submit_bt = null;
    }
  }
}
