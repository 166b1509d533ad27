/*
 * Binds the search screen's layout views into SearchActivity's fields and clears them again. bind
 * looks up each id in the given source through the Finder, casts the view to the field's type and
 * stores it. It then returns an InnerUnbinder that holds the target, and calling unbind on that
 * object once sets the same nine fields back to null.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.search_recyclerView, "field 'searchRecyclerView'");
    target.searchRecyclerView = finder.castView(view, R.id.search_recyclerView, "field 'searchRecyclerView'");
    view = finder.findRequiredView(source, R.id.search_grid, "field 'searchGrid'");
    target.searchGrid = finder.castView(view, R.id.search_grid, "field 'searchGrid'");
    view = finder.findRequiredView(source, R.id.blogPostCheckBox, "field 'blogPostCheckBox'");
    target.blogPostCheckBox = finder.castView(view, R.id.blogPostCheckBox, "field 'blogPostCheckBox'");
    view = finder.findRequiredView(source, R.id.videoCheckBox, "field 'videoCheckBox'");
    target.videoCheckBox = finder.castView(view, R.id.videoCheckBox, "field 'videoCheckBox'");
    view = finder.findRequiredView(source, R.id.photoCheckBox, "field 'photoCheckBox'");
    target.photoCheckBox = finder.castView(view, R.id.photoCheckBox, "field 'photoCheckBox'");
    view = finder.findRequiredView(source, R.id.blogEmptyViewLayout, "field 'blogEmptyViewLayout'");
    // There is no cast here because the field is declared as a plain View.
    target.blogEmptyViewLayout = view;
    view = finder.findRequiredView(source, R.id.et_search_searchinput, "field 'search_input_et'");
    target.search_input_et = finder.castView(view, R.id.et_search_searchinput, "field 'search_input_et'");
    view = finder.findRequiredView(source, R.id.iv_search_searchbutton, "field 'search_iv'");
    target.search_iv = finder.castView(view, R.id.iv_search_searchbutton, "field 'search_iv'");
    view = finder.findRequiredView(source, R.id.iv_search_cancel, "field 'search_cancel_iv'");
    target.search_cancel_iv = finder.castView(view, R.id.iv_search_cancel, "field 'search_cancel_iv'");
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can return its own unbinder that also
   * clears any extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.searchRecyclerView = null;
      target.searchGrid = null;
      target.blogPostCheckBox = null;
      target.videoCheckBox = null;
      target.photoCheckBox = null;
      target.blogEmptyViewLayout = null;
      target.search_input_et = null;
      target.search_iv = null;
      target.search_cancel_iv = null;
    }
  }
}
