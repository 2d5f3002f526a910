/*
 * Wires the search-family screen's views to the activity's fields and sends four of them to its
 * onClick, then tears it all down again. The two-argument constructor looks up each view by id
 * under a source view and casts it to the field's type. For the scan, next, cancel and join views
 * it also keeps the view in a private field and attaches a debouncing click listener that forwards
 * to target.onClick. unbind is meant to run once after construction: it nulls the target's view
 * fields and detaches the four listeners, and a second call throws.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;

public class SearchFamilyActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private SearchFamilyActivity target;

  /**
   * Kept apart from the typed target fields so unbind can still detach the listeners after those
   * fields are nulled.
   */
  private View ivScanView;
  private View tvNextView;
  private View tvCancelView;
  private View tvFamilyJoinView;

  @UiThread
  public SearchFamilyActivity_ViewBinding(SearchFamilyActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFamilyActivity_ViewBinding(final SearchFamilyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing from the
    // layout, instead of leaving the field null.
    target.etGateWay = Utils.findRequiredViewAsType(source, R.id.etGateWay, "field 'etGateWay'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", AppCompatImageView.class);
    ivScanView = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread re-enables
    // clicks, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no click handler, so only the typed field is assigned and no view is kept
    // for unbind.
    target.llFamilyDetail = Utils.findRequiredViewAsType(source, R.id.llFamilyDetail, "field 'llFamilyDetail'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.tvFamilyName = Utils.findRequiredViewAsType(source, R.id.tvFamilyName, "field 'tvFamilyName'", TextView.class);
    target.tvFamilyCreator = Utils.findRequiredViewAsType(source, R.id.tvFamilyCreator, "field 'tvFamilyCreator'", TextView.class);
    target.tvFamilyAddress = Utils.findRequiredViewAsType(source, R.id.tvFamilyAddress, "field 'tvFamilyAddress'", TextView.class);
    target.tvFamilyCode = Utils.findRequiredViewAsType(source, R.id.tvFamilyCode, "field 'tvFamilyCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFamilyJoin, "field 'tvFamilyJoin' and method 'onClick'");
    target.tvFamilyJoin = Utils.castView(view, R.id.tvFamilyJoin, "field 'tvFamilyJoin'", TextView.class);
    tvFamilyJoinView = view;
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
    SearchFamilyActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so the guard trips on any later call.
    this.target = null;

    target.etGateWay = null;
    target.ivScan = null;
    target.tvNext = null;
    target.llFamilyDetail = null;
    target.llSearch = null;
    target.tvFamilyName = null;
    target.tvFamilyCreator = null;
    target.tvFamilyAddress = null;
    target.tvFamilyCode = null;
    target.tvCancel = null;
    target.tvFamilyJoin = null;

    // After this, a click on the view no longer reaches the target's onClick.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvFamilyJoinView.setOnClickListener(null);
    tvFamilyJoinView = null;
  }
}
