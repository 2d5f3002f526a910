/*
 * Finds SceneFragment's root layout and grid when the view is bound, throwing if either id is
 * absent, and clears them in unbind().
 */
package com.rj.haichen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rj.haichen.R;

/**
 * Looks up the root layout and the scene grid. With no click listeners, unbind() just clears fields.
 */
public class SceneFragment_ViewBinding implements Unbinder {
  private SceneFragment target;

  @UiThread
  public SceneFragment_ViewBinding(SceneFragment target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneFragment target = this.target;
    // Bindings can be cleared only once; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mRecyclerView = null;
  }
}
