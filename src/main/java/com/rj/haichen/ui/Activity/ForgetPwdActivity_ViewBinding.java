/*
 * Connects ForgetPwdActivity's annotated fields to the views in its layout and routes clicks to
 * its onClick(). The constructor looks up each required view by id, casts it to the field's type
 * and assigns it. For the code button, eye icon and submit button it also attaches a debounced
 * listener that calls target.onClick(). unbind() must run at most once: it clears the fields and
 * listeners, and a second call throws.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;
import com.rj.haichen.widget.TimerTextView;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * The three clickable views are kept here so unbind() can remove their listeners after the
   * target's fields are cleared.
   */
  private View viewTtvGetCode;

  private View viewIvEyes;

  private View viewTvSubmit;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing view or wrong type throws, naming the field in the message.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", AppCompatEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ttvGetCode, "field 'ttvGetCode' and method 'onClick'");
    target.ttvGetCode = Utils.castView(view, R.id.ttvGetCode, "field 'ttvGetCode'", TimerTextView.class);
    viewTtvGetCode = view;
    // Debounced, so rapid repeat taps do not call onClick() several times, for example a double
    // request for a code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ivEyes, "field 'ivEyes' and method 'onClick'");
    target.ivEyes = Utils.castView(view, R.id.ivEyes, "field 'ivEyes'", AppCompatImageView.class);
    viewIvEyes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.etPwdAgain, "field 'etPwdAgain'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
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
    ForgetPwdActivity target = this.target;
    // target is nulled below, so a second unbind() reaches this check and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etCode = null;
    target.ttvGetCode = null;
    target.etPassword = null;
    target.ivEyes = null;
    target.etPwdAgain = null;
    target.tvSubmit = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    viewTtvGetCode.setOnClickListener(null);
    viewTtvGetCode = null;
    viewIvEyes.setOnClickListener(null);
    viewIvEyes = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
