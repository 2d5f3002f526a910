/*
 * Connects an ApplyDetailActivity to its layout. The constructor looks up fourteen views by id and
 * stores each one in the activity's matching field. It also attaches click listeners to five text
 * views, and all five forward to the activity's single onClick(View), so that method must tell
 * them apart by id. The five clickable views are also kept here so that unbind can detach their
 * listeners. Construct the binding after the content view exists and call unbind at most once;
 * after that the activity's view fields are null.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;

public class ApplyDetailActivity_ViewBinding implements Unbinder {
  private ApplyDetailActivity target;

  /**
   * Plain View references to the five clickable views. They are held only so unbind can clear
   * their listeners, and they point at the same objects as the matching activity fields.
   */
  private View tvApplyRejectView;
  private View tvApplyAgreeView;
  private View tvApplyConfirmView;
  private View tvApplyCancelView;
  private View tvApplyConfirm2View;

  @UiThread
  public ApplyDetailActivity_ViewBinding(ApplyDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's view tree; binding before the content view is set makes the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyDetailActivity_ViewBinding(final ApplyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
    // absent or the view has another class. A layout change that drops or retypes a view therefore
    // fails here at bind time, not later as a null or cast error.
    target.llApplyJoin = Utils.findRequiredViewAsType(source, R.id.llApplyJoin, "field 'llApplyJoin'", LinearLayout.class);
    target.llApplySuccess = Utils.findRequiredViewAsType(source, R.id.llApplySuccess, "field 'llApplySuccess'", LinearLayout.class);
    target.llApplyReject = Utils.findRequiredViewAsType(source, R.id.llApplyReject, "field 'llApplyReject'", LinearLayout.class);
    target.llApplyRejectDetail = Utils.findRequiredViewAsType(source, R.id.llApplyRejectDetail, "field 'llApplyRejectDetail'", LinearLayout.class);
    target.tvApplyContent = Utils.findRequiredViewAsType(source, R.id.tvApplyContent, "field 'tvApplyContent'", TextView.class);
    // Clickable views are fetched as a plain View and then cast for the field, so the same object
    // is both stored and given the listener. The description names onClick, so a missing id
    // reports both the field and the handler.
    view = Utils.findRequiredView(source, R.id.tvApplyReject, "field 'tvApplyReject' and method 'onClick'");
    target.tvApplyReject = Utils.castView(view, R.id.tvApplyReject, "field 'tvApplyReject'", TextView.class);
    tvApplyRejectView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // it after the previous one. The flag is shared, so a fast second tap on this or any other
    // bound button is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApplyAgree, "field 'tvApplyAgree' and method 'onClick'");
    target.tvApplyAgree = Utils.castView(view, R.id.tvApplyAgree, "field 'tvApplyAgree'", TextView.class);
    tvApplyAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApplyConfirm, "field 'tvApplyConfirm' and method 'onClick'");
    target.tvApplyConfirm = Utils.castView(view, R.id.tvApplyConfirm, "field 'tvApplyConfirm'", TextView.class);
    tvApplyConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etApplyInput = Utils.findRequiredViewAsType(source, R.id.etApplyInput, "field 'etApplyInput'", AppCompatEditText.class);
    target.cbApplyBlack = Utils.findRequiredViewAsType(source, R.id.cbApplyBlack, "field 'cbApplyBlack'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvApplyCancel, "field 'tvApplyCancel' and method 'onClick'");
    target.tvApplyCancel = Utils.castView(view, R.id.tvApplyCancel, "field 'tvApplyCancel'", TextView.class);
    tvApplyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApplyConfirm2, "field 'tvApplyConfirm2' and method 'onClick'");
    target.tvApplyConfirm2 = Utils.castView(view, R.id.tvApplyConfirm2, "field 'tvApplyConfirm2'", TextView.class);
    tvApplyConfirm2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tvApplyTime, "field 'tvApplyTime'", TextView.class);
    target.tvApplyReason = Utils.findRequiredViewAsType(source, R.id.tvApplyReason, "field 'tvApplyReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyDetailActivity target = this.target;
    // Guards against a second unbind; target is cleared before anything else, so any later call
    // fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree; activity code that
    // runs after unbind sees null here.
    target.llApplyJoin = null;
    target.llApplySuccess = null;
    target.llApplyReject = null;
    target.llApplyRejectDetail = null;
    target.tvApplyContent = null;
    target.tvApplyReject = null;
    target.tvApplyAgree = null;
    target.tvApplyConfirm = null;
    target.etApplyInput = null;
    target.cbApplyBlack = null;
    target.tvApplyCancel = null;
    target.tvApplyConfirm2 = null;
    target.tvApplyTime = null;
    target.tvApplyReason = null;

    // The anonymous listeners capture the activity, so removing them means the views no longer
    // hold a reference to it.
    tvApplyRejectView.setOnClickListener(null);
    tvApplyRejectView = null;
    tvApplyAgreeView.setOnClickListener(null);
    tvApplyAgreeView = null;
    tvApplyConfirmView.setOnClickListener(null);
    tvApplyConfirmView = null;
    tvApplyCancelView.setOnClickListener(null);
    tvApplyCancelView = null;
    tvApplyConfirm2View.setOnClickListener(null);
    tvApplyConfirm2View = null;
  }
}
