/*
 * Fills DeviceFragment's view fields from the inflated layout and routes taps on three of them to
 * its onClick(View); unbind() later reverses all of it. The constructor does every lookup up
 * front, so a layout missing any of the eight ids throws at bind time, naming the field, instead
 * of leaving a null field for later. A binding can be unbound only once, and afterwards neither
 * the fragment nor the listeners hold any of these views.
 */
package com.rj.haichen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;

/**
 * Binds DeviceFragment's views and sends clicks on tvFooterAdd, tvCurFamily and tvWatchDetail to
 * its onClick(). The clickable views are kept so unbind() can remove their listeners.
 */
public class DeviceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second unbind() then finds null and throws.
   */
  private DeviceFragment target;

  /**
   * These are separate from target's fields because unbind() nulls the fields first and still has
   * to reach the views afterwards to drop their listeners.
   */
  private View tvFooterAddView;
  private View tvCurFamilyView;
  private View tvWatchDetailView;

  @UiThread
  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.mBalconyRecycler = Utils.findRequiredViewAsType(source, R.id.mBalconyRecycler, "field 'mBalconyRecycler'", RecyclerView.class);
    // For a clickable view the plain View is found first and then cast, because both the typed
    // field and an untyped reference for the listener are needed.
    view = Utils.findRequiredView(source, R.id.tvFooterAdd, "field 'tvFooterAdd' and method 'onClick'");
    target.tvFooterAdd = Utils.castView(view, R.id.tvFooterAdd, "field 'tvFooterAdd'", TextView.class);
    tvFooterAddView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
    // previous click has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDevicesRecycler = Utils.findRequiredViewAsType(source, R.id.mDevicesRecycler, "field 'mDevicesRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvCurFamily, "field 'tvCurFamily' and method 'onClick'");
    target.tvCurFamily = Utils.castView(view, R.id.tvCurFamily, "field 'tvCurFamily'", TextView.class);
    tvCurFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tvDeviceNum, "field 'tvDeviceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWatchDetail, "field 'tvWatchDetail' and method 'onClick'");
    target.tvWatchDetail = Utils.castView(view, R.id.tvWatchDetail, "field 'tvWatchDetail'", TextView.class);
    tvWatchDetailView = view;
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
    DeviceFragment target = this.target;
    // This check is what makes unbind() single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.etSearch = null;
    target.mBalconyRecycler = null;
    target.tvFooterAdd = null;
    target.mDevicesRecycler = null;
    target.tvCurFamily = null;
    target.tvDeviceNum = null;
    target.tvWatchDetail = null;

    // Removing the listeners breaks the view-to-fragment reference held by each anonymous
    // listener.
    tvFooterAddView.setOnClickListener(null);
    tvFooterAddView = null;
    tvCurFamilyView.setOnClickListener(null);
    tvCurFamilyView = null;
    tvWatchDetailView.setOnClickListener(null);
    tvWatchDetailView = null;
  }
}
