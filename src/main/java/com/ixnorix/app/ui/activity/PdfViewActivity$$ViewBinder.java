/*
 * Wires PdfViewActivity's progress bar, PDF container and download button from the layout into its
 * fields, and returns an unbinder that clears them again. bind looks up each required view by id
 * through the Finder, casts it to the field's type and assigns it to the target. The returned
 * InnerUnbinder keeps the target only until unbind is called.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class PdfViewActivity$$ViewBinder<T extends PdfViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so the same instance that will later null the
    // fields is the one returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.pdf_layout, "field 'pdfLayout'");
    target.pdfLayout = finder.castView(view, R.id.pdf_layout, "field 'pdfLayout'");
    view = finder.findRequiredView(source, R.id.bt_pdf_download, "field 'download_bt'");
    target.download_bt = finder.castView(view, R.id.bt_pdf_download, "field 'download_bt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PdfViewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing fields on an
      // activity it no longer holds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.progressBar = null;
      target.pdfLayout = null;
      target.download_bt = null;
    }
  }
}
