/*
 * Assigns AddFamilyActivity's view fields from its layout and routes clicks on the scan icon to
 * the activity's onClick; unbind undoes both. Each required lookup throws, naming the field, if
 * the view is missing or has a different type.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;

public class AddFamilyActivity_ViewBinding implements Unbinder {
  private AddFamilyActivity target;

  private View ivScanView;

  @UiThread
  public AddFamilyActivity_ViewBinding(AddFamilyActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFamilyActivity_ViewBinding(final AddFamilyActivity target, View source) {
    this.target = target;

    View view;
    target.etGateWay = Utils.findRequiredViewAsType(source, R.id.etGateWay, "field 'etGateWay'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", AppCompatImageView.class);
    ivScanView = view;
    // A debouncing listener ignores further clicks that arrive before the current one has been
    // handled, so a double tap opens the scanner only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etFamilyName = Utils.findRequiredViewAsType(source, R.id.etFamilyName, "field 'etFamilyName'", AppCompatEditText.class);
    target.etFamilyAddress = Utils.findRequiredViewAsType(source, R.id.etFamilyAddress, "field 'etFamilyAddress'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFamilyActivity target = this.target;
    // unbind may run only once: target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGateWay = null;
    target.ivScan = null;
    target.etFamilyName = null;
    target.etFamilyAddress = null;

    // Clearing the listener releases the inner class's reference to the activity.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
