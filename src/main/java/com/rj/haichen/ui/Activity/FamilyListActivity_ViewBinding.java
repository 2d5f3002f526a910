/*
 * Binds FamilyListActivity's RecyclerView field on construction and clears it on unbind. The
 * one-argument constructor searches the activity's window decor view.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rj.haichen.R;

public class FamilyListActivity_ViewBinding implements Unbinder {
  private FamilyListActivity target;

  @UiThread
  public FamilyListActivity_ViewBinding(FamilyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyListActivity_ViewBinding(FamilyListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a RecyclerView; the string
    // names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyListActivity target = this.target;
    // A second unbind throws. target is nulled first, so the binding no longer refers to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
