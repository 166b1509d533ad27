/*
 * Puts the views of a TransformationFragment's layout into its fifteen fields and later clears
 * them. bind looks up each view by resource id under the source, casts it to the field's type and
 * stores it. It then returns an InnerUnbinder holding that target. That unbinder's unbind nulls
 * the same fifteen fields and drops the target, so the fragment keeps no views after its layout
 * goes away; a second unbind fails.
 */
package com.ixnorix.app.ui.tracker.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class TransformationFragment$$ViewBinder<T extends TransformationFragment> implements ViewBinder<T> {
  /**
   * The target field is both the fragment to clear and the marker of whether clearing has happened
   * yet.
   */
  protected static class InnerUnbinder<T extends TransformationFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Throws on a repeated call, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind sets, in the same order; a field added to bind needs a
     * matching line here.
     */
    protected void unbind(final T target) {
      target.before_iv = null;
      target.after_iv = null;
      target.before_tv = null;
      target.before_date_tv = null;
      target.before_weifght_tv = null;
      target.after_tv = null;
      target.after_date_tv = null;
      target.after_weifght_tv = null;
      target.ll_before = null;
      target.ll_after = null;
      target.ll_image = null;
      target.ll_trans_save = null;
      target.save_iv = null;
      target.share_iv = null;
      target.image_rl_view = null;
    }
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups but only returned after all fifteen succeed. A failed lookup
    // therefore leaves the caller with no unbinder, and the fields assigned before it stay filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // field's type, and the message names the field, such as field 'before_iv'.
    target.before_iv = finder.castView(finder.<View>findRequiredView(source, R.id.iv_trans_before, "field 'before_iv'"), R.id.iv_trans_before, "field 'before_iv'");
    target.after_iv = finder.castView(finder.<View>findRequiredView(source, R.id.iv_trans_after, "field 'after_iv'"), R.id.iv_trans_after, "field 'after_iv'");
    target.before_tv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_trans_before, "field 'before_tv'"), R.id.tv_trans_before, "field 'before_tv'");
    target.before_date_tv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_before_date, "field 'before_date_tv'"), R.id.tv_before_date, "field 'before_date_tv'");
    target.before_weifght_tv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_before_weight, "field 'before_weifght_tv'"), R.id.tv_before_weight, "field 'before_weifght_tv'");
    target.after_tv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_trans_after, "field 'after_tv'"), R.id.tv_trans_after, "field 'after_tv'");
    target.after_date_tv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_after_date, "field 'after_date_tv'"), R.id.tv_after_date, "field 'after_date_tv'");
    target.after_weifght_tv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_after_weight, "field 'after_weifght_tv'"), R.id.tv_after_weight, "field 'after_weifght_tv'");
    target.ll_before = finder.castView(finder.<View>findRequiredView(source, R.id.ll_trans_before, "field 'll_before'"), R.id.ll_trans_before, "field 'll_before'");
    target.ll_after = finder.castView(finder.<View>findRequiredView(source, R.id.ll_trans_after, "field 'll_after'"), R.id.ll_trans_after, "field 'll_after'");
    target.ll_image = finder.castView(finder.<View>findRequiredView(source, R.id.ll_image_center, "field 'll_image'"), R.id.ll_image_center, "field 'll_image'");
    target.ll_trans_save = finder.castView(finder.<View>findRequiredView(source, R.id.ll_trans_save, "field 'll_trans_save'"), R.id.ll_trans_save, "field 'll_trans_save'");
    target.save_iv = finder.castView(finder.<View>findRequiredView(source, R.id.iv_trans_save, "field 'save_iv'"), R.id.iv_trans_save, "field 'save_iv'");
    target.share_iv = finder.castView(finder.<View>findRequiredView(source, R.id.iv_trans_share, "field 'share_iv'"), R.id.iv_trans_share, "field 'share_iv'");
    target.image_rl_view = finder.castView(finder.<View>findRequiredView(source, R.id.rl_view, "field 'image_rl_view'"), R.id.rl_view, "field 'image_rl_view'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }
}
