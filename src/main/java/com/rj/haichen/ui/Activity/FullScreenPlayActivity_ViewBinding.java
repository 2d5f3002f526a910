/*
 * Binds FullScreenPlayActivity's six annotated view fields to views found by id in a given tree,
 * and nulls them again in unbind. Each lookup throws if the id is missing or the view has a
 * different type, so the layout must contain all six views. No click listeners are set here, so
 * unbind only clears fields, and it throws if called a second time.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rj.haichen.R;

public class FullScreenPlayActivity_ViewBinding implements Unbinder {
  private FullScreenPlayActivity target;

  @UiThread
  public FullScreenPlayActivity_ViewBinding(FullScreenPlayActivity target) {
    // The decor view is the root, so the content view must already be set before this binding is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenPlayActivity_ViewBinding(FullScreenPlayActivity target, View source) {
    this.target = target;

    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.mSurfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.ivStartPlayer = Utils.findRequiredViewAsType(source, R.id.ivStartPlayer, "field 'ivStartPlayer'", AppCompatImageView.class);
    target.ivVoiceImage = Utils.findRequiredViewAsType(source, R.id.ivVoiceImage, "field 'ivVoiceImage'", AppCompatImageView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
    target.tvFullScreen = Utils.findRequiredViewAsType(source, R.id.tvFullScreen, "field 'tvFullScreen'", AppCompatImageView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.mCardView, "field 'mCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.ivStartPlayer = null;
    target.ivVoiceImage = null;
    target.tvChange = null;
    target.tvFullScreen = null;
    target.mCardView = null;
  }
}
