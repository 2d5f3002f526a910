/*
 * Connects a ChangeMemberInfoActivity to its layout. The two input fields and the submit view are
 * stored into the activity's fields. Clicks on submit go to the activity's onClick(View) through a
 * debouncing listener that drops taps arriving before the previous one has cleared. unbind,
 * allowed only once, nulls those fields and removes the listener.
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

public class ChangeMemberInfoActivity_ViewBinding implements Unbinder {
  private ChangeMemberInfoActivity target;

  private View tvSubmitView;

  @UiThread
  public ChangeMemberInfoActivity_ViewBinding(ChangeMemberInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMemberInfoActivity_ViewBinding(final ChangeMemberInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", AppCompatEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", AppCompatEditText.class);
    // If tvSubmit is missing from the layout, the thrown message names both the field and the
    // onClick handler.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    ChangeMemberInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails the null check above instead of running twice.
    this.target = null;

    target.etUserName = null;
    target.etPassword = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
