/*
 * Assigns AddMemberActivity's phone, code, timer and Next fields from the layout. Clicks on both
 * the code button and the Next button go to the one onClick, which tells them apart by view id.
 * unbind clears the fields and both listeners and may be called only once.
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
import com.rj.haichen.widget.TimerTextView;

public class AddMemberActivity_ViewBinding implements Unbinder {
  private AddMemberActivity target;

  private View ttvGetCodeView;

  private View tvNextView;

  @UiThread
  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", AppCompatEditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.etPhoneCode, "field 'etPhoneCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ttvGetCode, "field 'ttvGetCode' and method 'onClick'");
    target.ttvGetCode = Utils.castView(view, R.id.ttvGetCode, "field 'ttvGetCode'", TimerTextView.class);
    ttvGetCodeView = view;
    // Debounced, so a burst of taps on the code button reaches onClick once rather than sending
    // several code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // Same debounced wrapper for Next, so a double tap does not start ChangeMemberInfoActivity
    // twice.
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
    AddMemberActivity target = this.target;
    // A second unbind throws, because target has already been nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPhoneCode = null;
    target.ttvGetCode = null;
    target.tvNext = null;

    // Both listeners are removed so the views no longer hold the activity through their inner
    // classes.
    ttvGetCodeView.setOnClickListener(null);
    ttvGetCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
