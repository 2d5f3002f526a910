/*
 * Connects LoginActivity's fields to the views of its layout and sends taps on six of them to the
 * activity's single onClick handler. The constructor looks up each view by id under the source
 * view and casts it to the field's type. For a clickable view it also keeps the view in a private
 * field and attaches a debouncing listener. unbind() reverses this: it clears the activity's
 * fields, then detaches and drops each stored listener, and it can succeed only once per binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null here marks the binding as already cleared.
   */
  private LoginActivity target;

  /**
   * Each of these fields keeps a clickable view so unbind() can detach its listener after the
   * target's fields are cleared.
   */
  private View ivEyesView;

  private View tvFogetPwdView;

  private View tvLoginView;

  private View civWeChatView;

  private View civQqView;

  private View tvRegistView;

  /**
   * Uses the window's decor view as the search root, so every id must already be in the activity's
   * view tree. If one is missing, the required-view lookup throws instead of leaving a null field.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Holds the uncast View for each clickable id so that the cast field, the stored reference and
    // the listener all use the same object.
    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", AppCompatEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ivEyes, "field 'ivEyes' and method 'onClick'");
    target.ivEyes = Utils.castView(view, R.id.ivEyes, "field 'ivEyes'", AppCompatImageView.class);
    ivEyesView = view;
    // Butterknife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled. Rapid double taps therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to the same target.onClick, which has to tell the views apart
        // by the id of the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFogetPwd, "field 'tvFogetPwd' and method 'onClick'");
    target.tvFogetPwd = Utils.castView(view, R.id.tvFogetPwd, "field 'tvFogetPwd'", TextView.class);
    tvFogetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civWeChat, "field 'civWeChat' and method 'onClick'");
    target.civWeChat = Utils.castView(view, R.id.civWeChat, "field 'civWeChat'", CircleImageView.class);
    civWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civQq, "field 'civQq' and method 'onClick'");
    target.civQq = Utils.castView(view, R.id.civQq, "field 'civQq'", CircleImageView.class);
    civQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    LoginActivity target = this.target;
    // A second unbind() fails loudly here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first and a local copy is kept, so the rest of the method works on a
    // binding that already counts as released.
    this.target = null;

    target.etAccount = null;
    target.etPassword = null;
    target.ivEyes = null;
    target.tvFogetPwd = null;
    target.tvLogin = null;
    target.civWeChat = null;
    target.civQq = null;
    target.tvRegist = null;

    // Listeners are removed through the views kept in this binding, because the activity's own
    // fields were set to null just above.
    ivEyesView.setOnClickListener(null);
    ivEyesView = null;
    tvFogetPwdView.setOnClickListener(null);
    tvFogetPwdView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    civWeChatView.setOnClickListener(null);
    civWeChatView = null;
    civQqView.setOnClickListener(null);
    civQqView = null;
    tvRegistView.setOnClickListener(null);
    tvRegistView = null;
  }
}
