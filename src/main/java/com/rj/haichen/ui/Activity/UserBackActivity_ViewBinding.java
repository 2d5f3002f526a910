/*
 * Binds the feedback input and the submit button of UserBackActivity, and routes submit clicks to
 * the activity's onClick. unbind undoes both the field bindings and the listener.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;

public class UserBackActivity_ViewBinding implements Unbinder {
  private UserBackActivity target;

  /**
   * Kept apart from target.tvSubmit so unbind can still detach the listener after the activity's
   * fields are nulled.
   */
  private View tvSubmitView;

  @UiThread
  public UserBackActivity_ViewBinding(UserBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBackActivity_ViewBinding(final UserBackActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", AppCompatEditText.class);
    // The view is first fetched untyped because it serves both the field and the listener.
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // ButterKnife's debouncing listener drops a click that arrives while another is still being
    // handled, then forwards the tapped view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBackActivity target = this.target;
    // target is nulled next, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvSubmit = null;

    // Clearing the listener removes the view's reference to the activity through the anonymous
    // listener.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
