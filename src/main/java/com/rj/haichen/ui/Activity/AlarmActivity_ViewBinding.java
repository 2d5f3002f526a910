/*
 * Connects AlarmActivity's annotated fields and its onClick method to the views of its layout. The
 * constructor looks up each view by id and assigns it to the activity field. The three clickable
 * views also get listeners that pass the click to target.onClick. unbind reverses all of this and
 * may be called once.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class AlarmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AlarmActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity
   * fields are cleared.
   */
  private View tvGetVideoView;

  private View tvAlarmView;

  private View ivGoMapView;

  @UiThread
  public AlarmActivity_ViewBinding(AlarmActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmActivity_ViewBinding(final AlarmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", AppCompatImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.ivShowImage = Utils.findRequiredViewAsType(source, R.id.ivShowImage, "field 'ivShowImage'", AppCompatImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tvGetVideo, "field 'tvGetVideo' and method 'onClick'");
    target.tvGetVideo = Utils.castView(view, R.id.tvGetVideo, "field 'tvGetVideo'", TextView.class);
    tvGetVideoView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, so one
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAlarm, "field 'tvAlarm' and method 'onClick'");
    target.tvAlarm = Utils.castView(view, R.id.tvAlarm, "field 'tvAlarm'", TextView.class);
    tvAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGoMap, "field 'ivGoMap' and method 'onClick'");
    target.ivGoMap = Utils.castView(view, R.id.ivGoMap, "field 'ivGoMap'", ImageView.class);
    ivGoMapView = view;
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
    AlarmActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled so the activity no longer holds the view hierarchy.
    target.ivImage = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvAddress = null;
    target.ivShowImage = null;
    target.mMapView = null;
    target.tvGetVideo = null;
    target.tvAlarm = null;
    target.ivGoMap = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    tvGetVideoView.setOnClickListener(null);
    tvGetVideoView = null;
    tvAlarmView.setOnClickListener(null);
    tvAlarmView = null;
    ivGoMapView.setOnClickListener(null);
    ivGoMapView = null;
  }
}
