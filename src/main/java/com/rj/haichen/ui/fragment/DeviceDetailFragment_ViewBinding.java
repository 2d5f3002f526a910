/*
 * Binds the views of a DeviceDetailFragment layout into the fragment's fields and routes clicks on
 * five of them to the fragment's single onClick method, and unbind undoes both. The constructor
 * runs once against the inflated root view and fails at once if any expected id is missing or has
 * the wrong view type. The five View fields keep the clickable views so unbind can detach their
 * listeners. After unbind the binding is spent, and a second call throws.
 */
package com.rj.haichen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;

public class DeviceDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the marker that makes a repeated unbind throw.
   */
  private DeviceDetailFragment target;

  /**
   * This and the next four fields hold the same objects that are stored in the target's fields;
   * they are kept here only so unbind can remove the click listeners.
   */
  private View llNetView;

  private View rlInClickView;

  private View rlOutClickView;

  private View inWatchStartView;

  private View outWatchStartView;

  @UiThread
  public DeviceDetailFragment_ViewBinding(final DeviceDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // so a layout lacking any of these ids fails while binding instead of later with a null field.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
    // The field named tvPrpgress is bound to the view with id tvProgress.
    target.tvPrpgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvPrpgress'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llVideos = Utils.findRequiredViewAsType(source, R.id.llVideos, "field 'llVideos'", LinearLayout.class);
    // Views that need both a field and a click handler are found as a plain View, then cast into
    // the field, kept in a local field and given a listener; the description names both so a
    // failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.llNet, "field 'llNet' and method 'onClick'");
    target.llNet = Utils.castView(view, R.id.llNet, "field 'llNet'", LinearLayout.class);
    llNetView = view;
    // All five listeners call the same target.onClick, so that method has to tell the source apart
    // by v.getId(); the debouncing listener drops a click that comes before the previous one has
    // been let through on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.inSurfaceView = Utils.findRequiredViewAsType(source, R.id.inSurfaceView, "field 'inSurfaceView'", SurfaceView.class);
    target.outSurfaceView = Utils.findRequiredViewAsType(source, R.id.outSurfaceView, "field 'outSurfaceView'", SurfaceView.class);
    target.inImage = Utils.findRequiredViewAsType(source, R.id.inImage, "field 'inImage'", AppCompatImageView.class);
    target.outImage = Utils.findRequiredViewAsType(source, R.id.outImage, "field 'outImage'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.rlInClick, "field 'rlInClick' and method 'onClick'");
    target.rlInClick = Utils.castView(view, R.id.rlInClick, "field 'rlInClick'", RelativeLayout.class);
    rlInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlOutClick, "field 'rlOutClick' and method 'onClick'");
    target.rlOutClick = Utils.castView(view, R.id.rlOutClick, "field 'rlOutClick'", RelativeLayout.class);
    rlOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inWatchStart, "field 'inWatchStart' and method 'onClick'");
    target.inWatchStart = Utils.castView(view, R.id.inWatchStart, "field 'inWatchStart'", AppCompatImageView.class);
    inWatchStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.outWatchStart, "field 'outWatchStart' and method 'onClick'");
    target.outWatchStart = Utils.castView(view, R.id.outWatchStart, "field 'outWatchStart'", AppCompatImageView.class);
    outWatchStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so that a later call trips the check above.
    this.target = null;

    target.mProgressBar = null;
    target.mSeekBar = null;
    target.tvPrpgress = null;
    target.mRecyclerView = null;
    target.llVideos = null;
    target.llNet = null;
    target.inSurfaceView = null;
    target.outSurfaceView = null;
    target.inImage = null;
    target.outImage = null;
    target.rlInClick = null;
    target.rlOutClick = null;
    target.inWatchStart = null;
    target.outWatchStart = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reference it after unbind.
    llNetView.setOnClickListener(null);
    llNetView = null;
    rlInClickView.setOnClickListener(null);
    rlInClickView = null;
    rlOutClickView.setOnClickListener(null);
    rlOutClickView = null;
    inWatchStartView.setOnClickListener(null);
    inWatchStartView = null;
    outWatchStartView.setOnClickListener(null);
    outWatchStartView = null;
  }
}
