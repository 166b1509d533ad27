/*
 * Binds the views of BlogListActivity's layout to its fields and clears them again. bind looks up
 * each required view by id in the source, casts it where the field type is narrower than View, and
 * stores it on the target. It then returns an InnerUnbinder that holds the target, and calling
 * unbind on that object nulls every bound field once.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class BlogListActivity$$ViewBinder<T extends com.ixnorix.app.ui.activity.BlogListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all ten fields are set;
    // if a lookup fails it throws and the caller gets no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from the source, and castView throws when the
    // view found is not of the field's type; the quoted text names the field in those messages.
    target.blogListRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.blogListRecyclerView, "field 'blogListRecyclerView'"), R.id.blogListRecyclerView, "field 'blogListRecyclerView'");
    // The field name and the layout id differ here, as they also do for mSwipeRefreshLayout and
    // mediaImageItemProgress below.
    target.hashTagRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.hashListRecyclerView, "field 'hashTagRecyclerView'"), R.id.hashListRecyclerView, "field 'hashTagRecyclerView'");
    // Fields typed as plain View skip the castView step.
    target.blogEmptyViewLayout = (View) finder.findRequiredView(source, R.id.blogEmptyViewLayout, "field 'blogEmptyViewLayout'");
    target.blogPostCheckBox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.blogPostCheckBox, "field 'blogPostCheckBox'"), R.id.blogPostCheckBox, "field 'blogPostCheckBox'");
    target.videoCheckBox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.videoCheckBox, "field 'videoCheckBox'"), R.id.videoCheckBox, "field 'videoCheckBox'");
    target.photoCheckBox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.photoCheckBox, "field 'photoCheckBox'"), R.id.photoCheckBox, "field 'photoCheckBox'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshContainer, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshContainer, "field 'mSwipeRefreshLayout'");
    target.parentRecyclerView = (View) finder.findRequiredView(source, R.id.parentRecyclerView, "field 'parentRecyclerView'");
    target.mainContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mainContainer, "field 'mainContainer'"), R.id.mainContainer, "field 'mainContainer'");
    target.mediaImageItemProgress = (View) finder.findRequiredView(source, R.id.layoutTransitionProgress, "field 'mediaImageItemProgress'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.ixnorix.app.ui.activity.BlogListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder works once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that clears the same ten fields bind set, so the activity keeps no view
     * references after unbinding.
     */
    protected void unbind(T target) {
      target.blogListRecyclerView = null;
      target.hashTagRecyclerView = null;
      target.blogEmptyViewLayout = null;
      target.blogPostCheckBox = null;
      target.videoCheckBox = null;
      target.photoCheckBox = null;
      target.mSwipeRefreshLayout = null;
      target.parentRecyclerView = null;
      target.mainContainer = null;
      target.mediaImageItemProgress = null;
    }
  }
}
