/*
 * Connects MenuActivity's view fields to the views in its layout and later disconnects them. bind
 * looks up each view by resource id through the Finder, casts it to the field's type and stores it
 * on the target. It then returns an InnerUnbinder that holds the target, and calling unbind on
 * that object sets every bound field back to null. bind must therefore run after the layout is in
 * place, and unbind may be called only once for each bind.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class MenuActivity$$ViewBinder<T extends MenuActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView fails with an error naming the field (the quoted
   * text passed in) when the id is absent, and castView fails the same way when the view is not of
   * the field's type. A layout lacking any of these nineteen ids stops binding at that view. The
   * single view variable is reused for each lookup.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.navMenuProfileImg, "field 'menu_profile_iv'");
    target.menu_profile_iv = finder.castView(view, R.id.navMenuProfileImg, "field 'menu_profile_iv'");
    view = finder.findRequiredView(source, R.id.MenuNameTextView, "field 'menu_name_tv'");
    target.menu_name_tv = finder.castView(view, R.id.MenuNameTextView, "field 'menu_name_tv'");
    view = finder.findRequiredView(source, R.id.MenuEmailTextView, "field 'menu_email_tv'");
    target.menu_email_tv = finder.castView(view, R.id.MenuEmailTextView, "field 'menu_email_tv'");
    view = finder.findRequiredView(source, R.id.menu_upgrade_tv, "field 'menu_upgrade_tv'");
    target.menu_upgrade_tv = finder.castView(view, R.id.menu_upgrade_tv, "field 'menu_upgrade_tv'");
    view = finder.findRequiredView(source, R.id.menu_cancelsubscription_tv, "field 'menu_cancelsubscription_tv'");
    target.menu_cancelsubscription_tv = finder.castView(view, R.id.menu_cancelsubscription_tv, "field 'menu_cancelsubscription_tv'");
    view = finder.findRequiredView(source, R.id.menu_bookmark_tv, "field 'menu_bookmark_tv'");
    target.menu_bookmark_tv = finder.castView(view, R.id.menu_bookmark_tv, "field 'menu_bookmark_tv'");
    view = finder.findRequiredView(source, R.id.menu_team_tv, "field 'menu_team_tv'");
    target.menu_team_tv = finder.castView(view, R.id.menu_team_tv, "field 'menu_team_tv'");
    view = finder.findRequiredView(source, R.id.MenuExpiryTextView, "field 'menu_expiry_tv'");
    target.menu_expiry_tv = finder.castView(view, R.id.MenuExpiryTextView, "field 'menu_expiry_tv'");
    view = finder.findRequiredView(source, R.id.menu_pdf_tv, "field 'menu_pdf_tv'");
    target.menu_pdf_tv = finder.castView(view, R.id.menu_pdf_tv, "field 'menu_pdf_tv'");
    view = finder.findRequiredView(source, R.id.menu_faq_tv, "field 'menu_faq_tv'");
    target.menu_faq_tv = finder.castView(view, R.id.menu_faq_tv, "field 'menu_faq_tv'");
    view = finder.findRequiredView(source, R.id.menu_source_tv, "field 'menu_source_tv'");
    target.menu_source_tv = finder.castView(view, R.id.menu_source_tv, "field 'menu_source_tv'");
    // The id is menu_deregister_tv but the field is menu_desregister_tv. Both names must match
    // those in MenuActivity exactly.
    view = finder.findRequiredView(source, R.id.menu_deregister_tv, "field 'menu_desregister_tv'");
    target.menu_desregister_tv = finder.castView(view, R.id.menu_deregister_tv, "field 'menu_desregister_tv'");
    view = finder.findRequiredView(source, R.id.menu_logout_tv, "field 'menu_logout_tv'");
    target.menu_logout_tv = finder.castView(view, R.id.menu_logout_tv, "field 'menu_logout_tv'");
    view = finder.findRequiredView(source, R.id.menu_version_tv, "field 'menu_version_tv'");
    target.menu_version_tv = finder.castView(view, R.id.menu_version_tv, "field 'menu_version_tv'");
    view = finder.findRequiredView(source, R.id.menu_legal_tv, "field 'menu_legal_tv'");
    target.menu_legal_tv = finder.castView(view, R.id.menu_legal_tv, "field 'menu_legal_tv'");
    view = finder.findRequiredView(source, R.id.menu_profile_tv, "field 'menu_profile_tv'");
    target.menu_profile_tv = finder.castView(view, R.id.menu_profile_tv, "field 'menu_profile_tv'");
    view = finder.findRequiredView(source, R.id.menu_howtowork, "field 'menu_howtowork_tv'");
    target.menu_howtowork_tv = finder.castView(view, R.id.menu_howtowork, "field 'menu_howtowork_tv'");
    view = finder.findRequiredView(source, R.id.navMenuProfileImgedit, "field 'edit_iv'");
    target.edit_iv = finder.castView(view, R.id.navMenuProfileImgedit, "field 'edit_iv'");
    view = finder.findRequiredView(source, R.id.menu_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.menu_recycler, "field 'recyclerView'");
    return unbinder;
  }

  /**
   * Single place where the unbinder is created, so a subclass can return its own InnerUnbinder
   * subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound target until unbind. A null target marks that the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends MenuActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Guards against a second call. After the first call target is null, so a further call throws
     * IllegalStateException instead of touching the activity again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Releases each view reference assigned in bind so the activity no longer holds the views. The
     * list must mirror the fields assigned there, or a view would stay referenced after unbinding.
     */
    protected void unbind(T target) {
      target.menu_profile_iv = null;
      target.menu_name_tv = null;
      target.menu_email_tv = null;
      target.menu_upgrade_tv = null;
      target.menu_cancelsubscription_tv = null;
      target.menu_bookmark_tv = null;
      target.menu_team_tv = null;
      target.menu_expiry_tv = null;
      target.menu_pdf_tv = null;
      target.menu_faq_tv = null;
      target.menu_source_tv = null;
      target.menu_desregister_tv = null;
      target.menu_logout_tv = null;
      target.menu_version_tv = null;
      target.menu_legal_tv = null;
      target.menu_profile_tv = null;
      target.menu_howtowork_tv = null;
      target.edit_iv = null;
      target.recyclerView = null;
    }
  }
}
