/*
 * Binds the views of a video detail layout to fields of a VideoDetailFragment and routes clicks on
 * eight of them to the fragment's single onClick(View). The constructor looks up each view under
 * the given source view and casts it to its declared type. It keeps each clicked view in a private
 * field so that unbind can later detach its listener. unbind must run once after binding: it nulls
 * all sixteen view fields on the fragment and removes the eight listeners, so neither the fragment
 * nor this object keeps holding the views.
 */
package com.rj.haichen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;

public class VideoDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private VideoDetailFragment target;

  /**
   * Views that were given a click listener. They are kept here so unbind can remove each listener
   * even after the matching fragment fields have been nulled.
   */
  private View llWarningClickable;
  private View llVoiceClickable;
  private View llAddressClickable;
  private View llSettingClickable;
  private View ivStartPlayerClickable;
  private View ivVoiceImageClickable;
  private View tvChangeClickable;
  private View tvFullScreenClickable;

  /**
   * Must run on the UI thread. Each Utils lookup throws if the id is absent from source or the
   * view has a different type, and the quoted string names the field in the message. A layout
   * change that drops or retypes one of these ids therefore fails here instead of leaving a null
   * field.
   */
  @UiThread
  public VideoDetailFragment_ViewBinding(final VideoDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the fragment field, stored
    // for unbind, and then given a listener.
    View view;
    target.llNet = Utils.findRequiredViewAsType(source, R.id.llNet, "field 'llNet'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
    target.tvPrpgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvPrpgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llWarning, "field 'llWarning' and method 'onClick'");
    target.llWarning = Utils.castView(view, R.id.llWarning, "field 'llWarning'", LinearLayout.class);
    llWarningClickable = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, then calls doClick. Every clickable view forwards to the same target.onClick, so
    // that method must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVoice, "field 'llVoice' and method 'onClick'");
    target.llVoice = Utils.castView(view, R.id.llVoice, "field 'llVoice'", LinearLayout.class);
    llVoiceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    llAddressClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSetting, "field 'llSetting' and method 'onClick'");
    target.llSetting = Utils.castView(view, R.id.llSetting, "field 'llSetting'", LinearLayout.class);
    llSettingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.mSurfaceView, "field 'mSurfaceView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.ivStartPlayer, "field 'ivStartPlayer' and method 'onClick'");
    target.ivStartPlayer = Utils.castView(view, R.id.ivStartPlayer, "field 'ivStartPlayer'", AppCompatImageView.class);
    ivStartPlayerClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVoiceImage, "field 'ivVoiceImage' and method 'onClick'");
    target.ivVoiceImage = Utils.castView(view, R.id.ivVoiceImage, "field 'ivVoiceImage'", AppCompatImageView.class);
    ivVoiceImageClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'onClick'");
    target.tvChange = Utils.castView(view, R.id.tvChange, "field 'tvChange'", TextView.class);
    tvChangeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFullScreen, "field 'tvFullScreen' and method 'onClick'");
    target.tvFullScreen = Utils.castView(view, R.id.tvFullScreen, "field 'tvFullScreen'", AppCompatImageView.class);
    tvFullScreenClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The last three views get no listener, so they have no matching Clickable field to clean up.
    target.llLayoutBottom = Utils.findRequiredViewAsType(source, R.id.llLayoutBottom, "field 'llLayoutBottom'", LinearLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.mCardView, "field 'mCardView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view is touched, so the guard above trips on any later call.
    this.target = null;

    target.llNet = null;
    target.mProgressBar = null;
    target.mSeekBar = null;
    target.tvPrpgress = null;
    target.llWarning = null;
    target.llVoice = null;
    target.llAddress = null;
    target.llSetting = null;
    target.mSurfaceView = null;
    target.ivStartPlayer = null;
    target.ivVoiceImage = null;
    target.tvChange = null;
    target.tvFullScreen = null;
    target.llLayoutBottom = null;
    target.mCardView = null;
    target.ivImage = null;

    // The Clickable fields are used without null checks, which holds because the constructor set
    // all eight. Removing each listener also drops the anonymous listener's reference to the
    // fragment.
    llWarningClickable.setOnClickListener(null);
    llWarningClickable = null;
    llVoiceClickable.setOnClickListener(null);
    llVoiceClickable = null;
    llAddressClickable.setOnClickListener(null);
    llAddressClickable = null;
    llSettingClickable.setOnClickListener(null);
    llSettingClickable = null;
    ivStartPlayerClickable.setOnClickListener(null);
    ivStartPlayerClickable = null;
    ivVoiceImageClickable.setOnClickListener(null);
    ivVoiceImageClickable = null;
    tvChangeClickable.setOnClickListener(null);
    tvChangeClickable = null;
    tvFullScreenClickable.setOnClickListener(null);
    tvFullScreenClickable = null;
  }
}
