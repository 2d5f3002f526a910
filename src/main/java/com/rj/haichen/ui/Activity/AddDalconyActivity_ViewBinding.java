/*
 * Connects AddDalconyActivity's name field and six device rows to views in its layout and routes
 * row clicks to its onClick. The constructor finds each view by id, casts it, stores it in the
 * activity, and keeps its own reference to each clickable row. unbind may run only once; it nulls
 * the activity's fields and removes the row listeners, so the views no longer point back at the
 * activity.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;

public class AddDalconyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private AddDalconyActivity target;

  /**
   * These six references exist only so unbind can remove the click listeners after the activity's
   * own fields have been cleared.
   */
  private View llAddInWatchView;

  private View llAddOutWatchView;

  private View llAddInRedView;

  private View llAddOutRedView;

  private View llAddSmokerView;

  private View llAddNetView;

  @UiThread
  public AddDalconyActivity_ViewBinding(AddDalconyActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be inside this
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDalconyActivity_ViewBinding(final AddDalconyActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view has the wrong
    // type, so a layout change fails at bind time instead of on first use.
    target.etDalconyName = Utils.findRequiredViewAsType(source, R.id.etDalconyName, "field 'etDalconyName'", AppCompatEditText.class);
    // The description names both the field and onClick, so an error message points at whichever
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.llAddInWatch, "field 'llAddInWatch' and method 'onClick'");
    target.llAddInWatch = Utils.castView(view, R.id.llAddInWatch, "field 'llAddInWatch'", LinearLayout.class);
    llAddInWatchView = view;
    // The debouncing listener drops any further click on any bound view until the main thread runs
    // again after the first one, so a double tap does not open InputDeviceCodeActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onClick can choose its branch by the view's id.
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
    AddDalconyActivity target = this.target;
    // A second call is rejected with an exception instead of repeating work on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDalconyName = null;
    target.llAddInWatch = null;
    target.llAddOutWatch = null;
    target.llAddInRed = null;
    target.llAddOutRed = null;
    target.llAddSmoker = null;
    target.llAddNet = null;

    // Removing each listener drops the anonymous class, and with it the reference to the activity
    // captured in the constructor.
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
