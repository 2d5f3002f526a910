/*
 * Connects ChangePwdActivity's layout to its fields. It looks up the five input fields, the code
 * timer and the submit button by resource id and assigns them to the activity. Clicks on the timer
 * and on the submit view are routed to the activity's single onClick. Those two views are also
 * kept here so unbind can detach their listeners. unbind may run only once, and after it the
 * activity's view fields are null.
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

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * Kept only so unbind can remove the listener that the constructor set on it.
   */
  private View ttvGetCodeClickView;

  private View tvSubmitClickView;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Searches the window's decor view, so every id in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, using the quoted description, if the id is absent or the view
    // has another type.
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.etOldPwd, "field 'etOldPwd'", AppCompatEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", AppCompatEditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.etPhoneCode, "field 'etPhoneCode'", AppCompatEditText.class);
    // Looked up once as a plain View and then cast, so the same instance gets both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ttvGetCode, "field 'ttvGetCode' and method 'onClick'");
    target.ttvGetCode = Utils.castView(view, R.id.ttvGetCode, "field 'ttvGetCode'", TimerTextView.class);
    ttvGetCodeClickView = view;
    // The debouncing listener drops further clicks that arrive before the first one is handled.
    // Both click views forward to the same onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", AppCompatEditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.etPwdAgain, "field 'etPwdAgain'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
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
    ChangePwdActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etPhone = null;
    target.etPhoneCode = null;
    target.ttvGetCode = null;
    target.etNewPwd = null;
    target.etPwdAgain = null;
    target.tvSubmit = null;

    // Removing the listeners drops their references to the activity.
    ttvGetCodeClickView.setOnClickListener(null);
    ttvGetCodeClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
  }
}
