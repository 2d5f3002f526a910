/*
 * Wires UserInfoActivity to its layout with ButterKnife. Every field is looked up in the given
 * root view, and the seven row layouts also get a click listener that forwards to the activity's
 * onClick. Each clickable row is also held in its own field, so unbind can null the activity's
 * fields and still detach every listener. Once unbind has run, a later call throws.
 */
package com.rj.haichen.ui.Activity;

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

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * There is one field per clickable row. Views without a listener are not kept here.
   */
  private View llHeaderView;

  private View llNameView;

  private View llSexView;

  private View llPhoneView;

  private View llRealNameView;

  private View llQqView;

  private View llEmailView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With no explicit root, the lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The untyped lookup comes first because the same view feeds both the field and the listener.
    // castView then fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.llHeader, "field 'llHeader' and method 'onClick'");
    target.llHeader = Utils.castView(view, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    llHeaderView = view;
    // Clicks pass through ButterKnife's debouncing listener, which ignores a tap that arrives
    // while one is still being dispatched. The tapped row then reaches onClick, where its id
    // selects the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener use a single typed lookup, which throws on a missing id or a wrong
    // type. An id renamed in the layout therefore breaks binding as soon as it runs.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.llName, "field 'llName' and method 'onClick'");
    target.llName = Utils.castView(view, R.id.llName, "field 'llName'", LinearLayout.class);
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSex, "field 'llSex' and method 'onClick'");
    target.llSex = Utils.castView(view, R.id.llSex, "field 'llSex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    // The phone row gets a listener like the other rows, although onClick has no case for its id.
    view = Utils.findRequiredView(source, R.id.llPhone, "field 'llPhone' and method 'onClick'");
    target.llPhone = Utils.castView(view, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRealName, "field 'llRealName' and method 'onClick'");
    target.llRealName = Utils.castView(view, R.id.llRealName, "field 'llRealName'", LinearLayout.class);
    llRealNameView = view;
    // Rows are wired one at a time. If a later lookup throws, the rows already wired keep their
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tvQq, "field 'tvQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llQq, "field 'llQq' and method 'onClick'");
    target.llQq = Utils.castView(view, R.id.llQq, "field 'llQq'", LinearLayout.class);
    llQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llEmail, "field 'llEmail' and method 'onClick'");
    target.llEmail = Utils.castView(view, R.id.llEmail, "field 'llEmail'", LinearLayout.class);
    llEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws here rather than touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no views after unbinding. The order among
    // these assignments does not matter.
    target.llHeader = null;
    target.ivHeader = null;
    target.llName = null;
    target.tvName = null;
    target.llSex = null;
    target.tvSex = null;
    target.llPhone = null;
    target.tvPhone = null;
    target.llRealName = null;
    target.tvRealName = null;
    target.tvQq = null;
    target.llQq = null;
    target.tvEmail = null;
    target.llEmail = null;
    target.mRootView = null;

    // Each row drops its listener, which holds the activity, before the stored view reference is
    // released.
    llHeaderView.setOnClickListener(null);
    llHeaderView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llRealNameView.setOnClickListener(null);
    llRealNameView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
    llEmailView.setOnClickListener(null);
    llEmailView = null;
  }
}
