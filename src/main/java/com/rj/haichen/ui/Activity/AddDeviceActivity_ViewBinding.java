/*
 * Connects AddDeviceActivity's six device rows to views in its layout and routes their clicks to
 * its onClick. For each row, the constructor finds the view by id, casts it, assigns it to the
 * activity field, and keeps a private reference for later cleanup. There is no text field here, so
 * every binding has a click listener. unbind may run only once; it nulls the activity's fields and
 * then removes each listener, so the views stop referencing the activity.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; cleared by unbind, which relies on that to refuse a second call.
   */
  private AddDeviceActivity target;

  /**
   * Held only so unbind can detach the listener after the activity's own field is nulled.
   */
  private View llAddInWatchView;

  private View llAddOutWatchView;

  private View llAddInRedView;

  private View llAddOutRedView;

  private View llAddSmokerView;

  private View llAddNetView;

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    // Searches from the window's decor view, so each row id must exist in the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException at bind time if the id is absent, and castView does the
    // same if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.llAddInWatch, "field 'llAddInWatch' and method 'onClick'");
    target.llAddInWatch = Utils.castView(view, R.id.llAddInWatch, "field 'llAddInWatch'", LinearLayout.class);
    llAddInWatchView = view;
    // Further clicks on any bound view are dropped until the main thread runs again after the
    // first, so a fast double tap starts InputDeviceCodeActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded as is, and onClick picks the type code from its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddOutWatch, "field 'llAddOutWatch' and method 'onClick'");
    target.llAddOutWatch = Utils.castView(view, R.id.llAddOutWatch, "field 'llAddOutWatch'", LinearLayout.class);
    llAddOutWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddInRed, "field 'llAddInRed' and method 'onClick'");
    target.llAddInRed = Utils.castView(view, R.id.llAddInRed, "field 'llAddInRed'", LinearLayout.class);
    llAddInRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddOutRed, "field 'llAddOutRed' and method 'onClick'");
    target.llAddOutRed = Utils.castView(view, R.id.llAddOutRed, "field 'llAddOutRed'", LinearLayout.class);
    llAddOutRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddSmoker, "field 'llAddSmoker' and method 'onClick'");
    target.llAddSmoker = Utils.castView(view, R.id.llAddSmoker, "field 'llAddSmoker'", LinearLayout.class);
    llAddSmokerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddNet, "field 'llAddNet' and method 'onClick'");
    target.llAddNet = Utils.castView(view, R.id.llAddNet, "field 'llAddNet'", LinearLayout.class);
    llAddNetView = view;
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
    AddDeviceActivity target = this.target;
    // A repeated unbind throws instead of running again over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddInWatch = null;
    target.llAddOutWatch = null;
    target.llAddInRed = null;
    target.llAddOutRed = null;
    target.llAddSmoker = null;
    target.llAddNet = null;

    // Detaching each listener releases the anonymous class and the activity reference it captured.
    llAddInWatchView.setOnClickListener(null);
    llAddInWatchView = null;
    llAddOutWatchView.setOnClickListener(null);
    llAddOutWatchView = null;
    llAddInRedView.setOnClickListener(null);
    llAddInRedView = null;
    llAddOutRedView.setOnClickListener(null);
    llAddOutRedView = null;
    llAddSmokerView.setOnClickListener(null);
    llAddSmokerView = null;
    llAddNetView.setOnClickListener(null);
    llAddNetView = null;
  }
}
