/*
 * Connects MyFragment's layout to its fields and its click handler. The constructor looks up each
 * of the eight ids in the source view, casts it into the matching fragment field and attaches a
 * debouncing listener that forwards the click to MyFragment.onClick, keeping each view in a field
 * here. unbind may run only once: it clears the fragment's fields, detaches every listener and
 * drops the kept views, so neither object keeps holding the view hierarchy.
 */
package com.rj.haichen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private MyFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View ivHeaderView;
  private View tvNameView;
  private View llFamilyManagerView;
  private View llFamilyMemberView;
  private View llChangePwdView;
  private View llUserBackView;
  private View llLogoutView;
  private View llAboutWeView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // its message; castView throws if the view is not a CircleImageView.
    view = Utils.findRequiredView(source, R.id.ivHeader, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = Utils.castView(view, R.id.ivHeader, "field 'ivHeader'", CircleImageView.class);
    ivHeaderView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap calls onClick once
    // instead of opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same lookup, cast and forwarding steps repeat for each remaining id.
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFamilyManager, "field 'llFamilyManager' and method 'onClick'");
    target.llFamilyManager = Utils.castView(view, R.id.llFamilyManager, "field 'llFamilyManager'", LinearLayout.class);
    llFamilyManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFamilyMember, "field 'llFamilyMember' and method 'onClick'");
    target.llFamilyMember = Utils.castView(view, R.id.llFamilyMember, "field 'llFamilyMember'", LinearLayout.class);
    llFamilyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChangePwd, "field 'llChangePwd' and method 'onClick'");
    target.llChangePwd = Utils.castView(view, R.id.llChangePwd, "field 'llChangePwd'", LinearLayout.class);
    llChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserBack, "field 'llUserBack' and method 'onClick'");
    target.llUserBack = Utils.castView(view, R.id.llUserBack, "field 'llUserBack'", LinearLayout.class);
    llUserBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLogout, "field 'llLogout' and method 'onClick'");
    target.llLogout = Utils.castView(view, R.id.llLogout, "field 'llLogout'", LinearLayout.class);
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAboutWe, "field 'llAboutWe' and method 'onClick'");
    target.llAboutWe = Utils.castView(view, R.id.llAboutWe, "field 'llAboutWe'", LinearLayout.class);
    llAboutWeView = view;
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
    MyFragment target = this.target;
    // A second call throws IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a destroyed layout.
    target.ivHeader = null;
    target.tvName = null;
    target.llFamilyManager = null;
    target.llFamilyMember = null;
    target.llChangePwd = null;
    target.llUserBack = null;
    target.llLogout = null;
    target.llAboutWe = null;

    // Listeners are removed before the references are dropped, because each listener captured the
    // fragment.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    llFamilyManagerView.setOnClickListener(null);
    llFamilyManagerView = null;
    llFamilyMemberView.setOnClickListener(null);
    llFamilyMemberView = null;
    llChangePwdView.setOnClickListener(null);
    llChangePwdView = null;
    llUserBackView.setOnClickListener(null);
    llUserBackView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    llAboutWeView.setOnClickListener(null);
    llAboutWeView = null;
  }
}
