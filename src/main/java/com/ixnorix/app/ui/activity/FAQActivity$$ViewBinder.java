/*
 * Binds the FAQ list and the send-message button of FAQActivity by resource id, and returns an
 * InnerUnbinder that later sets both fields to null. Both views are required, so a layout missing
 * either id makes binding fail. Each binding can be unbound once.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class FAQActivity$$ViewBinder<T extends FAQActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If lookup or casting fails, the quoted text names the target field in the finder's error
    // message.
    view = finder.findRequiredView(source, R.id.rv_faq, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_faq, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.bt_faq_sendmsg, "field 'bt_faq_sendmsg'");
    target.bt_faq_sendmsg = finder.castView(view, R.id.bt_faq_sendmsg, "field 'bt_faq_sendmsg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FAQActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first call is what makes a repeated unbind throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.bt_faq_sendmsg = null;
    }
  }
}
