/*
 * Wires a FollowersRecyclerAdapter.ViewHolder to its row views through ButterKnife's ViewBinder
 * contract. bind looks up the followerImage and followerName views in the source and casts them
 * into the holder's fields. It returns an InnerUnbinder that keeps the holder until unbind nulls
 * those fields again.
 */
package com.ixnorix.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class FollowersRecyclerAdapter$ViewHolder$$ViewBinder<T extends FollowersRecyclerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing, so the row layout
    // must contain both ids.
    view = finder.findRequiredView(source, R.id.followerImage, "field 'followerImage'");
    target.followerImage = finder.castView(view, R.id.followerImage, "field 'followerImage'");
    view = finder.findRequiredView(source, R.id.followerName, "field 'followerName'");
    target.followerName = finder.castView(view, R.id.followerName, "field 'followerName'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can override it to supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FollowersRecyclerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The holder reference is dropped after the first unbind, so a second call throws here
      // instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.followerImage = null;
      target.followerName = null;
    }
  }
}
