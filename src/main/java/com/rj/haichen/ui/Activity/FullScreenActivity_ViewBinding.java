/*
 * Connects FullScreenActivity's annotated fields and click handler to views in a given view tree,
 * and later undoes that link. The constructor looks up each view by id and assigns it to the
 * activity's field; a missing id or a view of the wrong type makes the lookup throw, using the
 * quoted description. Each of the six rows gets a debounced listener that calls the activity's
 * onClick. The binding keeps its own references to those rows so unbind can detach their listeners
 * after clearing the activity's fields, and unbind may run only once.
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

public class FullScreenActivity_ViewBinding implements Unbinder {
  private FullScreenActivity target;

  /**
   * Held separately from the activity's fields so that unbind can still reach the rows after it
   * has nulled those fields.
   */
  private View llAddInWatchView;

  private View llAddOutWatchView;

  private View llAddInRedView;

  private View llAddOutRedView;

  private View llAddSmokerView;

  private View llAddNetView;

  @UiThread
  public FullScreenActivity_ViewBinding(FullScreenActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set for these
    // lookups to find the layout's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenActivity_ViewBinding(final FullScreenActivity target, View source) {
    this.target = target;

    View view;
    target.etDalconyName = Utils.findRequiredViewAsType(source, R.id.etDalconyName, "field 'etDalconyName'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.llAddInWatch, "field 'llAddInWatch' and method 'onClick'");
    target.llAddInWatch = Utils.castView(view, R.id.llAddInWatch, "field 'llAddInWatch'", LinearLayout.class);
    llAddInWatchView = view;
    // DebouncingOnClickListener ignores a further click that lands before the main thread
    // re-enables clicks. This keeps a quick double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, so onClick can switch on its id.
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
    FullScreenActivity target = this.target;
    // A second unbind fails fast here instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so the check above catches any later call.
    this.target = null;

    target.etDalconyName = null;
    target.llAddInWatch = null;
    target.llAddOutWatch = null;
    target.llAddInRed = null;
    target.llAddOutRed = null;
    target.llAddSmoker = null;
    target.llAddNet = null;

    // Removing the listeners drops the anonymous classes that capture the activity as target, so
    // the rows no longer hold a reference to it.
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
