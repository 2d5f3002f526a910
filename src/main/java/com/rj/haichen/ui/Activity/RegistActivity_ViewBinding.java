/*
 * Wires the RegistActivity layout views into the activity's fields and routes clicks on four of
 * them (get code, eye icon, protocol link, register button) to its onClick. Account, code and both
 * password fields are bound only as fields, with no listener. The constructor looks up each id in
 * the source view and fails when a view is missing or of the wrong type. Tappable views are also
 * kept here, so unbind can remove their listeners after clearing the activity's fields. Clicks go
 * through DebouncingOnClickListener, which ignores clicks arriving in quick succession, and unbind
 * may run only once.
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

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind sees null and throws.
   */
  private RegistActivity target;

  /**
   * Held here because unbind nulls the activity's ttvGetCode field before removing this view's
   * listener.
   */
  private View ttvGetCodeView;

  private View ivEyesView;

  private View tvProtocolView;

  private View tvRegistView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // The decor view as source lets lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description when the id is missing or the view is not an
    // AppCompatEditText.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", AppCompatEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", AppCompatEditText.class);
    // Looked up once and then cast to TimerTextView, so the field and the click listener share one
    // view object.
    view = Utils.findRequiredView(source, R.id.ttvGetCode, "field 'ttvGetCode' and method 'onClick'");
    target.ttvGetCode = Utils.castView(view, R.id.ttvGetCode, "field 'ttvGetCode'", TimerTextView.class);
    ttvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", AppCompatEditText.class);
    // Eye icon clicks reach onClick, which toggles password visibility.
    view = Utils.findRequiredView(source, R.id.ivEyes, "field 'ivEyes' and method 'onClick'");
    target.ivEyes = Utils.castView(view, R.id.ivEyes, "field 'ivEyes'", AppCompatImageView.class);
    ivEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.etPwdAgain, "field 'etPwdAgain'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvProtocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Register button clicks reach onClick, which validates input and starts registration.
    view = Utils.findRequiredView(source, R.id.tvRegist, "field 'tvRegist' and method 'onClick'");
    target.tvRegist = Utils.castView(view, R.id.tvRegist, "field 'tvRegist'", TextView.class);
    tvRegistView = view;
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
    RegistActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etCode = null;
    target.ttvGetCode = null;
    target.etPassword = null;
    target.ivEyes = null;
    target.etPwdAgain = null;
    target.tvProtocol = null;
    target.tvRegist = null;

    // Removing listeners drops their reference to the activity held through the anonymous classes.
    ttvGetCodeView.setOnClickListener(null);
    ttvGetCodeView = null;
    ivEyesView.setOnClickListener(null);
    ivEyesView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvRegistView.setOnClickListener(null);
    tvRegistView = null;
  }
}
