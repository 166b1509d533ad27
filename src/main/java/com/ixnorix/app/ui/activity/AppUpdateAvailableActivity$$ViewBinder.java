/*
 * Binds the update activity's views and click handlers from a root source by resource id, and
 * returns an unbinder that undoes the bindings. bind looks up each required view through the
 * Finder and casts it into the target's field. It also wires the update button and the cancel
 * layout to the activity's click methods through debounced listeners. The two clicked views are
 * stored on the unbinder so unbind can clear their listeners later. unbind may run only once,
 * because the first call drops the target reference.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class AppUpdateAvailableActivity$$ViewBinder<T extends AppUpdateAvailableActivity>
	implements ViewBinder<T>
{
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		target.cancelImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cancelImageView, "field 'cancelImageView'"), R.id.cancelImageView, "field 'cancelImageView'");
		// One lookup serves both the field and the click handler, so the description names both;
		// the button field is filled from the subscriptionBtn id, not an update-named id.
		view = (View) finder.findRequiredView(source, R.id.subscriptionBtn, "field 'updateAppButton' and method 'onUpdateNowButtonClick'");
		target.updateAppButton = (Button) finder.castView(view, R.id.subscriptionBtn, "field 'updateAppButton'");
		// Stored so unbind can reach the same view to remove its listener.
		unbinder.updateAppButtonView = view;
		// DebouncingOnClickListener drops a click that follows another too closely, so rapid taps
		// reach onUpdateNowButtonClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onUpdateNowButtonClick(clickedView);
			}
		});
		target.updateAppTitleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.subscriptionTitleTextView, "field 'updateAppTitleTextView'"), R.id.subscriptionTitleTextView, "field 'updateAppTitleTextView'");
		target.updateAppIntroTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.subscriptionIntroTextView, "field 'updateAppIntroTextView'"), R.id.subscriptionIntroTextView, "field 'updateAppIntroTextView'");
		target.updateAppNoteTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.subscriptionNoteTextView, "field 'updateAppNoteTextView'"), R.id.subscriptionNoteTextView, "field 'updateAppNoteTextView'");
		// cancelLayout only gets a click handler and no field, so the unbinder's reference is the
		// only place this view is kept.
		view = (View) finder.findRequiredView(source, R.id.cancelLayout, "method 'onExitClick'");
		unbinder.cancelLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onExitClick(clickedView);
			}
		});
		return unbinder;
	}

	/**
	 * Holds the target until the first unbind; a null target marks the bindings as already
	 * cleared.
	 */
	protected static class InnerUnbinder<T extends AppUpdateAvailableActivity>
	  implements Unbinder
	{
		private T target;

		/* package */ View cancelLayoutView;
		/* package */ View updateAppButtonView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			T target = this.target;
			// A second unbind fails here instead of touching views that were already released.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			this.target = null;
		}

		protected void unbind(T target) {
			target.cancelImageView = null;
			updateAppButtonView.setOnClickListener(null);
			target.updateAppButton = null;
			target.updateAppTitleTextView = null;
			target.updateAppIntroTextView = null;
			target.updateAppNoteTextView = null;
			cancelLayoutView.setOnClickListener(null);
		}
	}

	/**
	 * Protected factory so a subclass binder can supply its own unbinder with extra cleanup.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}
}
