/*
 * Binds the code field, scan icon and next button of InputDeviceCodeActivity and sends clicks on
 * all three to its onClick, which acts only on the scan icon and the next button. unbind clears
 * the fields and the listeners, and it throws if called twice.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;

public class InputDeviceCodeActivity_ViewBinding implements Unbinder {
  private InputDeviceCodeActivity target;

  /**
   * The three view fields keep the found views after binding so that unbind can remove their
   * listeners.
   */
  private View etDeviceNumView;

  private View ivScanView;

  private View tvNextView;

  @UiThread
  public InputDeviceCodeActivity_ViewBinding(InputDeviceCodeActivity target) {
    // The single-argument form binds against the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputDeviceCodeActivity_ViewBinding(final InputDeviceCodeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks the id, and castView then checks that the view has the
    // expected type.
    view = Utils.findRequiredView(source, R.id.etDeviceNum, "field 'etDeviceNum' and method 'onClick'");
    target.etDeviceNum = Utils.castView(view, R.id.etDeviceNum, "field 'etDeviceNum'", AppCompatEditText.class);
    etDeviceNumView = view;
    // Debouncing drops further clicks until the current one has been handled, so a quick double
    // tap on next calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", AppCompatImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    InputDeviceCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a repeated call hit the check above.
    this.target = null;

    target.etDeviceNum = null;
    target.ivScan = null;
    target.tvNext = null;

    etDeviceNumView.setOnClickListener(null);
    etDeviceNumView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
